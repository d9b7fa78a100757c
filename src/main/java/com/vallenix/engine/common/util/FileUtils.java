/*
 * Static file helpers: copy one regular file, delete a file or a whole directory tree, and move a
 * file by copying and then deleting the source. Null arguments, and directory arguments to
 * copyFile, are logged and reported as false. I/O errors while opening or copying propagate to the
 * caller as IOException.
 */
package com.vallenix.engine.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 文件拷贝
     * @param inputFile
     * @param dstFile
     */
    public static boolean copyFile(File inputFile, File dstFile) throws IOException {

        if (null == inputFile || null == dstFile) {
            Log.e(TAG, "copy failed! params invalid ! input:" + inputFile + " dst:" + dstFile);
            return false;
        }

        if (inputFile.isDirectory() || dstFile.isDirectory()) {
            Log.e(TAG, "copy failed! Only surpport file copy ! input is dir:" + inputFile.isDirectory() + " dst is dir:" + dstFile.isDirectory());
            return false;
        }

        // Any existing target is removed first; the result of delete is not checked.
        if (dstFile.exists()) {
            dstFile.delete();
        }

        File parentFile = dstFile.getParentFile();
        if (null != parentFile && !parentFile.exists()) {
            // If the parent directory cannot be created, the FileOutputStream below throws
            // FileNotFoundException.
            parentFile.mkdirs();
        }

        FileInputStream inputStream = new FileInputStream(inputFile);
        FileOutputStream outputStream = new FileOutputStream(dstFile);
        try {
            byte[] bytes = new byte[4096];
            int len;
            // read returns -1 only at end of file, so each chunk is written with its actual length
            // until then.
            while ((len = inputStream.read(bytes)) >= 0) {
                outputStream.write(bytes, 0, len);
            }
        } finally {
            outputStream.flush();
            try {
                // Forces the written data down to the storage device; a failed sync is ignored and
                // the copy still returns true.
                outputStream.getFD().sync();
            } catch (IOException e) {
            }
            outputStream.close();
            inputStream.close();
        }
        return true;
    }

    /**
     * 删除文件
     * @param delFile
     */
    public static boolean deleteFile(File delFile) {
        if (null == delFile) {
            Log.e(TAG, "deleteFile failed ! delFile is null");
            return false;
        }
        // Children are deleted first because File.delete fails on a non-empty directory; the
        // method returns true for any non-null argument, whatever was actually removed.
        if (delFile.isDirectory()) {
            File[] children = delFile.listFiles();
            for (File child : children) {
                deleteFile(child);
            }
        }
        delFile.delete();
        return true;
    }

    /**
     * 移动文件
     * @param inputFile
     * @param dstFile
     */
    public static boolean moveFile(File inputFile, File dstFile) throws IOException {

        if (null == inputFile || null == dstFile) {
            Log.e(TAG, "moveFile failed! src:" + inputFile +" dst:" + dstFile);
            return false;
        }

        // The source is deleted only after a copy that returned true; if the copy throws, the
        // source file stays in place.
        boolean copyResult = copyFile(inputFile, dstFile);
        if (copyResult) {
            deleteFile(inputFile);
        }
        return copyResult;
    }
}
