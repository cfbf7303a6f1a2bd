/*
 * Feeds a ViewPager with one page per KuponTaraSonuc in the list, and every page shares the same
 * LotoYeni game. getCount follows the list size, and getItem builds each page's fragment from the
 * entry at its position.
 */
package com.jalronix.loto.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalronix.loto.database.entity.kuponsonucu.KuponTaraSonuc;
import com.jalronix.loto.fragment.kupontaramasonuc.KuponTaramaSonucFragment;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.List;

/**
 * Pages through the results of a coupon or ticket check, one KuponTaramaSonucFragment per result.
 */
public class PagerAdapterKuponTaramaSonuc extends FragmentStatePagerAdapter {

    /**
     * Held by reference and not copied, so getCount sees this same list on every call.
     */
    private final List<KuponTaraSonuc> sonuclar;
    private final LotoYeni lotoTuru;

    public PagerAdapterKuponTaramaSonuc(FragmentManager fm, List<KuponTaraSonuc> sonuclar, LotoYeni lotoTuru) {
        super(fm);
        this.sonuclar = sonuclar;
        this.lotoTuru = lotoTuru;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Reads the entry at position, which must be below getCount, and passes it with the shared
        // game to the fragment factory.
        return KuponTaramaSonucFragment.newInstance(sonuclar.get(position), lotoTuru);
    }

    @Override
    public int getCount() {
        return sonuclar.size();
    }
}
