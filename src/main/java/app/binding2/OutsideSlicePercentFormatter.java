/*
 * Turns a chart value into its whole-number part followed by a percent sign. The cast truncates
 * toward zero, so 61.98 becomes "61%" and -0.5 becomes "0%".
 */
package app.binding2;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class OutsideSlicePercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return (int)value + "%";
    }
}
