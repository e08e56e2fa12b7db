/*
 * Marking status codes, each a distinct single bit: 1, 2, 4, 8, 16 and 32. The source-only Unit
 * IntDef does not set flag=true, so lint accepts one listed value at a time rather than bitwise
 * combinations.
 */
package com.cyvodex.app.base.model.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MarkingStatus {

    /**
     * 标注数据初步入库
     */
    public static final int FIELD1 = 0x0001;

    /**
     * 已复核通过
     */
    public static final int FIELD2 = 0x0004;

    /**
     * 审核禁用
     */
    public static final int BANNED = 0x0002;

    /**
     * 待审核
     */
    public static final int WAITING_CHECK = 0x0008;

    /**
     * 待复核
     */
    public static final int WAITING_RECHECK = 0x0010;

    /**
     * 复核完成
     */
    public static final int RECHECK_COMPLETE = 0x0020;

    /**
     * The order of this list has no effect, because lint checks only membership.
     */
    @IntDef(
            {
                    RECHECK_COMPLETE,
                    WAITING_RECHECK,
                    WAITING_CHECK,
                    BANNED,
                    FIELD2,
                    FIELD1,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {

    }
}
