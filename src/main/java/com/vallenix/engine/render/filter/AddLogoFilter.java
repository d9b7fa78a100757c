/*
 * Keeps the logo parameters given at construction; its rendering is BaseFilter's unchanged
 * renderFrame, which copies each frame.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;

import com.vallenix.engine.sdk.api.LogoParam;

/**
 * The filter VideoEffectUtil.addLogo puts between the file source and the writer.
 */
public class AddLogoFilter extends BaseFilter {
    private final LogoParam param;

    public AddLogoFilter(Context context, LogoParam param) {
        super(context);
        this.param = param;
    }
}
