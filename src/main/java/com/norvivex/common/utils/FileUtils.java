/*
 * Lists a folder's non-hidden entries, folders first and then by name ignoring case; the count
 * lists the folder again.
 */
package com.norvivex.common.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {
    /**
     * The visible entries of a folder, folders first, each group by name; empty when unreadable.
     */
    public static List<File> getFiles(String dirPath) {
        List<File> list = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        // listFiles returns null for a missing path, a plain file or an unreadable folder, and
        // that gives an empty list.
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    list.add(file);
                }
            }
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // In a mixed pair the folder sorts first; e.g. a folder named zeta comes before a
                // file a.txt.
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        return list;
    }

    /**
     * Builds and sorts the whole list just to take its size.
     */
    public static int getFilesNum(String dirPath) {
        return getFiles(dirPath).size();
    }
}
