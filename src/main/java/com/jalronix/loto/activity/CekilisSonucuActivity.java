/*
 * Shows one lottery draw result passed in through the intent as a serialized CekilisSonucuYeni.
 * onCreate reads that object and, only when it is present, tints the status bar and builds the
 * screen; every later step reads the shared sonuc field. ekraniOlustur builds either ticket-number
 * sections for MilliPiyango draws or drawn-number circles and prize tables for other games. It
 * then looks up a video id in the background and wires the floating button to show an interstitial
 * ad before opening the video. The toolbar menu shares a screenshot of the screen.
 */
package com.jalronix.loto.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.components.TextViewCircular;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuMPKategori;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuResult;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.databinding.ActivityCekilisSonucuBinding;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.ShareUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.json.JSONObject;

public class CekilisSonucuActivity extends LotoActivity {

  /**
   * Encoded address pattern; it is decoded with Utils.decB64 and filled through String.format with
   * the game's YouTube URL parameter, the draw number and the year.
   */
  private static final String URL_YT = "aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvZ2V0eW91dHViZWlkLiUxJHMuJTIkcy4lMyRzLmpzb24=";

  /**
   * Shown in a dialog that finishes the activity when the intent carries no result object.
   */
  private static final String HATA_MESAJI =
      "Bu çekilişe ait sonuçlar henüz sisteme eklenmemiş ya da böyle bir çekiliş sonucu bulunmamaktadır."
          + "\n\nLütfen daha sonra tekrar deneyin.";

  private ActivityCekilisSonucuBinding binding;

  /**
   * Result on display; set once in onCreate and read by the status bar, the screen builder and the
   * video lookup.
   */
  private CekilisSonucuYeni sonuc;

  //region ACTIVITY EVENTS
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCekilisSonucuBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolbarCekilisSonuc);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The toolbar may have no navigation icon, so it is tinted only when non-null.
    Drawable navigationIcon = binding.toolbarCekilisSonuc.getNavigationIcon();
    if (navigationIcon != null) {
      navigationIcon.setTint(getResources().getColor(R.color.lotoColorPrimary));
    }
    // The up arrow acts like the back key instead of navigating to a parent activity.
    binding.toolbarCekilisSonuc.setNavigationOnClickListener(view -> onBackPressed());

    AdsUtils.getInstance()
        .showAdaptiveSizedBannerAd(CekilisSonucuActivity.this,
            binding.layoutContainerAdViewCekilisSonucu, AdsUtils.AD_UNIT_ID_BANNER_ADAPTIVE_CEKILIS_SONUC);

    // A missing "LOTOSONUC" extra yields null, which leads to the error dialog branch below.
    sonuc = (CekilisSonucuYeni) getIntent()
        .getSerializableExtra("LOTOSONUC");
    if (sonuc != null) {
      // Both calls dereference sonuc, so they run only inside the null check.
      changeStatusBarColor();
      ekraniOlustur();
    } else {
      LotoComponents.showErrorDialog(this, HATA_MESAJI, (dialog, which) -> finish());
    }
  }

  //endregion ACTIVITY EVENTS


  @Override
  protected void onResume() {
    // Preloads the interstitial ad that the video button later shows before opening YouTube; it is
    // requested again on every resume.
    AdsUtils.getInstance().loadInterstitialAd(LotoApplication.getContext(), AdsUtils.AD_UNIT_ID_CEKILIS_SONUCU_TO_VIDEO);
    super.onResume();
  }

  private void changeStatusBarColor() {
    Window window = getWindow();
    // The translucent flag has to be cleared and system bar background drawing enabled, or
    // setStatusBarColor has no visible effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.parseColor(sonuc.lotoTuru.getLotoColor()));
    // The light-status-bar flag exists from API 23; clearing only that bit keeps status bar icons
    // light against the game colour and leaves the other visibility flags as they were.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.getDecorView()
          .setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View
              .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  /**
   * Çekiliş sonuç ekranını oluşturur
   */
  private void ekraniOlustur() {
    // Any exception while building the screen is caught at the end, shown in an error dialog whose
    // button goes back, and logged.
    try {
      // Wrapping with centred content lets the number circles flow onto several centred lines when
      // they do not fit on one row.
      binding.layoutSonucRakamlar.setFlexWrap(FlexWrap.WRAP);
      binding.layoutSonucRakamlar.setAlignContent(AlignContent.CENTER);

      binding.textViewCekilisTarihi.setText(Utils.formatYYYYMMDDtoNice(sonuc.cekilisTarihi) + " / No: " + sonuc.cekilisNo);

      binding.imageViewCekilisSonucuLoto.setImageResource(sonuc.lotoTuru.getLotoImage());
      binding.toolbarCekilisSonuc
          .setBackgroundColor(Color.parseColor(sonuc.lotoTuru.getLotoColor()));
      binding.layoutCekilisSonucuSayilar
          .setBackgroundColor(Color.parseColor(sonuc.lotoTuru.getLotoColor()));
      // MilliPiyango results are lists of winning ticket numbers per prize category, so the number
      // strip and winner table are hidden and only the prize sections are shown.
      if (sonuc.lotoTuru instanceof MilliPiyango) {
        binding.layoutMPOduller.setVisibility(View.VISIBLE);
        binding.layoutBilenlerTablosu.setVisibility(View.GONE);
        binding.layoutSonucRakamlarWrapper.setVisibility(View.GONE);

        binding.fabCekilisSonucuVideo
            .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#a6000b")));

        // A single LayoutParams with 4dp side margins and an 8dp top margin is shared by every
        // ticket label in all sections.
        LinearLayout.LayoutParams layoutParamsLinearlayout = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLinearlayout.setMargins(Utils.dpToPixel(getResources(), 4),
            Utils.dpToPixel(getResources(), 8), Utils.dpToPixel(getResources(), 4), 0);
        // The two named top categories are added first, then one section per entry of mpSonuclar
        // in list order.
        binding.layoutMPOduller.addView(
            createExpandableBiletSonucView(layoutParamsLinearlayout, sonuc.mpIlkKategoriAdi,
                sonuc.mpIlkKategoriKazananBiletler));
        binding.layoutMPOduller.addView(
            createExpandableBiletSonucView(layoutParamsLinearlayout, sonuc.mpIkinciKategoriAdi,
                sonuc.mpIkinciKategoriKazananBiletler));
        for (CekilisSonucuMPKategori r : sonuc.mpSonuclar) {
          binding.layoutMPOduller.addView(
              createExpandableBiletSonucView(layoutParamsLinearlayout, r.category,
                  r.winningSeries));
        }
      } else {
        binding.layoutMPOduller.setVisibility(View.GONE);
        binding.layoutBilenlerTablosu.setVisibility(View.VISIBLE);

        // With no drawn numbers there is nothing to show; the dialog cannot be cancelled, so its
        // button, which finishes the activity, is the only way out.
        if (sonuc.cikanSayilar.isEmpty()) {
          AlertDialog dialog = LotoComponents.createDialog(CekilisSonucuActivity.this, null, "Uyarı",
              "Bu çekilişe ait sonuçlar henüz sisteme eklenmemiş ya da böyle bir çekiliş sonucu bulunmamaktadır."
                  + "\n\nLütfen daha sonra tekrar deneyin.", "Tamam", (d, i) -> {
                finish();
              }, null, null);
          dialog.setCancelable(false);
          dialog.show();
        } else {
          // One circle per drawn number, in list order; sayiToDDText formats each number for
          // display.
          for (Integer s : sonuc.cikanSayilar) {
            TextViewCircular txtViewRakamYuvarlak = new TextViewCircular(
                CekilisSonucuActivity.this, Utils.sayiToDDText(s),
                sonuc.lotoTuru.getYuvarlakSayiTextSizeCekilisSonucu(), false);
            binding.layoutSonucRakamlar.addView(txtViewRakamYuvarlak);
          }

          // Shown only when the game has an extra drawn number and the list is non-empty; just its
          // first element is appended after the main numbers, with its own background and bold
          // text.
          if (sonuc.lotoTuru.hasEkstraSayiCekilen() && !sonuc.numberJolly.isEmpty()) {
            TextViewCircular txtViewRakamYuvarlak = new TextViewCircular(
                CekilisSonucuActivity.this, Utils.sayiToDDText(sonuc.numberJolly.get(0)),
                sonuc.lotoTuru.getYuvarlakSayiTextSizeCekilisSonucu(), false);
            txtViewRakamYuvarlak.setBackgroundResource(R.drawable.bg_circular_rakam_ekstra);
            txtViewRakamYuvarlak.setTextColor(getResources().getColor(R.color.lotoColorPrimary));
            txtViewRakamYuvarlak
                .setTypeface(txtViewRakamYuvarlak.getTypeface(), Typeface.BOLD);
            binding.layoutSonucRakamlar.addView(txtViewRakamYuvarlak);
          }

          // The SuperStar circle and its separate winners table appear only when the game supports
          // it and the list is non-null and non-empty; otherwise that table stays hidden.
          if (sonuc.lotoTuru.hasSuperStar() && sonuc.superstar != null && !sonuc.superstar
              .isEmpty()) {
            TextViewCircular txtViewRakamYuvarlak = new TextViewCircular(
                CekilisSonucuActivity.this, Utils.sayiToDDText(sonuc.superstar.get(0)),
                sonuc.lotoTuru.getYuvarlakSayiTextSizeCekilisSonucu(), false);
            txtViewRakamYuvarlak.setBackgroundResource(R.drawable.bg_circular_rakam_superstar);
            txtViewRakamYuvarlak.setTextColor(getResources().getColor(R.color.lotoColorPrimary));
            txtViewRakamYuvarlak
                .setTypeface(txtViewRakamYuvarlak.getTypeface(), Typeface.BOLD);
            binding.layoutSonucRakamlar.addView(txtViewRakamYuvarlak);

            LinearLayout.LayoutParams layoutParamsLinearlayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LayoutParams layoutParamsTableRow = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

            // Each row holds the match key, the formatted prize and the winner count, in that
            // column order.
            for (CekilisSonucuResult sonucuResult : sonuc.sonuclarSuperstar) {
              TableRow tableRow = new TableRow(LotoApplication.getContext());
              tableRow.setLayoutParams(layoutParamsLinearlayout);
              tableRow.addView(createTextViewForRow(layoutParamsTableRow, sonucuResult.numbersMatched));
              tableRow.addView(createTextViewForRow(layoutParamsTableRow, Utils.doubleToFormattedTL(sonucuResult.prizeWinner)));
              tableRow.addView(createTextViewForRow(layoutParamsTableRow, String.valueOf(sonucuResult.totalWinners)));
              binding.layoutBilenlerTablosuSuperstar.addView(tableRow);
            }

            binding.layoutBilenlerSuperstar.setVisibility(View.VISIBLE);
          }

          LinearLayout.LayoutParams layoutParamsLinearlayout = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          LayoutParams layoutParamsTableRow = new LayoutParams(LayoutParams.WRAP_CONTENT,
              LayoutParams.WRAP_CONTENT);

          // Main winners table, one row per prize tier in sonuclar.
          for (CekilisSonucuResult sonucuResult : sonuc.sonuclar) {
            TableRow tableRow = new TableRow(LotoApplication.getContext());
            tableRow.setLayoutParams(layoutParamsLinearlayout);
            // Any "p" in the match key is shown as "+"; the rollover checks below compare the
            // unchanged key.
            tableRow.addView(createTextViewForRow(layoutParamsTableRow, sonucuResult.numbersMatched.replace("p", "+")));
            //BÜYÜK İKRAMİYE DEVİR İSE DEVREDEN MİKTARI GÖSTERİLSİN YOKSA ÇIKAN PARA DEĞERİ GÖSTERİLSİN
            tableRow.addView(createTextViewForRow(layoutParamsTableRow, Utils.doubleToFormattedTL((sonucuResult.totalWinners == 0L && sonuc.lotoTuru.getBuyukIkramiyeBilenKisiKey().equals(sonucuResult.numbersMatched) ? sonuc.devredenBuyukIkramiye.doubleValue(): sonucuResult.prizeWinner))));
            // Same condition as the prize column: a top tier with zero winners shows "0 (Devir)",
            // every other row shows the plain count.
            tableRow.addView(createTextViewForRow(layoutParamsTableRow, (sonucuResult.totalWinners == 0L && sonuc.lotoTuru.getBuyukIkramiyeBilenKisiKey().equals(sonucuResult.numbersMatched)) ? "0 (Devir)" : String.valueOf(sonucuResult.totalWinners)));
            binding.layoutBilenlerTablosu.addView(tableRow);
          }
        }
      }

      //Checks if CekilisSonucu has a youtube video link or not, if yes, set listener to fab
      TaskRunner taskRunner = new TaskRunner();
      // The request runs through TaskRunner.executeAsync; the "yt" string read from the JSON reply
      // is what onComplete receives.
      taskRunner.executeAsync(() -> {
        String addr = null;
        String response = null;
        try {
          // addr and response are declared outside the try so that the failing request's address
          // and reply can be written to the Crashlytics log before the exception is rethrown.
          addr = String.format(Utils.decB64(URL_YT), sonuc.lotoTuru.getURLParamYoutube(), sonuc.cekilisNo, sonuc.yil);
          response = NetworkUtils.sendHTTPRequest(addr, false);
          JSONObject json = new JSONObject(response);
          return json.getString("yt");
        } catch (Exception e) {
          FirebaseCrashlytics.getInstance().log("ADDR: " + addr + " RESPONSE: " + response);
          throw e;
        }
      }, new TaskRunner.Callback<String>() {
        @Override
        public void onComplete(String videoId) {
          // A null id hides the video button; otherwise a tap shows the interstitial and, from its
          // callback, opens the video through the vnd.youtube URI scheme.
          if (videoId != null) {
            binding.fabCekilisSonucuVideo.setOnClickListener(view -> AdsUtils.getInstance()
                .showInterstitialAd(CekilisSonucuActivity.this, () -> {
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                  startActivity(intent);
                }));
          } else {
            binding.fabCekilisSonucuVideo.setVisibility(View.GONE);
          }
        }

        @Override
        public void onBeforeStart() {
        }
      });
    } catch (Exception e) {
      // The dialog's button goes back, and the exception is then logged through ExceptionUtils.
      LotoComponents.showErrorDialog(this,
          "Çekiliş sonucu yüklenirken beklenmedik bir hata oluştu. Bu hata kaydedildi ve incelenecek. Lütfen daha sonra tekrar deneyin.",
          (dialog, which) -> onBackPressed());
      ExceptionUtils.logException(e);
    }
  }

  /**
   * Builds one table cell: centred text with a bottom border and 4dp horizontal, 12dp vertical
   * padding; callers share one TableRow.LayoutParams across cells.
   */
  private TextView createTextViewForRow(LayoutParams layoutParamsTableRow, String txt) {
    TextView textViewMatch = new TextView(LotoApplication.getContext());
    textViewMatch.setLayoutParams(layoutParamsTableRow);
    textViewMatch.setText(txt);
    textViewMatch.setTextColor(getResources().getColor(R.color.lotoColorPrimaryText));
    textViewMatch.setBackground(getResources().getDrawable(R.drawable.bg_bottom_border));
    textViewMatch.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    textViewMatch.setPadding(
        Utils.dpToPixel(getResources(), 4), Utils.dpToPixel(getResources(), 12),
        Utils.dpToPixel(getResources(), 4), Utils.dpToPixel(getResources(), 12));
    return textViewMatch;
  }

  /**
   * Builds one ticket-number label with 8dp padding and a 40dp minimum width, so short numbers
   * keep the same box size.
   */
  private TextView createTextViewMPBilet(LinearLayout.LayoutParams layoutParams, String biletNo) {
    TextView txtViewBiletNo = new TextView(LotoApplication.getContext());
    txtViewBiletNo.setLayoutParams(layoutParams);
    txtViewBiletNo.setTextColor(getResources().getColor(R.color.WHITE_DARK));
    txtViewBiletNo.setBackground(getResources().getDrawable(R.drawable.bg_bilet_no));
    txtViewBiletNo.setPadding(
        Utils.dpToPixel(getResources(), 8), Utils.dpToPixel(getResources(), 8),
        Utils.dpToPixel(getResources(), 8), Utils.dpToPixel(getResources(), 8));
    txtViewBiletNo.setMinWidth(Utils.dpToPixel(getResources(), 40));
    txtViewBiletNo.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    txtViewBiletNo.setText(biletNo);
    return txtViewBiletNo;
  }

  /**
   * Inflates one collapsible prize section, puts the category name in its header and one label per
   * ticket in its flexbox; an empty list gives a section with only a header.
   */
  private LinearLayout createExpandableBiletSonucView(LinearLayout.LayoutParams layoutParams, String kategoriAdi, List<String> biletler) {
    LinearLayout expandableLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_millipiyango_sonuc_item, null);

    TextView textViewKategoriAdi = expandableLayout.findViewById(R.id.textViewMPSonucHeader);
    textViewKategoriAdi.setText(kategoriAdi);

    FlexboxLayout flexBoxBiletler = expandableLayout.findViewById(R.id.flexboxLayoutBiletler);
    for (String s : biletler) {
      flexBoxBiletler.addView(createTextViewMPBilet(layoutParams, s));
    }

    ExpansionLayout expansionLayout = expandableLayout.findViewById(R.id.expansionLayoutMPSonuc);
    // The header text turns bold while the section is expanded and back to normal when it
    // collapses.
    expansionLayout.addListener((expansionLayout1, expanded) -> {
      textViewKategoriAdi.setTypeface(Typeface.create(textViewKategoriAdi.getTypeface(), expanded ? Typeface.BOLD : Typeface.NORMAL));
    });

    return expandableLayout;
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is inflated straight into the toolbar rather than into the passed Menu, and the
    // icons are then tinted to WHITE_DARK.
    binding.toolbarCekilisSonuc.inflateMenu(R.menu.toolbar_menu_cekilis_sonucu);
    binding.toolbarCekilisSonuc.getNavigationIcon()
        .setColorFilter(getResources().getColor(R.color.WHITE_DARK), PorterDuff.Mode.SRC_IN);
    // mutate() gives this icon its own drawable state, so the colour filter does not carry over to
    // other uses of the same drawable.
    binding.toolbarCekilisSonuc.getMenu()
        .findItem(R.id.item_share_cekilis_sonucu).getIcon()
        .mutate().setColorFilter(getResources().getColor(R.color.WHITE_DARK), PorterDuff.Mode.SRC_IN);

    binding.toolbarCekilisSonuc.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.item_share_cekilis_sonucu) {
        // The share call always passes the share item, the video button and the ad container, and
        // adds the toolbar's third child only when it exists, so no null entry goes into the
        // array.
        ShareUtils.shareScreenshot(CekilisSonucuActivity.this,
            binding.toolbarCekilisSonuc.getChildAt(2) != null
                ? new View[] {findViewById(R.id.item_share_cekilis_sonucu), binding.fabCekilisSonucuVideo, binding.layoutContainerAdViewCekilisSonucu, binding.toolbarCekilisSonuc.getChildAt(2)}
                : new View[] {findViewById(R.id.item_share_cekilis_sonucu), binding.fabCekilisSonucuVideo, binding.layoutContainerAdViewCekilisSonucu});
      }
      // Returning true marks every toolbar item click as handled.
      return true;
    });
    return true;
  }
}
