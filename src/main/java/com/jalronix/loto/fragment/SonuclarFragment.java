/*
 * Shows a month calendar of past draw days for a chosen lottery and opens the result of a tapped
 * draw. A spinner picks the lottery from LotoFactory.lotolarWMilliPiyango. Each new selection or
 * month scroll clears the calendar and marks the draw days again. For most lotteries those days
 * are computed locally, while for MilliPiyango they are fetched as JSON and each event also
 * carries its draw number. Tapping a marked day downloads that draw's result on a TaskRunner task
 * and opens CekilisSonucuActivity after an interstitial ad; for MilliPiyango a dialog first offers
 * a ticket check or the full list.
 */
package com.jalronix.loto.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.CekilisSonucuActivity;
import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.databinding.FragmentSonuclarBinding;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.KeyValue;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity must be a MainActivity, because openMPDialog casts getActivity() to it when
 * replacing the fragment.
 */
public class SonuclarFragment extends LotoFragment {
    public static final String CUSTOM_TAG = "SonuclarFragment";
    private static final String ARG_PARAM_FIRST_SELECTED_LOTO_TURU = "LOTOTURU";
    /**
     * Kept encoded: the result of Utils.decB64 is used as a String.format pattern, filled with the
     * 1-based month and the year in setMilliPiyangoCekilisGunleriInTheView.
     */
    private static final String URL_MP_DATE = "aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvcmVzdWx0Lm1pbGxpcGl5YW5nby4lMSRzLiUyJHMuanNvbg==";
    /**
     * Static and filled once per class load, in the same order as
     * LotoFactory.lotolarWMilliPiyango. That is why a spinner position, a datasetLotolar index and
     * an indexOf result on that list all refer to the same lottery.
     */
    private static final List<KeyValue<LotoYeni>> datasetLotolar = new LinkedList<>();

    static {
        for (LotoYeni loto : LotoFactory.lotolarWMilliPiyango) {
            datasetLotolar.add(new KeyValue<>(loto.getId(), loto));
        }
    }

    /**
     * Captured once per onCreateView. It caps every range built below and decides which day gets
     * the "today" highlight.
     */
    private Calendar today;
    private FragmentSonuclarBinding binding;
    /**
     * Not cleared in onDestroyView, so it survives view recreation and keeps the last spinner
     * choice.
     */
    private LotoYeni lotoSelected;

    /**
     * The lottery is stored as a Serializable argument, so the initial choice is restored if the
     * system recreates the fragment.
     */
    public static SonuclarFragment newInstance(LotoYeni lotoTuru) {
        SonuclarFragment fragment = new SonuclarFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FIRST_SELECTED_LOTO_TURU, lotoTuru);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Requests an interstitial ad on every resume; downloadCekilis later calls
        // showInterstitialAd on the same AdsUtils singleton.
        AdsUtils.getInstance().loadInterstitialAd(getContext(), AdsUtils.AD_UNIT_ID_SONUC_FRAGMENT_TO_CEKILIS_SONUCU);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSonuclarBinding.inflate(inflater, container, false);
        ConstraintLayout rootView = binding.getRoot();

        AdsUtils.getInstance().showBannerAd(binding.adView);

        // The argument is read only when no lottery is held yet. A view rebuilt from the back
        // stack therefore reopens on the lottery picked last, not the original one.
        if (lotoSelected == null) {
            lotoSelected = (LotoYeni) getArguments().getSerializable(ARG_PARAM_FIRST_SELECTED_LOTO_TURU);
        }
        today = Utils.getCalendarTRInstance();
        // The data source has to be attached before setSelectedIndex can point at a row of it.
        initializeLotoTuruSecici();

        binding.spinnerCekilisSonuclariLotoTuru.setSelectedIndex(LotoFactory.lotolarWMilliPiyango.indexOf(lotoSelected));
        initializeCalendarView();
        // Draws the events for the month that is open when the view is first shown; later months
        // are handled by onMonthScroll.
        setCekilisGunleriInTheView(binding.compactcalendarView.getFirstDayOfCurrentMonth());

        return rootView;
    }

    private void initializeCalendarView() {
        // ay isimleri Türkçe
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Utils.LOCALE_TR);
        sdf.setTimeZone(Utils.TIMEZONE_GMT3);
        binding.textViewAy.setText(sdf.format(binding.compactcalendarView.getFirstDayOfCurrentMonth()));

        binding.compactcalendarView.setLocale(Utils.TIMEZONE_GMT3, Utils.LOCALE_TR);
        binding.compactcalendarView.setUseThreeLetterAbbreviation(true);
        binding.compactcalendarView.setEventIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);

        binding.compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // arka plan rengini güncelle
                List<Event> eventsOnClickedDate = binding.compactcalendarView.getEvents(dateClicked);
                // Only days holding an event are draw days. Any other tap just clears the
                // selected-day highlight.
                if (!eventsOnClickedDate.isEmpty()) {
                    binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.lotoColorAccentLight));

                    //milli piyango için event data'sında milli piyango numarası saklanıyor.
                    if (lotoSelected instanceof MilliPiyango) {
                        // The Integer placed in the event data by the MilliPiyango loader below is
                        // cast back here and passed on as the draw number.
                        openMPDialog(dateClicked, (Integer) eventsOnClickedDate.get(0).getData());
                    }
                    //MP dışındaki tüm loto sonuçlarında event data'sında milli piyango numarası saklanmıyor.
                    else {
                        downloadCekilis(dateClicked, null);
                    }
                } else {
                    binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.lotoColorTransparent));
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                binding.textViewAy.setText(sdf.format(firstDayOfNewMonth));
                // Months that begin after today are not filled, so no future draws are marked.
                if (Utils.getCalendarTRInstance(firstDayOfNewMonth).compareTo(today) <= 0) { //gelecekteki çekilişleri doldurma
                    setCekilisGunleriInTheView(firstDayOfNewMonth);
                }
            }
        });
    }

    private void initializeLotoTuruSecici() {
        binding.spinnerCekilisSonuclariLotoTuru.attachDataSource(datasetLotolar);
        binding.spinnerCekilisSonuclariLotoTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // The spinner index is used directly, which relies on datasetLotolar sharing the
                // lottery list's order.
                lotoSelected = datasetLotolar.get(i).getValue();
                setCekilisGunleriInTheView(binding.compactcalendarView.getFirstDayOfCurrentMonth());
                FirebaseUtils.logCekilisSonuclariDropdownClick((lotoSelected.getNiceName()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setCekilisGunleriInTheView(Date seciliAyinIlkGunu) {
        // Events from the previous lottery or month are removed first, because both branches below
        // only add events.
        binding.compactcalendarView.removeAllEvents();

        if (lotoSelected instanceof MilliPiyango) {
            setMilliPiyangoCekilisGunleriInTheView(seciliAyinIlkGunu);
            return;
        }

        Calendar baslangicTarihi, ayinSonGunu;
        // The range starts at the later of the lottery's first draw and the month start. For a
        // month wholly before the first draw, the start then falls after the month's last day, and
        // the check below returns with nothing marked.
        baslangicTarihi = Utils.getCalendarTRInstance((lotoSelected.getIlkCekilisTarihi().getTimeInMillis() > seciliAyinIlkGunu.getTime()) ? new Date(lotoSelected.getIlkCekilisTarihi().getTimeInMillis()) : seciliAyinIlkGunu);
        // Last day of the month: for a March 1 start, add one month to get April 1, set the day to
        // 1, then step back one day to March 31.
        ayinSonGunu = Utils.getCalendarTRInstance(seciliAyinIlkGunu);
        ayinSonGunu.add(Calendar.MONTH, 1);
        ayinSonGunu.set(Calendar.DATE, 1);
        ayinSonGunu.add(Calendar.DATE, -1);

        Calendar bitisTarihi = Utils.getCalendarTRInstance();
        // Ends at the earlier of today and the month's last day, so in the current month only
        // draws up to today are listed.
        bitisTarihi.setTimeInMillis((today.compareTo(ayinSonGunu) < 0) ? today.getTimeInMillis() : ayinSonGunu.getTimeInMillis());
        if (bitisTarihi.compareTo(baslangicTarihi) <= 0) {
            return;
        }

        // getCekilisTarihleri turns the rule-based schedule of the chosen lottery into concrete
        // draw dates inside the range.
        List<Calendar> cals = lotoSelected.getCekilisTarihleri(baslangicTarihi, bitisTarihi);
        for (Calendar cal : cals) {
            Event event = new Event(getResources().getColor(R.color.lotoColorAccentLight), cal.getTimeInMillis());
            binding.compactcalendarView.addEvent(event);
            // If today is itself a draw day, the current-day cell gets the accent colour too.
            if (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && today.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                binding.compactcalendarView.setCurrentDayBackgroundColor(getResources().getColor(R.color.lotoColorAccentLight));
            }
        }
        // Bulunan çekiliş gününün arka plan rengini güncelle
        if (!cals.isEmpty()) {
            // The selection moves to the first draw found, so the accent-coloured selected-day
            // background lands on a marked day.
            binding.compactcalendarView.setCurrentDate(cals.get(0).getTime());
            binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.lotoColorAccentLight));
        }
        // Bulunmadıysa arka plan rengini şeffaf yap
        else {
            binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.lotoColorTransparent));
        }
    }

    private void setMilliPiyangoCekilisGunleriInTheView(Date seciliAyinIlkGunu) {
        // Cleared up front because the MilliPiyango events arrive asynchronously and the previous
        // selection may not be a draw day.
        binding.compactcalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.lotoColorTransparent));

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(
                () -> {
                    //Utils.getCalendarTRInstance() KULLANMA. Millis birbirini sıfırlıyor. today da Cal objesine bulaşma.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(seciliAyinIlkGunu);
                    // Calendar.MONTH is zero-based, so one is added; a March view fills the
                    // pattern with 3 and the year.
                    String requestUrl = String.format(Utils.decB64(URL_MP_DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
                    String response = NetworkUtils.sendHTTPRequest(requestUrl, true);
                    List<String[]> cekilisler = new ArrayList<>();
                    JSONArray jsonArr = new JSONArray(response);
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject jsonObj = jsonArr.getJSONObject(i);
                        // Entries with a null or empty drawNumbers array are skipped. Only the
                        // drawDate string and the drawnNr string are kept from the others.
                        if (!jsonObj.isNull("drawNumbers")) {
                            if (jsonObj.getJSONArray("drawNumbers").length() > 0) {
                                cekilisler.add(new String[]{jsonObj.getString("drawDate"), jsonObj.getString("drawnNr")});
                            }
                        }
                    }
                    return cekilisler;
                },
                new TaskRunner.Callback<List<String[]>>() {
                    @Override
                    public void onBeforeStart() {
                    }

                    @Override
                    public void onComplete(List<String[]> cekilisler) {
                        // A list that arrives after the view was destroyed, or after the user moved
                        // to another month or lottery, is dropped.
                        if (binding == null || !(lotoSelected instanceof MilliPiyango) || !seciliAyinIlkGunu.equals(binding.compactcalendarView.getFirstDayOfCurrentMonth())) {
                            return;
                        }
                        // A null list counts as a failed download, and only a short toast is
                        // shown.
                        if (cekilisler == null) {
                            Toast.makeText(LotoApplication.getContext(), "Çekiliş tarihleri indirilemedi. Lütfen farklı bir Internet bağlantısıyla tekrar deneyin.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        for (String[] cekilis : cekilisler) {
                            Event event = new Event(
                                    LotoApplication.getContext().getResources().getColor(R.color.lotoColorAccentLight),
                                    Utils.fromMM_DD_YYYYtoMillis(cekilis[0]),
                                    Integer.parseInt(cekilis[1]));
                            binding.compactcalendarView.addEvent(event);
                            Calendar cal = Utils.fromMM_DD_YYYYtoCalendar(cekilis[0]);
                            // Same check as the local branch: today's cell is highlighted when a
                            // draw falls on today.
                            if (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && today.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                                binding.compactcalendarView.setCurrentDayBackgroundColor(LotoApplication.getContext().getResources().getColor(R.color.lotoColorAccentLight));
                            }
                            // Moves the calendar to one day before each draw date. After the loop,
                            // the last entry in cekilisler decides the final position.
                            binding.compactcalendarView.setCurrentDate(new Date(Utils.fromMM_DD_YYYYtoMillis(cekilis[0]) - DateUtils.DAY_IN_MILLIS));
                        }
                    }
                });
    }

    /**
     * cekilisNoOfMPDate comes from the tapped event, so the full-list download needs no
     * date-to-number lookup.
     */
    private void openMPDialog(Date dateClicked, int cekilisNoOfMPDate) {
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_mp_sorgula, null);
        TextInputEditText editTextMPBiletNo = view.findViewById(R.id.editTextBiletNo);
        Dialog dialog = LotoComponents.createDialog(getActivity(), view, "Milli Piyango", null, "Bilet Sorgula", (dialogInterface, which) -> {
            // An empty ticket field does nothing; otherwise the ticket number and the tapped date
            // in DD_MM_YYYY form are handed to KuponTaraFragment.
            if (!editTextMPBiletNo.getText().toString().equals("")) {
                ((MainActivity) getActivity()).replaceFragment(KuponTaraFragment.newInstance(null, null, editTextMPBiletNo.getText().toString(), Utils.dateToDD_MM_YYYY(dateClicked), null));
            }
        }, "Tam Liste", (dialogInterface, which) -> {
            // Passing a non-null number makes downloadCekilis skip getCekilisNoOfTarih.
            downloadCekilis(dateClicked, cekilisNoOfMPDate);
        });
        dialog.show();
    }

    public void downloadCekilis(Date dateClicked, Integer cekilisNoOfMPDate) {
        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(
                () -> {
                    Calendar cal = Utils.getCalendarTRInstance();
                    cal.setTime(dateClicked);
                    // A null number means a rule-based lottery, whose draw number is derived from
                    // the date by the lottery itself. The year is sent as well, since the download
                    // is looked up by number and year.
                    int cekilisNo = (cekilisNoOfMPDate == null) ? lotoSelected.getCekilisNoOfTarih(cal) : cekilisNoOfMPDate;
                    // lotoSelected is read when the task runs, not when the day was tapped.
                    return NetworkUtils.downloadCekilisSonucu(lotoSelected, cekilisNo, cal.get(Calendar.YEAR));
                },
                new TaskRunner.Callback<CekilisSonucuYeni>() {
                    ProgressDialog progressDialog;

                    @Override
                    public void onBeforeStart() {
                        // Created before the task starts and dismissed only inside the ad callback
                        // below.
                        progressDialog = LotoComponents.showProgressDialog(getActivity(), "Çekiliş sonucu indiriliyor...", false);
                    }

                    @Override
                    public void onComplete(CekilisSonucuYeni cekilisSonucu) {
                        // Nothing is shown once the user has left the screen.
                        if (!isAdded()) {
                            return;
                        }
                        // The result is handled only inside the ad's completion callback, so the
                        // progress dialog stays up until the ad flow ends.
                        AdsUtils.getInstance().showInterstitialAd(getActivity(), () -> {
                            progressDialog.dismiss();
                            if (cekilisSonucu != null) {
                                Intent cekilisSonucIntent = new Intent(getActivity(), CekilisSonucuActivity.class);
                                // The downloaded result is passed whole under the LOTOSONUC extra
                                // for CekilisSonucuActivity to read.
                                cekilisSonucIntent.putExtra("LOTOSONUC", cekilisSonucu);
                                startActivity(cekilisSonucIntent);
                            } else {
                                // A null result covers any download failure; the message names
                                // blocked access to betting sites as a likely cause.
                                String errorMsg = "Bağlantı hatası oluştu. Yurt dışından ya da kamu kurum Internet'inden bağlanıyorsanız bahis sitelerine erişiminiz engellenmiş olabilir. Lütfen farklı bir bağlantı kullanarak tekrar deneyin.";
                                LotoComponents.showErrorDialog(getActivity(), errorMsg, (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be collected, and it is the signal the MilliPiyango
        // callback checks before touching the calendar.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        // Returns the same fixed tag for every instance.
        return CUSTOM_TAG;
    }
}
