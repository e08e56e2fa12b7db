package app.binding2;

import j.g.b.a.e.e;

public final class SecondPiePercentFormatter extends e {
    @Override
    public String f(float value) {
        return (int)value + "%";
    }
}
