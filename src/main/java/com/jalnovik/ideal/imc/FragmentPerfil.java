/*
 * Lets the user enter height and weight with two-wheel pickers, saves each complete pair as a new
 * record, and charts the weight history. onCreateView reads the records first, so both buttons can
 * show the latest saved values and the chart can plot them. Confirming either dialog rebuilds that
 * button's label. It saves a record only when the other button already shows a value. Each saved
 * record also carries a healthy-weight range, the IMC and today's date.
 */
package com.jalnovik.ideal.imc;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentPerfil extends Fragment {


    Button btnPeso ,btnAltura;
    List<Registro> registros = new ArrayList<>();
    Registro objRegistros;




    // Graficos
    private LineChart chart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_perfil, container, false);

        // The records must be loaded before the button setup, because both buttons read the last
        // record for their initial labels.
        objRegistros = new Registro();
        registros = objRegistros.flujoDeLectura(getContext());
        gestionarBtnAltura(v);
        gestionarBtnPeso(v);
        gestionGrafico(v);
        setDataGraficos(registros);
        return v;
    }

    private void gestionarBtnPeso(View v) {
        btnPeso = v.findViewById(R.id.btnPeso);
        // With no records, the button shows its plain caption; otherwise it shows the last weight
        // plus the kg unit.
        if(registros.size()==0)
        {
            btnPeso.setText(getContext().getString(R.string.peso));
        }else
        {
            // si ya hay valor en la lista de resgistros entonces buscamos el ultimo.
           btnPeso.setText(registros.get(registros.size()-1).getPeso() + " " +getContext().getString(R.string.kg));
        }
        // Each tap opens a new weight dialog.
        btnPeso.setOnClickListener(v1 -> dialoPeso());
    }

    private void gestionarBtnAltura(View v) {
        btnAltura = v.findViewById(R.id.btnAltura);
        if(registros.size()==0)
        {
            btnAltura.setText(getContext().getString(R.string.altura));
        }else
        {
            // si ya hay valor en la lista de resgistros entonces buscamos el ultimo.
            btnAltura.setText(registros.get(registros.size()-1).getAltura() + " " + getContext().getString(R.string.metros));

        }
        btnAltura.setOnClickListener(v1-> dialoAltura());
    }

    /**
     * Opens a dialog with whole metres on the first wheel and hundredths on the second, preset
     * from the last saved height or from 1.50 m when nothing is saved.
     */
    public void dialoAltura()
    {
        final Dialog dialog = new Dialog(getContext(),R.style.DialogTheme);
        dialog.setTitle( R.string.dialog_message_altura);
        dialog.setContentView(R.layout.dialogoaltura);


        Button btnOk,btnCancelar;
        NumberPicker np1,np2;
        String valorGuardado;
        int entero, mantisa;



        btnOk = dialog.findViewById(R.id.button1);
        btnCancelar = dialog.findViewById(R.id.button2);
        np1 = dialog.findViewById(R.id.numberPicker1);
        np2 = dialog.findViewById(R.id.numberPicker2);
        //Configuracion NumberPicker1
        np1.setMaxValue(2);
        // The first wheel allows 0 to 2 metres.
        np1.setMinValue(0);

        if(registros.size() == 0) {
            np1.setValue(1);
        }else {
            registros = objRegistros.flujoDeLectura(getContext());
            valorGuardado= registros.get(registros.size() - 1).getAltura();
            // Assumes the stored height contains a dot and takes the digits before it. For
            // example, "1.75" gives 1.
            entero = Integer.parseInt(valorGuardado.substring(0,valorGuardado.indexOf(".")));
            np1.setValue(entero);
        }
        np1.setWrapSelectorWheel(false);
        np1.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        // Configuracion np2

        np2.setMaxValue(99);
        // The second wheel allows 0 to 99 hundredths of a metre.
        np2.setMinValue(0);


        if(registros.size() == 0) {
            np2.setValue(50);
        }else {
            registros = objRegistros.flujoDeLectura(getContext());
            valorGuardado= registros.get(registros.size() - 1).getAltura();
            // The digits after the dot become the second wheel's value, so "1.05" gives "05",
            // which parses as 5.
            mantisa = Integer.parseInt(valorGuardado.substring(valorGuardado.indexOf(".")+1));
            np2.setValue(mantisa);
        }
        np2.setWrapSelectorWheel(false);
        np1.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        //Acciones Botones
        btnOk.setOnClickListener(v -> {
            // The label is rebuilt from the picker values, so 1 and 75 give "1.75" and 1 and 5 give
            // "1.05", followed by the metres unit.
            String altura = np1.getValue() + "." + (np2.getValue() < 10 ? "0" : "") + np2.getValue();
            btnAltura.setText(altura + " " + getContext().getString(R.string.metros));
            // A record is written only if the weight button already shows a value with "kg". Until
            // a weight is chosen, only the height label changes.
            if(btnPeso.getText().toString().contains("kg")){
                Registro registro = new Registro();
                registro.setPeso(btnPeso.getText().toString().replace(" kg",""));
                registro.setAltura(altura);
                // gestionarPesoSaludable returns "min;;max", so splitting on ";;" gives index 0 as
                // the minimum and index 1 as the maximum.
                registro.setPesosIdealMin(gestionarPesoSaludable(registro.getAltura()).split(";;")[0]);
                registro.setPesosIdealMax(gestionarPesoSaludable(registro.getAltura()).split(";;")[1]);
                // The IMC is computed from the strings just stored in the record, so the weight
                // and height must already be set.
                registro.setImc(getImc(registro));
                registro.setFecha(getFecha());
                // The record is written to storage, but the chart is not redrawn in this path.
                objRegistros.escribirRegistro(getContext(),registro);
            }
            dialog.dismiss();
        });

        btnCancelar.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Opens the same two-wheel dialog for weight: whole kilograms on the first wheel and tenths on
     * the second, preset from the last saved weight or 50.0 kg.
     */
    public void dialoPeso() {
        final Dialog dialog = new Dialog(getContext(),R.style.DialogTheme);
        dialog.setTitle( R.string.dialog_message_peso);
        dialog.setContentView(R.layout.dialogopeso);
        //declaramos los elementos
        Button btnOk,btnCancelar;
        NumberPicker np1,np2;

        // Procesamos los datos anteriricemente guardados
        String valorGuardado;
        int entero, mantisa;



        btnOk = dialog.findViewById(R.id.button1);
        btnCancelar = dialog.findViewById(R.id.button2);
        np1 = dialog.findViewById(R.id.numberPicker1);
        np2 = dialog.findViewById(R.id.numberPicker2);
        //Configuracion NumberPicker1
        np1.setMaxValue(500);
        // The whole-kilogram wheel covers 0 to 500.
        np1.setMinValue(0);

        if(registros.size() == 0) {
            np1.setValue(50);
        }else {
            registros = objRegistros.flujoDeLectura(getContext());
            valorGuardado= registros.get(registros.size() - 1).getPeso();
            // Takes the part before the dot of the stored weight. For example, "70.5" gives 70.
            entero = Integer.parseInt(valorGuardado.substring(0,valorGuardado.indexOf(".")));
            np1.setValue(entero);
        }
        np1.setWrapSelectorWheel(false);
        np1.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        // Configuracion np2
        np2.setMaxValue(9);
        // The tenths wheel holds a single digit, 0 to 9.
        np2.setMinValue(0);


        if(registros.size() == 0) {
            np2.setValue(0);
        }else {
            registros = objRegistros.flujoDeLectura(getContext());
            valorGuardado= registros.get(registros.size() - 1).getPeso();
            // The digit after the dot sets the tenths wheel. For example, "70.5" gives 5.
            mantisa = Integer.parseInt(valorGuardado.substring(valorGuardado.indexOf(".")+1));
            np2.setValue(mantisa);
        }
        np2.setWrapSelectorWheel(false);
        np1.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });


        btnOk.setOnClickListener(v -> {
            // Actualizar Entorno.
            btnPeso.setText(np1.getValue() + "." + np2.getValue() + " " + getContext().getString(R.string.kg));
            // Actualizar Datos.
            if(btnAltura.getText().toString().contains("m")){
                Registro registro = new Registro();
                registro.setPeso(np1.getValue()+"."+np2.getValue());
                registro.setAltura(btnAltura.getText().toString().replace(" m",""));
                registro.setPesosIdealMin(gestionarPesoSaludable(registro.getAltura()).split(";;")[0]);
                registro.setPesosIdealMax(gestionarPesoSaludable(registro.getAltura()).split(";;")[1]);
                registro.setImc(getImc(registro));
                registro.setFecha(getFecha());
                objRegistros.escribirRegistro(getContext(),registro);

                // Re-reads storage so the new record is included, then restyles the chart and
                // plots it. The chart now has data, so setDataGraficos takes its update-in-place
                // branch.
                registros = objRegistros.flujoDeLectura(getContext());
                gestionGrafico(getView());
                setDataGraficos(registros);
            }
            dialog.dismiss();
        });

        btnCancelar.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Computes the weight range for IMC 18.5 to 24.9 at the given height in metres, rounding up to
     * one decimal. For example, 1.75 gives 56.656 and 76.256, returned as "56.7;;76.3".
     */
    public String gestionarPesoSaludable(String altura)
    {
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
        // The height is squared, so it must be in metres with a dot as the decimal separator for
        // Double.parseDouble.
        double min = 18.5*Math.pow(Double.parseDouble(altura),2);
        double max = 24.9*Math.pow(Double.parseDouble(altura),2);
        return df.format(min) + ";;" + df.format(max);
    }

    /**
     * Computes weight divided by height squared and rounds up to one decimal with the
     * default-locale DecimalFormat. For example, 70 kg at 1.75 m gives 22.857, which is returned
     * as "22.9".
     */
    public String getImc (Registro registro)
    {
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
        // Both fields must parse as doubles. A height of "0.0" divides by zero and yields Infinity
        // rather than throwing.
        double resultado = Double.parseDouble(registro.getPeso())/(Double.parseDouble(registro.getAltura())*Double.parseDouble(registro.getAltura()));
        return df.format(resultado);
    }

    public String getFecha()
    {

        // Returns today's date in day/month/year form, for example 05/03/2024.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    public void gestionGrafico(View v)
    {
        // Uses the same chart styling as the IMC tab, applied here to this layout's chart view.
        chart = v.findViewById(R.id.chart3);
        chart.setViewPortOffsets(72f, 12f, 42f, 12f);
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        // sacar la cuadricula
        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.animateXY(2000, 2000);

        // don't forget to refresh the drawing
        chart.invalidate();
    }
    /**
     * Plots one point per record, with the list index as X and the weight as Y. It reuses the
     * first dataset when the chart already holds data; otherwise it creates a styled one.
     */
    private void setDataGraficos( List<Registro> lista)
    {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i< lista.size(); i++)
        {
            // Weights are built from picker values joined with a dot, so they parse without any
            // separator replacement.
            values.add(new Entry(i, Float.parseFloat(lista.get(i).getPeso())));
        }
        LineDataSet set1;

        // The update branch keeps the existing styling, and both notify calls make the chart
        // recompute its bounds before the next redraw.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(true);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.WHITE);
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter((dataSet, dataProvider) -> chart.getAxisLeft().getAxisMinimum());
            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(true);
            data.setValueTextColor(Color.BLACK);
            // set data
            chart.setData(data);
        }
    }

}
