/*
 * Builds lottery coupons for the game picked in a spinner. The user picks a column count, whether
 * each number should be used once, and a way to form the pool of candidate numbers: all numbers,
 * numbers picked by hand, or slices of stored draw statistics. Games with an extra or Süperstar
 * number get a second, similar panel. The generate button builds the pools on a background task
 * through TaskRunner, fills the columns from shuffled copies of them, and shows the coupon in a
 * dialog that can pass it to KuponYeniActivity. After each coupon is shown, the panel settings are
 * saved per game as Gson JSON in the activity's SharedPreferences, and they are restored when the
 * page opens or the game changes.
 */
package com.jalronix.loto.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.KuponYeniActivity;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.components.DialogRakamSeciciSayiUretim;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.databinding.FragmentSayiUretBinding;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.KeyValue;
import com.jalronix.loto.utils.TaskRunner;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SayiUretFragment extends LotoFragment {
    private static final String TEXT_TEMP_EN_COK = "En çok çıkan (%s) sayı arasından";
    private static final String TEXT_TEMP_EN_AZ = "En az çıkan (%s) sayı arasından";
    private static final String TEXT_TEMP_YARI_YARIYA = "En çok çıkan (%1$s) ve en az çıkan (%2$s) sayı arasından";
    private static final String TEXT_TEMP_IKI_HAFTA = "En fazla üst üste çıkan (%s) sayı arasından";
    private static final String TEXT_TEMP_BIRLIKTE_EN_SIK = "Birlikte en sık çıkan (%s) sayı arasından";

    /**
     * Request code for the coupon editor; onActivityResult matches it to tell that editor's result
     * apart.
     */
    private static final int YENI_KUPON_REQUEST_CODE = 1;

    public static final String CUSTOM_TAG = "SayiUretFragment";
    /**
     * Saved in onAttach and used to build dialogs and the editor intent, including inside the
     * background task's completion callback.
     */
    private Context context;

    /**
     * Comes from getActivity().getPreferences, so it is the host activity's own preference file.
     * It holds one JSON snapshot per game id plus the id of the game saved last.
     */
    SharedPreferences sharedPref;

    /**
     * Set in onCreateView and nulled in onDestroyView; the delayed restore checks it for null
     * before touching any view.
     */
    private FragmentSayiUretBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Both dialogs are rebuilt by lotoTuruneGoreDegisiklikleriYap for each game, which drops any
     * earlier selection. The Ekstra dialog is only created once a game with an extra or Süperstar
     * number has been set up.
     */
    private DialogRakamSeciciSayiUretim dialogRakamSecici;
    private DialogRakamSeciciSayiUretim dialogRakamSeciciEkstra;

    /**
     * Maps a radio button id to its button, so the group listener can bold the checked button from
     * the id it receives and reset all the others.
     */
    private Map<Integer, RadioButton> radioButtons = new HashMap<>();
    private Map<Integer, RadioButton> radioButtonsEkstra = new HashMap<>();
    /**
     * Every statistics seekbar of one panel; the group listener disables all of them before
     * enabling the ones that belong to the checked method.
     */
    private List<SeekBar> seekbars = new ArrayList<>();
    private List<SeekBar> seekbarsEkstra = new ArrayList<>();

    /**
     * Kept in spinner order, with the game id as key and the game as value, so an index here is
     * also a spinner index.
     */
    private List<KeyValue<LotoYeni>> datasetLotolar = new LinkedList<>();
    /**
     * Game the pools and columns are built for; it also sets the floor applied by
     * SeekbarChangeListener.
     */
    private LotoYeni lotoSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSayiUretBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        lotoSelected = LotoFactory.lotolar.get(0);
        // Order matters here. The seekbar lists must be filled before initializeRadioButtons,
        // because its initial check() fires the group listener that disables every bar in those
        // lists. The game setup runs last because it creates the dialogs the radio click listeners
        // open.
        initializeSeekbars();
        initializeRadioButtons();
        initializeLotoTuruSecici();

        binding.buttonSayiUret.setOnClickListener(view -> buttonClickKuponUret());
        binding.textViewSayiTekHelp.setOnClickListener(view -> onClickHelpSayiTek());

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the game saved last is restored on open. Its snapshot also sets the spinner to that
        // game.
        String lastLotoTuruKey = sharedPref.getString("SAYI_URET_LAST_SELECTED_LOTO_ID", null);
        if (lastLotoTuruKey != null) {
            restoreLotoSnapshot(lastLotoTuruKey);
        }
    }

    private void initializeRadioButtons() {
        radioButtons.put(binding.radioRastgele.getId(), binding.radioRastgele);
        radioButtons.put(binding.radioSectigimSayilardan.getId(), binding.radioSectigimSayilardan);
        radioButtons.put(binding.radioBirlikteEnSikCikan.getId(), binding.radioBirlikteEnSikCikan);
        radioButtons.put(binding.radioEnCokCikan.getId(), binding.radioEnCokCikan);
        radioButtons.put(binding.radioEnAzCikan.getId(), binding.radioEnAzCikan);
        radioButtons.put(binding.radioYariYariya.getId(), binding.radioYariYariya);
        radioButtons.put(binding.radioIkiHaftaUstUste.getId(), binding.radioIkiHaftaUstUste);

        // The id i is the key into radioButtons. Any id that was not put into the map leaves get()
        // returning null.
        binding.radioGroupSayiSecYontemler.setOnCheckedChangeListener((radioGroup, i) -> {
            for (RadioButton value : radioButtons.values()) {
                value.setTypeface(null, Typeface.NORMAL);
            }
            radioButtons.get(i).setTypeface(null, Typeface.BOLD);
            // All bars are disabled first, so only the bar, or the bar pair, of the checked method
            // stays usable. Random and hand-picked have no bar.
            for (SeekBar seekbar : seekbars) {
                seekbar.setEnabled(false);
            }
            switch (i) {
                case R.id.radioBirlikteEnSikCikan:
                    binding.seekbarBirlikteEnSikCikan.setEnabled(true);
                    break;
                case R.id.radioEnAzCikan:
                    binding.seekbarEnAzCikan.setEnabled(true);
                    break;
                case R.id.radioEnCokCikan:
                    binding.seekbarEnCokCikan.setEnabled(true);
                    break;
                case R.id.radioIkiHaftaUstUste:
                    binding.seekbarIkiHaftaUstUste.setEnabled(true);
                    break;
                case R.id.radioYariYariya:
                    binding.seekbarYariYariyaEnCok.setEnabled(true);
                    binding.seekbarYariYariyaEnAz.setEnabled(true);
                    break;
            }
        });
        // This check comes after the listener is set, so the listener runs once. The page starts
        // on random, with its label bold and every bar disabled.
        binding.radioGroupSayiSecYontemler.check(R.id.radioRastgele);
        // The lambda reads the field at click time, so it opens the dialog built for the game
        // selected at that moment, not the first one.
        binding.radioSectigimSayilardan.setOnClickListener(view -> dialogRakamSecici.show());

        radioButtonsEkstra.put(binding.radioRastgeleEkstra.getId(), binding.radioRastgeleEkstra);
        radioButtonsEkstra.put(binding.radioSectigimSayilardanEkstra.getId(), binding.radioSectigimSayilardanEkstra);
        radioButtonsEkstra.put(binding.radioEnCokCikanEkstra.getId(), binding.radioEnCokCikanEkstra);
        radioButtonsEkstra.put(binding.radioEnAzCikanEkstra.getId(), binding.radioEnAzCikanEkstra);
        radioButtonsEkstra.put(binding.radioIkiHaftaUstUsteEkstra.getId(), binding.radioIkiHaftaUstUsteEkstra);

        // Mirrors the main group for the extra or Süperstar panel, which has no together or
        // half-and-half method.
        binding.radioGroupSayiSecYontemlerEkstra.setOnCheckedChangeListener((radioGroup, i) -> {
            for (RadioButton value : radioButtonsEkstra.values()) {
                value.setTypeface(null, Typeface.NORMAL);
            }
            radioButtonsEkstra.get(i).setTypeface(null, Typeface.BOLD);
            for (SeekBar seekbar : seekbarsEkstra) {
                seekbar.setEnabled(false);
            }
            switch (i) {
                case R.id.radioEnAzCikanEkstra:
                    binding.seekbarEnAzCikanEkstra.setEnabled(true);
                    break;
                case R.id.radioEnCokCikanEkstra:
                    binding.seekbarEnCokCikanEkstra.setEnabled(true);
                    break;
                case R.id.radioIkiHaftaUstUsteEkstra:
                    binding.seekbarIkiHaftaUstUsteEkstra.setEnabled(true);
                    break;
            }
        });
        binding.radioGroupSayiSecYontemlerEkstra.check(R.id.radioRastgeleEkstra);
        binding.radioSectigimSayilardanEkstra.setOnClickListener(view -> dialogRakamSeciciEkstra.show());
    }

    private void initializeSeekbars() {
        seekbars.add(binding.seekbarEnCokCikan);
        seekbars.add(binding.seekbarEnAzCikan);
        seekbars.add(binding.seekbarIkiHaftaUstUste);
        seekbars.add(binding.seekbarBirlikteEnSikCikan);
        seekbars.add(binding.seekbarYariYariyaEnAz);
        seekbars.add(binding.seekbarYariYariyaEnCok);
        // The last two flags say whether the bar is one of a linked pair and whether it belongs to
        // the extra panel. Both are false for the single main bars.
        binding.seekbarEnCokCikan.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioEnCokCikan, TEXT_TEMP_EN_COK, false, false));
        binding.seekbarEnAzCikan.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioEnAzCikan, TEXT_TEMP_EN_AZ, false, false));
        binding.seekbarIkiHaftaUstUste.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioIkiHaftaUstUste, TEXT_TEMP_IKI_HAFTA, false, false));
        binding.seekbarBirlikteEnSikCikan.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioBirlikteEnSikCikan, TEXT_TEMP_BIRLIKTE_EN_SIK, false, false));
        // One listener instance serves both half-and-half bars. ciftParametre makes it cap the
        // other bar, and it tells the two apart by seekbar id.
        SeekbarChangeListener seekbarYariYariyaListener = new SeekbarChangeListener(binding.radioYariYariya, TEXT_TEMP_YARI_YARIYA, true, false);
        binding.seekbarYariYariyaEnCok.setOnSeekBarChangeListener(seekbarYariYariyaListener);
        binding.seekbarYariYariyaEnAz.setOnSeekBarChangeListener(seekbarYariYariyaListener);

        seekbarsEkstra.add(binding.seekbarEnCokCikanEkstra);
        seekbarsEkstra.add(binding.seekbarEnAzCikanEkstra);
        seekbarsEkstra.add(binding.seekbarIkiHaftaUstUsteEkstra);
        // ekstraSayi true lowers the progress floor from the count of numbers to pick down to 1.
        binding.seekbarEnCokCikanEkstra.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioEnCokCikanEkstra, TEXT_TEMP_EN_COK, false, true));
        binding.seekbarEnAzCikanEkstra.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioEnAzCikanEkstra, TEXT_TEMP_EN_AZ, false, true));
        binding.seekbarIkiHaftaUstUsteEkstra.setOnSeekBarChangeListener(new SeekbarChangeListener(binding.radioIkiHaftaUstUsteEkstra, TEXT_TEMP_IKI_HAFTA, false, true));
    }

    private void initializeLotoTuruSecici() {
        for (LotoYeni loto : LotoFactory.lotolar)
            datasetLotolar.add(new KeyValue<>(loto.getId(), loto));

        binding.spinnerSayiUretLotoTuru.attachDataSource(datasetLotolar);

        binding.spinnerSayiUretLotoTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                lotoSelected = datasetLotolar.get(i).getValue();
                lotoTuruneGoreDegisiklikleriYap(lotoSelected);
                restoreLotoSnapshot(lotoSelected.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sets up the widgets for the first entry, which is the same game lotoSelected was given
        // in onCreateView.
        lotoTuruneGoreDegisiklikleriYap(datasetLotolar.get(0).getValue());
    }

    private void lotoTuruneGoreDegisiklikleriYap(LotoYeni lotoTuru) {
        List<String> datasetKolon = new LinkedList<>();
        // i is increased inside the add, so the entries run "1" to "N". With a maximum of 8 the
        // spinner shows "1" to "8", and the selected index plus one is the column count.
        for (int i = 0; i < lotoTuru.getMaksimumKolonSayisi(); ) {
            datasetKolon.add(String.valueOf(++i));
        }
        binding.spinnerSayiUretKacKolon.attachDataSource(datasetKolon);

        int kacSayiSecilmeli = lotoTuru.getKacSayiSecilmeli();
        // Single bars range up to the game's highest number minus one. For a 6-of-49 game the bars
        // run to 48 and start at 6.
        int kacSayidanSecilmeliMinus1 = lotoTuru.getKacSayidanSecilmeli() - 1;

        binding.seekbarEnCokCikan.setProgress(kacSayiSecilmeli);
        binding.seekbarEnCokCikan.setMax(kacSayidanSecilmeliMinus1);
        binding.radioEnCokCikan.setText(String.format(TEXT_TEMP_EN_COK, kacSayiSecilmeli));

        binding.seekbarEnAzCikan.setProgress(kacSayiSecilmeli);
        binding.seekbarEnAzCikan.setMax(kacSayidanSecilmeliMinus1);
        binding.radioEnAzCikan.setText(String.format(TEXT_TEMP_EN_AZ, kacSayiSecilmeli));

        binding.seekbarYariYariyaEnCok.setProgress(kacSayiSecilmeli);
        // Each half-and-half bar gets the range minus the pick count: 48 − 6 = 42 for a 6-of-49
        // game. SeekbarChangeListener adds the pick count back when it caps the sum of the pair.
        binding.seekbarYariYariyaEnCok.setMax(kacSayidanSecilmeliMinus1 - kacSayiSecilmeli);
        binding.radioYariYariya.setText(String.format(TEXT_TEMP_YARI_YARIYA, kacSayiSecilmeli, kacSayiSecilmeli));

        binding.seekbarYariYariyaEnAz.setProgress(kacSayiSecilmeli);
        binding.seekbarYariYariyaEnAz.setMax(kacSayidanSecilmeliMinus1 - kacSayiSecilmeli);
        binding.radioYariYariya.setText(String.format(TEXT_TEMP_YARI_YARIYA, kacSayiSecilmeli, kacSayiSecilmeli));

        binding.seekbarIkiHaftaUstUste.setProgress(kacSayiSecilmeli);
        binding.seekbarIkiHaftaUstUste.setMax(kacSayidanSecilmeliMinus1);
        binding.radioIkiHaftaUstUste.setText(String.format(TEXT_TEMP_IKI_HAFTA, kacSayiSecilmeli));

        binding.seekbarBirlikteEnSikCikan.setProgress(kacSayiSecilmeli);
        binding.seekbarBirlikteEnSikCikan.setMax(kacSayidanSecilmeliMinus1);
        binding.radioBirlikteEnSikCikan.setText(String.format(TEXT_TEMP_BIRLIKTE_EN_SIK, kacSayiSecilmeli));

        // A fresh dialog for each game, so a hand-picked set never carries numbers outside the new
        // game's range.
        dialogRakamSecici = new DialogRakamSeciciSayiUretim(context, lotoTuru.getKacSayidanSecilmeli(), lotoTuru.getKacSayiSecilmeli());
        binding.radioSectigimSayilardan.setText("Seçtiğim sayılar arasından (" + dialogRakamSecici.getSecilenSayilarAsString() + ")");

        // The new dialog starts with its own selection, so a checked hand-picked method falls back
        // to random.
        if (binding.radioSectigimSayilardan.isChecked())
            binding.radioGroupSayiSecYontemler.check(R.id.radioRastgele);

        dialogRakamSecici.tamamClickListener = () -> {
            binding.radioSectigimSayilardan.setText("Seçtiğim sayılar arasından (" + dialogRakamSecici.getSecilenSayilarAsString() + ")");
            dialogRakamSecici.dismiss();
        };

        // Every game change shows the main panel again. The extra panel is reachable only through
        // the toggle set up below.
        binding.layoutSayiUretme.setVisibility(View.VISIBLE);
        binding.layoutEkstraSayiUretme.setVisibility(View.GONE);

        // The toggle row appears only for games with an extra or Süperstar number; other games
        // hide it and leave the extra panel gone.
        if (lotoTuru.hasEkstraSayiOynanan() || lotoTuru.hasSuperStar()) {
            binding.groupSayiSecimSwitch.setVisibility(View.VISIBLE);
            binding.buttonSayiSecimSwitchSayilar.setOnClickListener(view -> {
                binding.layoutSayiUretme.setVisibility(View.VISIBLE);
                binding.layoutEkstraSayiUretme.setVisibility(View.GONE);
            });
            binding.groupSayiSecimSwitch.check(binding.buttonSayiSecimSwitchSayilar.getId());
            binding.buttonSayiSecimSwitchSayilarEkstraSuperstar.setOnClickListener(view -> {
                binding.layoutSayiUretme.setVisibility(View.GONE);
                binding.layoutEkstraSayiUretme.setVisibility(View.VISIBLE);
            });
            binding.buttonSayiSecimSwitchSayilarEkstraSuperstar.setText(lotoTuru.hasEkstraSayiOynanan() ? "Ekstra Sayı" : "Süperstar");

            // The highest extra or Süperstar number minus one, matching the single main bars.
            int maxEkstraSuperstar = (lotoTuru.hasEkstraSayiOynanan() ? lotoTuru.getKacSayidanSecilmeliEkstra() : lotoTuru.getKacSayidanSecilmeliSuperStar()) - 1;

            // Extra bars default to 3. Unlike the main bars, they are not tied to the pick count.
            binding.seekbarEnCokCikanEkstra.setProgress(3);
            binding.seekbarEnCokCikanEkstra.setMax(maxEkstraSuperstar);
            binding.radioEnCokCikanEkstra.setText(String.format(TEXT_TEMP_EN_COK, 3));

            binding.seekbarEnAzCikanEkstra.setProgress(3);
            binding.seekbarEnAzCikanEkstra.setMax(maxEkstraSuperstar);
            binding.radioEnAzCikanEkstra.setText(String.format(TEXT_TEMP_EN_AZ, 3));

            binding.seekbarIkiHaftaUstUsteEkstra.setProgress(3);
            binding.seekbarIkiHaftaUstUsteEkstra.setMax(maxEkstraSuperstar);
            binding.radioIkiHaftaUstUsteEkstra.setText(String.format(TEXT_TEMP_IKI_HAFTA, 3));

            // Built with 1 as its second argument, where the main dialog gets the game's count of
            // numbers to pick.
            dialogRakamSeciciEkstra = new DialogRakamSeciciSayiUretim(context, lotoTuru.hasEkstraSayiOynanan() ? lotoTuru.getKacSayidanSecilmeliEkstra() : lotoTuru.getKacSayidanSecilmeliSuperStar(), 1);
            binding.radioSectigimSayilardanEkstra.setText("Seçtiğim sayılar arasından (" + dialogRakamSeciciEkstra.getSecilenSayilarAsString() + ")");

            if (binding.radioSectigimSayilardanEkstra.isChecked())
                binding.radioGroupSayiSecYontemlerEkstra.check(R.id.radioRastgeleEkstra);

            dialogRakamSeciciEkstra.tamamClickListener = () -> {
                binding.radioSectigimSayilardanEkstra.setText("Seçtiğim sayılar arasından (" + dialogRakamSeciciEkstra.getSecilenSayilarAsString() + ")");
                dialogRakamSeciciEkstra.dismiss();
            };
        } else {
            binding.groupSayiSecimSwitch.setVisibility(View.GONE);
        }
    }

    private void generate() {
        // Read on the UI thread before the task starts. The pools, the column count and the
        // statistics query are all read inside the background lambda.
        boolean herSayidanBirKerePlease = binding.checkboxSayiUretYalnizcaBirDefa.isChecked();

        new TaskRunner().executeAsync(() -> {
            Kupon kupon = new Kupon();
            putNormalSayilarToKolonlar(kupon, getSayiKumesiNormalSayilarIcin(), herSayidanBirKerePlease);
            // Extras come second because putEkstraSayiToKolonlar walks the columns that
            // putNormalSayilarToKolonlar has already added to the coupon.
            if (lotoSelected.hasEkstraSayiOynanan() || lotoSelected.hasSuperStar())
                putEkstraSayiToKolonlar(kupon, getSayiKumesiEkstraSayilarIcin(), herSayidanBirKerePlease);
            kupon.lotoTuru = lotoSelected;
            return kupon;
        }, new TaskRunner.Callback<Kupon>() {
            @Override
            public void onBeforeStart() {
            }

            @Override
            public void onComplete(Kupon kupon) {
                // A null result gets the error dialog instead of the coupon.
                if (kupon == null) {
                    LotoComponents.showErrorDialog(getActivity(), "Sayı üretilirken bir hata oluştu. Bu hata kaydedildi ve incelenecek. Lütfen daha sonra yeniden deneyin.", (dialog, which) -> dialog.dismiss());
                } else {
                    // Kapat only closes the dialog. Kuponlarıma Ekle sends the coupon and a
                    // GENERATED flag to the editor, whose OK result is handled in
                    // onActivityResult.
                    AlertDialog dialog = LotoComponents.createDialog(context, null, "Üretilen Sayılar", kupon.toNiceString(), "Kapat", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }, "Kuponlarıma Ekle", (dialogInterface, i) -> {
                        Intent intent = new Intent(context, KuponYeniActivity.class);
                        intent.putExtra("KUPON", kupon);
                        intent.putExtra("GENERATED", true);
                        startActivityForResult(intent, YENI_KUPON_REQUEST_CODE);
                    });
                    // The dialog is not cancelable, so it closes only through its two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                    // A new snapshot object is saved each time, so values left from earlier saves
                    // never carry over. Only coupons that were actually shown get their settings
                    // saved.
                    new SayfaSonDurumu().save();
                    // An AlertDialog creates its message view when shown, so the lookup and
                    // centring must come after show().
                    TextView textViewKuponObject = dialog.findViewById(android.R.id.message);
                    textViewKuponObject.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    void buttonClickKuponUret() {
        this.generate();
        // The log call runs as soon as generate() has handed off the task, not after the coupon
        // exists. The nested ternaries map the checked main radio to a tag and fall back to
        // "2_hafta_cikanlardan" when none of the listed buttons is checked.
        FirebaseUtils.logSayiUretKuponOlusturClick(lotoSelected.getNiceName(), binding.checkboxSayiUretYalnizcaBirDefa.isChecked(), binding.spinnerSayiUretKacKolon.getSelectedIndex() + 1,
                binding.radioRastgele.isChecked() ? "rastgele" : (binding.radioBirlikteEnSikCikan.isChecked() ? "birlikteensik" :
                        (binding.radioSectigimSayilardan.isChecked() ? "sectiklerimden" :
                                (binding.radioEnCokCikan.isChecked() ? "cok_cikanlardan" :
                                        (binding.radioEnAzCikan.isChecked() ? "az_cikanlardan" :
                                                (binding.radioYariYariya.isChecked() ? "cok_az_cikanlardan" : "2_hafta_cikanlardan"))))));
    }

    void onClickHelpSayiTek() {
        LotoComponents.createDialog(getActivity(), null, "Bilgi", "Bu özelliği seçerseniz her sayı bir kez üretilmeye çalışılacaktır.\n\nFakat kolon sayınıza göre daha az sayı seçerseniz (Örneğin Sayısal Loto'da 2 kolon için 7 sayı seçmek gibi), aynı sayının farklı kolonlarda oynanma durumu olabilir.", "Tamam", null, null, null).show();
    }

    /**
     * Returns the candidate pool for the extra or Süperstar number, based on the method checked in
     * the extra group.
     */
    private List<Integer> getSayiKumesiEkstraSayilarIcin() {
        List<Integer> sayiKumesi = new ArrayList<>();

        int checked = binding.radioGroupSayiSecYontemlerEkstra.getCheckedRadioButtonId();
        if (checked == R.id.radioRastgeleEkstra) {
            // Random uses every number from 1 to the game's extra or Süperstar range.
            int enBuyukEkstraSayi = lotoSelected.hasEkstraSayiOynanan() ? lotoSelected.getKacSayidanSecilmeliEkstra() : lotoSelected.getKacSayidanSecilmeliSuperStar();
            for (int i = 1; i <= enBuyukEkstraSayi; i++)
                sayiKumesi.add(i);
        } else if (checked == R.id.radioSectigimSayilardanEkstra) {
            // Copies the dialog's current selection, so shuffling the pool later leaves the
            // dialog's list untouched.
            sayiKumesi.addAll(dialogRakamSeciciEkstra.secilenSayilar);
        } else {
            // Statistics come from the database on the task's thread. The game's extra list or
            // Süperstar list is used, depending on which kind it plays.
            LotoIstatistik istatistik = LotoDatabase.getInstance().getIstatistikDao().getLotoIstatistikByLotoTuru(lotoSelected);
            List<SayiIstatistik> sayilar = lotoSelected.hasEkstraSayiOynanan() ? istatistik.ekstraSayilar : istatistik.superstarSayilar;

            if (checked == R.id.radioIkiHaftaUstUsteEkstra) {
                int progress = binding.seekbarIkiHaftaUstUsteEkstra.getProgress();
                // Sorts the stored list in place by ustUste, largest first, and takes the first
                // progress numbers. The listener keeps progress at least 1.
                Collections.sort(sayilar, (left, right) -> Integer.compare(right.ustUste, left.ustUste));
                for (int j = 0; j < progress; j++) {
                    sayiKumesi.add(sayilar.get(j).sayi);
                }
            } else {
                int progress = 0;
                // Sorts by kacKez, largest first. Most frequent takes the head, and least frequent
                // reverses the list first so the head holds the rarest numbers.
                Collections.sort(sayilar, (left, right) -> Integer.compare(right.kacKez, left.kacKez));
                if (checked == R.id.radioEnCokCikanEkstra) {
                    progress = binding.seekbarEnCokCikanEkstra.getProgress();
                } else if (checked == R.id.radioEnAzCikanEkstra) {
                    progress = binding.seekbarEnAzCikanEkstra.getProgress();
                    Collections.reverse(sayilar);
                }

                for (int j = 0; j < progress; j++)
                    sayiKumesi.add(sayilar.get(j).sayi);
            }
        }
        return sayiKumesi;
    }

    /**
     * Gives each column one extra or Süperstar number from a shuffled copy of the pool. Which
     * field is set depends on the game.
     */
    private void putEkstraSayiToKolonlar(@NonNull Kupon kupon, List<Integer> sayiKumesi,
                                         boolean herSayidanBirKezKullanilmali) {
        Collections.shuffle(sayiKumesi);
        List<Integer> sayilar = new ArrayList<>(sayiKumesi);

        for (Kolon kolon : kupon.kolonlar) {
            if (lotoSelected.hasEkstraSayiOynanan())
                kolon.oynananEkstraSayi = new Sayi(sayilar.get(0));
            else if (lotoSelected.hasSuperStar())
                kolon.oynananSuperstar = new Sayi(sayilar.get(0));

            // In use-once mode the taken number is dropped, and the loop moves on to the next
            // column while numbers remain.
            if (herSayidanBirKezKullanilmali)
                sayilar.remove(0);

            if (herSayidanBirKezKullanilmali && !sayilar.isEmpty())
                continue;

            // The pool is shuffled again and copied when numbers repeat freely or the pool has run
            // out. For pool {1,2,3} in use-once mode with 4 columns, columns 1–3 each get a
            // different number and column 4 draws from a new shuffle.
            Collections.shuffle(sayiKumesi);
            sayilar = new ArrayList<>(sayiKumesi);
        }
    }

    /**
     * Returns the candidate pool for the main numbers, based on the method checked in the main
     * group.
     */
    private List<Integer> getSayiKumesiNormalSayilarIcin() {
        List<Integer> sayiKumesi = new ArrayList<>();

        int checked = binding.radioGroupSayiSecYontemler.getCheckedRadioButtonId();
        if (checked == R.id.radioRastgele) {
            int enBuyukSayi = lotoSelected.getKacSayidanSecilmeli();
            for (int i = 1; i <= enBuyukSayi; i++)
                sayiKumesi.add(i);
        } else if (checked == R.id.radioSectigimSayilardan) {
            // Copies the dialog's selection for the same reason as the extra pool.
            sayiKumesi.addAll(dialogRakamSecici.secilenSayilar);
        } else {
            LotoIstatistik istatistik = LotoDatabase.getInstance().getIstatistikDao().getLotoIstatistikByLotoTuru(lotoSelected);

            if (checked == R.id.radioIkiHaftaUstUste) {
                int progress = binding.seekbarIkiHaftaUstUste.getProgress();
                // Sorts the shared statistics list in place by ustUste, largest first, and takes
                // the top progress entries.
                Collections.sort(istatistik.sayilar, (left, right) -> Integer.compare(right.ustUste, left.ustUste));
                for (int j = 0; j < progress; j++) {
                    sayiKumesi.add(istatistik.sayilar.get(j).sayi);
                }
            } else if (checked == R.id.radioBirlikteEnSikCikan) {
                int progress = binding.seekbarBirlikteEnSikCikan.getProgress();
                // Sorts by how often each number's most frequent partner appeared with it. For
                // each of the top progress entries it adds the number and that partner, skipping
                // any already in the pool. With progress 6 the pool holds between 6 and 12
                // numbers.
                Collections.sort(istatistik.sayilar, (left, right) -> Integer.compare(right.enCokBeraberCikan.kacKez, left.enCokBeraberCikan.kacKez));
                for (int j = 0; j < progress; j++) {
                    if (!sayiKumesi.contains(istatistik.sayilar.get(j).sayi))
                        sayiKumesi.add(istatistik.sayilar.get(j).sayi);
                    if (!sayiKumesi.contains(istatistik.sayilar.get(j).enCokBeraberCikan.sayi))
                        sayiKumesi.add(istatistik.sayilar.get(j).enCokBeraberCikan.sayi);
                }
            } else {
                // All three remaining methods start from this order by kacKez, largest first.
                Collections.sort(istatistik.sayilar, (left, right) -> Integer.compare(right.kacKez, left.kacKez));
                int progress;
                if (checked == R.id.radioEnCokCikan) {
                    progress = binding.seekbarEnCokCikan.getProgress();
                    for (int j = 0; j < progress; j++) {
                        sayiKumesi.add(istatistik.sayilar.get(j).sayi);
                    }
                } else if (checked == R.id.radioEnAzCikan) {
                    Collections.reverse(istatistik.sayilar);
                    progress = binding.seekbarEnAzCikan.getProgress();
                    for (int j = 0; j < progress; j++) {
                        sayiKumesi.add(istatistik.sayilar.get(j).sayi);
                    }
                } else if (checked == R.id.radioYariYariya) {
                    // Half-and-half takes the top EnCok count from the most frequent end. It then
                    // reverses the list and takes the EnAz count from the rarest end.
                    progress = binding.seekbarYariYariyaEnCok.getProgress();
                    for (int j = 0; j < progress; j++) {
                        sayiKumesi.add(istatistik.sayilar.get(j).sayi);
                    }
                    progress = binding.seekbarYariYariyaEnAz.getProgress();
                    Collections.reverse(istatistik.sayilar);
                    for (int j = 0; j < progress; j++) {
                        sayiKumesi.add(istatistik.sayilar.get(j).sayi);
                    }
                }
            }
        }
        return sayiKumesi;
    }

    /**
     * Builds as many columns as the spinner shows and fills each with the game's count of numbers,
     * taken from a shuffled copy of the pool.
     */
    private void putNormalSayilarToKolonlar(@NonNull Kupon kupon, List<Integer> sayiKumesi,
                                            boolean herSayidanBirKezKullanilmali) {
        Collections.shuffle(sayiKumesi);
        List<Integer> sayilar = new ArrayList<>(sayiKumesi);

        // Index plus one, because the column spinner lists "1" to "N".
        int kacKolon = binding.spinnerSayiUretKacKolon.getSelectedIndex() + 1;
        for (int k = 0; k < kacKolon; k++) {
            Kolon kolon = new Kolon();

            // Use-once mode takes numbers from the head of the copy, so every pool number is used
            // before any repeats. When the copy runs out mid-coupon it is refilled from a new
            // shuffle, which is how later columns can reuse numbers, as the help dialog says.
            if (herSayidanBirKezKullanilmali) {
                for (int j = 0; j < lotoSelected.getKacSayiSecilmeli(); j++) {
                    if (!kolon.sayiKolondaVarMi(sayilar.get(0))) {
                        kolon.sayiEkle(sayilar.get(0));
                        sayilar.remove(0);

                        if (sayilar.isEmpty()) {
                            Collections.shuffle(sayiKumesi);
                            sayilar = new ArrayList<>(sayiKumesi);
                        }
                    } else { //sayı kolonda zaten var: sona at ve tekrar dene
                        sayilar.add(sayilar.get(0));
                        sayilar.remove(0);
                        // Undoing the loop step means the column still ends with exactly the
                        // game's count of numbers, however many times the head is rotated.
                        j--;
                    }
                }
            } else {
                // Without use-once, each column takes the first numbers of a freshly shuffled
                // copy. Columns are drawn independently and may share numbers.
                for (int j = 0; j < lotoSelected.getKacSayiSecilmeli(); j++) {
                    kolon.sayiEkle(sayilar.get(j));
                }
                Collections.shuffle(sayiKumesi);
                sayilar = new ArrayList<>(sayiKumesi);
            }

            kupon.kolonlar.add(kolon);
        }
    }


    /**
     * Applies the saved snapshot for the given game id. Without one, it leaves the widgets as the
     * game setup left them.
     */
    private void restoreLotoSnapshot(String lotoTuruKey) {
        String sayfaSonDurumuGson = sharedPref.getString("SAYI_URET_SNAPSHOT_" + lotoTuruKey, null);
        if (sayfaSonDurumuGson == null)
            return;

        Gson gson = new Gson();
        // Gson builds the snapshot from the stored JSON; restore then receives this fragment to
        // apply it.
        SayfaSonDurumu sayfaSonDurumu = gson.fromJson(sayfaSonDurumuGson, SayfaSonDurumu.class);
        sayfaSonDurumu.restore(this, lotoTuruKey);
    }

    /**
     * Keeps a seekbar's progress in range and writes the chosen count into its radio button's
     * label.
     */
    class SeekbarChangeListener implements SeekBar.OnSeekBarChangeListener {
        private RadioButton radioButton;
        private boolean ciftParametre;
        private String textTemplate;
        private boolean ekstraSayi;

        SeekbarChangeListener(RadioButton radioButton, String textTemplate, boolean ciftParametre, boolean ekstraSayi) {
            this.radioButton = radioButton;
            this.textTemplate = textTemplate;
            this.ciftParametre = ciftParametre;
            this.ekstraSayi = ekstraSayi;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progressInt, boolean b) {
            int kacSayiSecilmeli = lotoSelected.getKacSayiSecilmeli();
            // A bar never stays at 0. Main bars are also raised to the game's count of numbers to
            // pick, so a pool can always fill one column.
            if (progressInt == 0) {
                progressInt = 1;
            }
            if (!ekstraSayi && progressInt < kacSayiSecilmeli) {
                progressInt = kacSayiSecilmeli;
            }
            // Writes the clamped value back, so the thumb and the label show the same count.
            seekBar.setProgress(progressInt);

            if (ciftParametre) {
                // The other bar of the pair may go no higher than this bar's max minus its
                // progress plus the pick count. For a 6-of-49 game each max is 42, so with EnCok
                // at 20 EnAz is capped at 42 − 20 + 6 = 28, and the two together never pass 48.
                int max = seekBar.getMax() - progressInt + kacSayiSecilmeli;
                if (seekBar.getId() == R.id.seekbarYariYariyaEnCok) {
                    int otherProgressInt = binding.seekbarYariYariyaEnAz.getProgress();
                    if (otherProgressInt > max) {
                        binding.seekbarYariYariyaEnAz.setProgress(max);
                        radioButton.setText(String.format(textTemplate, progressInt, max));
                    } else {
                        radioButton.setText(String.format(textTemplate, progressInt, otherProgressInt));
                    }
                } else {
                    int otherProgressInt = binding.seekbarYariYariyaEnCok.getProgress();
                    if (otherProgressInt > max) {
                        binding.seekbarYariYariyaEnCok.setProgress(max);
                        radioButton.setText(String.format(textTemplate, max, progressInt));
                    } else {
                        radioButton.setText(String.format(textTemplate, otherProgressInt, progressInt));
                    }
                }
            } else {
                // Single bars just show the clamped count.
                radioButton.setText(String.format(textTemplate, progressInt));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Per-game settings snapshot written as JSON by Gson. The boxed fields stay null unless their
     * method was the checked one.
     */
    class SayfaSonDurumu implements Serializable {
        int kolonSayisiIndex;
        boolean sayiBirKereKullanilsin;
        boolean tamamenRastgele;

        List<Integer> kendiSectigimSayilar = null;
        /**
         * A non-null value marks the checked method. restore tests these fields in the same order
         * save sets them.
         */
        Integer enCokCikanX;
        Integer enAzCikanX;
        Integer enAzCokCokCikanX;
        Integer enAzCokAzCikanX;
        Integer ikiHaftaUstUsteX;
        Integer birlikteEnSikCikanX;

        List<Integer> kendiSectigimSayilarEkstra = null;
        Boolean tamamenRastgeleEkstra;
        Integer enCokCikanXEkstra;
        Integer enAzCikanXEkstra;
        Integer ikiHaftaUstUsteXEkstra;

        /**
         * Copies the current panel state into this object, then stores it under the selected
         * game's id.
         */
        void save() {
            kolonSayisiIndex = binding.spinnerSayiUretKacKolon.getSelectedIndex();
            sayiBirKereKullanilsin = binding.checkboxSayiUretYalnizcaBirDefa.isChecked();
            tamamenRastgele = binding.radioRastgele.isChecked();
            // At most one method field is filled, the one for the checked radio. Random leaves
            // them all null.
            if (!tamamenRastgele) {
                if (binding.radioSectigimSayilardan.isChecked()) {
                    kendiSectigimSayilar = new ArrayList<>();
                    kendiSectigimSayilar.addAll(dialogRakamSecici.secilenSayilar);
                } else if (binding.radioEnCokCikan.isChecked()) {
                    enCokCikanX = binding.seekbarEnCokCikan.getProgress();
                } else if (binding.radioEnAzCikan.isChecked()) {
                    enAzCikanX = binding.seekbarEnAzCikan.getProgress();
                } else if (binding.radioYariYariya.isChecked()) {
                    enAzCokCokCikanX = binding.seekbarYariYariyaEnCok.getProgress();
                    enAzCokAzCikanX = binding.seekbarYariYariyaEnAz.getProgress();
                } else if (binding.radioIkiHaftaUstUste.isChecked()) {
                    ikiHaftaUstUsteX = binding.seekbarIkiHaftaUstUste.getProgress();
                } else if (binding.radioBirlikteEnSikCikan.isChecked()) {
                    birlikteEnSikCikanX = binding.seekbarBirlikteEnSikCikan.getProgress();
                }
            }

            // tamamenRastgeleEkstra stays null unless the game has the extra or Süperstar panel.
            // restore() uses that null to skip the whole extra section.
            if (lotoSelected.hasEkstraSayiOynanan() || lotoSelected.hasSuperStar()) {
                tamamenRastgeleEkstra = binding.radioRastgeleEkstra.isChecked();
                if (!tamamenRastgeleEkstra) {
                    if (binding.radioSectigimSayilardanEkstra.isChecked()) {
                        kendiSectigimSayilarEkstra = new ArrayList<>();
                        kendiSectigimSayilarEkstra.addAll(dialogRakamSeciciEkstra.secilenSayilar);
                    } else if (binding.radioEnCokCikanEkstra.isChecked()) {
                        enCokCikanXEkstra = binding.seekbarEnCokCikanEkstra.getProgress();
                    } else if (binding.radioEnAzCikanEkstra.isChecked()) {
                        enAzCikanXEkstra = binding.seekbarEnAzCikanEkstra.getProgress();
                    } else if (binding.radioIkiHaftaUstUsteEkstra.isChecked()) {
                        ikiHaftaUstUsteXEkstra = binding.seekbarIkiHaftaUstUsteEkstra.getProgress();
                    }
                }
            }

            SharedPreferences.Editor editor = sharedPref.edit();
            // Serializes this object's fields and stores them under a key built from the game id.
            // The last-selected id lets onViewCreated reopen this game.
            String json = new Gson().toJson(this);
            editor.putString("SAYI_URET_SNAPSHOT_" + lotoSelected.getId(), json);
            editor.putString("SAYI_URET_LAST_SELECTED_LOTO_ID", lotoSelected.getId());
            // apply() writes asynchronously, so the call returns without waiting for the disk.
            editor.apply();
        }

        // Gson ile oluşturulan nesnenin dış fragment referansı yok, bu yüzden fragment parametre olarak gelir
        void restore(SayiUretFragment parent, String lotoTuruKey) {
            // Runs 10 ms later through a Handler on the current thread's Looper. The view may have
            // been destroyed by then, so binding is checked first.
            new Handler().postDelayed(() -> {
                if (parent.binding == null) {
                    return;
                }
                // Finds the spinner index of the stored game id by matching keys in
                // datasetLotolar.
                int index = -1;
                for (int i = 0; i < parent.datasetLotolar.size(); i++) {
                    if (parent.datasetLotolar.get(i).getKey().equals(lotoTuruKey)) {
                        index = i;
                        break;
                    }
                }
                parent.binding.spinnerSayiUretLotoTuru.setSelectedIndex(index);
                parent.lotoSelected = parent.datasetLotolar.get(index).getValue();
                // Resets every widget for the game before applying saved values, since this call
                // overwrites bar progress, labels and both dialogs.
                parent.lotoTuruneGoreDegisiklikleriYap(parent.lotoSelected);

                parent.binding.checkboxSayiUretYalnizcaBirDefa.setChecked(sayiBirKereKullanilsin);
                parent.binding.spinnerSayiUretKacKolon.setSelectedIndex(kolonSayisiIndex);
                // Set before the method branches so the random choice is restored even when no
                // method field was saved.
                parent.binding.radioRastgele.setChecked(tamamenRastgele);

                if (!tamamenRastgele) {
                    if (kendiSectigimSayilar != null) {
                        // Checking a radio button fires its group listener, which bolds it and
                        // enables its bar before the progress is set.
                        parent.binding.radioSectigimSayilardan.setChecked(true);
                        // The dialog now holds the snapshot's list, so the next pool and the next
                        // save read these numbers.
                        parent.dialogRakamSecici.secilenSayilar = kendiSectigimSayilar;
                        parent.binding.radioSectigimSayilardan.setText("Seçtiğim sayılar arasından ("
                                + parent.dialogRakamSecici.getSecilenSayilarAsString() + ")");
                    } else if (enCokCikanX != null) {
                        parent.binding.radioEnCokCikan.setChecked(true);
                        parent.binding.seekbarEnCokCikan.setProgress(enCokCikanX);
                    } else if (enAzCikanX != null) {
                        parent.binding.radioEnAzCikan.setChecked(true);
                        parent.binding.seekbarEnAzCikan.setProgress(enAzCikanX);
                    } else if (enAzCokAzCikanX != null) {
                        parent.binding.radioYariYariya.setChecked(true);
                        parent.binding.seekbarYariYariyaEnCok.setProgress(enAzCokCokCikanX);
                        parent.binding.seekbarYariYariyaEnAz.setProgress(enAzCokAzCikanX);
                    } else if (ikiHaftaUstUsteX != null) {
                        parent.binding.radioIkiHaftaUstUste.setChecked(true);
                        parent.binding.seekbarIkiHaftaUstUste.setProgress(ikiHaftaUstUsteX);
                    } else if (birlikteEnSikCikanX != null) {
                        parent.binding.radioBirlikteEnSikCikan.setChecked(true);
                        parent.binding.seekbarBirlikteEnSikCikan.setProgress(birlikteEnSikCikanX);
                    }
                }

                // Skipped entirely for games saved without the extra panel.
                if (tamamenRastgeleEkstra != null) {
                    parent.binding.radioRastgeleEkstra.setChecked(tamamenRastgeleEkstra);
                    if (!tamamenRastgeleEkstra) {
                        if (kendiSectigimSayilarEkstra != null) {
                            parent.binding.radioSectigimSayilardanEkstra.setChecked(true);
                            parent.dialogRakamSeciciEkstra.secilenSayilar = kendiSectigimSayilarEkstra;
                            parent.binding.radioSectigimSayilardanEkstra.setText("Seçtiğim sayılar arasından ("
                                    + parent.dialogRakamSeciciEkstra.getSecilenSayilarAsString() + ")");
                        } else if (enCokCikanXEkstra != null) {
                            parent.binding.radioEnCokCikanEkstra.setChecked(true);
                            parent.binding.seekbarEnCokCikanEkstra.setProgress(enCokCikanXEkstra);
                        } else if (enAzCikanXEkstra != null) {
                            parent.binding.radioEnAzCikanEkstra.setChecked(true);
                            parent.binding.seekbarEnAzCikanEkstra.setProgress(enAzCikanXEkstra);
                        } else if (ikiHaftaUstUsteXEkstra != null) {
                            parent.binding.radioIkiHaftaUstUsteEkstra.setChecked(true);
                            parent.binding.seekbarIkiHaftaUstUsteEkstra.setProgress(ikiHaftaUstUsteXEkstra);
                        }
                    }
                }
            }, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful save in the coupon editor switches the activity to the coupons list.
        if (requestCode == YENI_KUPON_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).replaceFragment(KuponlarFragment.newInstance(null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the posted restore task sees null and stops instead of touching views that no
        // longer exist.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        return CUSTOM_TAG;
    }
}
