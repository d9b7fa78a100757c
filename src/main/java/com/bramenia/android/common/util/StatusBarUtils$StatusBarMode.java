/*
 * Source-only marker annotation with no members; the compiler discards it.
 */
package com.bramenia.android.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusBarUtils$StatusBarMode {
}
