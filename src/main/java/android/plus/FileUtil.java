/*
 * Ensures a directory path exists.
 */
package android.plus;

import java.io.File;

/**
 * 文件工具。
 */
public class FileUtil {

    /**
     * 目录不存在时逐级创建，返回目录是否存在。
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // An existing directory short-circuits; otherwise mkdirs creates missing parents.
        return dir.isDirectory() || dir.mkdirs();
    }
}
