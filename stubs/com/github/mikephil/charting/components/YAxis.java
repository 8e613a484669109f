/* Stand-in for MPAndroidChart: see ComponentBase and README.md. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

/** The value axis. Its minimum follows the chart's data; the labels and their styling are not drawn. */
public class YAxis extends ComponentBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private final LineChart chart;

    public YAxis(LineChart chart) {
        this.chart = chart;
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setTextColor(int color) {
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    /** The lowest y among the chart's points, or 0 while it has none. */
    public float getAxisMinimum() {
        LineData data = chart.getData();
        float minimum = Float.MAX_VALUE;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            for (Entry entry : data.getDataSetByIndex(i).getValues()) {
                minimum = Math.min(minimum, entry.getY());
            }
        }
        return minimum == Float.MAX_VALUE ? 0f : minimum;
    }
}
