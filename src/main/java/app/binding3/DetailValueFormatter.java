package app.binding3;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Adds nothing to ValueFormatter; an instance is set only on the secondary chart data.
 */
public final class DetailValueFormatter extends ValueFormatter {
}
