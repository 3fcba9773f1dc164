/*
 * Checks FileUtil's blank test and its file reading against real files in a temporary folder.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtilTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void blankTextsAndFilesReadAsOneLine() throws Exception {
        // Null, empty and whitespace-only text count as blank; text with any visible character
        // does not.
        assertTrue(FileUtil.isBlank(null));
        assertTrue(FileUtil.isBlank(""));
        assertTrue(FileUtil.isBlank(" \t\n"));
        assertFalse(FileUtil.isBlank(" a "));

        File file = dir.newFile("lines.txt");
        // Both "\n" and "\r\n" endings are dropped and the lines are joined with no separator; an
        // empty file reads as "" and a missing file reads as null.
        Files.write(file.toPath(), "第一行\nsecond\r\nthird\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("第一行secondthird", FileUtil.readFile(file.getPath()));
        assertEquals("", FileUtil.readFile(dir.newFile("empty.txt").getPath()));
        assertNull(FileUtil.readFile(new File(dir.getRoot(), "missing.txt").getPath()));
    }
}
