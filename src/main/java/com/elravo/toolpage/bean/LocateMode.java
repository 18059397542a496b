/*
 * Source-only annotation holding the two locate mode codes, 1 and 2.
 */
package com.elravo.toolpage.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateMode {
    int AUTO = 1;
    int MANUAL = 2;
}
