/*
 * Plain JUnit tests of DataCleanManager on a temporary folder. getCacheSize adds up file sizes
 * through subfolders and formats the sum. deleteFolderFile empties a folder and removes the folder
 * itself only when its flag is true.
 */
package com.obmelio.jiuzhounongji.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataCleanManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Makes the parent folders first so nested paths like sub/b.jpg can be written; the bytes are
     * all zero, since only the length matters.
     */
    private void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void sizeCountsEveryFileBelowTheFolder() throws IOException {
        File cache = new File(tmp.getRoot(), "myImage");
        // The folder does not exist yet and reads as 0B.
        assertEquals("0B", DataCleanManager.getCacheSize(cache));
        write(new File(cache, "a.jpg"), 512);
        assertEquals("512B", DataCleanManager.getCacheSize(cache));
        write(new File(cache, "sub/b.jpg"), 1024);
        // 512 + 1024 = 1536 bytes, shown as 1.50KB, so units step by 1024 and show two decimals.
        assertEquals("1.50KB", DataCleanManager.getCacheSize(cache));
        write(new File(cache, "sub/c.jpg"), 3 * 1024 * 1024);
        // 1536 + 3,145,728 = 3,147,264 bytes, about 3.0015MB, which rounds to 3.00MB.
        assertEquals("3.00MB", DataCleanManager.getCacheSize(cache));
    }

    @Test
    public void clearingEmptiesTheFolderAndKeepsItUnlessAsked() throws IOException {
        File cache = new File(tmp.getRoot(), "myImage");
        write(new File(cache, "a.jpg"), 100);
        write(new File(cache, "sub/b.jpg"), 100);
        // With false, the files and the subfolder go but the folder stays.
        DataCleanManager.deleteFolderFile(cache.getPath(), false);
        assertTrue(cache.isDirectory());
        assertArrayEquals(new String[0], cache.list());
        assertEquals("0B", DataCleanManager.getCacheSize(cache));

        write(new File(cache, "c.jpg"), 100);
        DataCleanManager.deleteFolderFile(cache.getPath(), true);
        assertFalse(cache.exists());
    }
}
