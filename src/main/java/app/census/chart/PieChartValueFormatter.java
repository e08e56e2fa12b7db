package app.census.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Adds nothing to ValueFormatter; an instance is set on the chart data in loadSampleData.
 */
public final class PieChartValueFormatter extends ValueFormatter {
}
