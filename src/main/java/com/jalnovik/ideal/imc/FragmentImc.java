/*
 * Shows the body-mass index (IMC) from the newest saved record and plots the IMC of every saved
 * record as a line chart. On view creation, gestionarFrame reads the records into registros and
 * labels the latest value, and gestionGrafico styles the chart. setDataGraficos then plots those
 * same records, so it must run after gestionarFrame has filled the list. onResume reads the
 * records again and refreshes only the labels, not the chart.
 */
package com.jalnovik.ideal.imc;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class FragmentImc extends Fragment {

    TextView textImc, textImcTexto;
    /**
     * Holds the records returned by the latest read, oldest first; the last element is treated as
     * the current measurement.
     */
    List<Registro> registros = new ArrayList<>();
    Registro objRegistros;

    // Graficos
    private LineChart chart;

    public FragmentImc() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_imc, container, false);

        // gestionarFrame must run before setDataGraficos, because it replaces registros with the
        // freshly read list; otherwise the chart would plot the empty initial list.
        gestionarFrame(v);
        gestionGrafico(v);
        setDataGraficos(registros);

        return v;
    }

    /**
     * Reads all records, then fills the number label and the category label from the last one. An
     * empty list leaves both labels as the layout defines them.
     */
    public void gestionarFrame(View v)
    {
        objRegistros = new Registro();
        registros = objRegistros.flujoDeLectura(getContext());
        textImc = v.findViewById(R.id.pesoImc);
        textImcTexto = v.findViewById(R.id.pesoImcTexto);
        if(registros.size()>0)
        {
            // The stored IMC may use a comma as the decimal separator, so it becomes "." before
            // parsing. For example, "22,9" parses as 22.9f.
            float imc = Float.parseFloat(registros.get(registros.size()-1).getImc().replace(",", "."));
            textImc.setText(imc + " " + getContext().getString(R.string.kgimc));

            // Each band check is independent, and any value inside a band sets both its text and
            // its colour. For example, 22.9 passes only the 18.5–25 check and gets the normopeso
            // text in green.
            if(imc<18.5)
            {
                textImcTexto.setText(getContext().getString(R.string.insuficiente));
                textImcTexto.setTextColor(Color.parseColor("#ff8000"));
            }
            if(imc>=18.5 && imc < 25)
            {
                textImcTexto.setText(getContext().getString(R.string.normopeso));
                textImcTexto.setTextColor(Color.parseColor("#008f39"));
            }
            if(imc>=25 && imc <= 26.9 )
            {
                textImcTexto.setText(getContext().getString(R.string.sobrepesogradoi));
                textImcTexto.setTextColor(Color.parseColor("#ff8000"));
            }
            if(imc>=27 && imc <= 29.9 )
            {
                textImcTexto.setText(getContext().getString(R.string.sobrepesogradoii));
                textImcTexto.setTextColor(Color.RED);
            }
            if(imc>=30 && imc <= 34.9f )
            {
                textImcTexto.setText(getContext().getString(R.string.obesidadgradoi));
                textImcTexto.setTextColor(Color.parseColor("#ff8000"));
            }
            if(imc>=35 && imc <= 39.9f )
            {
                textImcTexto.setText(getContext().getString(R.string.obesidadgradoii));
                textImcTexto.setTextColor(Color.RED);
            }
            if(imc>=40 && imc <= 49.9f )
            {
                textImcTexto.setText(getContext().getString(R.string.sobrepesogradoiii));
                textImcTexto.setTextColor(Color.parseColor("#7A133F"));
            }
            // The open-ended top band covers every value from 50 up.
            if(imc>=50 )
            {
                textImcTexto.setText(getContext().getString(R.string.sobrepesogradoiv));
                textImcTexto.setTextColor(Color.parseColor("#7A133F"));
            }


        }

    }

    /**
     * Re-reads storage whenever the fragment returns to the foreground, so a weight saved on
     * another tab shows here without recreating the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        gestionarFrame(getView());
    }

    /**
     * Sets only the chart's look and behaviour: hidden X axis, legend and right axis, and
     * left-axis labels outside the plot. Data is attached separately by setDataGraficos.
     */
    public void gestionGrafico(View v)
    {
        chart = v.findViewById(R.id.chart4);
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
        // A touch up to 300 pixels away from a point can still highlight it.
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
        // Animates both axes over 2000 ms when the chart is first drawn.
        chart.animateXY(2000, 2000);

        // don't forget to refresh the drawing
        chart.invalidate();
    }
    /**
     * Builds one entry per record, using the list index as X and the parsed IMC as Y. It reuses
     * the chart's first dataset if one exists; otherwise it creates and styles a new one.
     */
    private void setDataGraficos( List<Registro> lista)
    {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i< lista.size(); i++)
        {
            // The same comma-to-dot replacement as in gestionarFrame, so IMC strings in either
            // form plot correctly.
            values.add(new Entry(i, Float.parseFloat(lista.get(i).getImc().replace(",", "."))));
        }
        LineDataSet set1;

        // Updating in place keeps the existing styling. Both notify calls are needed so the data
        // object and the chart recompute their bounds.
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
            // Fills the area under the line down to the left axis's current minimum instead of
            // down to zero.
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
