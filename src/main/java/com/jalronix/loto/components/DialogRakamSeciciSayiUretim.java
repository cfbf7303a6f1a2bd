/*
 * A full-screen dialog, which can't be cancelled, lets the user pick any number of values from 1
 * to kacSayiOlmali into the public secilenSayilar list. It reuses the number-picker layout, with
 * the switch, delete and cancel controls hidden. The confirm button is enabled once at least
 * kacSayiSecilmeli values are chosen, with no upper limit. Confirm only notifies
 * tamamClickListener and never dismisses, so closing the dialog is up to the caller.
 * getSecilenSayilarAsString builds a short sorted summary of the selection.
 */
package com.jalronix.loto.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jalronix.loto.databinding.LayoutDialogSayiSeciciBinding;
import com.jalronix.loto.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DialogRakamSeciciSayiUretim extends Dialog {

    private LayoutDialogSayiSeciciBinding binding;

    private int kacSayiOlmali, kacSayiSecilmeli;
    /**
     * Read by the caller after confirm, and sorted in place by getSecilenSayilarAsString. Values
     * added before onCreate runs make those cells start selected.
     */
    public List<Integer> secilenSayilar;

    public TamamClickListener tamamClickListener;

    public DialogRakamSeciciSayiUretim(@NonNull Context context, int kacSayiOlmali, int kacSayiSecilmeli) {
        super(context);
        this.kacSayiOlmali = kacSayiOlmali;
        this.kacSayiSecilmeli = kacSayiSecilmeli;
        secilenSayilar = new ArrayList<>();
    }

    @Override
    public void show() {
        super.show();
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = LayoutDialogSayiSeciciBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        initializeSayilarLists();
        changeLayoutViews();
        checkButtonEnableOlmaliMi();

        // There is no dismiss here. Because cancel is hidden and the dialog can't be cancelled,
        // the listener has to close it.
        binding.buttonDialogSayiSeciciTamam.setOnClickListener(view -> {
            if (tamamClickListener != null)
                tamamClickListener.onItemClick();
        });
    }

    public String getSecilenSayilarAsString() {
        // An empty list gives "...". For [12, 3, 7, 25], sorting gives 3, 7, 12, 25; the first
        // three become "03,07,12,"; the trailing comma is cut and "..." is added because more than
        // three values are chosen.
        String sonuc = "...";
        if (!secilenSayilar.isEmpty()) {
            int n = Math.min(secilenSayilar.size(), 3);
            Collections.sort(secilenSayilar);
            String sayilar = "";
            for (int i = 0; i < n; i++) {
                int no = secilenSayilar.get(i);
                sayilar += no < 10 ? ("0" + no) : no;
                sayilar += ",";
            }
            sonuc = sayilar.substring(0, sayilar.length() - 1) + (secilenSayilar.size() <= 3 ? "" : "...");
        }
        return sonuc;
    }

    private void initializeSayilarLists() {
        for (int i = 0; i < kacSayiOlmali; i++) {
            TextViewNumaraSelection sayi = new TextViewNumaraSelection(getContext(), Utils.sayiToDDText(i + 1), false);
            sayi.setOnClickListener(view -> {
                // Integer.valueOf makes remove(Object) delete the value itself rather than the
                // element at that index.
                if (sayi.isSelected())
                    secilenSayilar.remove(Integer.valueOf(sayi.getText().toString()));
                else
                    secilenSayilar.add(Integer.valueOf(sayi.getText().toString()));
                sayi.toggle();
                checkButtonEnableOlmaliMi();
            });

            for (Integer secilmisSayi : secilenSayilar)
                if (secilmisSayi == i + 1)
                    sayi.toggle();

            binding.layoutSayilar.addView(sayi);
        }
    }

    private void checkButtonEnableOlmaliMi() {
        binding.buttonDialogSayiSeciciTamam.setEnabled(secilenSayilar.size() >= kacSayiSecilmeli);
    }

    private void changeLayoutViews() {
        binding.groupSayiSecimSwitch.setVisibility(View.GONE);
        binding.buttonDeleteKolon.setVisibility(View.GONE);
        binding.buttonDialogSayiSeciciIptal.setVisibility(View.GONE);
        binding.textViewTitle.setText("Kullanılacak Sayılar");
    }

    public interface TamamClickListener {
        void onItemClick();
    }

}
