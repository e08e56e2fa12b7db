package app.binding3;

import j.g.b.a.e.e;

/**
 * Adds nothing to e; an instance is set only on the secondary chart data.
 */
public final class DetailValueFormatter extends e {
}
