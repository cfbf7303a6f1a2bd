/*
 * Lists stored Kupon records, filtered by one LotoYeni (or all of them) and by one of four result
 * categories picked in a dialog. filterResults runs one of six Kupon DAO queries on a TaskRunner
 * and hands the rows to RVAdapterKuponlar. The first successful load in the process then starts
 * tarihiGecmisKuponlariKontrolEt, which downloads results for past-draw coupons and updates them.
 * Tapping a coupon first shows an interstitial ad, then opens KuponTaraFragment,
 * KuponSonucActivity or KuponYeniActivity. The answers come back through onActivityResult, which
 * patches mAdapter.items at clickedItemIndex.
 */
package com.jalronix.loto.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.KuponSonucActivity;
import com.jalronix.loto.activity.KuponYeniActivity;
import com.jalronix.loto.adapter.RVAdapterKuponlar;
import com.jalronix.loto.adapter.SwipeKuponlar;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisNoYil;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.KuponBasiliParams;
import com.jalronix.loto.databinding.FragmentKuponlarBinding;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.network.NetworkUtils;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * onCreateView reads the starting loto from the argument bundle that newInstance fills, so
 * instances are built through newInstance.
 */
public class KuponlarFragment extends LotoFragment {

    public final static String CUSTOM_TAG = "KuponlarFragment";

    private final static String ARG_PARAM_FIRST_SELECTED_LOTO_TURU = "LOTOTURU";

    /**
     * onActivityResult dispatches on these codes; codes 2 and 3 share one branch, because both
     * screens can answer with the same ACTION extras.
     */
    private final static int YENI_KUPON_REQUEST_CODE = 1;
    private final static int KUPON_GUNCELLE_REQUEST_CODE = 2;
    private final static int KUPON_SONUC_GORUNTULE_REQUEST_CODE = 3;

    /**
     * Static, so it outlives this fragment instance: the automatic check of past-draw coupons runs
     * once per process, after the first non-null load.
     */
    private static boolean tarihiGecmisKuponlarKontrolEdildiMi = false;

    /**
     * Static and shared by every instance; it is -1 until a coupon is tapped, and it is set before
     * the next screen opens so onActivityResult knows which row to delete, replace or insert at.
     */
    private static int clickedItemIndex = -1;

    private AlertDialog dialogFilter;
    private RVAdapterKuponlar mAdapter;
    private CheckBox checkboxTumLotolar;
    private NiceSpinner spinnerLoto, spinnerSonuc;
    private TextView textViewLotoSecici;

    /**
     * null stands for all lotos; the filter dialog and filterResults both read it.
     */
    private LotoYeni lotoSelected;
    /**
     * Always one of the dataSetSonuc strings; filterResults picks its query by exact string
     * equality, so a mismatch falls through to the else branches.
     */
    private String sonucSelected;
    private Context context;

    /**
     * Order matters: spinnerSonuc shows this list, so a spinner index maps straight back into it
     * in the dialog's Tamam handler, and onClickFilter maps the other way with indexOf.
     */
    private final List<String> dataSetSonuc = new LinkedList<>(
            Arrays.asList("Tüm Kuponlar", "Sonuçlananlar", "Sonuç Bekleyenler", "Basılı Kuponlar"));

    /**
     * Set to null in onDestroyView; the async callbacks in filterResults check it before touching
     * views.
     */
    public FragmentKuponlarBinding binding;

    public static KuponlarFragment newInstance(LotoYeni lotoSelected) {
        KuponlarFragment fragment = new KuponlarFragment();
        Bundle args = new Bundle();
        // A null loto is allowed and means the list opens with all lotos.
        args.putSerializable(ARG_PARAM_FIRST_SELECTED_LOTO_TURU, lotoSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        // Preloads the interstitial ad that the coupon click handler in setRecyclerViewAdapter
        // shows before it navigates.
        AdsUtils.getInstance().loadInterstitialAd(context, AdsUtils.AD_UNIT_ID_KUPONLAR_FRAGMENT_TO_KUPON_DETAY);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKuponlarBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        lotoSelected = (LotoYeni) getArguments().getSerializable(ARG_PARAM_FIRST_SELECTED_LOTO_TURU);
        // Each new view starts with the all-coupons category, whatever was chosen before.
        sonucSelected = "Tüm Kuponlar";

        // The dialog layout is inflated against container only for layout params and is not
        // attached; initializeFilterDialog wraps it in its own AlertDialog.
        initializeFilterDialog(inflater.inflate(R.layout.layout_kuponlar_dialog_filter, container, false));
        initializeSwipeToRefreshLayout();

        binding.cardViewKuponlarFilter.setOnClickListener(v -> onClickFilter());

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before filterResults runs, because its callback calls
        // mAdapter.setItems.
        setRecyclerViewAdapter();
        setFab();
        setTopRightMenuClick();
        filterResults();
    }

    private void initializeCheckbox() {
        // The checkbox mirrors the filter: it is checked exactly when no single loto is selected.
        boolean tumLotolarSecili = lotoSelected == null;
        checkboxTumLotolar.setChecked(tumLotolarSecili);
        checkVisibilitiesOfSpinners(tumLotolarSecili);

        // Toggling only changes visibility; the chosen values are copied into the filter fields
        // only when Tamam is pressed.
        checkboxTumLotolar.setOnCheckedChangeListener((buttonView, isChecked) -> checkVisibilitiesOfSpinners(isChecked));

    }

    /**
     * Unchecking resets spinnerLoto to index 0, so whichever loto it showed before is dropped
     * unless a caller sets the index again afterwards.
     */
    private void checkVisibilitiesOfSpinners(boolean isTumLotolarCheckboxChecked) {
        if (isTumLotolarCheckboxChecked) {
            spinnerLoto.setVisibility(View.GONE);
            textViewLotoSecici.setVisibility(View.GONE);
        } else {
            spinnerLoto.setVisibility(View.VISIBLE);
            spinnerLoto.setSelectedIndex(0);
            textViewLotoSecici.setVisibility(View.VISIBLE);
        }
    }

    private void initializeFilterDialog(View dialogView) {
        textViewLotoSecici = dialogView.findViewById(R.id.textViewKuponlarDialogLoto);
        spinnerLoto = dialogView.findViewById(R.id.spinnerKuponlarLoto);
        // Spinner positions line up with LotoFactory.lotolar, so getSelectedIndex can be used
        // directly as an index into that list.
        spinnerLoto.attachDataSource(LotoFactory.lotolar);

        spinnerSonuc = dialogView.findViewById(R.id.spinnerKuponlarSonuc);
        spinnerSonuc.attachDataSource(dataSetSonuc);
        checkboxTumLotolar = dialogView.findViewById(R.id.checkBoxTumLotolar);

        initializeCheckbox();

        // The Tamam handler copies the dialog state into lotoSelected and sonucSelected, then
        // reloads; there is no negative button.
        dialogFilter = LotoComponents.createDialog(getActivity(), dialogView, "Filtrele", null, "Tamam",
                (di, i) -> {
                    if (checkboxTumLotolar.isChecked())
                        lotoSelected = null;
                    else
                        lotoSelected = LotoFactory.lotolar.get(spinnerLoto.getSelectedIndex());
                    sonucSelected = dataSetSonuc.get(spinnerSonuc.getSelectedIndex());
                    filterResults();
                }, null, null);

    }

    private void initializeSwipeToRefreshLayout() {
        binding.swipeToRefreshKuponlar.setColorSchemeResources(R.color.lotoColorAccent);
        binding.swipeToRefreshKuponlar.setOnRefreshListener(() -> {
            // Hides the pull-to-refresh indicator after 250 ms, then reloads after 350 ms;
            // filterResults shows its own progress dialog for the actual load.
            new Handler().postDelayed(() -> binding.swipeToRefreshKuponlar.setRefreshing(false), 250);
            new Handler().postDelayed(() -> filterResults(), 350);
        });
    }

    void onClickFilter() {
        FirebaseUtils.logScreenClicksKuponlar("filter");

        // Order matters: setChecked(false) can fire the listener, which resets spinnerLoto to 0,
        // so the real loto index is restored only after it.
        checkboxTumLotolar.setChecked(lotoSelected == null);
        if (lotoSelected != null)
            spinnerLoto.setSelectedIndex(LotoFactory.lotolar.indexOf(lotoSelected));
        spinnerSonuc.setSelectedIndex(dataSetSonuc.indexOf(sonucSelected));

        // Widgets were resynced above, so edits from a previous dialog that was dismissed without
        // Tamam do not carry over.
        dialogFilter.show();
    }

    private void setRecyclerViewAdapter() {
        binding.recylerViewKuponlar.setLayoutManager(new LinearLayoutManager(context));

        // The click lambda hands the navigation to showInterstitialAd as a callback, so the
        // routing below runs from that callback rather than directly on the tap.
        mAdapter = new RVAdapterKuponlar(this, new ArrayList<>(),
                (kupon, position) -> AdsUtils.getInstance().showInterstitialAd(getActivity(),
                        () -> {
                            // Recorded before any screen is opened so the result handler can find
                            // the same row.
                            clickedItemIndex = position;

                            FirebaseUtils.logScreenClicksKuponlar("kupon");

                            // Routing order: a basili coupon whose draw has passed without a check
                            // goes back to scanning with its barcode. Any other resulted or
                            // past-unchecked coupon opens the result screen, and the rest open the
                            // edit screen. For example, a basili coupon that is already sonuclandi
                            // and not past-unchecked lands on KuponSonucActivity.
                            if (kupon.basili && kupon.isTarihiGecmisAmaKontrolEdilmemis()) {
                                FirebaseUtils.logKuponlarKuponClick(kupon.lotoTuru.getNiceName(), "basili-sonuclandi");
                                getMainActivity().replaceFragment(KuponTaraFragment.newInstance(kupon, kupon.barkod, null, null, null));
                            }
                            else if (kupon.sonuclandi || kupon.isTarihiGecmisAmaKontrolEdilmemis()) {
                                FirebaseUtils.logKuponlarKuponClick(kupon.lotoTuru.getNiceName(), kupon.isTarihiGecmisAmaKontrolEdilmemis() ? "tarihi_gecmis" : "sonuclandi");

                                Intent kuponSonucIntent = new Intent(getActivity(), KuponSonucActivity.class);
                                kuponSonucIntent.putExtra("KUPON", kupon);
                                startActivityForResult(kuponSonucIntent, KUPON_SONUC_GORUNTULE_REQUEST_CODE);
                            } else {
                                FirebaseUtils.logKuponlarKuponClick(kupon.lotoTuru.getNiceName(), "sonuc_bekliyor");

                                Intent kuponGuncelleIntent = new Intent(getActivity(), KuponYeniActivity.class);
                                kuponGuncelleIntent.putExtra("KUPON", kupon);
                                startActivityForResult(kuponGuncelleIntent, KUPON_GUNCELLE_REQUEST_CODE);
                            }
                        }));

        binding.recylerViewKuponlar.setAdapter(mAdapter);

        // Swipe gestures are wired to the same adapter instance that holds the list.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeKuponlar(mAdapter));
        itemTouchHelper.attachToRecyclerView(binding.recylerViewKuponlar);

    }

    private void setFab() {

        // One action per loto, with its getLotoFabYeniResourceID as the action id; the selection
        // listener matches ids against that same value.
        for (LotoYeni lotoTuru : LotoFactory.lotolar) {
            binding.fabKuponEkle.addActionItem(new SpeedDialActionItem.Builder(lotoTuru.getLotoFabYeniResourceID(), R.drawable.icon_add_24)
                    .setFabBackgroundColor(getResources().getColor(R.color.lotoColorAccent))
                    .setFabImageTintColor(Color.WHITE)
                    .setLabelBackgroundColor(getResources().getColor(R.color.lotoColorAccent))
                    .setLabelColor(Color.WHITE)
                    .setLabel(lotoTuru.getNiceName())
                    .create());
        }

        // The extra action uses the fixed id R.id.fab_loto_basili, which the listener tests before
        // looping over the lotos.
        binding.fabKuponEkle.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_loto_basili, R.drawable.icon_receipt_24)
                .setFabBackgroundColor(getResources().getColor(R.color.lotoColorSecondary))
                .setFabImageTintColor(Color.WHITE)
                .setLabelBackgroundColor(getResources().getColor(R.color.lotoColorSecondary))
                .setLabelColor(Color.WHITE)
                .setLabel("Basılı Kupon")
                .create());

        // Handled actions return false; an id matching no action returns true.
        binding.fabKuponEkle.setOnActionSelectedListener(selectedActionItem -> {

            if (selectedActionItem.getId() == R.id.fab_loto_basili) {
                FirebaseUtils.logScreenClicksKuponlar("yeni");
                FirebaseUtils.logKuponlarYeniClick("BasiliKupon");
                getMainActivity().startBarcodeScan("KUPON_EKLE");
                return false;
            }

            for (LotoYeni lotoTuru : LotoFactory.lotolar) {
                if (selectedActionItem.getId() == lotoTuru.getLotoFabYeniResourceID()) {
                    FirebaseUtils.logScreenClicksKuponlar("yeni");
                    FirebaseUtils.logKuponlarYeniClick(lotoTuru.getNiceName());

                    Intent kuponEkleIntent = new Intent(getActivity(), KuponYeniActivity.class);
                    // The chosen LotoYeni goes to KuponYeniActivity under the same key that
                    // newInstance uses for its argument.
                    kuponEkleIntent.putExtra("LOTOTURU", lotoTuru);
                    startActivityForResult(kuponEkleIntent, YENI_KUPON_REQUEST_CODE);
                    return false;
                }
            }

            return true;

        });

    }

    /**
     * Reads query-style values by splitting on each key and cutting at the next '&'. For example,
     * "PrSN=A1&G=X&Y=7&C=45" gives prSn "A1", gameCode "X", year 7 and draw 45. A missing key or a
     * non-numeric Y or C throws, and the catch shows the same error dialog as a barcode without
     * PrSN.
     */
    public void onBasiliKuponBarcodeScanned(String barcode) {
        try {
            if (barcode.contains("PrSN=")) {
                // Barcode holds query-style parameters: PrSN (serial), G (game code), Y (year), C (draw number)
                String prSn = barcode.split("PrSN=")[1].split("&")[0];
                String gameCode = barcode.split("G=")[1].split("&")[0];
                int cekilisYili = Integer.parseInt(barcode.split("Y=")[1].split("&")[0]);
                int cekilisNo = Integer.parseInt(barcode.split("C=")[1].split("&")[0]);

                LotoYeni lotoTuru = LotoFactory.getLotoTuruByGameCode(gameCode);

                CekilisNoYil sonCekilisNoAndYil = lotoTuru.getSonCekilisNoAndYil();
                // Only draws strictly after the last known draw are accepted: a later year, or the
                // same year with a higher draw number. With a last draw of year 5, draw 10: (5,11)
                // and (6,1) pass, while (5,10) and (4,99) get the error dialog.
                if (cekilisYili > sonCekilisNoAndYil.yil || (cekilisYili == sonCekilisNoAndYil.yil && cekilisNo > sonCekilisNoAndYil.cekilisNo)) {
                    Intent kuponEkleIntent = new Intent(getActivity(), KuponYeniActivity.class);
                    kuponEkleIntent.putExtra("LOTOTURU", lotoTuru);
                    // The serial, draw number and year travel together as KuponBasiliParams next
                    // to the loto, and the result returns through YENI_KUPON_REQUEST_CODE like a
                    // manual entry.
                    kuponEkleIntent.putExtra("KUPON_BASILI_PARAMS", new KuponBasiliParams(prSn, cekilisNo, cekilisYili));
                    startActivityForResult(kuponEkleIntent, YENI_KUPON_REQUEST_CODE);
                }
                else
                    LotoComponents.showErrorDialog(getActivity(), "Geçmiş tarihli kupon kaydedemezsiniz!", null);

            }
            else {
                LotoComponents.showErrorDialog(getActivity(), "Sadece loto kuponu kaydedebilirsiniz. Lütfen geçerli bir barkod okutunuz!", null);
                FirebaseCrashlytics.getInstance().log(" KuponlarFragment - Barkod Hatası: " + barcode);
            }

        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(" KuponlarFragment - Barkod Hatası: " + barcode);
            ExceptionUtils.logException(e);
            LotoComponents.showErrorDialog(getActivity(), "Sadece loto kuponu kaydedebilirsiniz. Lütfen geçerli bir barkod okutunuz!", null);
        }

    }

    private void setTopRightMenuClick() {
        PopupMenu popupMenu = new PopupMenu(getActivity(), binding.buttonMenuTopRight);
        popupMenu.setOnMenuItemClickListener(item -> {

            // Bulk delete asks for confirmation first, and it acts only on the coupons currently
            // shown, not the whole database.
            if (item.getItemId() == R.id.item_delete_tum_kuponlar) {
                LotoComponents.createDialog(getActivity(),null,  "Onay", "Ekranda gösterilen tüm kuponlar " +
                                "silinecektir. Onaylıyor musunuz?", "Evet",
                        (di, i) -> kuponlariTopluSil(), "Hayır", (di, i) -> di.dismiss()).show();
                return true;
            }
            return false;
        });

        popupMenu.inflate(R.menu.menu_kuponlar_top_right);
        // Tints the first menu item's icon, so the menu resource needs at least one item.
        popupMenu.getMenu().getItem(0).getIcon().setColorFilter(
                getResources().getColor(R.color.lotoColorPrimaryText),
                PorterDuff.Mode.SRC_IN);

        // MenuPopupHelper is used instead of popupMenu.show() so it can force icons to show and
        // set END gravity; the button opens this helper.
        MenuPopupHelper menuHelper = new MenuPopupHelper(context, (MenuBuilder) popupMenu.getMenu(), binding.buttonMenuTopRight);
        menuHelper.setForceShowIcon(true);
        menuHelper.setGravity(Gravity.END);

        binding.buttonMenuTopRight.setOnClickListener(v -> menuHelper.show());

    }

    private void kuponlariTopluSil() {
        ProgressDialog progressDialog = LotoComponents.showProgressDialog(getActivity(), "Kuponlar siliniyor, lütfen bekleyiniz...", true);

        // Calls dBdenSilVeBildirimden on each non-null shown coupon in the background. The task
        // always returns true after the loop, so the error toast appears only if the callback gets
        // null.
        new TaskRunner().executeAsync(() -> {
            for (Kupon kupon : mAdapter.items)
                if (kupon != null) kupon.dBdenSilVeBildirimden();
            return true;
        }, new TaskRunner.Callback<Boolean>() {
            @Override
            public void onBeforeStart() {}

            @Override
            public void onComplete(Boolean result) {
                progressDialog.dismiss();
                if (result != null && result) {
                    // Builds every row index in order, for example {0, 1, 2} for three items, so
                    // the adapter removes the whole visible list.
                    int[] indexesToBeDeleted = new int[mAdapter.items.size()];
                    for (int i = 0; i < mAdapter.items.size(); i++)
                        indexesToBeDeleted[i] = i;
                    mAdapter.deleteItemsFromView(indexesToBeDeleted);
                }
                else
                    Toast.makeText(getActivity(), "Beklenmedik hata sebebiyle kuponlarınız silinemedi :(", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == YENI_KUPON_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<?> insertedKuponlar = (ArrayList<?>) data.getSerializableExtra("KUPONLAR");
                if (insertedKuponlar != null && !insertedKuponlar.isEmpty()) {
                    // Only the first inserted coupon's lotoTuru is checked. If a single loto is
                    // filtered and it differs, the filter switches to that loto with the
                    // waiting-results category and reloads. Otherwise the coupons are inserted at
                    // the top, including when all lotos are shown under any category.
                    if (lotoSelected != null && !lotoSelected.equals(((Kupon) insertedKuponlar.get(0)).lotoTuru)) {
                        spinnerLoto.setSelectedIndex(LotoFactory.lotolar.indexOf(((Kupon) insertedKuponlar.get(0)).lotoTuru));

                        // Read back through the spinner so lotoSelected is the exact element from
                        // LotoFactory.lotolar.
                        lotoSelected = LotoFactory.lotolar.get(spinnerLoto.getSelectedIndex());
                        sonucSelected = "Sonuç Bekleyenler";
                        spinnerSonuc.setSelectedIndex(dataSetSonuc.indexOf("Sonuç Bekleyenler"));

                        filterResults();
                    }
                    else {
                        // Inserts in order from position 0, so the first returned coupon ends up
                        // on top: [a, b] into [x] gives [a, b, x].
                        int index = 0;
                        for (Kupon kupon : (List<Kupon>) insertedKuponlar) {
                            mAdapter.items.add(index, kupon);
                            mAdapter.notifyItemInserted(index);
                            index++;
                        }
                        mAdapter.notifyDataSetChanged();
                        binding.recylerViewKuponlar.scrollToPosition(0);
                    }
                }
                // Runs on any RESULT_OK from the new-coupon screen, even when the list came back
                // null or empty.
                binding.textViewKuponlarKuponYok.setVisibility(View.GONE);
            }
        }
        else if (requestCode == KUPON_GUNCELLE_REQUEST_CODE || requestCode == KUPON_SONUC_GORUNTULE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // An ACTION extra chooses delete, replace or insert at clickedItemIndex. Without
                // one, the screen is expected to return a KUPONLAR list whose first element
                // replaces that row.
                String action = data.getStringExtra("ACTION");
                if (action != null) {
                    if (action.equals("delete"))
                        mAdapter.deleteItemsFromView(clickedItemIndex);
                    else if (action.equals("kontrol_edilmeyen_kupon_guncellendi")) {
                        Kupon updatedKupon = (Kupon) data.getSerializableExtra("KUPON");
                        mAdapter.items.set(clickedItemIndex, updatedKupon);
                        mAdapter.notifyDataSetChanged();
                    }
                    else if (action.equals("copied")) {
                        Kupon copiedKupon = (Kupon) data.getSerializableExtra("KUPON");
                        // A copy is inserted at the tapped row's position, which pushes the
                        // original one row down.
                        mAdapter.items.add(clickedItemIndex, copiedKupon);
                        mAdapter.notifyItemInserted(clickedItemIndex);
                    }
                }
                else {
                    ArrayList<?> updatedKuponList = (ArrayList<?>) data.getSerializableExtra("KUPONLAR");
                    Kupon updatedKupon = (Kupon) updatedKuponList.get(0);
                    mAdapter.items.set(clickedItemIndex, updatedKupon);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    void filterResults() {

        ProgressDialog progressDialog = LotoComponents.showProgressDialog(getActivity(), "Kuponlar yükleniyor, lütfen bekleyiniz...", true);

        new TaskRunner().executeAsync(
                () -> {

                    if (lotoSelected == null) {
                        if (sonucSelected.equals("Tüm Kuponlar"))
                            return LotoDatabase.getInstance().getKuponDao().getKuponlar();
                        if (sonucSelected.equals("Basılı Kuponlar"))
                            return LotoDatabase.getInstance().getKuponDao().getKuponlarBasili();
                        else
                            return LotoDatabase.getInstance().getKuponDao().getKuponlarBySonuc(sonucSelected.equals("Sonuçlananlar"));
                    } else {
                        if (sonucSelected.equals("Tüm Kuponlar"))
                            return LotoDatabase.getInstance().getKuponDao().getKuponlarByLoto(lotoSelected);
                        if (sonucSelected.equals("Basılı Kuponlar"))
                            return LotoDatabase.getInstance().getKuponDao().getKuponlarByLotoBasili(lotoSelected);
                        else
                            return LotoDatabase.getInstance().getKuponDao().getKuponlarByLotoBySonuc(lotoSelected, sonucSelected.equals("Sonuçlananlar"));
                    }
                }
                , new TaskRunner.Callback<List<Kupon>>() {
                    @Override
                    public void onBeforeStart() {}

                    @Override
                    public void onComplete(List<Kupon> result) {
                        // A null result only closes the progress dialog and leaves the list
                        // unchanged.
                        if (result != null) {
                            mAdapter.setItems(result);
                            mAdapter.notifyDataSetChanged();

                            // The view may be gone by the time the query finishes; the adapter is
                            // still updated, but labels and visibility are skipped.
                            if (binding != null) {

                                binding.textViewKuponlarFiltre.setText((lotoSelected == null ? "Tüm Lotolar" : lotoSelected.getNiceName()) + ", " + sonucSelected);

                                // An empty result shows the no-coupons text and hides the
                                // top-right menu, so bulk delete is offered only when rows exist.
                                if (result.isEmpty()) {
                                    binding.textViewKuponlarKuponYok.setVisibility(View.VISIBLE);
                                    binding.buttonMenuTopRight.setVisibility(View.GONE);
                                } else {
                                    binding.textViewKuponlarKuponYok.setVisibility(View.GONE);
                                    binding.buttonMenuTopRight.setVisibility(View.VISIBLE);
                                }

                            }

                            progressDialog.dismiss();
                            // The flag is set before the check starts, so later reloads and new
                            // instances in the same process skip it.
                            if (!tarihiGecmisKuponlarKontrolEdildiMi) {
                                tarihiGecmisKuponlarKontrolEdildiMi = true;
                                tarihiGecmisKuponlariKontrolEt();

                            }
                        } else
                            progressDialog.dismiss();

                    }
                });
    }

    /**
     * Takes a snapshot of mAdapter.items and works on it in the background. For each non-null,
     * non-basili coupon that is not yet sonuclandi and whose draw is at or before its loto's last
     * known draw, it downloads that draw's result and passes it to kontrolEtVeDBdeGuncelle. On
     * completion, each processed coupon found by indexOf replaces its row in the current list.
     */
    void tarihiGecmisKuponlariKontrolEt() {
        // A copy taken on the main thread: coupons added or copied meanwhile change the list.
        List<Kupon> kuponlar = new ArrayList<>(mAdapter.items);
        new TaskRunner().executeAsync(() -> {
            List<Kupon> result = new ArrayList<>();

            for (Kupon kupon : kuponlar) {
                if (kupon != null) {
                    if (!kupon.basili) {
                        CekilisNoYil sonCekilisNoAndYil = kupon.lotoTuru.getSonCekilisNoAndYil();
                        // Unlike the barcode check, equality counts as past here. With a last draw
                        // of year 5, draw 10: coupons for (5,10) and (4,99) are checked, while
                        // (5,11) is skipped.
                        if (!kupon.sonuclandi && (kupon.cekilisYili < sonCekilisNoAndYil.yil || (kupon.cekilisYili == sonCekilisNoAndYil.yil && kupon.cekilisNo <= sonCekilisNoAndYil.cekilisNo))) {
                            // Downloads run one after another on the worker thread, one network
                            // call per matching coupon.
                            kupon.kontrolEtVeDBdeGuncelle(NetworkUtils.downloadCekilisSonucu(kupon.lotoTuru, kupon.cekilisNo, kupon.cekilisYili));
                            result.add(kupon);
                        }

                    }
                }
            }

            return result;
        }, new TaskRunner.Callback<List<Kupon>>() {
            @Override
            public void onBeforeStart() {}

            @Override
            public void onComplete(List<Kupon> result) {
                if (result != null) {
                    for (Kupon kupon : result) {
                        // The list may have been reloaded by a filter change in the meantime
                        int index = mAdapter.items.indexOf(kupon);
                        if (index >= 0)
                            mAdapter.items.set(index, kupon);
                    }

                    // The list is refreshed only when at least one coupon was checked.
                    if (!result.isEmpty())
                        mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; the callback in filterResults tests for null before using it.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        return CUSTOM_TAG;
    }

}
