/* Stand-in for MPAndroidChart: see components/ComponentBase and README.md. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The data sets that a chart shows. Value labels are not drawn. */
public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The sets' points are read when the chart draws, so nothing is cached to refresh. */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextColor(int color) {
    }
}
