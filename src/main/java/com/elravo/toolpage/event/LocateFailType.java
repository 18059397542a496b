/*
 * Two int codes, on an annotation with source retention, for why locating failed: 1 for an SDK
 * error and 0 for a missing permission.
 */
package com.elravo.toolpage.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateFailType {
    /**
     * SDK错误
     */
    int SDK_ERROR = 1;

    /**
     * 没有权限
     */
    int NO_PERMISSION = 0;
}
