/*
 * Shows one saved lottery ticket (Kupon) received in the intent under "KUPON": it downloads the
 * draw result for the ticket's lottery type, draw number and year on a background TaskRunner, then
 * redraws the drawn numbers and every played column with matched numbers highlighted. The ticket
 * is checked against the result and updated in the database when the screen was opened from a
 * notification, or when its date has passed but it has not been checked; the toolbar refresh item
 * reruns that download-and-check path. Delete and copy run their database work off the main
 * thread, then finish: to MainActivity when opened from a notification, otherwise with an "ACTION"
 * result for the caller. The kupon, cekilisSonucu and two boolean fields are state shared by the
 * rendering, menu and back-navigation code.
 */
package com.jalronix.loto.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.components.TextViewCircular;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.databinding.ActivityKuponSonucBinding;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.ShareUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class KuponSonucActivity extends LotoActivity {

    /**
     * Created in onCreate before any other step; every view read or written below goes through
     * this binding.
     */
    private ActivityKuponSonucBinding binding;

    /**
     * Stays null when the intent carries no "KUPON" extra; the download method then shows an error
     * dialog and nothing is rendered.
     */
    private Kupon kupon = null;
    /**
     * Assigned on the background thread inside the download task and later read on the main
     * thread; it stays null until a download returns, and becomes null again if a download returns
     * null.
     */
    private CekilisSonucuYeni cekilisSonucu = null;
    /**
     * Set when the refresh menu item is tapped; onBackPressed then returns the ticket with action
     * "kontrol_edilmeyen_kupon_guncellendi" instead of a plain back.
     */
    private boolean kuponBuradaKontrolEdildi = false;

    // Bildirimden mi geliyorum? Öyleyse geri dönüşte ana ekran açılır.
    private boolean bildirimdenGeliyorum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityKuponSonucBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarKuponSonuc);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarKuponSonuc.setNavigationOnClickListener(v -> onBackPressed());

        // A missing extra yields null here, which is handled in
        // cekilisSonucuIndirVeKuponuKontrolEt rather than by returning early.
        kupon = (Kupon)(getIntent().getSerializableExtra("KUPON"));

        if (kupon != null) {
            // Draws the columns from the stored ticket state right away, so they are visible while
            // the result downloads; fillEntireUIAgain redraws them later, and fillKuponView clears
            // its container first so nothing is duplicated.
            fillKuponView();
        }

        // Bildirimden geliyorum?
        bildirimdenGeliyorum = getIntent().getBooleanExtra("BILDIRIMDEN_GELIYORUM", false);

        binding.layoutKuponSonucCekilisSonucu.setOnClickListener(v->clickCekilisSonucunaGit());

        // Must run after bildirimdenGeliyorum is read above, because the background task reads
        // that flag to decide whether to check the ticket.
        cekilisSonucuIndirVeKuponuKontrolEt();
    }

    /**
     * Preloads the interstitial on every resume so that clickCekilisSonucunaGit has an ad ready to
     * show before it opens the draw result screen.
     */
    @Override
    public void onResume() {
        // EKRANA GECIS REKLAMI HAZIRLA
        AdsUtils.getInstance().loadInterstitialAd(LotoApplication.getContext(), AdsUtils.AD_UNIT_ID_KUPON_SONUC_TO_CEKILIS_SONUC);
        super.onResume();
    }


    /**
     * Called from onCreate and from the refresh menu item. With no ticket it only shows an error
     * dialog whose button goes back; otherwise the download runs off the main thread between a
     * progress dialog opened in onBeforeStart and closed in onComplete.
     */
    private void cekilisSonucuIndirVeKuponuKontrolEt() {

        if(kupon == null) {
            FirebaseCrashlytics.getInstance().log(" KuponSonucActivity - Intent'den kupon gelmemiş.");
            LotoComponents.showErrorDialog(this, "Kupon yüklenirken. Bu kupon silinmiş olabilir.", (dialog, which) -> {onBackPressed();});
        }

        else {
            TaskRunner taskRunner = new TaskRunner();
            taskRunner.executeAsync(
                    () -> {

                        // Stored in the field as well as returned, so clickCekilisSonucunaGit can
                        // later pass the same result on.
                        cekilisSonucu = NetworkUtils.downloadCekilisSonucu(kupon.lotoTuru, kupon.cekilisNo, kupon.cekilisYili);

                        // Kuponu kontrol et ve DB'de güncelle
                        // 1- Eğer bildirimden geliyorsam kontrol et.
                        // 2- Eğer kuponun tarihi geçmiş fakat kontrolEdilmemişse de kontrol et
                        if (bildirimdenGeliyorum || kupon.isTarihiGecmisAmaKontrolEdilmemis()) {
                            // Runs inside the background task, before onComplete, so the redraw in
                            // onComplete reads the ticket after this check has finished.
                            kupon.kontrolEtVeDBdeGuncelle(cekilisSonucu);
                        }

                        return cekilisSonucu;

                    },
                    new TaskRunner.Callback<CekilisSonucuYeni>() {
                        // Kept on the callback object so onComplete dismisses the same dialog that
                        // onBeforeStart showed.
                        ProgressDialog progressDialog;
                        @Override
                        public void onBeforeStart() {
                            progressDialog = LotoComponents.showProgressDialog(KuponSonucActivity.this, "Sonuç yükleniyor, lütfen bekleyiniz...", true);
                        }

                        @Override
                        public void onComplete(CekilisSonucuYeni cekilisSonucuServisDonusu) {
                            // A rotated or closed activity is already destroyed, with its
                            // windows; nothing is shown on it.
                            if (isDestroyed()) {
                                return;
                            }

                            // Eğer çekilişin sonucu boşsa
                            if(cekilisSonucuServisDonusu == null) {
                                // On a null result only this dialog appears; the views drawn in
                                // onCreate stay as they were, and the menu visibility below is
                                // still updated.
                                LotoComponents.showErrorDialog(KuponSonucActivity.this, "Çekiliş sonucuna ulaşılamadı. Anlık bir hata oluşmuş, Internet bağlantınız bahis sitelerini engellemiş ya da çekiliş henüz gerçekleşmemiş olabilir. Lütfen daha sonra tekrar deneyin.", (dialog, which) -> {dialog.dismiss();});
                            }

                            // Çekiliş sonucundan tüm sayfayı oluşturmaya başla
                            else {
                                // Reached only with a non-null result, because fillCekilisView
                                // dereferences cekilisSonucu.cikanSayilar; the field and this
                                // parameter are the same object, since the task returns the field.
                                fillEntireUIAgain();
                            }

                            // Bekle ve yenile / paylaş işaretlerinin görünürlüğünü güncelle
                            Handler handler = new Handler();
                            // After 500 ms the toolbar items follow the possibly updated ticket:
                            // refresh stays visible only while the ticket is overdue and
                            // unchecked, and share appears only once sonuclandi is true. The null
                            // checks skip any item or menu that is not present.
                            handler.postDelayed(() -> {
                                if(binding != null && binding.toolbarKuponSonuc != null && binding.toolbarKuponSonuc.getMenu() != null) {
                                    if (binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_refresh) != null) {
                                        binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_refresh).setVisible(kupon.isTarihiGecmisAmaKontrolEdilmemis());
                                    }
                                    if (binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_share) != null) {
                                        binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_share).setVisible(kupon.sonuclandi);
                                    }
                                }
                            }, 500);

                            progressDialog.dismiss();
                        }
                    }
            );
        }
    }


    // Bu metot, cekilisSonucuIndirVeKuponuKontrolEt metodu içinde servisten cevap geldikten sonra çağrılıyor.
    private void fillEntireUIAgain() {
        // The draw header goes first, then the columns; both fill methods clear their containers
        // before adding, so repeated refreshes do not stack views.
        fillCekilisView();
        fillKuponView();
    }

    private void fillCekilisView() {
        // Builds the header as "<formatted date> / No: <draw number>", e.g. draw 57 ends with " /
        // No: 57".
        binding.textViewKuponSonucLoto.setText(String.format("%s / No: %s", Utils.formatYYYYMMDDtoNice(kupon.getCekilisTarihi()), kupon.cekilisNo));
        binding.imageViewKuponSonucCekilisSonucuLoto.setImageResource(kupon.lotoTuru.getLotoImage());

        binding.layoutKuponSonucRakamlar.removeAllViews();
        // Adds one circular view per drawn number, in list order; the final argument is true here
        // but false for the extra and superstar views below.
        for(Integer c: cekilisSonucu.cikanSayilar) {
            TextViewCircular tvc = new TextViewCircular(this, Utils.sayiToDDText(c), kupon.lotoTuru.getYuvarlakSayiTextSizeMain(), true);
            binding.layoutKuponSonucRakamlar.addView(tvc);
        }

        // Eğer loto türü ekstra sayı çekiliyorsa
        if(cekilisSonucu.lotoTuru.hasEkstraSayiCekilen() && !cekilisSonucu.numberJolly.isEmpty()) {
            TextViewCircular ekstraSayi = new TextViewCircular(this, Utils.sayiToDDText(cekilisSonucu.numberJolly.get(0)), cekilisSonucu.lotoTuru.getYuvarlakSayiTextSizeMain(), false);
            ekstraSayi.setBackgroundResource(R.drawable.bg_circular_rakam_ekstra_revert);
            ekstraSayi.setTextColor(getResources().getColor(R.color.lotoColorAccent));
            ekstraSayi.setTypeface(ekstraSayi.getTypeface(), Typeface.BOLD);
            binding.layoutKuponSonucRakamlar.addView(ekstraSayi);
        }

        // Eğer loto türü Superstar içeriyorsa
        if(cekilisSonucu.lotoTuru.hasSuperStar()) {

            // The superstar list is checked for both null and empty, and only its first element is
            // shown.
            if(cekilisSonucu.superstar != null && !cekilisSonucu.superstar.isEmpty()) {
                TextViewCircular superstar = new TextViewCircular(this, Utils.sayiToDDText(cekilisSonucu.superstar.get(0)), cekilisSonucu.lotoTuru.getYuvarlakSayiTextSizeMain(), false);
                superstar.setBackgroundResource(R.drawable.bg_circular_rakam_superstar);
                superstar.setTextColor(getResources().getColor(R.color.lotoColorPrimary));
                superstar.setTypeface(superstar.getTypeface(), Typeface.BOLD);
                binding.layoutKuponSonucRakamlar.addView(superstar);
            }
        }

        // The result block is made visible only once it has been filled, which also makes it
        // clickable through the listener set in onCreate.
        binding.layoutKuponSonucCekilisSonucu.setVisibility(View.VISIBLE);
    }


    /**
     * Three cases. An overdue, unchecked ticket gets the wait image and ₺0, and the cleared column
     * container is left empty. A settled ticket gets the win image and the formatted amount when
     * kazanc > 0, or the lost image and ₺0. A ticket that is neither leaves the image and texts
     * untouched and only draws its columns.
     */
    private void fillKuponView() {
        binding.layoutKuponSonucKolonlar.removeAllViews();

        // Eğer kuponun tarihi geçmiş ama kontrol edilmemişse
        if(kupon.isTarihiGecmisAmaKontrolEdilmemis()) {
            binding.imageViewKuponSonuc.setImageResource(R.drawable.image_kupon_wait);
            binding.textViewKuponSonuc.setText("Kuponun kontrol edilmemiş.\nLütfen en üstte bulunan butonu\nkullanarak kontrol ediniz.");
            binding.textViewKuponSonucPara.setText("₺0");
        }

        else {
            if (kupon.sonuclandi) {
                if (kupon.kazanc > 0) {
                    binding.imageViewKuponSonuc.setImageResource(R.drawable.image_kupon_win);
                    binding.textViewKuponSonuc.setText("Toplam kazancın");
                    binding.textViewKuponSonucPara.setText(Utils.doubleToFormattedTL(kupon.kazanc));
                } else {
                    binding.imageViewKuponSonuc.setImageResource(R.drawable.image_kupon_lost);
                    binding.textViewKuponSonuc.setText("Toplam kazancın");
                    binding.textViewKuponSonucPara.setText("₺0");
                }
            }

            // Index counted from 0 in the order of kupon.kolonlar and passed along with each
            // column.
            int i = 0;

            for (Kolon k : kupon.kolonlar) {
                generateKolonView(k, i);
                i++;
            }
        }
    }

    private void generateKolonView(Kolon kolon, int kolonIdx) {
        // Inflates one row per column; the row is added to the column container only at the end of
        // this method.
        View kolonView = getLayoutInflater().inflate(R.layout.layout_kolon_kupon_sonuc, null);

        FlexboxLayout flexboxLayoutKolonSayilari = kolonView.findViewById(R.id.flexboxLayoutKolonSayilari);

        // Because of the else-if, a number with tuttu set gets the plain match background even
        // when tuttuAsJolly is also true; the blue background appears only for tuttuAsJolly alone.
        for(Sayi s: kolon.oynananSayilar) {
            TextView tv = createTextViewForKolon(Utils.sayiToDDText(s.sayi));

            if(s.tuttu) {
                tv.setBackgroundResource(R.drawable.image_number_match);
            } else if (s.tuttuAsJolly) {
                tv.setBackgroundResource(R.drawable.image_number_match_blue);
            }

            flexboxLayoutKolonSayilari.addView(tv);
        }

        // Ekstra sayı ve superstar, oynanan sayıların arkasına + ile ayrılarak eklenir.

        // Eğer loto türü ekstra numara içeriyorsa
        if(kupon.lotoTuru.hasEkstraSayiOynanan()) {
            // Önce + karakterini, sonra sayıyı ekle
            flexboxLayoutKolonSayilari.addView(createTextViewForKolon("+"));

            TextView tv = createTextViewForKolon(Utils.sayiToDDText(kolon.oynananEkstraSayi.sayi));
            if(kolon.oynananEkstraSayi.tuttu) tv.setBackgroundResource(R.drawable.image_number_match);

            flexboxLayoutKolonSayilari.addView(tv);
        }

        // Eğer loto türü superstar içeriyorsa
        if(kupon.lotoTuru.hasSuperStar() && kolon.oynananSuperstar != null) {
            // Önce + karakterini, sonra sayıyı ekle
            flexboxLayoutKolonSayilari.addView(createTextViewForKolon("+"));

            TextView tv = createTextViewForKolon(Utils.sayiToDDText(kolon.oynananSuperstar.sayi));
            if(kolon.oynananSuperstar.tuttu) tv.setBackgroundResource(R.drawable.image_number_match);

            flexboxLayoutKolonSayilari.addView(tv);
        }

        // The column's winnings label and icon are made visible only for a positive kazanc, shown
        // in parentheses, e.g. "(₺50)"; otherwise they keep whatever the layout defines.
        if(kolon.kazanc > 0) {
            TextView textViewKuponSonucKolonKazanc = kolonView.findViewById(R.id.textViewKuponSonucKolonKazanc);
            textViewKuponSonucKolonKazanc.setText(String.format("(%s)", Utils.doubleToFormattedTL(kolon.kazanc)));
            textViewKuponSonucKolonKazanc.setVisibility(View.VISIBLE);
            kolonView.findViewById(R.id.imageViewKuponSonucKolonKazanc).setVisibility(View.VISIBLE);
        }

        // Rows are appended in call order, so the screen order matches kupon.kolonlar.
        binding.layoutKuponSonucKolonlar.addView(kolonView);
    }

    // generateKolonView metodu için oluşturuldu.
    private TextView createTextViewForKolon(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(Utils.dpToPixel(getResources(), 3),Utils.dpToPixel(getResources(), 2),Utils.dpToPixel(getResources(), 3),Utils.dpToPixel(getResources(), 2));
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPixel(getResources(), 4),0,0,0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return textView;
    }

    /**
     * The draw result screen opens only from the ad callback; the extra carries whatever
     * cekilisSonucu holds at the time of the tap, which is null until a download has returned a
     * result.
     */
    public void clickCekilisSonucunaGit() {
        AdsUtils.getInstance().showInterstitialAd(this, () -> {
            Intent cekilisSonucuIntent = new Intent(this, CekilisSonucuActivity.class);
            cekilisSonucuIntent.putExtra("LOTOSONUC", cekilisSonucu);
            startActivity(cekilisSonucuIntent);
        });
    }

    /**
     * After confirmation the ticket is deleted off the main thread, and then the activity
     * finishes. From a notification it starts MainActivity; otherwise it returns RESULT_OK with
     * ACTION "delete" so the caller can update its list.
     */
    private void clickKuponSil() {
        LotoComponents.createDialog(this, null, "Onay", "Bu kupon silinecektir. Onaylıyor musunuz?", "Evet", (dialog, which) -> {

            TaskRunner taskRunner = new TaskRunner();
            taskRunner.executeAsync(() -> {
                        kupon.dBdenSilVeBildirimden();
                        return null;
                    },
                    new TaskRunner.Callback<Void>(){
                        @Override
                        public void onBeforeStart() {}
                        @Override
                        public void onComplete(Void result) {

                            dialog.dismiss();

                            // Eğer bildirimden geliyorsam ana ekrana geç
                            if(bildirimdenGeliyorum) {
                                startActivity(new Intent(KuponSonucActivity.this, MainActivity.class));
                            }

                            else {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("ACTION", "delete");
                                setResult(Activity.RESULT_OK, resultIntent);
                            }

                            finish();
                        }
                    }
            );

        }, "Hayır", (dialog, which) -> {dialog.dismiss();}).show();
    }

    /**
     * The background call returns the new ticket. A null return means the copy failed: a toast is
     * shown and the dialog stays open. On success the caller receives ACTION "copied" plus the new
     * ticket under "KUPON", unless the screen was opened from a notification.
     */
    private void clickKuponKopyala() {
        LotoComponents.createDialog(this, null, "Kupon Kopyalama", "Bu kuponun tüm seçili sayıları ve bilgileri, en yakın tarihli çekiliş için yeni bir kupon olarak kopyalanacaktır.", "Tamam", (dialog, which) -> {

            TaskRunner taskRunner = new TaskRunner();
            taskRunner.executeAsync(
                    () -> kupon.dByeKopyalaEnYakinCekilisTarihiyleVeBildirimSetEt(),
                    new TaskRunner.Callback<Kupon>(){
                        @Override
                        public void onBeforeStart() {}
                        @Override
                        public void onComplete(Kupon kuponNew) {

                            // Hata oluşmuş olabilir mi
                            if(kuponNew == null) {
                                // Uses the application context for the toast, so it does not
                                // depend on this activity's window.
                                Toast.makeText(LotoApplication.getContext(), "Bir hata oluştu. Kuponunuz kopyalanamadı :(", Toast.LENGTH_LONG).show();
                            }

                            // Her şey yolunda mı
                            else {
                                dialog.dismiss();

                                // Eğer bildirimden geliyorsam ana ekrana geç
                                if(bildirimdenGeliyorum) {
                                    startActivity(new Intent(KuponSonucActivity.this, MainActivity.class));
                                }

                                else {
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("ACTION", "copied");
                                    resultIntent.putExtra("KUPON", kuponNew); // Yeni kuponu döndür.
                                    setResult(Activity.RESULT_OK, resultIntent);
                                }

                                finish();
                            }
                        }
                    }
            );

        }, "İptal", (dialog, which) -> {dialog.dismiss();}).show();
    }

    /**
     * The menu is inflated onto the toolbar itself, and all four icons get the same tint. Every
     * id, known or not, is consumed by returning true. Both visibility checks guard against a null
     * ticket, which can happen here when the intent had none.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        binding.toolbarKuponSonuc.inflateMenu(R.menu.toolbar_menu_kupon);
        binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_delete).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorSecondaryText), PorterDuff.Mode.SRC_IN);
        binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_refresh).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorSecondaryText), PorterDuff.Mode.SRC_IN);
        binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_share).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorSecondaryText), PorterDuff.Mode.SRC_IN);
        binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_copy).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorSecondaryText), PorterDuff.Mode.SRC_IN);

        binding.toolbarKuponSonuc.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == R.id.item_delete) {
                clickKuponSil();
                return true;
            }

            // KUPON BURADA KONTROL EDİLDİ. Bilgi tutuyorum; geri dönüldüğünde güncellenen kupon sonuç olarak bildirilir.
            else if (item.getItemId() == R.id.item_refresh) {
                // The flag is set at the moment of the tap, while the download and check run
                // asynchronously.
                cekilisSonucuIndirVeKuponuKontrolEt();
                kuponBuradaKontrolEdildi = true;
                return true;
            }

            else if (item.getItemId() == R.id.item_share) {
                ShareUtils.shareScreenshot(this, binding.toolbarKuponSonuc);
                return true;
            }

            else if (item.getItemId() == R.id.item_copy) {
                clickKuponKopyala();
                return true;
            }

            return true;
        });


        // Kuponun tarihi geçmiş fakat kontrol edilmemişse yenile işareti göster
        if(binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_refresh) != null) {
            binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_refresh).setVisible(kupon != null && kupon.isTarihiGecmisAmaKontrolEdilmemis());
        }

        // ÇEKİLİŞ KONTROL EDİLMİŞSE SHARE İZNİ VER
        if(binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_share) != null) {
            binding.toolbarKuponSonuc.getMenu().findItem(R.id.item_share).setVisible(kupon != null && kupon.sonuclandi);
        }

        return true;
    }

    /**
     * The toolbar navigation button and the missing-ticket error dialog both end up here. From a
     * notification it goes to MainActivity and sets no result. After a refresh it returns the
     * updated ticket to the caller. Otherwise it falls back to the default back behaviour.
     */
    @Override
    public void onBackPressed() {

        // Eğer bildirimden geliyorsam Ana ekrana gidelim. Önemli mevzu!
        if(bildirimdenGeliyorum) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else {
            // ÖNEMLİ!! - Eğer bir kupon burada kontrol edildiyse yaptığım değişiklikleri bildir. Bu kupon güncellendi yani.
            if (kuponBuradaKontrolEdildi) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ACTION", "kontrol_edilmeyen_kupon_guncellendi");
                resultIntent.putExtra("KUPON", kupon); // Kuponu dön.
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }
}
