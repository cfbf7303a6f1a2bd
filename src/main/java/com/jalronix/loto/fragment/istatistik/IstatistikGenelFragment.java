/*
 * Shows summary figures from the parent's LotoIstatistik and a line chart of buyukIkramiye taken
 * from the parent's cekilisler list. onCreateView inflates the binding and starts the banner ad.
 * onViewCreated then sets up the chart: touch is off, and the description and all axis labels are
 * hidden. After that it calls updateFragment, which fills the text views, builds the chart data
 * and redraws the chart. The binding is only valid between onCreateView and onDestroyView.
 */
package com.jalronix.loto.fragment.istatistik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalronix.loto.R;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.databinding.FragmentIstatistikGenelBinding;
import com.jalronix.loto.fragment.IstatistiklerFragment;
import com.jalronix.loto.fragment.LotoFragment;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.Utils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IstatistikGenelFragment extends LotoFragment {

    public static final String CUSTOM_TAG = "IstatistikGenelFragment";

    private FragmentIstatistikGenelBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentIstatistikGenelBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Reklam goster
        AdsUtils.getInstance().showBannerAd(binding.adViewIstatistikGenel);

        return root;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Chart ikramiyeler
        binding.chartIstatistikIkramiyeler.setTouchEnabled(false);
        // This text is shown while the chart has no data, which lasts until setData in
        // updateFragment.
        binding.chartIstatistikIkramiyeler.setNoDataText("Grafik yükleniyor...");
        binding.chartIstatistikIkramiyeler.setNoDataTextColor(getResources().getColor(R.color.lotoColorAccent));
        binding.chartIstatistikIkramiyeler.getDescription().setEnabled(false);
        // With every axis label hidden, the value labels drawn above each point are the only
        // figures shown on the chart.
        binding.chartIstatistikIkramiyeler.getXAxis().setDrawLabels(false);
        binding.chartIstatistikIkramiyeler.getXAxis().setAvoidFirstLastClipping(true);
        binding.chartIstatistikIkramiyeler.getAxisRight().setDrawLabels(false);
        binding.chartIstatistikIkramiyeler.getAxisLeft().setDrawLabels(false);

        // The parent must be an IstatistiklerFragment whose istatistik and cekilisler are already
        // loaded. Otherwise the cast fails or the field reads throw.
        IstatistiklerFragment parent = (IstatistiklerFragment) getParentFragment();
        updateFragment(parent.istatistik, parent.cekilisler);

    }

    private void updateFragment(LotoIstatistik istatistik, List<CekilisSonucuYeni> cekilisler) {

        // Genel istatistikler
        binding.textViewIstatistikCekilisSayisi.setText(String.valueOf(istatistik.toplamCekilisSayisi));
        // The number of weeks is shown with the suffix " hafta" appended.
        binding.textViewIstatistikDevir.setText(istatistik.enFazlaKacHaftaDevretti + " hafta");
        binding.textViewIstatistikIkramiye.setText(Utils.doubleToFormattedTL(istatistik.enYuksekIkramiye) + " (" + Utils.formatYYYYMMDDtoNice(istatistik.enYuksekIkramiyeTarih) + ")");
        // The "#.##" pattern rounds to at most two decimals and drops trailing zeros. Every '.' is
        // then replaced with ','. For example, 24.567 becomes "24.57" and then "24,57", while 25.0
        // becomes "25". The pattern uses the default locale's symbols, so the replace only changes
        // output where that separator is '.'.
        binding.textViewIstatistikSayiOrtalama.setText(new DecimalFormat("#.##").format(istatistik.cikanSayilarinOrtalamasi).replaceAll("\\.", ","));
        binding.textViewIstatistikTarihi.setText("Bu istatistikler " + Utils.formatYYYYMMDDtoNice(istatistik.sonKayitliCekilisYYYYMMDD) + " tarihine kadarki çekilişlerden alınmıştır.");

        // Ikramiye chart
        List<Entry> entriesBuyukIkramiye = new ArrayList<>();
        // Walks the list from last to first, with x = size - 1 - i. For 5 entries, i=4 gives x=0
        // and i=0 gives x=4, so the list's first entry is plotted rightmost and its last entry
        // leftmost.
        for (int i = cekilisler.size() - 1; i >= 0; i--) {
            CekilisSonucuYeni c = cekilisler.get(i);
            entriesBuyukIkramiye.add(new Entry(cekilisler.size() - 1 - i, (float) c.buyukIkramiye));
        }
        LineDataSet linedataset = new LineDataSet(entriesBuyukIkramiye, "Son 5 hafta büyük ikramiyeleri");
        linedataset.setColor(getResources().getColor(R.color.lotoColorAccentLight));
        linedataset.setLineWidth(4F);
        linedataset.setValueTextSize(10f);
        // Each point gets a value label formatted by Utils.doubleToFormattedTLOndalikYok. The
        // float value is widened to double for that call.
        linedataset.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utils.doubleToFormattedTLOndalikYok(value);
            }
        });
        LineData data = new LineData(linedataset);
        data.setValueTextColor(getResources().getColor(R.color.lotoColorAccent));
        // Pads the x axis by half a unit on each side, so the first and last points and their
        // labels are not drawn on the chart edge. For example, with 5 points at x 0..4 the axis
        // runs from -0.5 to 4.5.
        binding.chartIstatistikIkramiyeler.getXAxis().setAxisMinimum(data.getXMin() - 0.5f);
        binding.chartIstatistikIkramiyeler.getXAxis().setAxisMaximum(data.getXMax() + 0.5f);
        binding.chartIstatistikIkramiyeler.setData(data);
        binding.chartIstatistikIkramiyeler.getLegend().setTextColor(getResources().getColor(R.color.lotoColorSecondaryText));
        // Forces a redraw, so the new data and legend color appear right away.
        binding.chartIstatistikIkramiyeler.invalidate();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. Calling updateFragment after this point would throw
        // NullPointerException.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        return CUSTOM_TAG;
    }

}
