/* Stand-in for MPAndroidChart: see ComponentBase and README.md. */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
