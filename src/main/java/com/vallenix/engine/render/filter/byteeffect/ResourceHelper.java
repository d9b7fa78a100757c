/*
 * Finds and prepares the effect resources. asyncPrepareBeautyResources fixes the shared root
 * directory. If the preference flag is not set, a worker thread copies the asset archive to the
 * cache, unpacks it under root and sets the flag. Every getter builds its path from root, so each
 * returns null until asyncPrepareBeautyResources has run at least once. The paths name unpacked
 * files only once the flag is set.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.content.Context;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.common.ZipUtils;

import java.io.File;

/**
 * The effect SDK's resources: the asset archive beauty_resource.zip is unpacked once into the
 * app's files directory (license, models, beauty, reshape and makeup packs), and a preference
 * records that the unpacked copy is ready.
 */
public class ResourceHelper {
    private static final String TAG = "ResourceHelper";
    private static final String ASSET_ZIP = "beauty_resource.zip";
    private static final String DIR = "beauty_resource";
    private static final String PREFS = "beauty_resource";
    private static final String KEY_READY = "ready";
    /**
     * volatile so that the worker thread and callers on other threads all see the root set by
     * asyncPrepareBeautyResources.
     */
    private static volatile File root;

    private static File dir(String name) {
        return new File(root, name);
    }

    private static File[] list(String name) {
        // Returns null both before root is set and when the folder is missing, since
        // File.listFiles returns null for a path that is not a directory. Callers must check for
        // null as well as for an empty array.
        return root == null ? null : dir(name).listFiles();
    }

    /** Unpacks the resources on a background thread unless they are ready already. */
    public static void asyncPrepareBeautyResources(final Context context) {
        final Context app = context.getApplicationContext();
        // Set before the ready check so the getters also work on a launch that skips unpacking.
        root = new File(app.getFilesDir(), DIR);
        if (isResourceReady(app)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File zip = new File(app.getCacheDir(), ASSET_ZIP);
                try {
                    // Removes whatever an earlier run left under root, so the new tree is not
                    // mixed with old files.
                    ZipUtils.deleteDirectory(root.getAbsolutePath());
                    // The archive is first copied out of assets to a real file, because unZipFile
                    // takes a file path.
                    ZipUtils.copyFileFromAssets(app, ASSET_ZIP, zip.getAbsolutePath());
                    ZipUtils.unZipFile(zip.getAbsolutePath(), root.getAbsolutePath());
                    setResourceReady(app, true);
                } catch (Exception e) {
                    Logger.e(TAG, "prepare beauty resources failed: " + e);
                    // Clearing the flag on failure makes the next call redo the whole unpacking.
                    setResourceReady(app, false);
                } finally {
                    // The cached copy of the archive is removed on success and failure alike; only
                    // the unpacked tree is kept.
                    zip.delete();
                }
            }
        }, "beauty_resource").start();
    }

    public static boolean isResourceReady(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_READY, false);
    }

    public static void setResourceReady(Context context, boolean ready) {
        // apply writes to disk asynchronously, but a later read in the same process already sees
        // the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_READY, ready).apply();
    }

    /** The first license file, or null before the resources are prepared. */
    public static String getLicensePath() {
        File[] files = list("license");
        return files == null || files.length == 0 ? null : files[0].getAbsolutePath();
    }

    public static String getModelDir() {
        return root == null ? null : dir("model").getAbsolutePath();
    }

    public static File[] getBeautyResources() {
        return list("beauty");
    }

    public static File[] getReshapeResource() {
        return list("reshape");
    }

    public static File[] getMakeUpResource() {
        return list("makeup");
    }

    private static String handModel(String name) {
        // The path is built without checking that the model file exists.
        return root == null ? null : new File(dir("hand"), name).getAbsolutePath();
    }

    public static String getHandDetectParamPath() {
        return handModel("detect.model");
    }

    public static String getHandBoxRegParamPath() {
        return handModel("box_reg.model");
    }

    public static String getHandGestureParamPath() {
        return handModel("gesture_cls.model");
    }

    public static String getHandKeyPointParamPath() {
        return handModel("key_point.model");
    }
}
