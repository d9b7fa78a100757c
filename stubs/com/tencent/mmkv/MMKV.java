// Replacement for Tencent MMKV's com.tencent.mmkv.MMKV (not the library: its storage engine is native code that
// can't load on a JVM host, so the served AAR is left out of pom.xml). Each MMKV ID is kept in its own
// SharedPreferences file ("mmkv.<id>"); every write is stored at once, as MMKV does.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    /** Must run (with the application context) before the first mmkvWithID; returns the storage root. */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Gives the shared_prefs folder, while MMKV returns its own root, a folder named mmkv
        // under the files folder.
        return MMKV.context.getDataDir() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
    }

    public String[] allKeys() { return prefs.getAll().keySet().toArray(new String[0]); }

    /**
     * Returns every entry, unlike MMKV, which throws UnsupportedOperationException here and offers
     * allKeys instead.
     */
    @Override
    public Map<String, ?> getAll() { return prefs.getAll(); }

    @Override
    public boolean contains(String key) { return prefs.contains(key); }

    @Override
    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }

    @Override
    public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }

    @Override
    public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }

    @Override
    public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }

    @Override
    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    @Override
    public Editor edit() { return this; }

    /**
     * Both listener methods forward to SharedPreferences, unlike MMKV, which throws
     * UnsupportedOperationException for them.
     */
    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public Editor putString(String key, String value) { return write(prefs.edit().putString(key, value)); }

    @Override
    public Editor putStringSet(String key, Set<String> values) { return write(prefs.edit().putStringSet(key, values)); }

    @Override
    public Editor putInt(String key, int value) { return write(prefs.edit().putInt(key, value)); }

    @Override
    public Editor putLong(String key, long value) { return write(prefs.edit().putLong(key, value)); }

    @Override
    public Editor putFloat(String key, float value) { return write(prefs.edit().putFloat(key, value)); }

    @Override
    public Editor putBoolean(String key, boolean value) { return write(prefs.edit().putBoolean(key, value)); }

    @Override
    public Editor remove(String key) { return write(prefs.edit().remove(key)); }

    @Override
    public Editor clear() { return write(prefs.edit().clear()); }

    private Editor write(Editor change) {
        change.commit();
        return this;
    }

    /** Writes are stored as they are made: nothing is pending. */
    @Override
    public boolean commit() { return true; }

    @Override
    public void apply() {}
}
