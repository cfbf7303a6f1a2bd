/*
 * Binds one row per number statistic into a RecyclerView and opens a detail dialog when a row is
 * tapped. Each row shows the number plus two detail lines whose content depends on the current
 * sort mode. The percentage of draws a number appeared in is computed at bind time from the draw
 * count passed to the constructor, and both the row and the dialog reuse it. Callers switch the
 * displayed details through notifyDataSetChanged(SortTuru), which stores the mode and rebinds
 * every visible row.
 */
package com.jalronix.loto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.entity.istatistik.SayiIstatistik;
import com.jalronix.loto.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class RVAdapterIstatistikSayi extends RecyclerView.Adapter<RVAdapterIstatistikSayi.ViewHolder> {

    /**
     * Chooses which pair of detail texts each row shows; SAYI and KAC_KEZ share the same
     * occurrence-count texts.
     */
    public enum SortTuru {
        SAYI, KAC_KEZ, EN_SON_TARIH, KAC_KEZ_UST_USTE, EN_COK_HANGI_SAYIYLA
    }

    public List<SayiIstatistik> items;
    /**
     * Read only at bind time, so assigning it directly changes nothing on screen until rows are
     * rebound; notifyDataSetChanged(SortTuru) does both steps.
     */
    public SortTuru sortTuru = SortTuru.SAYI;
    /**
     * Total number of draws, the denominator of every percentage shown.
     */
    private int cekilisSayisi;

    public RVAdapterIstatistikSayi(List<SayiIstatistik> items, int cekilisSayisi) {
        this.items = items;
        this.cekilisSayisi = cekilisSayisi;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_istatistik_sayi_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SayiIstatistik item = items.get(position);

        holder.textViewSayi.setText(String.valueOf(item.sayi));

        DecimalFormat df_yuzde = new DecimalFormat("#.##");
        // Share of draws containing this number, with at most two decimals and no trailing zeros.
        // For example, 7 of 30 draws gives 23.333... and formats as 23.33, while 12 of 80 gives
        // 15.0 and formats as 15.
        String yuzde = df_yuzde.format((double)item.kacKez*100/(double)cekilisSayisi);

        switch (sortTuru) {
            case SAYI:
            case KAC_KEZ:
                holder.textViewDetay1.setText("x" + item.kacKez + " kez");
                holder.textViewDetay2.setText("(%" + yuzde + ")");
                break;
            case EN_SON_TARIH:
                holder.textViewDetay1.setText(Utils.formatYYYYMMDDtoDD_MM(item.enSon));
                holder.textViewDetay2.setText(Utils.formatYYYYMMDDtoDD_YYYY(item.enSon));
                break;
            case KAC_KEZ_UST_USTE:
                holder.textViewDetay1.setText("x" + item.ustUste + " kez");
                holder.textViewDetay2.setText("üst üste");
                break;
            case EN_COK_HANGI_SAYIYLA:
                holder.textViewDetay1.setText("'" + item.enCokBeraberCikan.sayi + "' ile");
                holder.textViewDetay2.setText("(" + item.enCokBeraberCikan.kacKez + " kez)");
                break;
        }

        // A new listener replaces the one from the holder's previous item on each bind; the lambda
        // captures this item and its percentage, so the dialog shows the values as they were when
        // the row was bound.
        holder.itemView.setOnClickListener(view -> {

            View layout_istatistik_sayi_detay = LayoutInflater
                    .from(view.getContext())
                    .inflate(R.layout.layout_dialog_istatistik_sayi_detay, null);

            // The dialog uses the inflated layout as its content and has only a close button
            // labelled Kapat. Its text views are filled after creation and before show().
            AlertDialog alertDialog = LotoComponents.createDialog(
                    view.getContext(),
                    layout_istatistik_sayi_detay,
                    null,
                    null,
                    null,
                    null,
                    "Kapat",
                    null);

            TextView textViewIstatistikSayiDetaySayi = layout_istatistik_sayi_detay.findViewById(R.id.textViewIstatistikSayiDetaySayi);
            TextView textViewIstatistikSayiDetayKacKere = layout_istatistik_sayi_detay.findViewById(R.id.textViewIstatistikSayiDetayKacKere);
            TextView textViewIstatistikSayiDetayEnSon = layout_istatistik_sayi_detay.findViewById(R.id.textViewIstatistikSayiDetayEnSon);
            TextView textViewIstatistikSayiDetayUstUste = layout_istatistik_sayi_detay.findViewById(R.id.textViewIstatistikSayiDetayUstUste);
            TextView textViewIstatistikSayiDetayBeraber = layout_istatistik_sayi_detay.findViewById(R.id.textViewIstatistikSayiDetayBeraber);

            textViewIstatistikSayiDetaySayi.setText("" + item.sayi);
            textViewIstatistikSayiDetayKacKere.setText("x" + item.kacKez + " (%" + yuzde + ")");
            textViewIstatistikSayiDetayEnSon.setText(Utils.formatYYYYMMDDtoNice(item.enSon));
            // A zero streak is shown as the word Hiç instead of x0.
            textViewIstatistikSayiDetayUstUste.setText((item.ustUste == 0) ? "Hiç" : "x" + item.ustUste);

            // With no partner number, the whole partner section is hidden rather than left as an
            // empty label.
            if (item.enCokBeraberCikan == null) {
                layout_istatistik_sayi_detay.findViewById(R.id.layoutIstatistikSayiDetayBeraber).setVisibility(View.GONE);
            } else {
                textViewIstatistikSayiDetayBeraber.setText(item.enCokBeraberCikan.sayi + " (x" + item.enCokBeraberCikan.kacKez + ")");
            }

            alertDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the three text views of a row so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView textViewSayi;
        final TextView textViewDetay1;
        final TextView textViewDetay2;

        ViewHolder(View view) {
            super(view);
            textViewSayi = view.findViewById(R.id.textViewIstatistikSayi);
            textViewDetay1 = view.findViewById(R.id.textViewIstatistikDetay1);
            textViewDetay2 = view.findViewById(R.id.textViewIstatistikDetay2);
        }
    }

    /**
     * Stores the new mode and rebinds all rows. It does not reorder items, so any sorting of the
     * list happens outside this adapter.
     */
    public void notifyDataSetChanged(SortTuru sortTuru) {
        this.sortTuru = sortTuru;
        notifyDataSetChanged();
    }
}
