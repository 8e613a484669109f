/* Stand-in for MPAndroidChart: see components/ComponentBase and README.md. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

/** The points of one line and its colour. The other styling is taken and not drawn. */
public class LineDataSet {

    public enum Mode { CUBIC_BEZIER }

    /** Where the area under the line would be filled down to. */
    public interface FillFormatter {
        float getFillLinePosition(LineDataSet dataSet, LineChart chart);
    }

    private List<Entry> values;
    private int color = Color.BLACK;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMode(Mode mode) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setCircleColor(int color) {
    }

    public void setHighLightColor(int color) {
    }

    public void setFillColor(int color) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public void setFillFormatter(FillFormatter formatter) {
    }
}
