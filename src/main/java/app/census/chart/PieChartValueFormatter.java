package app.census.chart;

import j.g.b.a.e.e;

/**
 * Adds nothing to e; an instance is set on the chart data in loadSampleData.
 */
public final class PieChartValueFormatter extends e {
}
