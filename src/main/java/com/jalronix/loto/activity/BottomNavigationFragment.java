/*
 * Presents the app's main navigation as a bottom sheet dialog. Tapping an entry logs its label
 * through FirebaseUtils, then either asks the hosting MainActivity to swap in the matching
 * LotoFragment or to start a barcode scan, and finally closes the sheet. The view binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.jalronix.loto.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalronix.loto.R;
import com.jalronix.loto.databinding.FragmentBottomNavigationBinding;
import com.jalronix.loto.fragment.IstatistiklerFragment;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.fragment.LotoFragment;
import com.jalronix.loto.fragment.MainFragment;
import com.jalronix.loto.fragment.SayiUretFragment;
import com.jalronix.loto.fragment.SonuclarFragment;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.utils.FirebaseUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomNavigationFragment extends BottomSheetDialogFragment {

  private FragmentBottomNavigationBinding binding;


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Assigning windowAnimations on the dialog window's attributes picks the style the sheet uses
    // for its show and hide animations.
    getDialog().getWindow().getAttributes().windowAnimations =
        R.style.LotoBottomNavigationFragmentAnimation;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentBottomNavigationBinding.inflate(inflater, container, false);
    View root = binding.getRoot();
    // Every branch, including an unknown id, falls through to dismiss() and returns true, so the
    // tap counts as handled and the sheet closes after any entry.
    binding.navigation.setNavigationItemSelectedListener(item -> {

      switch (item.getItemId()) {
        case R.id.navigation_anasayfa:
          FirebaseUtils.logMainNavigationClicks("Ana Sayfa");
          replaceFragment(new MainFragment());
          break;
        case R.id.navigation_kupon_tara:
          FirebaseUtils.logMainNavigationClicks("Kupon Tara");
          ((MainActivity) getActivity()).startBarcodeScan("KUPON_TARA");
          break;
        case R.id.navigation_sonuclar:
          FirebaseUtils.logMainNavigationClicks("Sonuclar");
          // The results screen is opened on the SayisalLotoCilgin singleton.
          replaceFragment(SonuclarFragment.newInstance(SayisalLotoCilgin.getInstance()));
          break;
        case R.id.navigation_kuponlar:
          FirebaseUtils.logMainNavigationClicks("Kuponlar");
          replaceFragment(KuponlarFragment.newInstance(null));
          break;
        case R.id.navigation_istatistikler:
          FirebaseUtils.logMainNavigationClicks("Istatistikler");
          replaceFragment(new IstatistiklerFragment());
          break;
        case R.id.navigation_sayi_uret:
          FirebaseUtils.logMainNavigationClicks("Sayi Uret");
          replaceFragment(new SayiUretFragment());
          break;
        default:
          break;
      }
      dismiss();
      return true;
    });
    return root;
  }

  /**
   * Mevcut fragmenti değiştirir
   *
   * @param fragment FRAGMENT
   */
  private void replaceFragment(LotoFragment fragment) {
    ((MainActivity) getActivity()).replaceFragment(fragment);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the destroyed view hierarchy go; binding must not be used after
    // this point.
    binding = null;
  }
}
