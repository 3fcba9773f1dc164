/*
 * Runs PrefsUtil under Robolectric to show that saving a map replaces the whole named preferences
 * file and leaves the other files alone.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    @Test
    public void savedMapReplacesTheFileAndValuesReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> first = new HashMap<>();
        first.put("city", "上海");
        first.put("sort", "price");
        PrefsUtil.savePrefs(context, "filter", first);
        // A second file with the same key, so the test can show that the files do not share
        // values.
        PrefsUtil.savePrefs(context, "other", Map.of("city", "北京"));
        assertEquals("上海", PrefsUtil.getPrefValue(context, "filter", "city", "-"));
        assertEquals("price", PrefsUtil.getPrefValue(context, "filter", "sort", "-"));

        Map<String, String> second = new HashMap<>();
        second.put("sort", "distance");
        second.put("district", null);
        // This save replaces the file: city is gone although the second map never mentions it, and
        // the null district value reads back as the default.
        PrefsUtil.savePrefs(context, "filter", second);
        assertEquals("-", PrefsUtil.getPrefValue(context, "filter", "city", "-"));
        assertEquals("distance", PrefsUtil.getPrefValue(context, "filter", "sort", "-"));
        assertEquals("-", PrefsUtil.getPrefValue(context, "filter", "district", "-"));
        // The other file still holds its own city after filter was rewritten.
        assertEquals("北京", PrefsUtil.getPrefValue(context, "other", "city", "-"));
    }
}
