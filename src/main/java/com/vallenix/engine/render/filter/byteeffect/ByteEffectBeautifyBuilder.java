/*
 * At construction, starts async preparation of beauty resources with the application context. Each
 * filter it builds then gets that context and a callback.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.content.Context;

/**
 * 只是用来异步初始化资源文件，生成实例
 */
public class ByteEffectBeautifyBuilder {

    private final String TAG = "beauty";
    private Context mAppContext;

    public ByteEffectBeautifyBuilder(Context context) {
        mAppContext = context.getApplicationContext();
        ResourceHelper.asyncPrepareBeautyResources(mAppContext);
    }

    public ByteEffectFilter build(ByteEffectFilter.ByteEffectCallback callback) {
        return new ByteEffectFilterImpl(mAppContext, callback);
    }
}
