/*
 * Holds one body-measurement record as six strings, and saves records as lines of the app-private
 * file data.txt. escribirRegistro appends one record as a line of ;;-separated fields.
 * flujoDeLectura reads those lines back into new Registro objects using the same field order, so
 * both methods must agree on the file name and on the field order.
 */
package com.jalnovik.ideal.imc;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Registro {

    String altura;
    String peso;
    String pesosIdealMin;
    String pesosIdealMax;
    String fecha;
    String imc;

    public String getAltura() {
        return altura;
    }

    public void setAltura(String altura) {
        this.altura = altura;
    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getImc() {
        return imc;
    }

    public void setImc(String imc) {
        this.imc = imc;
    }

    public String getPesosIdealMin() {
        return pesosIdealMin;
    }

    public void setPesosIdealMin(String pesosIdealMin) {
        this.pesosIdealMin = pesosIdealMin;
    }

    public String getPesosIdealMax() {
        return pesosIdealMax;
    }

    public void setPesosIdealMax(String pesosIdealMax) {
        this.pesosIdealMax = pesosIdealMax;
    }

    @Override
    public String toString() {
        return "Registro{" +
                "altura='" + altura + '\'' +
                ", peso='" + peso + '\'' +
                ", pesosIdealMin='" + pesosIdealMin + '\'' +
                ", pesosIdealMax='" + pesosIdealMax + '\'' +
                ", fecha='" + fecha + '\'' +
                ", imc='" + imc + '\'' +
                '}'+"\n";
    }
    //Flujo de escritura en fichero
    public void escribirRegistro(Context context, Registro reg) {

        // Fields are written in the order altura, peso, min, max, imc, fecha, with a trailing
        // separator, e.g. 1.75;;70;;57;;76;;22.9;;fecha;; . A null field is written as the text
        // null, and the values come from reg, not from this object.
        String datosFormatoFichero= reg.getAltura()+";;"+reg.getPeso()+";;"+reg.getPesosIdealMin()+";;"+reg.getPesosIdealMax()+";;"+reg.getImc()+";;"+reg.getFecha()+";;";

        File file = new File(context.getFilesDir(),"data.txt");
        FileWriter fichero = null;
        PrintWriter pw = null;
        try {
            // Opening in append mode when data.txt exists keeps earlier records; otherwise a new
            // file is created.
            if(file.exists()) {
                fichero = new FileWriter(file,true);
            }else {
                fichero = new FileWriter(file);
            }

            pw = new PrintWriter(fichero);
            // println ends each record with a line separator, so flujoDeLectura can read one
            // record per line.
            pw.println(datosFormatoFichero);
        }catch (IOException e){
            System.out.println("Error al crear el fichero en su fase inicial");
            System.out.println(e.getMessage());

        }finally{
            try{
                if(pw != null){
                    // Closing pw first flushes its buffered text into fichero.
                    pw.close();
                }if(fichero != null){
                    fichero.close();
                }
            }catch(IOException ex){
                System.out.println("Error al cerrar el fichero en su fase inicial");
                System.out.println(ex.getMessage());

            }
        }
    }

    public List<Registro> flujoDeLectura(Context context) {
        List<Registro> listRegistro = new ArrayList<Registro>();
        File file = new File(context.getFilesDir(),"data.txt");
        Scanner scanner = null;

        try {
            scanner= new Scanner(file);
            while (scanner.hasNext()){
                // split drops the trailing empty string left by the final ;;, so a well-formed
                // line yields six elements, indexes 0 to 5. A line with fewer fields throws here,
                // which ends the loop through the catch with the records read so far.
                String[] campos = scanner.nextLine().split(";;");
                Registro registro = new Registro();
                registro.setAltura(campos[0]);
                registro.setPeso(campos[1]);
                registro.setPesosIdealMin(campos[2]);
                registro.setPesosIdealMax(campos[3]);
                registro.setImc(campos[4]);
                registro.setFecha(campos[5]);

                listRegistro.add(registro);
            }

        }catch(Exception ex){
            // Se ignoran los errores de lectura y se devuelve lo leido hasta el momento
        }

        // If data.txt is missing, the Scanner constructor throws before scanner is assigned, so
        // close is guarded by the existence check and an empty list is returned.
        if(file.exists()){
            scanner.close();
        }

        return listRegistro;
    }

}
