/*
 * Drives the profile's height and weight buttons through their two-picker dialogs and checks the
 * buttons, the data file and the weight chart. abrir clicks a button and checks both pickers'
 * ranges and starting values; elegir sets the pickers and presses a dialog button. In these tests
 * button1 keeps the choice and button2 drops it. The last test calls Registro.flujoDeLectura
 * directly on the application.
 */
package com.jalnovik.ideal.imc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FragmentPerfilTest {

    @Test
    public void alturaSeMuestraYSinPesoNoSeGuarda() {
        MainActivity activity = Pantallas.iniciar();
        Button altura = activity.findViewById(R.id.btnAltura);
        assertEquals(activity.getString(R.string.altura), altura.getText().toString());

        // With nothing saved, the height dialog opens with metres 0 to 2 at 1 and centimetres 0 to
        // 99 at 50.
        Dialog dialog = abrir(altura, 0, 2, 1, 0, 99, 50);
        elegir(dialog, 1, 75, R.id.button1);
        assertFalse(dialog.isShowing());
        assertEquals("1.75 m", altura.getText().toString());

        // Choosing 2 and 10 and pressing button2 leaves the button at 1.75 m.
        elegir(abrir(altura, 0, 2, 1, 0, 99, 50), 2, 10, R.id.button2);
        assertEquals("1.75 m", altura.getText().toString());
        // A height alone writes no record, so no data file is created.
        assertFalse(Pantallas.datos().exists());
    }

    @Test
    public void pesoConAlturaGuardaUnRegistroYLoGrafica() throws Exception {
        // A US default locale gives a decimal point, which the expected record uses.
        Locale.setDefault(Locale.US);
        MainActivity activity = Pantallas.iniciar();
        Button altura = activity.findViewById(R.id.btnAltura);
        Button peso = activity.findViewById(R.id.btnPeso);
        // The height is set first, because the record also needs the height.
        elegir(abrir(altura, 0, 2, 1, 0, 99, 50), 1, 75, R.id.button1);

        // The weight dialog has kilos 0 to 500 starting at 50 and tenths 0 to 9 starting at 0.
        elegir(abrir(peso, 0, 500, 50, 0, 9, 0), 72, 5, R.id.button1);
        assertEquals("72.5 kg", peso.getText().toString());
        // 18.5 x 3.0625 = 56.66, 24.9 x 3.0625 = 76.26, 72.5 / 3.0625 = 23.67: each rounded up.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(Collections.singletonList("1.75;;72.5;;56.7;;76.3;;23.7;;" + hoy + ";;"),
                Files.readAllLines(Pantallas.datos().toPath()));
        List<Entry> puntos = ((LineChart) activity.findViewById(R.id.chart3)).getData().getDataSetByIndex(0).getValues();
        assertEquals(72.5f, puntos.get(puntos.size() - 1).getY(), 0f);

        // Centimetres below 10 keep their leading zero: 1 and 5 is 1.05 m, not 1.5 m.
        elegir(abrir(altura, 0, 2, 1, 0, 99, 75), 1, 5, R.id.button1);
        assertEquals("1.05 m", altura.getText().toString());
        // A new height adds a second line: 1.05 squared is 1.1025, so 18.5 x 1.1025 = 20.40, 24.9
        // x 1.1025 = 27.45 rounds up to 27.5, and 72.5 / 1.1025 = 65.76 gives 65.8.
        assertEquals("1.05;;72.5;;20.4;;27.5;;65.8;;" + hoy + ";;", Files.readAllLines(Pantallas.datos().toPath()).get(1));
        // The dialog reopens with centimetres at 5 and not 50, and button2 saves nothing.
        elegir(abrir(altura, 0, 2, 1, 0, 99, 5), 1, 5, R.id.button2);
    }

    @Test
    public void alIniciarLosBotonesYLosSelectoresVienenDelUltimoRegistro() throws Exception {
        // Of the two records, only the second, last one should set the buttons and the pickers.
        Pantallas.escribirDatos("1.60;;55.0;;47.4;;63.8;;21.5;;01/12/2026;;",
                "1.68;;80.5;;52.3;;70.3;;28.6;;02/12/2026;;");
        MainActivity activity = Pantallas.iniciar();
        Button altura = activity.findViewById(R.id.btnAltura);
        Button peso = activity.findViewById(R.id.btnPeso);
        assertEquals("1.68 m", altura.getText().toString());
        assertEquals("80.5 kg", peso.getText().toString());
        // The pickers start at 1 and 68 and at 80 and 5; button2 closes the dialogs without
        // saving.
        elegir(abrir(altura, 0, 2, 1, 0, 99, 68), 1, 68, R.id.button2);
        elegir(abrir(peso, 0, 500, 80, 0, 9, 5), 80, 5, R.id.button2);
    }

    @Test
    public void laLecturaSeDetieneEnUnaLineaIncompletaYSinFicheroNoHayRegistros() throws Exception {
        Registro registro = new Registro();
        // Nothing has been written to the data file yet in this test, and the result is an empty
        // list.
        assertTrue(registro.flujoDeLectura(RuntimeEnvironment.getApplication()).isEmpty());

        // The middle line has only two fields, so reading stops there: the full third line is not
        // returned either.
        Pantallas.escribirDatos("1.60;;55.0;;47.4;;63.8;;21.5;;01/12/2026;;", "1.70;;65.0",
                "1.68;;80.5;;52.3;;70.3;;28.6;;02/12/2026;;");
        List<Registro> leidos = registro.flujoDeLectura(RuntimeEnvironment.getApplication());
        assertEquals(1, leidos.size());
        assertEquals("55.0", leidos.get(0).getPeso());
    }

    /** Clicks the button and checks the dialog's pickers: ranges and starting values. */
    private static Dialog abrir(Button boton, int min1, int max1, int valor1, int min2, int max2, int valor2) {
        boton.performClick();
        // The latest dialog is the one this click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker np1 = dialog.findViewById(R.id.numberPicker1);
        NumberPicker np2 = dialog.findViewById(R.id.numberPicker2);
        assertEquals(List.of(min1, max1, valor1), List.of(np1.getMinValue(), np1.getMaxValue(), np1.getValue()));
        assertEquals(List.of(min2, max2, valor2), List.of(np2.getMinValue(), np2.getMaxValue(), np2.getValue()));
        return dialog;
    }

    /**
     * Sets the first and second pickers, then clicks the view with the given id in the dialog.
     */
    private static void elegir(Dialog dialog, int valor1, int valor2, int boton) {
        ((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(valor1);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker2)).setValue(valor2);
        dialog.findViewById(boton).performClick();
    }
}
