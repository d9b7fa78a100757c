/*
 * Empty subclass of the androidx FileProvider, inheriting all of its behavior unchanged.
 */
package com.vallenix.android.solar.share.wechat;

import androidx.core.content.FileProvider;

public class WechatShareFileProvider extends FileProvider {
}
