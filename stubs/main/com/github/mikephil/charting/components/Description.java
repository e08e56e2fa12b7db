// Stand-in for the MPAndroidChart Description the app switches off; it carries no text here, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
