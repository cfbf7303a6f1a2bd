/*
 * Builds, edits and saves a lottery coupon (Kupon) made of number columns (Kolon). onCreate picks
 * a starting state from intent extras: an empty coupon, a printed coupon built from
 * KuponBasiliParams, or an existing coupon passed as "KUPON". An existing coupon is either a
 * generated one (GENERATED) that is saved as new, or one being edited in update mode. Each column
 * gets an inflated row whose taps and long presses open the number picker dialog or reveal its
 * delete button. Saving makes one copy per chosen week, writes them on a TaskRunner background
 * task and returns them to the caller as "KUPONLAR".
 */
package com.jalronix.loto.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.jalronix.loto.R;
import com.jalronix.loto.components.DialogRakamSecici;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.KuponBasiliParams;
import com.jalronix.loto.databinding.ActivityKuponYeniBinding;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.jalronix.loto.worker.WorkerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class KuponYeniActivity extends LotoActivity
{
	/**
	 * The coupon being edited; its kolonlar list is the column count that drives the button states
	 * and the back-press confirmation.
	 */
	private Kupon kupon;
	/**
	 * True only when an existing coupon arrives without the GENERATED flag; it hides the week
	 * spinner, forces a single save, turns saving into a DAO update and enables the toolbar menu.
	 */
	private boolean updateMode;
	/**
	 * Row views of the shown columns, kept so kolonEkle can close every open delete button;
	 * kolonSil removes a row's view here as well as from the layout.
	 */
	private List<View> kolonViewlar = new ArrayList<>();
	private ActivityKuponYeniBinding binding;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = ActivityKuponYeniBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setSupportActionBar(binding.toolbarKuponYeni);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		binding.toolbarKuponYeni.setNavigationOnClickListener(v -> onBackPressed());  // <- Ok tuşu için gerekli

		// Week choices 1 to 5; submitButtonKaydet adds 1 to the selected index, so index 2 means
		// three weeks.
		binding.spinnerKacHaftaOynanacak.attachDataSource(new LinkedList<>(Arrays.asList("1","2","3","4","5")));

		kupon = (Kupon)getIntent().getSerializableExtra("KUPON");
		if (kupon == null)
		{
			LotoYeni lotoTuru = (LotoYeni)getIntent().getSerializableExtra("LOTOTURU");
			KuponBasiliParams basiliParams = (KuponBasiliParams)getIntent().getSerializableExtra("KUPON_BASILI_PARAMS");

			// Without printed-coupon parameters a plain new coupon is made, otherwise a printed
			// one carrying the barcode, draw number and year.
			if (basiliParams == null)
			{
				kupon = new Kupon(lotoTuru);
			}
			else
			{
				kupon = new Kupon(lotoTuru,true,basiliParams.barkod,basiliParams.cekilisNo,basiliParams.yil);
			}
		}
		else
		{
			//Kupon update veya ilk defa oluşturuluyor
			int index = 0;
			// The index is passed along to initializeKolonButtons, but setKolonTexts only reads
			// the Kolon itself to build the row text.
			for(Kolon k : kupon.kolonlar)
			{
				View viewKolon = getLayoutInflater().inflate(R.layout.layout_kolon_kupon_yeni, null);
				initializeKolonButtons(viewKolon, k, index);
				binding.layoutKolonlar.addView(viewKolon);
				kolonViewlar.add(viewKolon);
				index++;
			}

			binding.switchBildirim.setChecked(kupon.bildirimAktif);
			binding.editTextKuponAdi.setText(kupon.kuponAdi);

			// A generated coupon leaves updateMode false so it is inserted as new; its date is
			// moved to the next draw and the notification switch is turned on.
			if (getIntent().getBooleanExtra("GENERATED",false))
			{
				//Otomatik kupon kaydedecekse direkt 1. haftayı tavsiye edelim
				kupon.setCekilisTarihi(kupon.lotoTuru.getIleridekiIlkCekilisTarihi());
				binding.switchBildirim.setChecked(true);
			}
			else
			{
				updateMode = true;
				binding.spinnerKacHaftaOynanacak.setVisibility(View.GONE);
				binding.textViewKacHaftaLabel.setVisibility(View.GONE);
			}
		}

		// The header shows the nearest future draw; for printed coupons
		// checkAndPreparePageIfBasiliKupon overwrites this with the coupon's own date.
		binding.textViewEnYakinCekilisTarihi.setText(String.format("Çekiliş: %s", Utils.formatYYYYMMDDtoNice(kupon.lotoTuru.getIleridekiIlkCekilisTarihi())));
		binding.imageViewLoto.setImageResource(kupon.lotoTuru.getLotoImage());
		// Color.parseColor throws IllegalArgumentException if getLotoColor returns a string it
		// cannot parse.
		binding.cardView.setStrokeColor(Color.parseColor(kupon.lotoTuru.getLotoColor()));
		binding.cardViewHeader.setBackgroundColor(Color.parseColor(kupon.lotoTuru.getLotoColor()));

		binding.buttonKolonEkle.setOnClickListener(v -> kolonEkle());
		binding.buttonKuponKaydet.setOnClickListener(v -> submitButtonKaydet());

		//Max kolona ulaşıldıysa ekle butonunu, hiç kolon yoksa kaydet butonunu disable yap
		checkAndChangeButtonStates();

		//Basılı kupon ise sayfayı ona göre hazırla
		checkAndPreparePageIfBasiliKupon();
	}

	/**
	 * Slides a row's delete button in or out. When forced or already visible, it slides the button
	 * right by its own width, hides it at the end and restores full text opacity. Otherwise it
	 * dims the text to 0.3, parks the button one row width to the right and slides it back to
	 * zero, showing it as the animation starts.
	 */
	private void kolonSilToggle(View viewKolon, boolean forceClose)
	{
		TextView textViewKolon = viewKolon.findViewById(R.id.textViewKolon);
		AppCompatImageButton buttonKolonSil = viewKolon.findViewById(R.id.buttonKolonSil);

		if (forceClose || buttonKolonSil.getVisibility() == View.VISIBLE)
		{
			textViewKolon.setAlpha(1f);
			buttonKolonSil.animate()
					.translationXBy(buttonKolonSil.getWidth())
					.setDuration(200)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation)
						{
							buttonKolonSil.setVisibility(View.GONE);
						}
					});
		}
		else
		{
			textViewKolon.setAlpha(0.3f);
			buttonKolonSil.setTranslationX(viewKolon.getWidth());
			buttonKolonSil.animate()
					.translationXBy(-viewKolon.getWidth())
					.setDuration(200)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationStart(Animator animation)
						{
							buttonKolonSil.setVisibility(View.VISIBLE);
						}
					});
		}
	}

	/**
	 * Wires one row: the delete button removes the column, and a tap closes an open delete button
	 * or else opens the number picker. The picker refreshes the row text on confirm and removes
	 * the column on its delete action. A long press reveals the delete button.
	 */
	private void initializeKolonButtons(final View viewKolon, final Kolon kolon, final int kolonIdx)
	{
		setKolonTexts(viewKolon, kolon, kolonIdx);

		final AppCompatImageButton button = viewKolon.findViewById(R.id.buttonKolonSil);
		button.setOnClickListener(v -> kolonSil(kolon, viewKolon));

		viewKolon.setOnClickListener(v -> {
			if (button.getVisibility() == View.VISIBLE)
			{
				kolonSilToggle(viewKolon, true);
			}
			else
			{
				final DialogRakamSecici dialogRakamSecici = new DialogRakamSecici(this, kupon.lotoTuru, kolon
				, () -> setKolonTexts(viewKolon, kolon, kolonIdx)
				, () -> kolonSil(kolon, viewKolon)
				);

				// The picker is shown 200 ms after the tap, posted to the looper of the thread
				// handling the click.
				new Handler().postDelayed(dialogRakamSecici::show,200);
			}
		});

		viewKolon.setOnLongClickListener(v -> {
			kolonSilToggle(viewKolon, false);
			// Returning true consumes the long press, so the tap listener does not also fire and
			// open the picker.
			return true;
		});
	}

	private void setKolonTexts(View viewKolon, Kolon kolon, int kolonIdx)
	{
		TextView textViewKolon = viewKolon.findViewById(R.id.textViewKolon);
		textViewKolon.setText(kolon.toNiceString());
	}

	/**
	 * Copies the form fields into the coupon, builds one coupon per week, then saves them in the
	 * background and finishes with the saved list as the result.
	 */
	private void kuponKaydet(final int kacHaftaOynanacak)
	{
		//Kullanıcıdan aldığımız bildirim bilgisini ana kupon objemize kaydedelim
		//Kullanıcının yapılan kuponu düzenlerken girdiği kupon adını da yine ana kupon objemize kaydedelim
		kupon.bildirimAktif = binding.switchBildirim.isChecked();
		String kuponAdi = binding.editTextKuponAdi.getText().toString();
		// An empty name is stored as null rather than as an empty string.
		kupon.kuponAdi = kuponAdi.equals("") ? null : kuponAdi;

		final ArrayList<Kupon> kuponlar = new ArrayList<>();

		//Her hafta için kuponun bir kopyasını sonraki çekiliş tarihiyle hazırlayalım
		kuponlar.add(kupon);
		// The same Calendar is advanced on each loop pass, so each clone's date steps on from the
		// previous clone's date.
		Calendar c = Utils.fromYYYYMMDDToCalendar(kupon.getCekilisTarihi());
		for(int i = 1; i < kacHaftaOynanacak; i++)
		{
			Kupon k = kupon.klonla();

			//Birden fazla çekiliş günü varsa bir sonraki çekiliş gününü bul, yoksa bir hafta ileri git
			if (k.lotoTuru.getCekilisGunleri().size() > 1)
			{
				// With several draw days the date moves one day at a time until its DAY_OF_WEEK
				// matches one of getCekilisGunleri. For example, with Wednesday and Saturday draws
				// and a Wednesday start, copy two gets Saturday and copy three the next Wednesday.
				boolean bulunduMu = false;
				while(!bulunduMu)
				{
					c.add(Calendar.DAY_OF_YEAR,1);
					for(int day : k.lotoTuru.getCekilisGunleri())
					{
						if (day == c.get(Calendar.DAY_OF_WEEK))
						{
							bulunduMu = true;
							break;
						}
					}
				}
			}
			else
			{
				// With a single draw day, three weeks give the dates D, D+7 and D+14.
				c.add(Calendar.DAY_OF_YEAR,7);
			}

			//Bulunan çekiliş tarihini yeni kupona da set edelim
			k.setCekilisTarihi(Utils.calendarToYYYYMMDD(c));
			kuponlar.add(k);
		}


		// The database and worker calls run on the TaskRunner background task; only the callback
		// touches the UI.
		new TaskRunner().executeAsync(() -> {
			//Async olarak tüm kuponları kaydedelim
			if (updateMode)
			{
				// In update mode the week count is forced to 1, so the list holds only the edited
				// coupon.
				Kupon k = kuponlar.get(0);
				// Turning notifications off for a coupon that had a worker cancels that worker and
				// clears its id.
				if (k.uuidBildirim != null && !k.bildirimAktif)
				{
					WorkerUtils.cancelNotificationWorker(UUID.fromString(k.uuidBildirim));
					k.uuidBildirim = null;
				}
				else
				{
					//Eğer bildirimi aktif edip de, eğer bu çekiliş için kaydedilmiş başka bildirim yoksa, notification worker'ı baslatıyoruz
					if (LotoDatabase.getInstance().getKuponDao().getAyniGunBildirimiOlanKuponSayisi(k.getCekilisTarihi()) == 0)
					{
						// A worker is scheduled only when the DAO counts no coupon with a
						// notification on the same draw date, and this coupon has notifications on
						// but no worker id yet.
						if (k.uuidBildirim == null && k.bildirimAktif)
							k.uuidBildirim = WorkerUtils.setNotificationWorker(k.id, k.getCekilisTarihi(), k.lotoTuru.getNiceName()).toString();
					}
				}

				LotoDatabase.getInstance().getKuponDao().update(k);
			}
			else
			{
				// In insert mode each coupon, including every weekly clone, is inserted and gets
				// its own notification setup.
				for (Kupon k : kuponlar)
				{
					//Kuponları sırayla ekleyip bildirimlerini setliyoruz
					k.dByeEkleVeBildirimSetEt();
				}
			}

			return null;
		}, new TaskRunner.Callback<Void>() {
			// Created in onBeforeStart and dismissed in onComplete, so it stays up for the whole
			// save.
			ProgressDialog progressDialog;

			@Override
			public void onBeforeStart()
			{
				progressDialog = LotoComponents.showProgressDialog(KuponYeniActivity.this, "Kuponunuz kaydediliyor, lütfen bekleyiniz...", true);
			}

			@Override
			public void onComplete(Void result)
			{
				//Kayıt bitti, dialog kapatılabilir
				if (progressDialog != null)
				{
					if (progressDialog.isShowing())
						progressDialog.dismiss();
				}

				//Kaydedilen kuponları sorumlu aktiviteye bildir
				Intent i = new Intent();
				// The caller gets RESULT_OK and the saved coupons as a serializable ArrayList.
				i.putExtra("KUPONLAR", kuponlar);
				KuponYeniActivity.this.setResult(RESULT_OK, i);
				KuponYeniActivity.this.finish();
			}
		});
	}

	/**
	 * Open delete buttons are closed first. The picker then edits a fresh Kolon, and the column
	 * and its row are added only in the confirm callback. The delete callback is null, so
	 * cancelling adds nothing.
	 */
	private void kolonEkle()
	{
		//Sıkıntı yaratmaması için kolon eklemeden önce eklenmiş olan kolonları toggle et
		kolonViewlar.stream().forEach(v -> kolonSilToggle(v,true));

		//Yeni bir kolon oluştur
		final Kolon k = new Kolon();

		//Şimdi dialogu göster
		new DialogRakamSecici(this, kupon.lotoTuru, k, () -> {
			//Kupona yeni kolonu ekle
			kupon.kolonlar.add(k);

			//Ekleyebilmek için layout'u inflate et
			final View viewKolonNew = getLayoutInflater().inflate(R.layout.layout_kolon_kupon_yeni, null);

			//Sil butonunaki işlemleri de initialize et
			initializeKolonButtons(viewKolonNew, k, kupon.kolonlar.size() - 1);

			//Layout'a ekle
			binding.layoutKolonlar.addView(viewKolonNew);
			// The new row's index is kolonlar.size() - 1, the position the new column just
			// received.
			kolonViewlar.add(viewKolonNew);

			checkAndChangeButtonStates();
		}, null).show();
	}

	/**
	 * Removes the column from the model, its row from the layout and from kolonViewlar, then
	 * recomputes which buttons are enabled.
	 */
	private void kolonSil(Kolon k, View viewKolon)
	{
		//Kolonu siliyoruz hem de View'u siliyoruz.
		kupon.kolonlar.remove(k);
		binding.layoutKolonlar.removeView(viewKolon);
		kolonViewlar.remove(viewKolon);

		checkAndChangeButtonStates();
	}

	private void checkAndChangeButtonStates()
	{
		// Adding stays enabled below the lottery's maximum; with a maximum of 6, five columns keep
		// it enabled and six disable it.
		binding.buttonKolonEkle.setEnabled(kupon.kolonlar.size() < kupon.lotoTuru.getMaksimumKolonSayisi());
		// Saving is disabled while the coupon has no columns.
		binding.buttonKuponKaydet.setEnabled(kupon.kolonlar.size() > 0);
	}

	/**
	 * Runs after checkAndChangeButtonStates in onCreate, so forcing the save button on for a
	 * printed coupon overrides the column-count rule. It also hides the week section and the add
	 * button, and appends the barcode below the rows.
	 */
	private void checkAndPreparePageIfBasiliKupon()
	{
		if (kupon.basili)
		{
			getSupportActionBar().setTitle("Basılı Kuponum");
			binding.layoutKacHafta.setVisibility(View.GONE);
			binding.buttonKolonEkle.setVisibility(View.GONE);
			binding.buttonKuponKaydet.setEnabled(true);

			//Basılı kuponda en yakın çekiliş yerine kuponun kendi çekiliş tarihini göster
			binding.textViewEnYakinCekilisTarihi.setText(String.format("Çekiliş: %s", Utils.formatYYYYMMDDtoNice(kupon.getCekilisTarihi())));

			TextView tv = new TextView(this);
			// Padding is 8 dp left and right and 24 dp top and bottom, converted to pixels.
			tv.setPadding(Utils.dpToPixel(getResources(),8),Utils.dpToPixel(getResources(),24),Utils.dpToPixel(getResources(),8),Utils.dpToPixel(getResources(),24));
			tv.setTypeface(Typeface.DEFAULT_BOLD);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
			tv.setText(String.format("Barkod:\n%s",kupon.barkod));
			tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			binding.layoutKolonlar.addView(tv);
		}
	}

	/**
	 * Works out the week count and asks for confirmation when more than one weekly copy would be
	 * saved; a single week saves directly.
	 */
	public void submitButtonKaydet()
	{
		//Kuponu kaydedeceğiz.
		//Update modunda mıyız, eğer update yapıyorsak zaten how many weeks spinner'ı kullanılamıyor
		//Ve otomatik olarak bize 1 dönüyor
		int kacHaftaOynanacak = updateMode ? 1 : binding.spinnerKacHaftaOynanacak.getSelectedIndex() + 1;

		if (kacHaftaOynanacak > 1)
		{
			//Eğer kupon için birden fazla hafta kaydet seçildi ise kullanıcıdan onay alalım
			LotoComponents.createDialog(this, null, "Çoklu Kupon Kayıt",
					"Önümüzdeki " + kacHaftaOynanacak + " çekiliş için bu kupon ayrı ayrı kaydedilecek. Kuponda değişiklik yapmak isterseniz, kaydedilen her bir kupon için tek tek yapmanız gerekecektir.\n\nEmin misiniz?",
					"Evet", (dialog, which) -> kuponKaydet(kacHaftaOynanacak), "Hayır", (dialog, which) -> dialog.dismiss()).show();
		}
		else
		{
			//Zaten update'te bu metottan sadece bir tane kupon dönecek
			//Ya da kullanıcı spinner'dan 1 seçmiş, olsun işte önemli değil kaydedicez
			kuponKaydet(kacHaftaOynanacak);
		}
	}

	/**
	 * Only update mode gets a menu; returning false shows none. Refresh and share are hidden, the
	 * delete and copy icons are tinted, and copy is hidden for printed coupons.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (updateMode)
		{
			binding.toolbarKuponYeni.inflateMenu(R.menu.toolbar_menu_kupon);
			binding.toolbarKuponYeni.getMenu().findItem(R.id.item_refresh).setVisible(false);
			binding.toolbarKuponYeni.getMenu().findItem(R.id.item_share).setVisible(false);

			binding.toolbarKuponYeni.getMenu().findItem(R.id.item_delete).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorSecondaryText), PorterDuff.Mode.SRC_IN);
			binding.toolbarKuponYeni.getMenu().findItem(R.id.item_copy).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorSecondaryText), PorterDuff.Mode.SRC_IN);

			if (kupon.basili)
				binding.toolbarKuponYeni.getMenu().findItem(R.id.item_copy).setVisible(false);

			binding.toolbarKuponYeni.setOnMenuItemClickListener(item -> {
				if (item.getItemId() == R.id.item_delete)
				{
					LotoComponents.createDialog(this, null, "Onay", "Bu kupon silinecektir. Onaylıyor musunuz?", "Evet", (dialog, which) -> {
						// Deletion and notification removal run in the background; afterwards the
						// activity finishes with ACTION "delete".
						new TaskRunner().executeAsync(() -> {
							kupon.dBdenSilVeBildirimden();
							return null;
						}, new TaskRunner.Callback<Void>()
						{
							@Override
							public void onBeforeStart()
							{
							}

							@Override
							public void onComplete(Void result)
							{
								dialog.dismiss();
								Intent i = new Intent();
								i.putExtra("ACTION", "delete");
								KuponYeniActivity.this.setResult(RESULT_OK, i);
								KuponYeniActivity.this.finish();
							}
						});
					}, "Hayır", (dialog, which) -> {
						dialog.dismiss();
					}).show();
				}
				else if (item.getItemId() == R.id.item_copy)
				{
					LotoComponents.createDialog(this, null, "Kupon Kopyalama", "Bu kuponun tüm seçili sayıları ve bilgileri, en yakın tarihli çekiliş için yeni bir kupon olarak kopyalanacaktır.", "Tamam", (dialog, which) -> {
						new TaskRunner().executeAsync(() -> {
							// The copy task returns the new coupon or null; null shows a toast and
							// keeps this screen open, otherwise it finishes with ACTION "copied"
							// and the new coupon.
							return kupon.dByeKopyalaEnYakinCekilisTarihiyleVeBildirimSetEt();
						}, new TaskRunner.Callback<Kupon>()
						{
							@Override
							public void onBeforeStart()
							{
							}

							@Override
							public void onComplete(Kupon kuponNew)
							{
								dialog.dismiss();

								if (kuponNew == null)
								{
									Toast.makeText(LotoApplication.getContext(), "Bir hata oluştu. Kuponunuz kopyalanamadı :(", Toast.LENGTH_LONG).show();
								}
								else
								{
									Intent i = new Intent();
									i.putExtra("ACTION", "copied");
									i.putExtra("KUPON", kuponNew);
									KuponYeniActivity.this.setResult(RESULT_OK, i);
									KuponYeniActivity.this.finish();
								}
							}
						});
					}, "İptal", (dialog, which) -> {
						dialog.dismiss();
					}).show();
				}

				// Every menu click is reported as handled, including items matched by neither
				// branch.
				return true;
			});

			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Any column at all triggers the discard confirmation, whether or not anything was
		// changed. The toolbar arrow also comes here through its navigation listener.
		if (!kupon.kolonlar.isEmpty())
		{
			LotoComponents.createDialog(this, null, "Onay", "Kuponunuzu kaydetmediniz. Yaptığınız değişiklikler kaydedilmeyecek.\n\nEmin misiniz?", "Evet", (dialog, which) -> {
				super.onBackPressed();
			}, "Hayır", (dialog, which) -> {
				dialog.dismiss();
			}).show();
		}
		else
		{
			super.onBackPressed();
		}
	}
}
