/*
 * Opens the landlord page from the avatar on the first house-list row and waits for its refresh to
 * end. It then checks the company header and the two house rows, pulls to refresh and checks the
 * rows are unchanged. Finally it taps a row and checks that the started HouseActivity carries that
 * house.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.House;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LandlordTest extends AppTestBase {

    /** The rows between the company header and the footer, as "title price". */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Position 0 is the company header and the last position is the footer, so only 1 to
        // count-2 are houses; getView with a null convertView builds each row fresh, whatever is
        // on screen.
        for (int i = 1; i < list.getCount() - 1; i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.landlord_house_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.landlord_house_price)).getText());
        }
        return out;
    }

    @Test
    public void landlordPageShowsCompanyAndItsHousesRefreshesAndOpensAHouse() throws Exception {
        MainActivity main = HouseListTest.openMain();
        HouseListTest.settle(main);
        HouseListTest.list(main).getChildAt(0).findViewById(R.id.house_avatar).performClick();
        LandlordActivity landlord = follow(LandlordActivity.class);
        waitUntil(() -> !landlord.refreshLayout.isRefreshing());
        assertEquals("云创空间", ((TextView) landlord.findViewById(R.id.landlord_header_name)).getText().toString());
        assertEquals(landlord.company.getWord(), ((TextView) landlord.findViewById(R.id.landlord_header_word)).getText().toString());
        ListView list = (ListView) landlord.findViewById(R.id.landlord_list);
        List<String> houses = Arrays.asList("云创空间·陆家嘴店 ¥68/人/天", "云创空间·徐汇滨江店 ¥45/人/天");
        assertEquals(houses, rows(list));

        // Marking the layout as refreshing first keeps the wait below from passing before the
        // pulled refresh has run and ended.
        landlord.refreshLayout.setRefreshing(true);
        pullToRefresh(landlord.refreshLayout);
        waitUntil(() -> !landlord.refreshLayout.isRefreshing());
        assertEquals(houses, rows(list));

        // Child 0 is the header, so child 2 is the second house.
        list.getChildAt(2).performClick();
        Intent house = nextStarted();
        assertEquals(HouseActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("云创空间·徐汇滨江店", ((House) house.getParcelableExtra("house")).getName());
    }
}
