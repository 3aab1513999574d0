/*
 * Builds the paths of the dictionary database inside the app files directory, with external
 * storage preferred, and checks whether that file exists. delDbFiles clears every file in the
 * database directory whose name starts with the database name. The path helpers and delDbFiles
 * share the same directory.
 */
package com.valtaza.endic.lib.model.util;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FilenameFilter;

public class EnDicPathUtil {
    public static final String DB_NAME = "endic";
    private static final String DB_DIR = "/db/";
    /**
     * Resolves to "/db/endic.db", so getEnDicDbPath equals getEnDicDbDir plus "endic.db".
     */
    private static final String SUB_PATH_EN_DB = DB_DIR + DB_NAME + ".db";

    private static final String TAG = EnDicPathUtil.class.getSimpleName();

    public static String getEnDicDbDir() {
        return PathUtils.getFilesPathExternalFirst() + DB_DIR;
    }

    public static String getEnDicDbPath() {
        return PathUtils.getFilesPathExternalFirst() + SUB_PATH_EN_DB;
    }

    public static boolean isEnDicDbExist() {
        return FileUtils.isFileExists(getEnDicDbPath());
    }

    public static void delDbFiles() {
        try {
            String dbDir = getEnDicDbDir();

            // listFiles returns null when the directory is missing or cannot be listed, which is
            // why null is checked below. Any name starting with "endic" matches, for example
            // "endic.db" or "endic.db-journal".
            File[] files = new File(dbDir).listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // A FilenameFilter receives a bare name with no directory part, so lastIndexOf
                    // returns -1 and substring(0) keeps the whole name.
                    String fileName = name.substring(name.lastIndexOf("/") + 1);
                    return fileName.startsWith(DB_NAME);
                }
            });

            if (files == null) {
                return;
            }

            for (File file : files) {
                FileUtils.delete(file);
                Log.i(TAG, "del filePath = " + file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
