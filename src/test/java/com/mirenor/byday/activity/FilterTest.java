/*
 * Checks that the filter screen opens a selector for each setting and reports the entry marked as
 * current. Picked values come back through for-result intents, and the house list reloads with
 * them once the filter returns its result. A later filter screen starts with the same choices.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.byday.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class FilterTest extends AppTestBase {

    /** Taps a filter row, then in the selector it opens the entry with the label; returns the entry marked as current. */
    private static String pick(FilterActivity filter, int row, String label) {
        // The row's click starts the selector for a result; the selector is then started by hand
        // from that intent and idled so its rows are laid out.
        click(filter, row);
        ShadowActivity.IntentForResult asked = shadowOf(filter).getNextStartedActivityForResult();
        SelectorActivity selector = start(SelectorActivity.class, asked.intent);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) selector.findViewById(R.id.selector_list);
        String marked = null;
        View tap = null;
        // Scans only the laid-out children. The label to tap must be among them, and the marked
        // entry is read before the tap changes it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            String text = ((TextView) item.findViewById(R.id.selector_content)).getText().toString();
            if (item.findViewById(R.id.selector_img).getVisibility() == View.VISIBLE) {
                marked = text;
            }
            if (text.equals(label)) {
                tap = item;
            }
        }
        tap.performClick();
        assertTrue(selector.isFinishing());
        // Hands the selector's choice back to the filter the way the platform would.
        shadowOf(filter).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        return marked;
    }

    @Test
    public void filterPicksCitySortAndCouponThenListReloadsWithThem() {
        MainActivity main = HouseListTest.openMain();
        HouseListTest.settle(main);
        click(main, R.id.main_filter);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        FilterActivity filter = start(FilterActivity.class, asked.intent);
        // Each pick returns the value marked before it, so the defaults are checked here along
        // with the change.
        assertEquals("所有", pick(filter, R.id.filter_city_container, "上海"));
        assertEquals("所有", pick(filter, R.id.filter_scope_container, "所有"));
        assertEquals("距离最近", pick(filter, R.id.filter_sort_container, "价格最高"));
        // Toggles the special-coupon checkbox on.
        click(filter, R.id.filter_special_coupon_container);
        assertEquals(Arrays.asList("上海", "所有", "价格最高"),
                Arrays.asList(text(filter, R.id.filter_city), text(filter, R.id.filter_scope), text(filter, R.id.filter_sort)));
        click(filter, R.id.filter_back);
        assertTrue(filter.isFinishing());

        shadowOf(main).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        HouseListTest.settle(main);
        // City, sort and coupon together leave two houses, in the new sort order.
        assertEquals(Arrays.asList("知行联合办公·静安寺", "云创空间·陆家嘴店"), HouseListTest.titles(HouseListTest.list(main)));

        // A new instance shows the saved choices, so they outlive the screen that set them.
        FilterActivity again = start(FilterActivity.class);
        assertEquals(Arrays.asList("上海", "价格最高"), Arrays.asList(text(again, R.id.filter_city), text(again, R.id.filter_sort)));
        assertTrue(((CheckBox) again.findViewById(R.id.filter_special_coupon)).isChecked());
    }
}
