/*
 * Writes two records, with decimal commas in the second one's weight range and IMC. It then opens
 * pager position 1 and expects the ideal-weight tab to show that last record's weight and its
 * minimum and maximum healthy weights.
 */
package com.jalnovik.ideal.imc;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentPesoIdealTest {

    @Test
    public void muestraElPesoYElRangoSaludableDelUltimoRegistro() throws Exception {
        Pantallas.escribirDatos("1.60;;55.0;;47.4;;63.8;;21.5;;01/12/2026;;",
                "1.68;;80.5;;52,3;;70,3;;28,6;;02/12/2026;;");
        MainActivity activity = Pantallas.iniciar();
        FragmentPesoIdeal pestana = Pantallas.pestana(activity, 1, FragmentPesoIdeal.class);
        assertEquals("80.5 kg", ((TextView) pestana.getView().findViewById(R.id.pesoActual)).getText().toString());
        // The comma values are expected as written, not changed to points.
        assertEquals("52,3 kg", ((TextView) pestana.getView().findViewById(R.id.pesoMinimo)).getText().toString());
        assertEquals("70,3 kg", ((TextView) pestana.getView().findViewById(R.id.pesoMaximo)).getText().toString());
    }
}
