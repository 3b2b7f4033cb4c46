package com.welnelio.controller.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Function;

/**
 * Paths and names of files picked through a Uri.
 */
public class ContentUriUtil {

    /**
     * file:// gives its path; content:// the _data column, or else a copy of the stream in the
     * cache folder. null when neither works.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = query(context, uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File file = new File(context.getCacheDir(), new File(getFileRealNameFromUri(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The file path of a downloads document: a "raw:" id carries it, a numeric id is looked up in
     * public_downloads and any other id through the document Uri itself, each with the caller's
     * query of the DATA column.
     */
    public static String downloadsDocumentPath(Uri uri, String docId, Function<Uri, String> query) {
        if (docId.startsWith("raw:")) {
            return docId.substring(4);
        }
        if (TextUtils.isDigitsOnly(docId)) {
            return query.apply(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)));
        }
        return query.apply(uri);
    }

    /**
     * The file's display name, or the last segment of the Uri when the provider gives none.
     */
    public static String getFileRealNameFromUri(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        }
        if (name == null) {
            name = new File(uri.getPath()).getName();
        }
        return name;
    }

    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column
            e.printStackTrace();
        }
        return null;
    }
}
