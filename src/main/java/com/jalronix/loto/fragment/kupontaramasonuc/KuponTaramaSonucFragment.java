/*
 * Shows the outcome of a scanned coupon and lets the user open the full draw result. newInstance
 * stores the result and game type as Serializable arguments, onCreate reads them back, and
 * onCreateView picks one of three layouts from the result's status text. onResume requests an
 * interstitial ad that the button click later shows before opening CekilisSonucuActivity with a
 * draw result downloaded through TaskRunner. The view binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.jalronix.loto.fragment.kupontaramasonuc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.CekilisSonucuActivity;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.kuponsonucu.KuponTaraSonuc;
import com.jalronix.loto.databinding.FragmentKuponTaraSonucBinding;
import com.jalronix.loto.fragment.LotoFragment;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;

public class KuponTaramaSonucFragment extends LotoFragment {

    public static final String CUSTOM_TAG = "KuponTaramaSonucFragment";

    private FragmentKuponTaraSonucBinding binding;

    private KuponTaraSonuc sonuc;
    private LotoYeni lotoTuru;

    /**
     * The keys "SONUC" and "LOTO" must match the ones onCreate reads, and both values must be
     * Serializable, which LotoYeni is.
     */
    public static KuponTaramaSonucFragment newInstance(KuponTaraSonuc sonuc, LotoYeni lotoTuru) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SONUC", sonuc);
        bundle.putSerializable("LOTO", lotoTuru);
        KuponTaramaSonucFragment kuponTaramaSonucFragment = new KuponTaramaSonucFragment();
        kuponTaramaSonucFragment.setArguments(bundle);
        return kuponTaramaSonucFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and onCreateView fails on sonuc.durum, so the
        // fragment has to be created through newInstance.
        if (getArguments() != null) {
            sonuc = (KuponTaraSonuc) getArguments().getSerializable("SONUC");
            lotoTuru = (LotoYeni) getArguments().getSerializable("LOTO");
        }
    }

    @Override
    public void onResume() {
        // Requests the ad that onCekilisSonucunaGitClick later shows through the same AdsUtils
        // instance; this runs on every resume, not only the first.
        AdsUtils.getInstance().loadInterstitialAd(getContext(), AdsUtils.AD_UNIT_ID_KUPON_SONUC_TO_CEKILIS_SONUC);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentKuponTaraSonucBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        // Matching ignores case: "win" and "nowin" get a dated text and an enabled draw button,
        // and any other status, including null-free unknown values, falls to the no-data branch.
        if (sonuc.durum.equalsIgnoreCase("win")) {
            binding.textViewKuponSonucTarih.setText(String.format("%1$s tarihli çekiliş sonucuna göre", sonuc.cekilisTarihi));
            binding.textViewKuponSonucTitle.setText("KAZANDINIZ");
            binding.imageViewKuponSonuc.setImageResource(R.drawable.icon_happy_48);
            if (lotoTuru instanceof MilliPiyango) {
                // A null biletNo drops the number phrase; with biletNo "123456" the text starts
                // "Tebrikler! 123456 numaralı biletinden" and goes on to the total line.
                binding.textViewKuponSonuc.setText("Tebrikler! " + (sonuc.biletNo == null ? "" : sonuc.biletNo + " numaralı ") + "biletinden\ntoplam kazancın:");
            } else {
                // kazancTuru is concatenated as is, so a null value would print the word "null".
                binding.textViewKuponSonuc.setText("Tebrikler! " + sonuc.kazancTuru + " tutturdun.\nBu kupondan toplam kazancın:");
            }
            binding.imageViewKuponSonucConfetti.setImageResource(R.drawable.confetti_win);
            binding.textViewKuponSonucPara.setText(Utils.doubleToFormattedTL(sonuc.kazanc));
            binding.buttonKuponTaraSonucCekiliseGit.setEnabled(true);
        } else if (sonuc.durum.equalsIgnoreCase("nowin")) {
            binding.textViewKuponSonucTarih.setText(String.format("%1$s tarihli çekiliş sonucuna göre", sonuc.cekilisTarihi));
            binding.textViewKuponSonucTitle.setText("KAYBETTİNİZ");
            binding.imageViewKuponSonuc.setImageResource(R.drawable.icon_sad_48);
            binding.imageViewKuponSonucConfetti.setImageResource(R.drawable.confetti_lost);
            // Unlike the win branch, textViewKuponSonucPara is not set here, so it shows what the
            // freshly inflated layout gives it.
            binding.textViewKuponSonuc.setText("Maalesef ikramiye kazanamadınız :(\nKazanılan ödül miktarı:");
            binding.buttonKuponTaraSonucCekiliseGit.setEnabled(true);
        } else {
            binding.textViewKuponSonucTarih.setText("Kupon Sonucu");
            binding.textViewKuponSonucTitle.setText("VERİ YOK");
            binding.imageViewKuponSonuc.setImageResource(R.drawable.icon_neutral_48);
            binding.imageViewKuponSonucConfetti.setImageResource(R.drawable.confetti_lost);
            binding.textViewKuponSonuc.setText("Henüz çekiliş yapılmamış ya da hatalı giriş yapılmış olabilir!");
            // Disabled so that onCekilisSonucunaGitClick, which downloads by cekilisNo and
            // cekilisYili, is reachable only for a win or nowin result.
            binding.buttonKuponTaraSonucCekiliseGit.setEnabled(false);
        }

        // Runs for every status, so lotoTuru must be non-null too.
        binding.imageViewKuponSonucLotoTuru.setImageResource(lotoTuru.getLotoImage());

        binding.buttonKuponTaraSonucCekiliseGit.setOnClickListener(v -> onCekilisSonucunaGitClick());
        return root;
    }

    /**
     * Downloads the draw named by the result's cekilisNo and cekilisYili with a progress dialog
     * up, then shows the interstitial and opens the draw screen from the ad's callback.
     */
    void onCekilisSonucunaGitClick() {
        new TaskRunner().executeAsync(() -> NetworkUtils.downloadCekilisSonucu(lotoTuru, sonuc.cekilisNo, sonuc.cekilisYili),
                new TaskRunner.Callback<CekilisSonucuYeni>() {
                    // Kept as a field of the callback so onComplete can dismiss the dialog that
                    // onBeforeStart created.
                    ProgressDialog progressDialog;

                    @Override
                    public void onBeforeStart() {
                        progressDialog = LotoComponents.showProgressDialog(getActivity(), "Çekiliş sonucu indiriliyor, lütfen bekleyiniz.", false);
                    }

                    @Override
                    public void onComplete(CekilisSonucuYeni cekilisSonucu) {
                        // Dismissed before the isAdded check so the dialog does not stay on screen
                        // when the fragment has already been removed.
                        progressDialog.dismiss();
                        // Nothing is opened once the user has left the screen.
                        if (!isAdded()) {
                            return;
                        }
                        AdsUtils.getInstance().showInterstitialAd(getActivity(), () -> {
                            // A null download result, whatever its cause, ends in a long toast
                            // instead of a screen change.
                            if (cekilisSonucu != null) {
                                Intent intent = new Intent(getActivity(), CekilisSonucuActivity.class);
                                // The result travels under the "LOTOSONUC" key, which the
                                // receiving screen has to read with the same name.
                                intent.putExtra("LOTOSONUC", cekilisSonucu);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), "Çekiliş sonucuna ulaşılamadı. Lütfen daha sonra tekrar deneyin.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no views after they are destroyed; binding must not be
        // used again until onCreateView sets it.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        return CUSTOM_TAG;
    }
}
