package com.jalronix.loto.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalronix.loto.activity.MainActivity;

/**
 * Base of the app's fragments. Each one is known by its custom tag, and the one on screen is
 * recorded in MainActivity.activeFragment.
 */
public abstract class LotoFragment extends Fragment {

    public abstract String getCustomTag();

    protected MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * Recorded already on attach, so that a fragment sending the app elsewhere from its
     * onCreateView (KuponTaraFragment on a bad barcode) is not taken for the one still showing.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setActive();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActive();
    }

    private void setActive() {
        if (getActivity() instanceof MainActivity) {
            getMainActivity().activeFragment = getCustomTag();
        }
    }
}
