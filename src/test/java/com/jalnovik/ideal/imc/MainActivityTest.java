/*
 * Checks the main screen: exactly three tabs in the profile, ideal weight and IMC order, with both
 * profile buttons visible, and a back press that asks before closing. atras and pulsar run the
 * main looper after each action so the dialog's show and dismiss have happened before the checks.
 */
package com.jalnovik.ideal.imc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void muestraTresPestanasYLosBotonesDelPerfil() {
        MainActivity activity = Pantallas.iniciar();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.perfil), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.pesoIdeal), tabs.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.imc), tabs.getTabAt(2).getText().toString());
        Button altura = activity.findViewById(R.id.btnAltura);
        Button peso = activity.findViewById(R.id.btnPeso);
        assertTrue(altura.isShown());
        assertTrue(peso.isShown());
    }

    @Test
    public void atrasPideConfirmacionYSoloSalirCierra() {
        MainActivity activity = Pantallas.iniciar();
        AlertDialog dialog = atras(activity);
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and leaves the activity running.
        pulsar(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press opens a new dialog; only its positive button finishes the activity.
        pulsar(atras(activity).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog atras(MainActivity activity) {
        activity.onBackPressed();
        // Runs the queued main-thread work so the dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pulsar(View boton) {
        boton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
