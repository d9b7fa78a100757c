/*
 * Subclass of the androidx FileProvider that adds nothing and inherits all of its behavior.
 */
package com.vallenix.android.solar.share.qq;

import androidx.core.content.FileProvider;

public class QQShareFileProvider extends FileProvider {
}
