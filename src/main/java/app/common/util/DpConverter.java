package app.common.util;

public final class DpConverter {
    public static final DpConverter INSTANCE = new DpConverter();

    /**
     * 将 14 × 缩放系数 × 7.5 的 dp 值转换为像素
     *
     * @return 像素值
     */
    public final int getPixelSize() {
        float fontScale = n.a.a.c.e.a.f.a();
        int dp = 14;
        return j.b.a.b.g.c(dp * fontScale * 7.5f);
    }


}
