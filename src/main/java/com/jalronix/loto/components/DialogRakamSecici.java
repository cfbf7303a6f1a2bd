/*
 * A full-screen dialog edits the numbers of a Kolon in place, and it can't be cancelled. onCreate
 * builds clickable number cells: main numbers always, plus extra-number or superstar cells when
 * the game type has them. Cells already present in the kolon start selected. Each click writes
 * straight into the kolon and then calls checkButtonEnableOlmaliMi, which enables the confirm
 * button only when the required count is met. Confirm and delete call their listeners and then
 * dismiss. Cancel only dismisses, and any changes made by clicks stay in the kolon. A pair of
 * switch buttons swaps between the main layout and the extra layout.
 */
package com.jalronix.loto.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.databinding.LayoutDialogSayiSeciciBinding;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.Utils;

import java.util.Objects;

public class DialogRakamSecici extends Dialog {

    private LayoutDialogSayiSeciciBinding binding;

    /**
     * Holds the caller's Kolon reference itself, so every selection change is visible to the
     * caller immediately.
     */
    private Kolon kolon;
    private LotoYeni lotoTuru;

    /**
     * A null tamamClickListener leaves the confirm button without a handler. A null
     * deleteClickListener hides the delete button entirely.
     */
    public TamamClickListener tamamClickListener;
    public DeleteClickListener deleteClickListener;

    public DialogRakamSecici(@NonNull Context context, LotoYeni lotoTuru, Kolon kolon, TamamClickListener onClickListener, DeleteClickListener deleteClickListener) {
        super(context);
        this.lotoTuru = lotoTuru;
        this.kolon = kolon;
        this.tamamClickListener = onClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window exists and can be stretched to fill the screen.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call precedes the
        // inflate and set below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = LayoutDialogSayiSeciciBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back press and outside touches do nothing, so only the confirm, delete and cancel
        // buttons close the dialog.
        setCancelable(false);

        initializeSayilarLists();
        // Computed once after the cells are built, so a kolon that already holds a full selection
        // opens with confirm enabled.
        checkButtonEnableOlmaliMi();

        if (tamamClickListener != null)
            binding.buttonDialogSayiSeciciTamam.setOnClickListener(view -> {
                tamamClickListener.onItemClick();
                dismiss();
            });

        if (deleteClickListener != null)
            binding.buttonDeleteKolon.setOnClickListener(view -> {
                deleteClickListener.onItemClick();
                dismiss();
            });
        else
            binding.buttonDeleteKolon.setVisibility(View.GONE);

        binding.buttonDialogSayiSeciciIptal.setOnClickListener(view -> dismiss());

        // When the game has neither superstar nor extra numbers, only the main layout is used and
        // the switch group is hidden.
        if (!lotoTuru.hasSuperStar() && !lotoTuru.hasEkstraSayiOynanan())
            binding.groupSayiSecimSwitch.setVisibility(View.GONE);
        else {

            binding.buttonSayiSecimSwitchSayilar.setOnClickListener(view -> {
                binding.layoutSayilar.setVisibility(View.VISIBLE);
                binding.layoutEkstraSayilar.setVisibility(View.GONE);
            });
            // Shared by both switch buttons, because superstar cells and extra cells are both
            // added to layoutEkstraSayilar.
            View.OnClickListener switchButtonListener = view -> {
                binding.layoutSayilar.setVisibility(View.GONE);
                binding.layoutEkstraSayilar.setVisibility(View.VISIBLE);
            };

            if (lotoTuru.hasSuperStar()) {
                binding.buttonSayiSecimSwitchSayilarSuperstar.setOnClickListener(switchButtonListener);
                binding.buttonSayiSecimSwitchSayilarEkstra.setVisibility(View.GONE);
            }
            if (lotoTuru.hasEkstraSayiOynanan()) {
                binding.buttonSayiSecimSwitchSayilarEkstra.setOnClickListener(switchButtonListener);
                binding.buttonSayiSecimSwitchSayilarSuperstar.setVisibility(View.GONE);
            }
        }
    }

    private void initializeSayilarLists() {
        // Creates cells for 1 through getKacSayidanSecilmeli. The text is formatted by
        // sayiToDDText and parsed back with Integer.parseInt when clicked.
        for (int i = 0; i < lotoTuru.getKacSayidanSecilmeli(); i++) {
            TextViewNumaraSelection sayi = new TextViewNumaraSelection(getContext(), Utils.sayiToDDText(i + 1), false);
            sayi.setOnClickListener(view -> {
                // Deselecting is always allowed. Selecting works only while fewer than
                // getKacSayiSecilmeli numbers are chosen: with a limit of 6 and 6 already chosen,
                // tapping an unselected cell changes nothing.
                if (sayi.isSelected()) {
                    sayi.toggle();
                    kolon.sayiSil(Integer.parseInt(sayi.getText().toString()));
                } else if (kolon.oynananSayilar.size() < lotoTuru.getKacSayiSecilmeli()) {
                    sayi.toggle();
                    kolon.sayiEkle(Integer.parseInt(sayi.getText().toString()));
                }
                checkButtonEnableOlmaliMi();
            });

            // Pre-selects the cell if its number is already in the kolon, so a reopened dialog
            // shows the earlier choice.
            for (Sayi secilmisSayi : kolon.oynananSayilar)
                if (secilmisSayi.sayi == i + 1)
                    sayi.toggle();

            binding.layoutSayilar.addView(sayi);
        }

        // Only one extra number can be held. While one is set, tapping a different cell does
        // nothing until the current one is tapped off.
        if (lotoTuru.hasEkstraSayiOynanan())
            for (int i = 0; i < lotoTuru.getKacSayidanSecilmeliEkstra(); i++) {
                TextViewNumaraSelection sayi = new TextViewNumaraSelection(getContext(), Utils.sayiToDDText(i + 1), true);
                sayi.setOnClickListener(view -> {
                    if (sayi.isSelected()) {
                        sayi.toggle();
                        kolon.oynananEkstraSayi = null;
                    } else if (kolon.oynananEkstraSayi == null) {
                        sayi.toggle();
                        kolon.oynananEkstraSayi = new Sayi(Integer.parseInt(sayi.getText().toString()));
                    }
                    checkButtonEnableOlmaliMi();
                });

                if (kolon.oynananEkstraSayi != null && kolon.oynananEkstraSayi.sayi == i + 1)
                    sayi.toggle();

                binding.layoutEkstraSayilar.addView(sayi);
            }

        // The superstar works like the extra number, as a single slot, and its cells share the
        // ekstra layout.
        if (lotoTuru.hasSuperStar())
            for (int i = 0; i < lotoTuru.getKacSayidanSecilmeliSuperStar(); i++) {
                TextViewNumaraSelection sayi = new TextViewNumaraSelection(getContext(), Utils.sayiToDDText(i + 1), true);
                sayi.setOnClickListener(view -> {
                    if (sayi.isSelected()) {
                        sayi.toggle();
                        kolon.oynananSuperstar = null;
                    } else if (kolon.oynananSuperstar == null) {
                        sayi.toggle();
                        kolon.oynananSuperstar = new Sayi(Integer.parseInt(sayi.getText().toString()));
                    }
                    checkButtonEnableOlmaliMi();
                });

                if (kolon.oynananSuperstar != null && kolon.oynananSuperstar.sayi == i + 1)
                    sayi.toggle();

                binding.layoutEkstraSayilar.addView(sayi);
            }
    }

    /**
     * Confirm needs exactly getKacSayiSecilmeli main numbers, plus a non-null extra number when
     * the game uses one. The superstar is never required. For example, with 6 required and 5
     * chosen, confirm stays disabled.
     */
    private void checkButtonEnableOlmaliMi() {
        if (lotoTuru.hasEkstraSayiOynanan())
            binding.buttonDialogSayiSeciciTamam.setEnabled(kolon.oynananSayilar.size() != lotoTuru.getKacSayiSecilmeli() || kolon.oynananEkstraSayi == null ? false : true);
        else
            binding.buttonDialogSayiSeciciTamam.setEnabled(kolon.oynananSayilar.size() != lotoTuru.getKacSayiSecilmeli() ? false : true);
    }

    public interface TamamClickListener {
        void onItemClick();
    }

    public interface DeleteClickListener {
        void onItemClick();
    }
}
