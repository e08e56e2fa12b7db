/*
 * Operation outcome codes, with a source-retained IntDef that lets lint check Unit-annotated ints
 * against them.
 */
package com.cyvodex.app.base.model.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 操作状态
 */
public class OperationStatus {

    /**
     * The values 1, 2 and 4 are distinct powers of two, so no two codes share a bit.
     */
    public static final int WAITING_OPERATION = 1;
    public static final int OPERATION_SUCCESS = 2;
    public static final int OPERATION_FAILED = 4;

    @IntDef(
            {
                    WAITING_OPERATION,
                    OPERATION_SUCCESS,
                    OPERATION_FAILED
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {

    }
}
