package app.binding2;

import j.g.b.a.e.e;

public final class OutsideSlicePercentFormatter extends e {
    @Override
    public String f(float value) {
        // The cast truncates rather than rounds: 61.82 gives "61%".
        return (int)value + "%";
    }
}
