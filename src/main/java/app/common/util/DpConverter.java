/*
 * Converts a text-size-based dp value to pixels: 14 dp times the current font scale times 7.5, so
 * a scale of 1.0 gives dp2px(105).
 */
package app.common.util;

import app.mapper.state.font.FontScale;
import com.blankj.utilcode.util.SizeUtils;

public final class DpConverter {
    public static final DpConverter INSTANCE = new DpConverter();

    /**
     * 将 14 × 缩放系数 × 7.5 的 dp 值转换为像素
     *
     * @return 像素值
     */
    public final int getPixelSize() {
        float fontScale = FontScale.getInstance().getScale();
        int dp = 14;
        return SizeUtils.dp2px(dp * fontScale * 7.5f);
    }


}
