/*
 * Hosts the app's tabs in a ViewPager fed by SectionsPagerAdapter, with tab titles linked through
 * TabLayout, and loads a banner ad when created. The back button is intercepted so the user must
 * confirm before the activity closes.
 */
package com.jalnovik.ideal.imc;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.jalnovik.ideal.imc.ui.main.SectionsPagerAdapter;

public class MainActivity extends AppCompatActivity {

    // Anuncios
    AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adapter receives this activity and its fragment manager and supplies the pages that
        // the ViewPager shows.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);




        //Anuncios Admob

        adView = findViewById(R.id.adView);
        // Builds a default ad request and loads it into the banner view from the layout.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Replaces the default back behaviour: nothing closes until the dialog is answered.
     */
    @Override
    public void onBackPressed() {
        dialoSalir();
    }

    public void dialoSalir () {

        AlertDialog.Builder b  = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        b.setMessage(getApplicationContext().getResources().getString(R.string.salir));
        b.setTitle(" " );
        // Confirming finishes this activity, while the negative button only cancels the dialog.
        b.setPositiveButton(getApplicationContext().getResources().getString(R.string.salirSi), (dialog, which) -> finish());
        b.setNegativeButton(getApplicationContext().getResources().getString(R.string.cancelar), (dialog, which) -> dialog.cancel());
        b.show();


    }


}
