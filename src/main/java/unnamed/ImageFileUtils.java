/*
 * Static helpers for local files on Android: writing bitmaps to a path and into MediaStore,
 * appending time-prefixed text lines, reading a file back as text, and deleting or sizing files
 * and directory trees. No method throws for I/O; failures are printed or logged and show up only
 * as a false, empty or zero result. deleteDirectory and calculateSize recurse through deleteFile
 * and getFileSize, so one call covers a whole tree.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ImageFileUtils {
    /**
     * Writes the bitmap at quality 100, first creating missing parent directories and the file.
     * Failures in that setup are only printed, so the stream open below still runs and raises its
     * own error, which is also just printed.
     */
    public static void saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    File parent = file.getParentFile();
                    if(parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(filePath);
            bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the bitmap to filePath, registers that file with MediaStore under title, then sends a
     * broadcast whose Uri is a fixed prefix plus the absolute path. The toast needs both a
     * successful compress and toast set to true; the insert and the broadcast run whenever the
     * stream opened.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, boolean toast, String filePath, String title, Bitmap.CompressFormat format) {
        File appDir = new File(filePath);
        try {
            File parent = appDir.getParentFile();
            if(!parent.exists()) {
                parent.mkdirs();
            }
            if (!appDir.exists()) {
                appDir.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            boolean result = bmp.compress(format, 100, fos);
            try {
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(result && toast) {
                ToastUtils.showShort(u1402.ᗴ(""));
            }
            try {
                // insertImage reads the file by its absolute path, so it comes after the close
                // above, when all bytes are on disk.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        appDir.getAbsolutePath(), title, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(u1402.ᗴ(""), Uri.parse(u1402.ᗴ("") + appDir.getAbsolutePath()));
            context.sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a non-blank path whose file exists and is deleted; null, blank or
     * missing paths give false without touching the disk.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }

        return false;
    }

    /**
     * Appends lineText plus the platform line separator in the default charset. Only the file is
     * created, never its parent directories, so a missing folder makes both the create and the
     * open fail, and each failure is only logged.
     */
    public static void appendLine(String filePath, String lineText) {
        File file = new File(filePath);
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(u1402.ᗴ(""), u1402.ᗴ(""));
            }
        }
        BufferedWriter bw = null;
        try {
            // The true flag opens in append mode, so earlier lines survive each call.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(lineText, 0, lineText.length());
            bw.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(u1402.ᗴ(""), u1402.ᗴ(""));
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(u1402.ᗴ(""), u1402.ᗴ(""));
                }
            }
        }
    }

    public static void appendLog(String filePath, String message) {
        // Example: message "started" is written as one line: the current time string, a space,
        // then "started".
        String line = TimeUtils.getCurrentTime() + " " + message;
        appendLine(filePath, line);
    }

    /**
     * Makes sure the directory exists, then creates one fixed-named empty file inside it; an
     * existing file is left as it is.
     */
    public static void createDirWithFile(String dir) {
        File dirFile = new File(dir);
        if(!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dir, u1402.ᗴ(""));
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every line gets "\n" appended, so a file without a final newline gains one and "\r\n"
     * endings become "\n". A directory, an empty file or a missing file gives ""; an error partway
     * returns the lines read so far.
     */
    public static String readFileToString(String filePath){
        String fileContent = "";
        File file = new File(filePath);
        if(file.isDirectory()){
            return fileContent;
        }
        InputStream instream = null;
        try {
            instream = new FileInputStream(file);
            InputStreamReader inputReader = new InputStreamReader(instream);
            BufferedReader bufferReader = new BufferedReader(inputReader);
            String line = null;
            while((line = bufferReader.readLine()) != null){
                fileContent += line + "\n";
            }
        } catch (Exception e) {
            Log.d(u1402.ᗴ(""), e.getMessage());
        } finally {
            if(instream != null){
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileContent;
    }

    /**
     * Deletes depth-first: files go through deleteFile, subdirectories recurse, and the directory
     * goes last, because File.delete fails on a non-empty directory. The first failed child stops
     * the walk and returns false, leaving the rest in place. A missing path or a plain file gives
     * false.
     */
    public static boolean deleteDirectory(String filePath) {
        // Example: "/data/logs" becomes "/data/logs/"; File drops the trailing separator again, so
        // both name the same directory.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if(dirFile.exists() && dirFile.isDirectory()) {
            boolean flag = true;
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        flag = deleteFile(f.getAbsolutePath());
                        if (!flag) break;
                    }
                    else {
                        flag = deleteDirectory(f.getAbsolutePath());
                        if (!flag) break;
                    }
                }
            }
            if (!flag) return false;
            return dirFile.delete();
        }
        return false;
    }

    /**
     * Sums lengths in bytes. A null or missing target is 0, and a plain file is its own length.
     * The filter applies only to the top-level listing, since children are measured through
     * getFileSize with no filter. Example: a directory holding a.log (10 bytes) and folder sub
     * containing x.tmp (5 bytes), with a filter that rejects ".tmp" names, gives 15, because x.tmp
     * sits below the top level.
     */
    public static long calculateSize(File fileOrDirectory, FilenameFilter filter) {
        long size = 0;
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return size;
        }
        if (!fileOrDirectory.isDirectory()) {
            size = fileOrDirectory.length();
        } else {
            File[] listFiles = fileOrDirectory.listFiles(filter);
            if (listFiles != null) {
                for (File child : listFiles) {
                    size += getFileSize(child);
                }
            }
        }
        return size;
    }

    /**
     * Total bytes of a file or a whole tree, with nothing filtered out.
     */
    public static long getFileSize(File fileOrDirectory) {
        return calculateSize(fileOrDirectory, null);
    }

    /**
     * Splits on a fixed regex and returns the last piece. String.split drops trailing empty
     * pieces, so a trailing separator still yields the last named segment; null comes back only
     * when the split leaves no pieces. A null path throws NullPointerException.
     */
    public static String getLastSegment(String path) {
        String[] paths = path.split(u1402.ᗴ(""));
        if (paths != null && paths.length > 0) {
            return paths[paths.length - 1];
        } else {
            return null;
        }
    }
}
