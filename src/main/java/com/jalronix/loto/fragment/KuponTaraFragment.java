/*
 * Checks a scanned coupon or ticket against a remote service and shows the results in a pager.
 * newInstance packs the scan data into arguments, and onCreateView reads them back and either
 * returns to MainFragment when neither a scan response nor a ticket number is present or calls
 * kuponKontrolEt. That method works out the LotoYeni type and barcode from a stored Kupon, the
 * MilliPiyango ticket path or the scanned text. It then sends a POST or GET request on a
 * TaskRunner, and responseToList converts the JSON into KuponTaraSonuc objects. An interstitial ad
 * is loaded in onResume and shown after the check finishes or after a barcode error.
 */
package com.jalronix.loto.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.adapter.PagerAdapterKuponTaramaSonuc;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kuponsonucu.KuponTaraSonuc;
import com.jalronix.loto.databinding.FragmentKuponTaraBinding;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.ShareUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuponTaraFragment extends LotoFragment {
    public final static String CUSTOM_TAG = "KuponTaraFragment";

    private FragmentKuponTaraBinding binding;

    /**
     * Decoded with Utils.decB64 and used as a String.format pattern, filled with the type's URL
     * parameter and the barcode.
     */
    private static final String URL = "aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvY2hlY2t3aW4uJTEkcz9zbj0lMiRz";
    /**
     * Decoded with Utils.decB64 and used as the target of the ticket POST request, with the draw
     * date and ticket number as form fields.
     */
    private static final String URL_BILET = "aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvY2hlY2t3aW5zZXJpZXMubWlsbGlwaXlhbmdvLmpzb24=";

    public static KuponTaraFragment newInstance(Kupon basiliKupon, String scanResponse, String milliPiyangoBiletNo, String milliPiyangoCekilisTarihi, String scanResponseImage) {
        KuponTaraFragment fragment = new KuponTaraFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BASILI_KUPON", basiliKupon);
        // Stored as Serializable but read back with getString, which works because the stored
        // object is a String.
        bundle.putSerializable("BARCODE_SCAN_RESPONSE", scanResponse);
        bundle.putString("MILLI_PIYANGO_BILET_NO", milliPiyangoBiletNo);
        bundle.putString("MILLI_PIYANGO_CEKILIS_TARIHI", milliPiyangoCekilisTarihi);
        bundle.putString("SCANNED_IMAGE", scanResponseImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        // Loaded before the view is shown so the interstitial is ready when kuponKontrolEt later
        // asks to show it.
        AdsUtils.getInstance().loadInterstitialAd(getContext(), AdsUtils.AD_UNIT_ID_X_TO_KUPON_TARA_SONUC);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKuponTaraBinding.inflate(inflater, container, false);
        binding.buttonKuponTaraSonucGeri.setOnClickListener(v -> getActivity().onBackPressed());
        binding.buttonKuponTaraSonucShare.setOnClickListener(v -> ShareUtils.shareScreenshot(getActivity(), binding.layoutToolbarKuponTaraSonuc, binding.adViewKuponTaraSonuc));
        ConstraintLayout root = binding.getRoot();

        AdsUtils.getInstance().showBannerAd(binding.adViewKuponTaraSonuc);

        Kupon basiliKupon = (Kupon) (getArguments().getSerializable("BASILI_KUPON"));
        String scanResponse = getArguments().getString("BARCODE_SCAN_RESPONSE");
        String milliPiyangoBiletNo = getArguments().getString("MILLI_PIYANGO_BILET_NO");
        String milliPiyangoCekilisTarihi = getArguments().getString("MILLI_PIYANGO_CEKILIS_TARIHI");
        // Defaults to null when no image was passed; the image is only used for logging a bad
        // barcode.
        String scanResponseImage = getArguments().getString("SCANNED_IMAGE", null);
        // Only these two arguments decide this branch; basiliKupon is not consulted here.
        if (scanResponse == null && milliPiyangoBiletNo == null) { // barkod okunamıyor
            Toast.makeText(getActivity(), "Barkod okunamadı ya da hatalı okundu. Lütfen farklı bir barkod deneyiniz.", Toast.LENGTH_LONG).show();
            ((MainActivity) getActivity()).replaceFragment(new MainFragment());
        } else { // barkod var
            kuponKontrolEt(basiliKupon, scanResponse, milliPiyangoBiletNo, milliPiyangoCekilisTarihi, scanResponseImage);
        }

        return root;
    }

    public void kuponKontrolEt(Kupon basiliKupon, String scanResponse, String milliPiyangoBiletNo, String milliPiyangoCekilisTarihi, String scanResponseImage) {
        // barkod başarıyla okundu
        String barkod;
        LotoYeni lotoTuru;

        // True whenever there is no scan response; it later picks the POST request regardless of
        // which branch below sets the type.
        boolean isMpBulunmus = (scanResponse == null); // basiliKupon ve response null ise pas geçince bu geçiyor

        // Order of precedence: a stored coupon first, then the ticket path, then parsing the
        // scanned text.
        if (basiliKupon != null) { // basiliKupon
            lotoTuru = basiliKupon.lotoTuru;
            barkod = basiliKupon.barkod;
        } else if (isMpBulunmus) { // MILLIPIYANGO
            lotoTuru = MilliPiyango.getInstance();
            barkod = null; // barkod bilgisi bu aşamada elimizde yok
        } else { // web barkod var - BARKOD
            try {
                // Example: for "G=5&PrSN=ABC123&x=1", splitting on "PrSN=" gives "ABC123&x=1" and
                // then "ABC123"; the same steps give game code "5". A response with no "G=" fails
                // on the [1] index and falls into the catch.
                if (scanResponse.contains("PrSN=")) {
                    // barkod numarası ve oyun kodu parse edilip elimizde barkod ve loto turu oluyor
                    barkod = scanResponse.split("PrSN=")[1].split("&")[0];
                    String gameCode = scanResponse.split("G=")[1].split("&")[0];
                    lotoTuru = LotoFactory.getLotoTuruByGameCode(gameCode);
                } else if (scanResponse.length() == 23) {
                    // milli piyango barkodu
                    lotoTuru = MilliPiyango.getInstance();
                    // Any 23-character response is taken whole as the barcode, with no further
                    // checks.
                    barkod = scanResponse;
                } else { // diğer barkodlarda
                    // Thrown so that unknown formats and index errors from the splits are all
                    // handled by the one catch below.
                    throw new Exception("BARKOD HATASI");
                }
            } catch (Exception e) {
                // 25 veya 18 haneli okumalar loglanmıyor
                if (scanResponse != null) {
                    if (scanResponse.length() != 25 && scanResponse.length() != 18) {
                        if (scanResponseImage != null) {
                            // Added to the Crashlytics log ahead of the logged exception so the
                            // scanned image is recorded with the report.
                            FirebaseCrashlytics.getInstance().log(scanResponseImage);
                        }
                        ExceptionUtils.logException(new Exception("HATALI BARKOD OKUMA - " + scanResponse));
                    }
                }
                // Navigation and the error dialog run in the ad callback rather than directly, so
                // they follow the interstitial.
                AdsUtils.getInstance().showInterstitialAd(getActivity(), () -> {
                    ((MainActivity) getActivity()).replaceFragment(new MainFragment());
                    LotoComponents.createDialog(getActivity(), getLayoutInflater().inflate(R.layout.layout_dialog_kupon_tarama_hata, null), "Hata", null, "Tamam", null, null, null).show();
                });
                // Stops here so no progress dialog is shown and no request is sent for an
                // unreadable barcode.
                return;
            }
        }

        // loto türüne göre kontrol client parse
        // The dialog cannot be cancelled by the user and is dismissed only in onComplete.
        ProgressDialog pd = LotoComponents.showProgressDialog(getContext(), "Kuponunuz kontrol ediliyor, lütfen bekleyiniz.", false);

        TaskRunner taskRunnerKuponTara = new TaskRunner();
        taskRunnerKuponTara.executeAsync(() -> {
                    try {
                        // The ticket path posts the draw date and ticket number; every other path
                        // requests the formatted URL with the type parameter and barcode.
                        return responseToList(lotoTuru, isMpBulunmus ?
                                NetworkUtils.sendPOSTRequest(Utils.decB64(URL_BILET), "dt", milliPiyangoCekilisTarihi, "sn[]", milliPiyangoBiletNo) :
                                NetworkUtils.sendHTTPRequest(String.format(Utils.decB64(URL), lotoTuru.getURLParamKuponKontrolLotoTuru(), barkod), false)
                                , scanResponse);
                    } catch (Exception e) {
                        // The scan response is logged so the failing input is recorded together
                        // with the exception.
                        FirebaseCrashlytics.getInstance().log("KuponTaraFragment-kuponKontrolEt() : " + scanResponse);
                        ExceptionUtils.logException(e);
                        // Rethrown after logging so the failure is not swallowed inside the task.
                        throw e;
                    }
                },
                new TaskRunner.Callback<List<KuponTaraSonuc>>() {
                    @Override
                    public void onBeforeStart() {

                    }

                    @Override
                    public void onComplete(List<KuponTaraSonuc> sonuclar) {
                        // A null and an empty list both lead to the not-found message and a return
                        // to MainFragment.
                        if (sonuclar != null && !sonuclar.isEmpty()) {
                            // The view may already be destroyed when the task finishes, in which
                            // case onDestroyView has set binding to null.
                            if (binding != null) {
                                binding.viewPagerKuponSonuc.setAdapter(new PagerAdapterKuponTaramaSonuc(getChildFragmentManager(), sonuclar, lotoTuru));
                            }
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "Böyle bir kupon / bilet bulunmuyor ya da çekiliş gerçekleşmemiş olabilir. Lütfen tekrar deneyin.", Toast.LENGTH_LONG).show();
                            ((MainActivity) getActivity()).replaceFragment(new MainFragment());
                        }
                        // Runs after both branches, so the non-cancellable dialog is closed
                        // however the check ends.
                        pd.dismiss();
                        AdsUtils.getInstance().showInterstitialAd(getActivity(), () -> { });
                    }
                });
    }

    private List<KuponTaraSonuc> responseToList(LotoYeni lotoTuru, String response, String scanResponse) {
        List<KuponTaraSonuc> sonuclar = null;

        try {
            // The deserializer is built with the type, so the same JSON is read differently for
            // each lottery type.
            Gson gson = new GsonBuilder().registerTypeAdapter(KuponTaraSonuc.class, new KuponTaraSonuc.KuponTaraSonucDeserializer(lotoTuru))
                    .create();
            // The anonymous TypeToken subclass keeps the generic List<KuponTaraSonuc> type, which
            // Gson needs because of type erasure.
            Type listType = new TypeToken<List<KuponTaraSonuc>>() {
            }.getType();

            if (lotoTuru instanceof MilliPiyango) {
                try {
                    // If the response is an object with an "sn" field, that field's string
                    // replaces the whole response and is parsed as the list.
                    response = new JSONObject(response).getString("sn");
                } catch (Exception e) {
                    // yanıtta "sn" parametresi yoksa bilet no taranan barkoddan alınıp "sncode" olarak eklenir
                    try {
                        // Example: if characters 6 to 12 of the scan are "1234F67", the ticket
                        // number is "1234". A null scanResponse fails here and leaves the response
                        // unchanged.
                        String biletNo = scanResponse.substring(6, 13).split("F")[0];
                        JSONArray oldArray = new JSONArray(response);
                        JSONObject biletnoObject = oldArray.getJSONObject(0);
                        // Only the first array element gets the "sncode" field.
                        biletnoObject.put("sncode", biletNo);
                        response = oldArray.toString();
                    } catch (Exception e1) {
                        // On failure the response keeps its previous text and Gson still tries to
                        // parse it.
                        ExceptionUtils.logException(e1);
                    }
                }
            }

            sonuclar = gson.fromJson(response, listType);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("KuponTaraFragment-responseToList() : " + response);
            ExceptionUtils.logException(e);
            // On any parse error a one-element list with a default KuponTaraSonuc is returned, so
            // onComplete sets the pager instead of showing the not-found message.
            sonuclar = Stream.of(new KuponTaraSonuc()).collect(Collectors.toList());
        }

        return sonuclar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting binding to null here is what the check in onComplete detects.
        binding = null;
    }

    public String getCustomTag() {return CUSTOM_TAG;}
}
