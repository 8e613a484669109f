/*
 * Shows the current weight and the healthy minimum and maximum weights from the newest saved
 * record. gestionarFrame reads the records and fills the three labels, and onResume repeats this
 * so values saved on another tab appear when this one returns.
 */
package com.jalnovik.ideal.imc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPesoIdeal extends Fragment {

    TextView textPeso, textPesoMin, textPesoMax;
    List<Registro> registros = new ArrayList<>();
    Registro objRegistros;

    public FragmentPesoIdeal() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pesoideal, container, false);
        gestionarFrame(v);
        return v;
    }
    /**
     * Reads all records and shows the last record's weight and its stored range, each followed by
     * the kg unit.
     */
    public void gestionarFrame(View v)
    {
        objRegistros = new Registro();
        registros = objRegistros.flujoDeLectura(getContext());
        textPeso = v.findViewById(R.id.pesoActual);
        textPesoMin = v.findViewById(R.id.pesoMinimo);
        textPesoMax = v.findViewById(R.id.pesoMaximo);
        // With no records, the three labels keep their layout text.
        if(registros.size()>0)
        {
            textPeso.setText(registros.get(registros.size()-1).getPeso() +" " + getContext().getString(R.string.kg));
            textPesoMin.setText(registros.get(registros.size()-1).getPesosIdealMin() +" " + getContext().getString(R.string.kg));
            textPesoMax.setText(registros.get(registros.size()-1).getPesosIdealMax() +" " + getContext().getString(R.string.kg));
        }

    }

    /**
     * Re-reads storage on each resume, using the already created view.
     */
    @Override
    public void onResume() {
        super.onResume();
        gestionarFrame(getView());
    }

}
