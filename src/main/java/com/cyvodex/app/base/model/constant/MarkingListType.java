/*
 * String codes for three marking list filters: all entries, entries awaiting recheck, and newly
 * stored entries. Unit lets lint restrict annotated Strings to these codes.
 */
package com.cyvodex.app.base.model.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MarkingListType {

    public static final String ALL = "all";

    /**
     * 待复核的标注数据
     */
    public static final String RECHECK = "recheck";

    /**
     * 标注数据初步入库
     */
    public static final String CHECK = "check";


    /**
     * Only these three codes pass lint where Unit is applied.
     */
    @StringDef(
            {
                    ALL,
                    RECHECK,
                    CHECK
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
