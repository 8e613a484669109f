/*
 * Stand-in for MPAndroidChart, which no registry here serves: see README.md. Written from this
 * app's calls in FragmentPerfil and FragmentImc, with only the members that they use.
 */
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched off. The stand-in draws none of these parts. */
public class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
