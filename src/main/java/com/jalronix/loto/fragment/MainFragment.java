/*
 * A fragment that loads the newest draw result of each loto in LotoFactory.lotolar, plus the
 * newest Milli Piyango result, on a background task while a progress dialog is shown. When the
 * task finishes, it builds one result card per loto, then adds a Milli Piyango card if that
 * download worked. A loto whose download throws is logged and left out of the map. Its card shows
 * a waiting text, and one error dialog covers all failures. Two one-time intro dialogs then run in
 * a chain, each skipped once its shared-preferences flag is set. The async callbacks check
 * mActivity (set in onAttach) and binding (cleared in onDestroyView) before touching views.
 */
package com.jalronix.loto.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.CekilisSonucuActivity;
import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.components.TextViewCircular;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuMPAnaEkran;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.databinding.FragmentMainBinding;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Milli Piyango'da uygulama açıldığında veya ana ekrana dönüldüğünde gösterilecek "Sonuçlar" ekranının fragment sınıfı.
 * Lotolara ait en son çekilişlerin sonuçlarını gösterir.
 * İlk açılışta bir diyalog ile kullanıcıyı şu anki sürüme ait yeni özellikler hakkında bilgilendirir.
 */
public class MainFragment extends LotoFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the rendering code checks it because the
     * download can finish after the view is gone.
     */
    private FragmentMainBinding binding;
    /**
     * Used as the context for the inflater, dialogs and intents, and cast to MainActivity for
     * navigation; it stays null if the attached context is not an Activity.
     */
    private Activity mActivity;
    /**
     * Shared by the initial load and the Milli Piyango detail download; each new show reassigns
     * it, so only the most recent dialog is dismissed through this field.
     */
    private ProgressDialog progressDialog;
    /**
     * Returned by getCustomTag.
     */
    public static final String CUSTOM_TAG = "MainFragment";


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity context is kept; otherwise mActivity stays null and sonuclariEkranaEkle
        // returns without drawing anything.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onResume() {
        // Requests the interstitial for the main-to-result transition every time the fragment
        // resumes, before the superclass call.
        AdsUtils.getInstance().loadInterstitialAd(getContext(), AdsUtils.AD_UNIT_ID_MAIN_FRAGMENT_TO_CEKILIS_SONUCU);
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        binding = FragmentMainBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // The banner is requested once for each created view.
        AdsUtils.getInstance().showBannerAd(binding.adViewMainSonuclar);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shown before the task starts; onComplete dismisses it after the cards are drawn.
        progressDialog = LotoComponents.showProgressDialog(mActivity, "Sonuçlar indiriliyor, lütfen bekleyiniz...", true);

        // Milli Piyango'ya ait son çekiliş sonucu ayrı indiriliyor.
        final CekilisSonucuMPAnaEkran[] sonucMP = {null};

        // The one-element sonucMP array lets the background lambda hand the Milli Piyango result
        // to onComplete, because lambdas may only capture effectively final locals.
        new TaskRunner().executeAsync(() -> {
            // Keyed by loto type id; a loto whose lookup or download throws gets no entry, so a
            // map smaller than the loto list means something failed.
            Map<String, CekilisSonucuYeni> sonuclar = new HashMap<>();
            for (LotoYeni loto : LotoFactory.lotolar) {
                try {
                    // Each loto provides its own latest draw number and year, which are used to
                    // request that draw.
                    CekilisNoYil c = loto.getSonCekilisNoAndYil();
                    CekilisSonucuYeni s = NetworkUtils.downloadCekilisSonucu(loto, c.cekilisNo, c.yil);
                    // The key comes from the downloaded result's lotoTuru, while rendering looks
                    // it up with lotoYeni.getId(); a card shows numbers only when these ids match.
                    // A null result throws here and is logged like any other failure.
                    sonuclar.put(s.lotoTuru.getId(), s);
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            // Kept in its own try, so a Milli Piyango failure leaves sonucMP[0] null without
            // losing the loto results already collected.
            try {
                sonucMP[0] = NetworkUtils.downloadMPEnSonCakilisSonucu();
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

            // This map is what onComplete receives.
            return sonuclar;

        }, new TaskRunner.Callback<Map<String, CekilisSonucuYeni>>() {
            @Override
            public void onBeforeStart() {
            }

            // Order matters: cards are drawn first, then the error dialog, then the progress
            // dialog is dismissed, and only then are the intro dialogs chained.
            @Override
            public void onComplete(Map<String, CekilisSonucuYeni> sonuclar) {

                sonuclariEkranaEkle(sonuclar, sonucMP[0]);

                // Example: with three lotos and two successful downloads, 2 < 3 shows a single
                // error dialog; the same dialog appears when only the Milli Piyango download
                // failed.
                if (sonuclar.size() < LotoFactory.lotolar.size() || sonucMP[0] == null) {
                    LotoComponents.showErrorDialog(mActivity,
                            "Bazı lotolara ait çekiliş sonuçları indirilemedi.\n\n"
                                    + "Sonuçlar Milli Piyango tarafından henüz yayınlanmamış olabilir ya da kamu kurumundan / yurt dışından bağlandığınız için bahis siteleri engellenmiş olabilir.\n\n"
                                    + "Lütfen daha sonra ya da başka bir bağlantı ile (4G gibi) tekrar deneyin.",
                            (dialog, which) -> dialog.dismiss());
                }

                // Dismissing is skipped when the activity is finishing or the dialog is already
                // closed.
                if (mActivity != null && !mActivity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Intro dialogs open only while the fragment is attached; they can appear on top
                // of the error dialog, since neither waits for the other.
                if (isAdded() && mActivity != null) {
                    showWhatsNewDialogsIfNecessary();
                }
            }

        });
    }

    /**
     * Network'ten indirilen çekiliş sonuçlarını sonuç kartları olarak ekrana ekler.
     */
    private void sonuclariEkranaEkle(Map<String, CekilisSonucuYeni> sonuclar, CekilisSonucuMPAnaEkran sonucMP) {

        // A late callback after detach or view destruction draws nothing.
        if (mActivity == null || binding == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The loop runs over the loto list, not the map, so every loto gets a card in list order,
        // including those whose download failed.
        for (LotoYeni lotoYeni : LotoFactory.lotolar) {
            // Null when this loto's download failed or its id key did not match.
            final CekilisSonucuYeni cekilisSonucuYeni = sonuclar.get(lotoYeni.getId());
            // Inflated without a parent; the card is attached to fragmentMainLayout at the end of
            // the loop body.
            View layoutMainFragmentLotoSonuc = inflater.inflate(R.layout.layout_mainfragment_loto_sonuc, null);

            // Gives each card a border in its loto's color; see setCardViewBorder.
            setCardViewBorder(lotoYeni.getLotoColor(),
                    layoutMainFragmentLotoSonuc.findViewById(R.id.layoutCardViewSonuclarMainFragment));

            // Clips the card's children to its outline so content does not spill past the rounded
            // border.
            layoutMainFragmentLotoSonuc.findViewById(R.id.layoutCardViewSonuclarMainFragment).setClipToOutline(true);

            ((ImageView) layoutMainFragmentLotoSonuc.findViewById(R.id.imageLotoSonucLogo)).setImageResource(lotoYeni.getLotoImage());

            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            layoutMainFragmentLotoSonuc.findViewById(R.id.layoutSonuclarMainFragmentLogo).setBackgroundColor(Color.parseColor(lotoYeni.getLotoColor()));

            FlexboxLayout layoutRakamlar = layoutMainFragmentLotoSonuc.findViewById(R.id.layoutAnaCekilisSonucuRakamlar);

            // Circles are drawn only for a result with a non-empty number list; any other case
            // gets the "Sonuç bekleniyor..." text instead.
            if (cekilisSonucuYeni != null && !cekilisSonucuYeni.cikanSayilar.isEmpty()) {
                // Numaralar yuvarlak dairenin içinde çıkıyor.
                for (int kazananSayi : cekilisSonucuYeni.cikanSayilar) {
                    TextViewCircular textViewCircular = new TextViewCircular(mActivity, Utils.sayiToDDText(kazananSayi),
                            lotoYeni.getYuvarlakSayiTextSizeMain(), false);
                    layoutRakamlar.addView(textViewCircular);
                }
                // Only the first jolly number is shown, and only for lotos that declare an extra
                // number; it gets its own background, primary text color and bold style.
                if (lotoYeni.hasEkstraSayiCekilen() && !cekilisSonucuYeni.numberJolly.isEmpty()) {
                    TextViewCircular textViewCircular = new TextViewCircular(mActivity, Utils.sayiToDDText(cekilisSonucuYeni.numberJolly.get(0)),
                            lotoYeni.getYuvarlakSayiTextSizeMain(), false);
                    textViewCircular.setBackgroundResource(R.drawable.bg_circular_rakam_ekstra);
                    textViewCircular.setTextColor(this.getResources().getColor(R.color.lotoColorPrimary));
                    textViewCircular.setTypeface(textViewCircular.getTypeface(), Typeface.BOLD);
                    layoutRakamlar.addView(textViewCircular);
                }
                // The superstar number follows the same rules as the jolly number, with a
                // different background.
                if (lotoYeni.hasSuperStar() && !cekilisSonucuYeni.superstar.isEmpty()) {
                    TextViewCircular textViewCircular = new TextViewCircular(mActivity, Utils.sayiToDDText(cekilisSonucuYeni.superstar.get(0)),
                            lotoYeni.getYuvarlakSayiTextSizeMain(), false);
                    textViewCircular.setBackgroundResource(R.drawable.bg_circular_rakam_superstar);
                    textViewCircular.setTextColor(this.getResources().getColor(R.color.lotoColorPrimary));
                    textViewCircular.setTypeface(textViewCircular.getTypeface(), Typeface.BOLD);
                    layoutRakamlar.addView(textViewCircular);
                }
            } else {
                // The placeholder gets 6dp of left padding, converted to pixels with the
                // application resources.
                TextView text = new TextView(mActivity);
                text.setPadding(Utils.dpToPixel(LotoApplication.getInstance().getResources(), 6), 0, 0, 0);
                text.setText("Sonuç bekleniyor...");
                layoutRakamlar.addView(text);
            }

            TextView txtCekilisTarih = layoutMainFragmentLotoSonuc.findViewById(R.id.textSonucTarih);
            // With a result, the card shows its formatted date and draw number; without one, it
            // falls back to the loto's own last draw date and omits the number.
            if (cekilisSonucuYeni != null) {
                txtCekilisTarih.setText(Utils.formatYYYYMMDDtoNice(cekilisSonucuYeni.cekilisTarihi)
                        + "\nÇekiliş: " + cekilisSonucuYeni.cekilisNo);
            } else {
                txtCekilisTarih.setText(Utils.formatYYYYMMDDtoNice(lotoYeni.getSonCekilisTarihiYYYYMMDD()) + "\nÇekiliş");
            }

            Button btnSonucDetay = layoutMainFragmentLotoSonuc.findViewById(R.id.buttonSonuclarDetay);
            // The click is logged, then an interstitial is shown, and the callback opens
            // CekilisSonucuActivity. When the download failed, the extra put is null.
            btnSonucDetay.setOnClickListener(v -> {
                FirebaseUtils.logScreenClicksMain(lotoYeni.getNiceName(), "detay");
                AdsUtils.getInstance().showInterstitialAd(mActivity,
                        () -> {
                            Intent i = new Intent(mActivity, CekilisSonucuActivity.class);
                            i.putExtra("LOTOSONUC", cekilisSonucuYeni);
                            startActivity(i);
                        });
            });

            Button btnEskiSonuclar = layoutMainFragmentLotoSonuc.findViewById(R.id.buttonSonuclarEski);
            // Navigation is handed to the host MainActivity, which swaps in this loto's result
            // history.
            btnEskiSonuclar.setOnClickListener(v -> {
                FirebaseUtils.logScreenClicksMain(lotoYeni.getNiceName(), "sonuçlar");
                SonuclarFragment sonuclarFragment = SonuclarFragment.newInstance(lotoYeni);
                ((MainActivity) mActivity).replaceFragment(sonuclarFragment);
            });

            Button btnKuponlarim = layoutMainFragmentLotoSonuc.findViewById(R.id.buttonSonuclarKuponlarim);
            // Opens this loto's coupon list through the same host replaceFragment call.
            btnKuponlarim.setOnClickListener(v -> {
                FirebaseUtils.logScreenClicksMain(lotoYeni.getNiceName(), "kuponlar");
                KuponlarFragment kuponFragment = KuponlarFragment.newInstance(lotoYeni);
                ((MainActivity) mActivity).replaceFragment(kuponFragment);
            });

            // Checked per card because the view can be destroyed while cards are being built.
            if (binding != null) {
                binding.fragmentMainLayout.addView(layoutMainFragmentLotoSonuc);
            }
        }

        // Milli Piyango kartı
        if (sonucMP != null) {
            // Built only when the Milli Piyango download worked; it is added after the loop, so it
            // is always the last card.
            final LotoYeni milliPiyango = MilliPiyango.getInstance();
            View layoutLotoSonucMP = inflater.inflate(R.layout.layout_mainfragment_loto_sonuc, null);

            setCardViewBorder(milliPiyango.getLotoColor(),
                    layoutLotoSonucMP.findViewById(R.id.layoutCardViewSonuclarMainFragment));

            layoutLotoSonucMP.findViewById(R.id.layoutCardViewSonuclarMainFragment).setClipToOutline(true);

            ((ImageView) layoutLotoSonucMP.findViewById(R.id.imageLotoSonucLogo)).setImageResource(milliPiyango.getLotoImage());
            layoutLotoSonucMP.findViewById(R.id.layoutSonuclarMainFragmentLogo).setBackgroundColor(Color.parseColor(milliPiyango.getLotoColor()));

            TextView txtCekilisTarih = layoutLotoSonucMP.findViewById(R.id.textSonucTarih);
            // The date is shown exactly as downloaded, without formatYYYYMMDDtoNice, because this
            // type carries its own date string.
            txtCekilisTarih.setText(sonucMP.cekilisTarihi + "\nÇekiliş: " + sonucMP.cekilisNo);

            FlexboxLayout layoutRakamlar = layoutLotoSonucMP.findViewById(R.id.layoutAnaCekilisSonucuRakamlar);
            // The Milli Piyango winning number is shown as one styled text label rather than
            // circles.
            TextView lblCekilisSonuc = new TextView(mActivity);
            lblCekilisSonuc.setTextColor(LotoApplication.getInstance().getResources().getColor(R.color.lotoColorAccent));
            lblCekilisSonuc.setBackgroundResource(R.drawable.bg_mp_rakam);
            lblCekilisSonuc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 9dp of padding on every side, converted to pixels.
            lblCekilisSonuc.setPadding(
                    Utils.dpToPixel(LotoApplication.getInstance().getResources(), 9),
                    Utils.dpToPixel(LotoApplication.getInstance().getResources(), 9),
                    Utils.dpToPixel(LotoApplication.getInstance().getResources(), 9),
                    Utils.dpToPixel(LotoApplication.getInstance().getResources(), 9)
            );
            lblCekilisSonuc.setText(sonucMP.kazananNumara);
            layoutRakamlar.addView(lblCekilisSonuc);

            Button btnSonucDetay = layoutLotoSonucMP.findViewById(R.id.buttonSonuclarDetay);
            // Unlike the loto cards, the full result is downloaded on click. The year is the
            // substring of cekilisTarihi from index 6 to the end, so the date string must end with
            // the year at that offset.
            btnSonucDetay.setOnClickListener(v -> {
                FirebaseUtils.logScreenClicksMain(milliPiyango.getNiceName(), "detay");
                new TaskRunner().executeAsync(
                        () -> NetworkUtils.downloadCekilisSonucu(milliPiyango, sonucMP.cekilisNo, Integer.parseInt(sonucMP.cekilisTarihi.substring(6))),
                        new TaskRunner.Callback<CekilisSonucuYeni>() {
                    @Override
                    public void onBeforeStart() {
                        // Reassigns the shared field, so onComplete dismisses this dialog rather
                        // than the initial one.
                        progressDialog = LotoComponents.showProgressDialog(mActivity, "Çekiliş sonucu indiriliyor, lütfen bekleyiniz...", true);
                    }

                    @Override
                    public void onComplete(CekilisSonucuYeni cekilisSonucuYeni) {

                        // The dialog is dismissed before the result is checked, so it closes on
                        // success and failure alike.
                        if (mActivity != null && !mActivity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // A null result shows a short toast; otherwise the interstitial runs first
                        // and its callback opens the detail activity.
                        if (cekilisSonucuYeni == null) {
                            Toast.makeText(getContext(), "Çkeiliş sonucu indirilirken hata oluştu. Lütfen daha sonra tekrar deneyin.", Toast.LENGTH_SHORT).show();
                        } else {
                            AdsUtils.getInstance().showInterstitialAd(mActivity,
                                    () -> {
                                        Intent i = new Intent(mActivity, CekilisSonucuActivity.class);
                                        i.putExtra("LOTOSONUC", cekilisSonucuYeni);
                                        startActivity(i);
                                    });
                        }
                    }

                });
            });

            // Opens the Milli Piyango result history through the host activity.
            Button btnEskiSonuclar = layoutLotoSonucMP.findViewById(R.id.buttonSonuclarEski);
            btnEskiSonuclar.setOnClickListener(v -> {
                FirebaseUtils.logScreenClicksMain(milliPiyango.getNiceName(), "sonuçlar");
                SonuclarFragment sonuclarFragment = SonuclarFragment.newInstance(milliPiyango);
                ((MainActivity) mActivity).replaceFragment(sonuclarFragment);
            });

            Button btnKuponlarim = layoutLotoSonucMP.findViewById(R.id.buttonSonuclarKuponlarim);
            // The Milli Piyango card has no coupon view, so its button is removed from the layout.
            btnKuponlarim.setVisibility(View.GONE);

            // The same destroyed-view check as for the loto cards.
            if (binding != null) {
                binding.fragmentMainLayout.addView(layoutLotoSonucMP);
            }
        }

    }

    /**
     * İlk açılışta gösterilen son güncelleme ile yapılan değişiklikleri anlatan diyalogları sırayla gösterir.
     */
    private void showWhatsNewDialogsIfNecessary() {
        // Chains the dialogs: when the shake dialog exists, the notification dialog waits for its
        // dismissal; otherwise the notification dialog is shown at once.
        AlertDialog dialogShake = createShakeIntroDialogIfNotShownBefore();
        if (dialogShake != null) {
            dialogShake.setOnDismissListener(dialogInterface -> showCekilisSonucuBildirimIntroDialogIfNotShownBefore());
            dialogShake.show();
        } else {
            showCekilisSonucuBildirimIntroDialogIfNotShownBefore();
        }
    }

    /**
     * İlk açılışta, daha önce gösterilmemesi kaydedilmişse beliren diyalog ile kullanıcıyı Shake özelliğinden haberdar eder.
     *
     * @return {@link AlertDialog} nesnesi ya da daha önce gösterildiyse null
     */
    private AlertDialog createShakeIntroDialogIfNotShownBefore() {

        // The default is false, so the dialog keeps appearing until its "Bir daha gösterme" button
        // saves true.
        boolean shakeIntroDialogShownBefore = LotoApplication.getInstance().getSharedPrefsLoto().getBoolean
                ("SHAKE_FEATURE_SHOWN_BEFORE", false);

        // Also returns null when the fragment is detached, which skips the shake dialog and moves
        // the chain straight on.
        if (shakeIntroDialogShownBefore || !isAdded() || getActivity() == null) {
            return null;
        }

        View layoutDialogShakeIntro = getLayoutInflater().inflate(R.layout.layout_dialog_shake_intro, null);

        // The only button supplied writes the flag and dismisses the dialog; with
        // setCancelable(false), back presses and outside taps do not close it.
        AlertDialog alertDialog = LotoComponents.createDialog
                (mActivity, layoutDialogShakeIntro, null, null, "Bir daha gösterme", (dialog, which) -> {
                    SharedPreferences.Editor editor = LotoApplication.getInstance().getSharedPrefsLoto().edit();
                    editor.putBoolean("SHAKE_FEATURE_SHOWN_BEFORE", true);
                    editor.apply();
                    dialog.dismiss();
                }, null, null);
        alertDialog.setCancelable(false);

        // Loaded once, played when the dialog is created and replayed whenever the image is
        // tapped.
        Animation animationShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        layoutDialogShakeIntro.findViewById(R.id.imageViewShakeIntro).startAnimation(animationShake);

        layoutDialogShakeIntro.findViewById(R.id.imageViewShakeIntro).setOnClickListener(v -> v.startAnimation(animationShake));

        return alertDialog;
    }

    /**
     * İlk açılışta, daha önce gösterilmemesi kaydedilmişse beliren diyalog ile kullanıcıyı 'Çekiliş sonuçlarını bildirim olarak al' özelliğinden haberdar eder.
     */
    private void showCekilisSonucuBildirimIntroDialogIfNotShownBefore() {

        // Uses a separate flag from the shake dialog, so each intro is remembered on its own.
        boolean cekilisBildirimIntroDialogShownBefore = LotoApplication.getInstance().getSharedPrefsLoto().getBoolean
                ("KEY_IS_CEKILIS_BILDIRIMI_FEATURE_SHOWN", false);

        if (cekilisBildirimIntroDialogShownBefore || !isAdded() || getActivity() == null) {
            return;
        }

        View layoutDialogBildirimIntro = getLayoutInflater().inflate(R.layout.layout_dialog_bildirim_intro, null);

        // The same single "Bir daha gösterme" button as the shake dialog, here saving
        // KEY_IS_CEKILIS_BILDIRIMI_FEATURE_SHOWN.
        AlertDialog alertDialog = LotoComponents.createDialog
                (mActivity, layoutDialogBildirimIntro, null, null, "Bir daha gösterme", (dialog, which) -> {
                    SharedPreferences.Editor editor = LotoApplication.getInstance().getSharedPrefsLoto().edit();
                    editor.putBoolean("KEY_IS_CEKILIS_BILDIRIMI_FEATURE_SHOWN", true);
                    editor.apply();
                    dialog.dismiss();
                }, null, null);
        alertDialog.setCancelable(false);

        // The last dialog in the chain, so it is shown here rather than returned.
        alertDialog.show();

    }


    /**
     * Replaces the card background with a rectangle that has a 1dp stroke in the loto color and
     * 4dp corners, both converted to pixels.
     */
    private void setCardViewBorder(String lotoColor, ConstraintLayout layoutCardViewSonuclarMainFragment) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(Utils.dpToPixel(getResources(), 1), Color.parseColor(lotoColor)); // Specify the border width and color
        gradientDrawable.setCornerRadius(Utils.dpToPixel(getResources(), 4)); // Specify the corner radius

        layoutCardViewSonuclarMainFragment.setBackground(gradientDrawable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes late download callbacks skip drawing into a destroyed view.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        // Returns the constant CUSTOM_TAG.
        return CUSTOM_TAG;
    }

}
