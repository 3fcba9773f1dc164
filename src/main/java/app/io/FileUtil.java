/*
 * Offers two static helpers: a whitespace-only string test and a reader that loads a UTF-8 text
 * file into one string.
 */
package app.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtil {
    /**
     * Null, empty and whitespace-only strings are blank: " \t" gives true and " a" gives false.
     */
    public static boolean isBlank(String s) {
        if (s == null || s.length() == 0) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null only when the file does not exist. Lines are joined with no separator, so a
     * file with lines "ab" and "cd" gives "abcd". An IOException stops reading and returns
     * whatever was read so far, and the reader is closed in every case.
     */
    public static String readFile(String filePath) {
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(filePath), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {//NOSONAR
            }
        }
        return content.toString();
    }
}
