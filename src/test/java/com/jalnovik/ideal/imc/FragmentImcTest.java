/*
 * Checks the IMC tab, which is pager position 2, against records written to the data file
 * beforehand. Each test writes lines with Pantallas.escribirDatos, starts the activity with
 * Pantallas.iniciar and reaches the fragment with Pantallas.pestana. The first test reads the
 * plotted points and the value text. The second keeps one started fragment, rewrites the file for
 * each band and calls gestionarFrame on that fragment's view before checking the text and colour.
 */
package com.jalnovik.ideal.imc;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentImcTest {

    /**
     * One data-file line with fields split by ";;" and a trailing ";;": height 1.75, weight, the
     * two weights that give IMC 18.5 and 24.9 at that height, the IMC put in by %s, and a date.
     */
    private static final String REGISTRO = "1.75;;70.0;;56.7;;76.3;;%s;;01/12/2026;;";

    @Test
    public void elGraficoTieneCadaImcGuardadoConComaOPunto() throws Exception {
        // Written before the activity starts; the first IMC has a decimal comma and the second a
        // point, and both are expected to be read as the same kind of number.
        Pantallas.escribirDatos(String.format(REGISTRO, "22,9"), String.format(REGISTRO, "23.7"));
        FragmentImc pestana = Pantallas.pestana(Pantallas.iniciar(), 2, FragmentImc.class);
        List<Float> imcs = new ArrayList<>();
        // Takes every point of chart4's first data set, in file order.
        for (Entry punto : ((LineChart) pestana.getView().findViewById(R.id.chart4)).getData().getDataSetByIndex(0).getValues()) {
            imcs.add(punto.getY());
        }
        assertEquals(List.of(22.9f, 23.7f), imcs);
        // The text shows the last record's IMC exactly as it was written.
        assertEquals("23.7 kg/m²", ((TextView) pestana.getView().findViewById(R.id.pesoImc)).getText().toString());
    }

    /** Each band at its upper edge, in rising order, so that a band that matches nothing shows the last one's label. */
    @Test
    public void cadaBandaTieneSuEtiquetaYSuColorHastaSuLimite() throws Exception {
        // Each row holds the IMC text, the expected label resource and the expected colour. 50.0
        // is the only value above the 49.9 edge.
        Object[][] bandas = {
                {"18.4", R.string.insuficiente, Color.parseColor("#ff8000")},
                {"24.9", R.string.normopeso, Color.parseColor("#008f39")},
                {"26.9", R.string.sobrepesogradoi, Color.parseColor("#ff8000")},
                {"29.9", R.string.sobrepesogradoii, Color.RED},
                {"34.9", R.string.obesidadgradoi, Color.parseColor("#ff8000")},
                {"39.9", R.string.obesidadgradoii, Color.RED},
                {"49.9", R.string.sobrepesogradoiii, Color.parseColor("#7A133F")},
                {"50.0", R.string.sobrepesogradoiv, Color.parseColor("#7A133F")},
        };
        FragmentImc pestana = Pantallas.pestana(Pantallas.iniciar(), 2, FragmentImc.class);
        View vista = pestana.getView();
        for (Object[] banda : bandas) {
            // Files.write replaces the file, so this band's record is the only one.
            Pantallas.escribirDatos(String.format(REGISTRO, banda[0]));
            pestana.gestionarFrame(vista);
            TextView etiqueta = vista.findViewById(R.id.pesoImcTexto);
            assertEquals(banda[0] + " kg/m²", ((TextView) vista.findViewById(R.id.pesoImc)).getText().toString());
            // Each message starts with the band's value, so a failure names the band.
            assertEquals(banda[0] + "", pestana.getString((Integer) banda[1]), etiqueta.getText().toString());
            assertEquals(banda[0] + "", banda[2], etiqueta.getCurrentTextColor());
        }
    }
}
