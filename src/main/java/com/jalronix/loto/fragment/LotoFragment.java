package com.jalronix.loto.fragment;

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

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            getMainActivity().activeFragment = getCustomTag();
        }
    }
}
