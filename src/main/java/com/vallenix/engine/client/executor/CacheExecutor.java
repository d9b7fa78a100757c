/*
 * Keeps byte arrays under string keys in one named preference store, Base64-encoding them on write
 * and decoding them on read.
 */
package com.vallenix.engine.client.executor;

import android.util.Base64;

import com.vallenix.engine.common.live.helper.PrefHelper;
import com.vallenix.engine.common.util.StringUtils;

public class CacheExecutor {
    private PrefHelper prefHelper;

    /**
     * Opens the store on first use and reuses that instance for later calls.
     */
    private PrefHelper getCacheExecutorPref() {
        if (prefHelper == null) {
            prefHelper = PrefHelper.get("engineSDKInternalCacheExecutor");
        }
        return prefHelper;
    }

    public byte[] read(String key) {
        String value = getCacheExecutorPref().getString(key, null);
        // A missing key yields the null default here, so it and any value failing isNotBlank both
        // return null.
        if (StringUtils.isNotBlank(value)) {
            return Base64.decode(value, Base64.DEFAULT);
        } else {
            return null;
        }
    }

    public void write(String key, byte[] value) {
        String s = Base64.encodeToString(value, Base64.DEFAULT);
        getCacheExecutorPref().put(key, s);
    }

    public void delete(String key) {
        getCacheExecutorPref().remove(key);
    }
}
