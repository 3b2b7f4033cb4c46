package com.welnelio.controller.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file or the folder with everything in it.
     */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
