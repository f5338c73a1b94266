/*
 * Helpers that read a file's size in bytes and render a byte count with a binary unit.
 */
package app.download;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 格式化单位
     */
    public static String formatFileSize(long size) {
        // The pattern always gives two decimals. For example, 1536 bytes gives 1536/1024 = 1.5,
        // formatted as "1.50KB", and 500 bytes gives "500.00B"; the thresholds are powers of 1024.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 获取文件大小
     *
     * @return 返回B
     */
    public static long getFileSize(File file) {
        // Returns 0 when the file is missing or cannot be opened, and the media loaders skip any
        // file with that result.
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    size = fis.getChannel().size();
                }
                return size;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}
