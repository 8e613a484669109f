package com.jalnovik.ideal.imc.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnovik.ideal.imc.FragmentImc;
import com.jalnovik.ideal.imc.FragmentPerfil;
import com.jalnovik.ideal.imc.FragmentPesoIdeal;
import com.jalnovik.ideal.imc.R;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order must match the positions in getItem. getPageTitle indexes this array directly, so a
     * position above 2 throws.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.perfil, R.string.pesoIdeal, R.string.imc};

    private final Context context;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // Only the visible page reaches RESUMED. The other pages stay STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Fragment selectedFragment;

        switch (position) {
            case 0:
                selectedFragment = new FragmentPerfil();
                break;
            case 1:
                selectedFragment = new FragmentPesoIdeal();
                break;
            case 2:
                selectedFragment = new FragmentImc();
                break;
            // Not reached while getCount returns 3.
            default:
                selectedFragment = new FragmentPerfil();
        }
            return  selectedFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    /**
     * One page for each title in TAB_TITLES. getItem needs a case for each.
     */
    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }


}
