// Stand-in for com.helper.utils.PathUtils (a helper library that no registry serves): only
// getExternalAppCachePath(), which CommonUrl calls once when it loads.
package com.helper.utils;

import android.app.Application;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's external cache folder, e.g. /storage/emulated/0/Android/data/<package>/cache.
     * There is no Context argument, so the application comes from ActivityThread. Without external
     * storage the internal cache folder is used, and without an application the JVM's temp folder.
     */
    public static String getExternalAppCachePath() {
        Application app = currentApplication();
        if (app != null) {
            File dir = app.getExternalCacheDir();
            if (dir == null) {
                dir = app.getCacheDir();
            }
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        return new File(System.getProperty("java.io.tmpdir"), "cache").getAbsolutePath();
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
