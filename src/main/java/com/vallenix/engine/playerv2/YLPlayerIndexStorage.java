/*
 * Saves a cache index to a private SharedPreferences file named after the data source ID and later
 * replays it into native structures. A save runs startStore, then any number of storeBlock and
 * storeResourceLen calls that write numbered keys, then finishStore, which writes the counts
 * BLOCK_NUM and RES_LEN_NUM. load reads those counts and passes each numbered entry to native
 * code, sending blocks to the cache pointer and resource lengths to the segment holder pointer.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.engine.common.Logger;

public class YLPlayerIndexStorage {

    private static final String TAG = "YLPlayer";

    private SharedPreferences sharedPreferences;
    /**
     * Next free slot for block entries and for resource-length entries. Each counter is advanced
     * only after its entry commits.
     */
    private int writeBlockNum = 0;
    private int resourceLenNum = 0;

    public YLPlayerIndexStorage(Context context, String dataSourceID) {
        sharedPreferences = context.getSharedPreferences(dataSourceID, Context.MODE_PRIVATE);
    }

    private native static void nativeAddBlock(long nativeCache, String id, String path, long position, long length);
    private native static void nativeAddResourceLen(long nativeCache, String id, long totalLen);

    /**
     * Only entries covered by the stored counts are read, so entries written without a later
     * finishStore are skipped. For example, after startStore and two storeBlock calls, BLOCK_NUM
     * is still absent and reads as 0. Missing keys fall back to null strings, position -1 and
     * length 0.
     */
    public void load(long nativeCachePtr, long nativeSegmentHolderPtr) {
        if (null == sharedPreferences) {
            return;
        }
        try {
            final int blockNum = sharedPreferences.getInt("BLOCK_NUM", 0);
            for (int i = 0; i < blockNum; ++i) {
                YLPlayerIndexStorage.nativeAddBlock(nativeCachePtr,
                        sharedPreferences.getString("KEY_" + i, null),
                        sharedPreferences.getString("PATH_" + i, null),
                        sharedPreferences.getLong("POS_" + i, -1),
                        sharedPreferences.getLong("LEN_" + i, 0));
            }

            final int resLenNum = sharedPreferences.getInt("RES_LEN_NUM", 0);
            for (int i = 0; i < resLenNum; ++i) {
                YLPlayerIndexStorage.nativeAddResourceLen(nativeSegmentHolderPtr,
                        sharedPreferences.getString("RES_KEY_" + i, null),
                        sharedPreferences.getLong("RES_LEN_" + i, 0));
            }
        } catch (Exception e) {
            // An exception stops the loop, but entries already passed to native code stay added;
            // the failure is only logged.
            Logger.e(TAG, "fail to load: " + e.getMessage());
        }
    }

    /**
     * Resets both counters so new entries overwrite from index 0. The cleared editor is committed
     * at once, so old keys and counts are removed from disk before new entries are written.
     */
    public void startStore() {
        if (null == sharedPreferences) {
            return;
        }
        writeBlockNum = 0;
        resourceLenNum = 0;
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            Logger.e(TAG, "fail to startStore: " + e.getMessage());
        }
    }

    public void storeBlock(String id, String path, long position, long length) {
        if (null == sharedPreferences) {
            return;
        }
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("KEY_" + writeBlockNum, id);
            editor.putString("PATH_" + writeBlockNum, path);
            editor.putLong("POS_" + writeBlockNum, position);
            editor.putLong("LEN_" + writeBlockNum, length);
            // use commit as soon as possible
            editor.commit();
            // Incremented only after commit returns, so a write that throws leaves this slot to be
            // reused by the next call.
            ++ writeBlockNum;
        } catch (Exception e) {
            Logger.e(TAG, "fail to storeBlock: " + e.getMessage());
        }
    }

    public void storeResourceLen(String id, long totalLength) {
        if (null == sharedPreferences) {
            return;
        }
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("RES_KEY_" + resourceLenNum, id);
            editor.putLong("RES_LEN_" + resourceLenNum, totalLength);
            editor.commit();
            ++ resourceLenNum;
        } catch (Exception e) {
            Logger.e(TAG, "fail to storeResourceLen: " + e.getMessage());
        }
    }

    /**
     * Example: after two storeBlock calls and one storeResourceLen call, this writes BLOCK_NUM 2
     * and RES_LEN_NUM 1, which load uses as its loop bounds.
     */
    public void finishStore() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("BLOCK_NUM", writeBlockNum);
            editor.putInt("RES_LEN_NUM", resourceLenNum);
            editor.commit();
        } catch (Exception e) {
            Logger.e(TAG, "fail to finishStore: " + e.getMessage());
        }
        writeBlockNum = 0;
    }
}
