/*
 * Wraps one named SharedPreferences file, opened lazily from the EngineManager application context
 * on first use. Each put, remove or clear builds its own editor and writes at once, with commit
 * when applyMode is false and with apply when it is true. The mode is fixed at construction. Puts
 * return this, so calls can be chained. The get factories use commit mode, and the no-argument one
 * uses the default file, which also holds the last stat time.
 */
package com.vallenix.engine.common.live.helper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.vallenix.engine.sdk.impl.EngineManager;

public class PrefHelper {
    private static final String LAST_STAT_TIME = "engineSDKInternalLastStatTime";
    private static final String defaultPrefName = "engineSDKInternalLib.pref";
    /**
     * False means commit, which blocks the caller until the write finishes; the one-argument
     * constructor and both get factories choose false.
     */
    private final boolean applyMode;
    private SharedPreferences pref;
    private String prefName;

    public PrefHelper(String prefName) {
        this(prefName, false);
    }

    /**
     * Builds a new helper on every call; each instance caches its own SharedPreferences reference.
     */
    public static PrefHelper get() {
        return get(defaultPrefName);
    }

    public void clear() {
        // Each write gets its own editor, so two chained puts in commit mode write to disk twice.
        Editor edit = getPref().edit();
        Editor clear = edit.clear();
        if (this.applyMode) {
            clear.apply();
        } else {
            clear.commit();
        }
    }

    @SuppressLint({"ApplySharedPref"})
    public PrefHelper put(String key, int value) {
        Editor edit = getPref().edit();
        Editor putInt = edit.putInt(key, value);
        if (this.applyMode) {
            putInt.apply();
        } else {
            putInt.commit();
        }
        return this;
    }

    public PrefHelper put(String key, long value) {
        Editor edit = getPref().edit();
        Editor putLong = edit.putLong(key, value);
        if (this.applyMode) {
            putLong.apply();
        } else {
            putLong.commit();
        }
        return this;
    }

    public SharedPreferences getPref() {
        if (this.pref == null) {
            // Mode 0 is Context.MODE_PRIVATE; EngineManager must already have an application
            // context.
            this.pref = EngineManager.getInstance().getAppContext().getSharedPreferences(this.prefName, 0);
        }
        return this.pref;
    }

    @SuppressLint({"ApplySharedPref"})
    public PrefHelper put(String key, String value) {
        Editor edit = getPref().edit();
        Editor putString = edit.putString(key, value);
        if (this.applyMode) {
            putString.apply();
        } else {
            putString.commit();
        }
        return this;
    }

    @SuppressLint({"ApplySharedPref"})
    public PrefHelper put(String key, boolean value) {
        Editor edit = getPref().edit();
        Editor putBoolean = edit.putBoolean(key, value);
        if (this.applyMode) {
            putBoolean.apply();
        } else {
            putBoolean.commit();
        }
        return this;
    }

    public void remove(String key) {
        Editor edit = getPref().edit();
        Editor remove = edit.remove(key);
        if (this.applyMode) {
            remove.apply();
        } else {
            remove.commit();
        }
    }

    public PrefHelper(String prefName, boolean applyMode) {
        this.prefName = prefName;
        this.applyMode = applyMode;
    }

    public static PrefHelper get(String prefName) {
        return new PrefHelper(prefName);
    }

    public long getLong(String key, long defaultValue) {
        return getPref().getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getPref().getString(key, defaultValue);
    }

    @SuppressLint({"ApplySharedPref"})
    public PrefHelper put(String key, float value) {
        Editor edit = getPref().edit();
        Editor putFloat = edit.putFloat(key, value);
        if (this.applyMode) {
            putFloat.apply();
        } else {
            putFloat.commit();
        }
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPref().getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return getPref().getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getPref().getInt(key, defaultValue);
    }

    public void setLastStatTime(long time) {
        // Goes through the long overload of put, so it follows the same applyMode as other writes.
        put(LAST_STAT_TIME, time);
    }

    public long getLastStatTime() {
        // Returns 0 when no time has been stored yet.
        return getPref().getLong(LAST_STAT_TIME, 0);
    }
}
