/*
 * Gives the same integer-plus-percent text as the outside-slice formatter, for example 38.02
 * becomes "38%". It is a separate class so the second pie can be given its own formatter.
 */
package app.binding2;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class SecondPiePercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return (int)value + "%";
    }
}
