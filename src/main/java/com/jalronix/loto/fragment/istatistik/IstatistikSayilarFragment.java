/*
 * Shows per-number SayiIstatistik entries from the parent's LotoIstatistik in up to three flexbox
 * grids: sayilar, ekstraSayilar, and superstarSayilar when lotoTuru.hasSuperStar() is true.
 * Buttons choose which grid is visible. updateFragment creates one RVAdapterIstatistikSayi per
 * group and wires the buttons, then initializeTitleSortFeature gives each grid a spinner. A
 * spinner pick goes to onSortClick, which maps the label to a comparator, a direction and a
 * SortTuru. onSortChanged then sorts that adapter's items in place and refreshes it. The three
 * adapter fields are set in updateFragment and read later by the spinner listeners.
 */
package com.jalronix.loto.fragment.istatistik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalronix.loto.adapter.RVAdapterIstatistikSayi;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.jalronix.loto.databinding.FragmentIstatistikSayilarBinding;
import com.jalronix.loto.fragment.IstatistiklerFragment;
import com.jalronix.loto.fragment.LotoFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class IstatistikSayilarFragment extends LotoFragment {

    public static final String CUSTOM_TAG = "IstatistikSayilarFragment";

    private FragmentIstatistikSayilarBinding binding;

    /**
     * These labels are both the spinner's display text and the case keys in onSortClick. Changing
     * a constant therefore changes both places together.
     */
    private static final String SORT_SAYI_SIRASI = "Sayı Sırası";
    private static final String SORT_EN_COK_CIKANLAR = "En Çok Çıkanlar";
    private static final String SORT_EN_AZ_CIKANLAR = "En Az Çıkanlar";
    private static final String SORT_TARIHE_GORE = "En Son Çıktığı Tarihe Göre";
    private static final String SORT_UST_USTE_CIKANLAR = "Üst Üste Çıkanlar";
    private static final String SORT_BERABER_CIKANLAR = "Beraber Çıkanlar";

    private RVAdapterIstatistikSayi mAdapter;
    private RVAdapterIstatistikSayi mAdapterEkstra;
    private RVAdapterIstatistikSayi mAdapterSuperstar;

    /**
     * The list order is the order the spinner shows its items. onSortClick matches on the label
     * text, not the position, so the order can change freely.
     */
    private final List<String> datasetSiralama = new LinkedList<>(
            Arrays.asList(SORT_SAYI_SIRASI, SORT_EN_COK_CIKANLAR, SORT_EN_AZ_CIKANLAR, SORT_TARIHE_GORE, SORT_UST_USTE_CIKANLAR, SORT_BERABER_CIKANLAR)
    );

    /**
     * Same options without SORT_BERABER_CIKANLAR, so compBeraberCikan is only ever applied to the
     * main numbers.
     */
    private final List<String> datasetSiralamaJokerSuperstar = new LinkedList<>(
            Arrays.asList(SORT_SAYI_SIRASI, SORT_EN_COK_CIKANLAR, SORT_EN_AZ_CIKANLAR, SORT_TARIHE_GORE, SORT_UST_USTE_CIKANLAR)
    );

    /**
     * All comparators sort ascending; descending order comes from Collections.reverseOrder in
     * onSortChanged. compEnSon needs enSon set and compBeraberCikan needs enCokBeraberCikan set on
     * every entry, or sorting throws NullPointerException.
     */
    private final Comparator<SayiIstatistik> compSayi = (s1, s2) -> Integer.compare(s1.sayi, s2.sayi);
    private final Comparator<SayiIstatistik> compKacKez = (s1, s2) -> Integer.compare(s1.kacKez, s2.kacKez);
    private final Comparator<SayiIstatistik> compEnSon = (s1, s2) -> s1.enSon.compareTo(s2.enSon);
    private final Comparator<SayiIstatistik> compUstUste = (s1, s2) -> Integer.compare(s1.ustUste, s2.ustUste);
    private final Comparator<SayiIstatistik> compBeraberCikan = (s1, s2) -> Integer.compare(s1.enCokBeraberCikan.kacKez, s2.enCokBeraberCikan.kacKez);

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentIstatistikSayilarBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateFragment(((IstatistiklerFragment) getParentFragment()).istatistik);
    }

    private void updateFragment(LotoIstatistik istatistik) {

        // Sayilar
        mAdapter = new RVAdapterIstatistikSayi(istatistik.sayilar, istatistik.toplamCekilisSayisi);
        binding.recylerViewIstatistikSayilar.setAdapter(mAdapter);
        binding.recylerViewIstatistikSayilar.setLayoutManager(createFlexBoxLayoutManager());

        // Ekstra sayilar
        if (istatistik.ekstraSayilar.isEmpty() && istatistik.superstarSayilar.isEmpty()) {
            // With both extra groups empty, the whole switch-button row is hidden and only the
            // main grid stays in use. In that case mAdapterEkstra and mAdapterSuperstar remain
            // null.
            binding.layoutIstatistikSayilarButtonHolder.setVisibility(View.GONE);
        } else {

            // Joker/Superstar
            if (istatistik.lotoTuru.hasSuperStar()) {
                // Each button shows its own grid and hides the other two.
                binding.buttonIstatistikViewSwitchSayilar.setOnClickListener(v -> changeSayiGrubuVisibility(View.VISIBLE, View.GONE, View.GONE));
                binding.buttonIstatistikViewSwitchSayilarEkstra.setOnClickListener(v -> changeSayiGrubuVisibility(View.GONE, View.VISIBLE, View.GONE));
                binding.buttonIstatistikViewSwitchSuperstar.setOnClickListener(v -> changeSayiGrubuVisibility(View.GONE, View.GONE, View.VISIBLE));
                mAdapterSuperstar = new RVAdapterIstatistikSayi(istatistik.superstarSayilar, istatistik.toplamCekilisSayisi);
                binding.recylerViewIstatistikSayilarSuperstar.setAdapter(mAdapterSuperstar);
                binding.recylerViewIstatistikSayilarSuperstar.setLayoutManager(createFlexBoxLayoutManager());
            } else {
                // Without superstar, the superstar button is hidden. The handlers pass null, so
                // the superstar layout's visibility is never changed.
                binding.buttonIstatistikViewSwitchSuperstar.setVisibility(View.GONE);
                binding.buttonIstatistikViewSwitchSayilar.setOnClickListener(v -> changeSayiGrubuVisibility(View.VISIBLE, View.GONE, null));
                binding.buttonIstatistikViewSwitchSayilarEkstra.setOnClickListener(v -> changeSayiGrubuVisibility(View.GONE, View.VISIBLE, null));
            }

            // The ekstra adapter is created whenever either extra group is non-empty. If only
            // superstarSayilar has entries, this adapter is built over an empty list.
            mAdapterEkstra = new RVAdapterIstatistikSayi(istatistik.ekstraSayilar, istatistik.toplamCekilisSayisi);
            binding.recylerViewIstatistikSayilarEkstra.setAdapter(mAdapterEkstra);
            binding.recylerViewIstatistikSayilarEkstra.setLayoutManager(createFlexBoxLayoutManager());
        }

        // Sayi siralama
        initializeTitleSortFeature();

    }

    /**
     * A null superstarVisibilty leaves the superstar layout as it is. Only the first two layouts
     * are always updated.
     */
    private void changeSayiGrubuVisibility(int sayiVisibility, int ekstraSayiVisibility, Integer superstarVisibilty) {
        binding.linearLayoutIstatistikSayilar.setVisibility(sayiVisibility);
        binding.linearLayoutIstatistikSayilarEkstra.setVisibility(ekstraSayiVisibility);
        if (superstarVisibilty != null) binding.linearLayoutIstatistikSayilarSuperstar.setVisibility(superstarVisibilty);
    }


    /**
     * The listeners read the mAdapter fields when an item is selected, not when they are attached.
     * Each one therefore uses whatever adapter the field holds at that moment.
     */
    private void initializeTitleSortFeature() {

        // Sayilar
        binding.spinnerIstatistiklerSiralamaSayilar.attachDataSource(datasetSiralama);
        // The selected label is read back from the spinner and cast to String, then sent to
        // onSortClick together with the matching adapter.
        binding.spinnerIstatistiklerSiralamaSayilar.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onSortClick((String) parent.getItemAtPosition(position), mAdapter));

        // Ekstra sayilar
        binding.spinnerIstatistiklerSiralamaSayilarEkstra.attachDataSource(datasetSiralamaJokerSuperstar);
        binding.spinnerIstatistiklerSiralamaSayilarEkstra.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onSortClick((String) parent.getItemAtPosition(position), mAdapterEkstra));

        // Superstar sayilar
        binding.spinnerIstatistiklerSiralamaSayilarSuperstar.attachDataSource(datasetSiralamaJokerSuperstar);
        binding.spinnerIstatistiklerSiralamaSayilarSuperstar.setOnSpinnerItemSelectedListener((parent, view, position, id) -> onSortClick((String) parent.getItemAtPosition(position), mAdapterSuperstar));

    }

    /**
     * A label that matches no case does nothing. A null label throws NullPointerException, because
     * switch on a String rejects null.
     */
    private void onSortClick(String selectedItem, RVAdapterIstatistikSayi adapter) {
        switch (selectedItem) {
            case SORT_SAYI_SIRASI:
                onSortChanged(adapter, compSayi, RVAdapterIstatistikSayi.SortTuru.SAYI, true);
                break;
            case SORT_EN_COK_CIKANLAR:
                // Both the most-drawn and least-drawn options use compKacKez. Only the direction
                // differs: this option is descending, the next one ascending.
                onSortChanged(adapter, compKacKez, RVAdapterIstatistikSayi.SortTuru.KAC_KEZ, false);
                break;
            case SORT_EN_AZ_CIKANLAR:
                onSortChanged(adapter, compKacKez, RVAdapterIstatistikSayi.SortTuru.KAC_KEZ, true);
                break;
            case SORT_TARIHE_GORE:
                onSortChanged(adapter, compEnSon, RVAdapterIstatistikSayi.SortTuru.EN_SON_TARIH, false);
                break;
            case SORT_UST_USTE_CIKANLAR:
                onSortChanged(adapter, compUstUste, RVAdapterIstatistikSayi.SortTuru.KAC_KEZ_UST_USTE, false);
                break;
            case SORT_BERABER_CIKANLAR:
                onSortChanged(adapter, compBeraberCikan, RVAdapterIstatistikSayi.SortTuru.EN_COK_HANGI_SAYIYLA, false);
                break;
        }
    }

    private void onSortChanged(RVAdapterIstatistikSayi adapter, Comparator<SayiIstatistik> comp, RVAdapterIstatistikSayi.SortTuru sortTuru, boolean asc) {
        // Collections.sort is stable, and so is the reversed comparator. Entries with equal keys
        // keep their previous order. For example, after sorting by sayi and then by most drawn,
        // numbers with the same kacKez stay in ascending sayi order.
        Collections.sort(adapter.items, (asc) ? comp : Collections.reverseOrder(comp));
        // Passes sortTuru to the adapter's notifyDataSetChanged overload together with the
        // refresh.
        adapter.notifyDataSetChanged(sortTuru);
    }

    private FlexboxLayoutManager createFlexBoxLayoutManager() {
        // Lays items out in rows that wrap onto new lines, with each line centered. Each
        // RecyclerView needs its own instance, because RecyclerView rejects a LayoutManager that
        // is already attached to another RecyclerView.
        FlexboxLayoutManager flexBoxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        flexBoxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        return flexBoxLayoutManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. After this, the spinner and button listeners must no
        // longer fire, or their binding access throws.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        return CUSTOM_TAG;
    }

}
