/*
 * Copies an asset out to disk, deletes files or directory trees, and unpacks zip archives.
 * unZipFile is the main path: it clears a sibling staging directory and has unZipFileInner write
 * every regular entry there. It then moves each top-level item into the destination with renameTo,
 * replacing anything of the same name, and removes the staging directory on success and on each
 * failure it detects. The delete methods report success as a boolean and stop at the first item
 * that cannot be removed.
 */
package com.vallenix.engine.render.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    /**
     * Copy buffer for each zip entry, 1048576 bytes (1 MiB); unZipFileInner allocates a fresh one
     * per entry.
     */
    private static final int BUFF_SIZE = 1048576; // 1M Byte

    /**
     * Streams the asset in 1024-byte chunks and creates only the immediate parent directory if it
     * is missing; an IOException escapes unchecked through sneakyThrow, so callers need no throws
     * clause.
     */
    public static void copyFileFromAssets(final Context context, String sourceFile, String targetFile) {
        final File temp = new File(targetFile);
        try {
            if (!temp.getParentFile().exists()) {
                temp.getParentFile().mkdir();
            }
            InputStream is = context.getAssets().open(sourceFile);
            FileOutputStream os = new FileOutputStream(temp);
            int byteCount;
            byte[] bytes = new byte[1024];
            while ((byteCount = is.read(bytes)) != -1) {
                os.write(bytes, 0, byteCount);
            }
            os.flush();
            is.close();
            os.close();
        } catch (IOException e) {
            throw ZipUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Deletes a directory tree depth-first and returns true only when every child and the
     * directory itself were removed; a missing path or a plain file returns false with nothing
     * deleted. The loop stops at the first child that fails and leaves the rest in place.
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // 遍历删除文件夹下的所有文件(包括子目录)
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    // 删除子文件
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                } else {
                    // 删除子目录
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        // The directory itself is deleted last, because File.delete fails on a directory that
        // still has contents.
        if (!flag)
            return false;
        return dirFile.delete();
    }

    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file != null && file.exists()) {
            Log.d("FileUtils", "path: " + filePath);
            return file.delete();
        }
        return false;
    }

    /**
     * Picks deleteFile or deleteDirectory by the kind of path; a missing path and any exception
     * both give false, so callers can use it to clear a path that may not exist.
     */
    public static boolean deleteFolder(String filePath) {
        boolean result = false;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.isFile()) {
                    result = deleteFile(filePath);
                } else {
                    result = deleteDirectory(filePath);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void unZipFile(String zipPath, String unzipPath) throws Exception {

        File targetFileDirectory = new File(unzipPath);
        if (!targetFileDirectory.exists()) {
            targetFileDirectory.mkdirs();
        }
        // The staging directory sits beside the destination with a .tmp suffix, e.g. unzipPath
        // /data/app/skin gives /data/app/skin.tmp; it is cleared first so leftovers from an
        // earlier run are not moved into the destination.
        String parent = targetFileDirectory.getParentFile().getAbsolutePath() + File.separator + targetFileDirectory.getName() + ".tmp";
        deleteFolder(parent);
        unZipFileInner(zipPath, parent);
        // Only top-level children are moved; nested content travels with its parent directory.
        File[] fileList = new File(parent).listFiles();
        if (fileList != null && fileList.length > 0) {
            for (int i = 0; i < fileList.length; ++i) {
                String oldName = fileList[i].getName();
                String target = targetFileDirectory.getAbsolutePath() + File.separator + oldName;
                File targetFile = new File(target);
                // An existing target of the same name is removed first so the move can replace it;
                // a failed move throws.
                deleteFolder(target);
                if (!fileList[i].renameTo(targetFile)) {
                    deleteFolder(parent);
                    throw new Exception("rename failed: " + oldName);
                }
            }
        } else {
            // An archive with no regular files, or only skipped ones, leaves the staging directory
            // empty, which is reported as an error.
            deleteFolder(parent);
            throw new Exception("empty FileList");
        }
        deleteFolder(parent);
    }

    /**
     * Writes every non-directory entry under unzipPath, creating parent directories as needed and
     * overwriting existing files, and returns the files written in entry order. Directory entries
     * produce nothing themselves; their folders appear only through the files inside them.
     */
    private static ArrayList<File> unZipFileInner(String zipPath, String unzipPath) throws IOException {
        ArrayList<File> result = new ArrayList<>();
        ZipFile zipFile = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            zipFile = new ZipFile(zipPath);
            Enumeration e = zipFile.entries();
            ZipEntry zipEntry = null;
            while (e.hasMoreElements()) {
                zipEntry = (ZipEntry) e.nextElement();
                if (zipEntry.isDirectory()) {
                } else {
                    // Entries whose name contains ../ are skipped entirely rather than written.
                    if (zipEntry.getName().contains("../")) {
                        continue;
                    }
                    input = zipFile.getInputStream(zipEntry);
                    File targetFile = new File(unzipPath + File.separator + zipEntry.getName());
                    if (!targetFile.exists()) {
                        if (!targetFile.getParentFile().exists()) {
                            targetFile.getParentFile().mkdirs();
                        }
                        targetFile.createNewFile();
                    }
                    output = new FileOutputStream(targetFile);
                    int readLen = 0;
                    byte[] buf1 = new byte[BUFF_SIZE];

                    while ((readLen = input.read(buf1)) != -1) {
                        output.write(buf1, 0, readLen);
                    }
                    output.close();
                    input.close();
                    result.add(targetFile);
                }
            }
        } finally {
            // Closes whatever is still open if an entry failed midway; a close error is only
            // printed, so the original exception or the normal return still goes through.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as-is while the
        // compiler sees only T; the return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
