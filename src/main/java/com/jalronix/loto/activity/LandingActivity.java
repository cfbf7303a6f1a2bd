/*
 * Launch screen that does startup setup and then routes to the next activity. On each start it
 * creates notification channels, schedules the database copy and stats worker, turns on draw
 * notifications once, and checks the draw-result workers. If a notification passed KUPON_ID, it
 * loads that coupon in the background and opens KuponSonucActivity, or MainActivity for printed or
 * missing coupons. Otherwise it opens MainActivity right away. Each path finishes this activity
 * after starting the next one.
 */
package com.jalronix.loto.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.NotificationUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.worker.WorkerUtils;

public class LandingActivity extends LotoActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_landing);

		NotificationUtils.createNotificationChannels();

		//Veritabanı kopyalama ve istatistik hesaplama worker'ını kur
		WorkerUtils.setDBCopyAndStatsCalculationWorker();

		//Çekiliş bildirimlerini ilk açılışta bir kereye mahsus aktif et
		activateCekilisNotificationsForTheFirstTime();

		//Her açılışta çekiliş sonucu worker'larını kontrol edelim. Gerekiyorsa yeniden oluşturulsun
		WorkerUtils.checkCekilisSonucuWorkersAndReInitialize();

		// A value of -1 means no coupon id was passed, so launches without a notification take the
		// else branch.
		final long kuponIDBildirimdenGeliyorsa = getIntent().getLongExtra("KUPON_ID",-1);
		final String cekilisIDBildirimdenGeliyorsa = getIntent().getStringExtra("CEKILIS_ID");

		//Eğer bildirimden gelenler varsa kuponu DB'den aratacağız
		if (kuponIDBildirimdenGeliyorsa != -1)
		{
			FirebaseUtils.logNotificationStats("CLICKED");
			FirebaseUtils.logLandingActivityResults("bildirim");

			//Kuponu bul
			new TaskRunner().executeAsync(() -> {
				return LotoDatabase.getInstance().getKuponDao().getKuponById(kuponIDBildirimdenGeliyorsa);
			}, new TaskRunner.Callback<Kupon>()
			{
				ProgressDialog progressDialog;

				@Override
				public void onBeforeStart()
				{
					progressDialog = LotoComponents.showProgressDialog(LandingActivity.this, "Uygulama açılıyor...", false);
				}

				@Override
				public void onComplete(Kupon result)
				{
					progressDialog.dismiss();

					if (result == null)
					{
						startActivity(new Intent(LandingActivity.this,MainActivity.class));
						LandingActivity.this.finish();
					}
					else
					{
						Intent i = null;
						// Printed coupons go to MainActivity with the coupon attached; others open
						// the result screen marked as coming from a notification.
						if (result.basili)
						{
							//Basılı kuponun bildirimi açıldıysa MainActivity'ye gönderiyoruz
							i = new Intent(LandingActivity.this,MainActivity.class);
							i.putExtra("BILDIRIMDEN_GELIYORUM_BASILI_KUPON",result);
						}
						else
						{
							i = new Intent(LandingActivity.this,KuponSonucActivity.class);
							i.putExtra("KUPON",result);
							i.putExtra("BILDIRIMDEN_GELIYORUM",true);
						}

						startActivity(i);
						LandingActivity.this.finish();
					}
				}
			});
		}
		else
		{
			// A draw notification logs "bildirim_cekilis" and then also "normal", so such launches
			// are logged twice.
			if (cekilisIDBildirimdenGeliyorsa != null)
			{
				FirebaseUtils.logLandingActivityResults("bildirim_cekilis");
			}

			//MainActivity'ye gönderelim
			FirebaseUtils.logLandingActivityResults("normal");
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}
	}

	/**
	 * A preference flag makes this run once: it turns on the notification preference of every
	 * lottery in LotoFactory.lotolar and records the flag in the same apply.
	 */
	private void activateCekilisNotificationsForTheFirstTime()
	{
		SharedPreferences prefs = LotoApplication.getInstance().getSharedPrefsLoto();
		boolean setEdilmisMi = prefs.getBoolean("KEY_IS_CEKILIS_BILDIRIMLERI_ILK_DEFA_SET_EDILDI_MI",false);

		if (setEdilmisMi == false)
		{
			SharedPreferences.Editor editor = prefs.edit();
			for(LotoYeni loto : LotoFactory.lotolar)
			{
				editor.putBoolean(loto.getPrefKeyNotificationActive(),true);
			}

			editor.putBoolean("KEY_IS_CEKILIS_BILDIRIMLERI_ILK_DEFA_SET_EDILDI_MI",true);
			editor.apply();
		}
	}
}
