/*
 * Lists the CekilisSonucuYeni entries held by the parent IstatistiklerFragment, one row each with
 * a formatted date line and the numbers, and offers a button that opens SonuclarFragment for the
 * same lotoTuru. onCreateView inflates the binding and wires the button, and onViewCreated then
 * passes the parent's cekilisler list to the nested Adapter. The Adapter reads that list by
 * position and does not copy it. The binding is valid only between onCreateView and onDestroyView,
 * so every binding access has to fall inside that window.
 */
package com.jalronix.loto.fragment.istatistik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.MainActivity;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.databinding.FragmentIstatistikCekilislerBinding;
import com.jalronix.loto.fragment.IstatistiklerFragment;
import com.jalronix.loto.fragment.LotoFragment;
import com.jalronix.loto.fragment.SonuclarFragment;
import com.jalronix.loto.utils.Utils;

import java.util.List;

public class IstatistikCekilislerFragment extends LotoFragment {

    public static final String CUSTOM_TAG = "IstatistikCekilislerFragment";

    private FragmentIstatistikCekilislerBinding binding;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentIstatistikCekilislerBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.buttonIstatistikTumCekilisler.setOnClickListener(v -> buttonClickTumCekilisler());
        return root;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must be an IstatistiklerFragment whose cekilisler is already filled. Any
        // other parent fails the cast with ClassCastException, and with no parent the cast yields
        // null, so reading cekilisler throws NullPointerException.
        updateFragment(((IstatistiklerFragment) getParentFragment()).cekilisler);
    }

    private void updateFragment(List<CekilisSonucuYeni> cekilisler) {
        // The adapter holds the parent's list reference itself. Later changes to that list only
        // show after the adapter is notified.
        Adapter adapterCekilisSonusu = new Adapter(cekilisler);
        binding.recylerViewIstatistikCekilisler.setAdapter(adapterCekilisSonusu);
        binding.recylerViewIstatistikCekilisler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    void buttonClickTumCekilisler() {
        // Requires the hosting activity to be MainActivity. The parent's istatistik decides which
        // lotoTuru the opened SonuclarFragment shows.
        IstatistiklerFragment fragment = ((IstatistiklerFragment) getParentFragment());
        ((MainActivity) fragment.getActivity()).replaceFragment(SonuclarFragment.newInstance(fragment.istatistik.lotoTuru));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone. Any later call that touches binding,
        // such as updateFragment, would throw NullPointerException.
        binding = null;
    }

    @Override
    public String getCustomTag() {
        return CUSTOM_TAG;
    }

    /**
     * Binds one layout_istatistik_cekilis_item row per list entry, in the list's own order.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        static class ViewHolder extends RecyclerView.ViewHolder {

            final TextView textViewTarih;
            final TextView textViewSayilar;

            ViewHolder(View v) {
                super(v);
                // Both TextViews are looked up once per holder, so onBindViewHolder can set text
                // without calling findViewById on every bind.
                textViewTarih = v.findViewById(R.id.textViewIstatistikCekilisTarih);
                textViewSayilar = v.findViewById(R.id.textViewIstatistikCekilisSayilar);
            }
        }

        List<CekilisSonucuYeni> items;

        Adapter(List<CekilisSonucuYeni> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_istatistik_cekilis_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int position) {
            CekilisSonucuYeni c = items.get(position);
            // cekilisTarihi goes through Utils.formatYYYYMMDDtoNice, and the fixed Turkish suffix
            // is appended to the result.
            holder.textViewTarih.setText(Utils.formatYYYYMMDDtoNice(c.cekilisTarihi) + " tarihli çekiliş sonucu");
            holder.textViewSayilar.setText(c.getSayilarNice());
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows. A null list throws here.
            return items.size();
        }
    }

}
