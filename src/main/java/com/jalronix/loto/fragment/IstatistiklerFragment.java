/*
 * Shows statistics for one lottery type chosen in a spinner, which lists every LotoYeni in
 * LotoFactory.lotolar. View creation and every spinner selection call retrieveStats, which reads
 * the LotoIstatistik and the draw list from LotoDatabase on a TaskRunner and stores them in the
 * public fields istatistik and cekilisler. Only when both come back with data does the callback
 * set a new TabAdapter on the ViewPager that the tab layout was linked to in onCreateView.
 * Otherwise it logs an exception and shows an error dialog whose button switches MainActivity to
 * SonuclarFragment.
 */
package com.jalronix.loto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.databinding.FragmentIstatistiklerBinding;
import com.jalronix.loto.fragment.istatistik.IstatistikCekilislerFragment;
import com.jalronix.loto.fragment.istatistik.IstatistikGenelFragment;
import com.jalronix.loto.fragment.istatistik.IstatistikSayilarFragment;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.KeyValue;
import com.jalronix.loto.utils.TaskRunner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class IstatistiklerFragment extends LotoFragment {
    public final static String CUSTOM_TAG = "IstatistiklerFragment";

    /**
     * Shared by all instances and filled once at class load. Its order is the spinner's order, so
     * a selected index maps straight back to an entry.
     */
    private static final List<KeyValue<LotoYeni>> datasetLotolar = new LinkedList<>();

    private FragmentIstatistiklerBinding binding;
    /**
     * Stays null if the DAO finds no statistic for the selected type, which sends the load down
     * the error branch.
     */
    public LotoIstatistik istatistik = null;
    /**
     * Replaced only when a statistic was found; an empty list also counts as a failed load.
     */
    public List<CekilisSonucuYeni> cekilisler = new ArrayList<>();

    static {
        // Each entry pairs loto.getId() as key with the LotoYeni itself as value; the spinner
        // receives the whole list.
        for (LotoYeni loto : LotoFactory.lotolar) {
            datasetLotolar.add(new KeyValue<>(loto.getId(), loto));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIstatistiklerBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The spinner must be populated before retrieveStats runs in onViewCreated, because that
        // method reads its selected index.
        initializeLotoTuruSecici();
        // Links the tabs to the pager now, although the adapter is only set after the background
        // load succeeds.
        binding.tabLayoutIstatistik.setupWithViewPager(binding.viewPagerIstatistik);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        retrieveStats();
    }

    /**
     * Builds its three child fragments once in the constructor and keeps two parallel lists, so
     * position i gives both the fragment and its tab title.
     */
    static class TabAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        TabAdapter(FragmentManager manager) {
            super(manager);

            addFragment(new IstatistikGenelFragment(), "GENEL");
            addFragment(new IstatistikSayilarFragment(), "SAYILAR");
            addFragment(new IstatistikCekilislerFragment(), "ÇEKİLİŞLER");
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in the constructor rather than making a new one per
            // call.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so they always have the same length, which getItem and
         * getPageTitle rely on.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void initializeLotoTuruSecici() {
        binding.spinnerIstatistiklerLotoTuru.attachDataSource(datasetLotolar);
        binding.spinnerIstatistiklerLotoTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                retrieveStats();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void retrieveStats() {
        // The spinner index is used directly on datasetLotolar; lotoTuru is captured by the
        // background lambda below.
        LotoYeni lotoTuru = datasetLotolar.get(binding.spinnerIstatistiklerLotoTuru.getSelectedIndex()).getValue();

        TaskRunner taskRunnerRetrieveStats = new TaskRunner();
        // The database reads run off the main thread; the task returns null and its results reach
        // onComplete through the fields.
        taskRunnerRetrieveStats.executeAsync(() -> {
            // istatistik yükle
            istatistik = LotoDatabase.getInstance().getIstatistikDao().getLotoIstatistikByLotoTuru(lotoTuru);

            // son beş çekilişi yükle
            if (istatistik != null) {
                // Uses the type stored on the loaded statistic, not the spinner value, to look up
                // the draws.
                cekilisler = LotoDatabase.getInstance().getCekilisSonucuDao().getSonBesCekilis(istatistik.lotoTuru);
            }

            return null;
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onBeforeStart() {
            }

            @Override
            public void onComplete(Void result) {
                if (istatistik != null && !cekilisler.isEmpty()) {
                    // The fragment can be detached while the task runs, and
                    // getChildFragmentManager throws IllegalStateException on a detached fragment.
                    if (!isAdded()) {
                        return;
                    }

                    // A fresh adapter on every successful load, so changing the type rebuilds all
                    // three tabs.
                    binding.viewPagerIstatistik.setAdapter(new TabAdapter(getChildFragmentManager()));
                } else {
                    // istatistik yüklenemedi. bu çok ciddi bir sorun.
                    ExceptionUtils.logException(new Exception("IstatistiklerFragment: " + istatistik + " - " + cekilisler));
                    LotoComponents.showErrorDialog(getActivity(), "Hata oluştu ve istatistikler yüklenemedi. Bu hata kaydedildi. Lütfen daha sonra tekrar deneyin.", (dialogInterface, which) -> {
                        // The dialog is closed before the fragment is replaced with the results
                        // screen for SayisalLotoCilgin.
                        dialogInterface.dismiss();
                        ((MainActivity)getActivity()).replaceFragment(SonuclarFragment.newInstance(SayisalLotoCilgin.getInstance()));
                    });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view tree is no longer referenced.
        binding = null;
    }

    public String getCustomTag() {return CUSTOM_TAG;}
}
