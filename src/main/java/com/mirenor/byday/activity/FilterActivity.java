/*
 * Edits a stored search filter made of city, district, sort and coupon flag. Values are loaded
 * from preferences with defaults. They change through selector screens, whose picks come back in
 * onActivityResult, or through the coupon checkbox. Whenever finish runs, the values are written
 * back to preferences and returned as the result, while closeWithoutSaving leaves through the
 * parent finish and skips both steps.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.adapter.entity.SelectorEntity;
import com.mirenor.byday.widget.BaseTextView;
import util.AppUtils;
import util.StatusMapBuilder;

import java.util.HashMap;

public class FilterActivity extends BaseActivity {

    String city;
    String district;
    int sort;
    String coupon;

    /**
     * sortNames maps a sort label to its number and sortValues maps a number to its label, so a
     * label picked in the selector can be stored as a number and shown again later.
     */
    private HashMap<String, Integer> sortNames;
    HashMap<Integer, String> sortValues;

    private BaseTextView cityView;
    private BaseTextView scopeView;
    private BaseTextView sortView;
    AppCompatCheckBox specialCouponCheck;

    // Lets the listeners close the screen without storing the filter or setting a result
    static void closeWithoutSaving(FilterActivity activity) {
        activity.superFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        loadPrefs();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A result with no intent or no "selected" entry changes nothing; the request code tells
        // which field the selection belongs to.
        if (result != null) {
            SelectorEntity selectorEntity = result.getParcelableExtra("selected");
            if (selectorEntity != null) {
                if (requestCode == 4081) {
                    city = selectorEntity.getContent();
                    cityView.setText(city);
                }
                if (requestCode == 4082) {
                    district = selectorEntity.getContent();
                    scopeView.setText(district);
                }
                if (requestCode == 4083) {
                    // The picked label is converted to its sort number through sortNames, and the
                    // label itself is displayed.
                    sort = sortNames.get(selectorEntity.getContent());
                    sortView.setText(selectorEntity.getContent());
                }
            }
        }
    }

    @Override
    public void finish() {
        AppUtils.savePref("city", city);
        AppUtils.savePref("district", district);
        AppUtils.savePref("sort", sort);
        AppUtils.savePref("coupon", coupon);
        Intent result = new Intent();
        result.putExtra("city", city);
        result.putExtra("district", district);
        result.putExtra("sort", sort);
        result.putExtra("coupon", coupon);
        setResult(4081, result);
        super.finish();
    }

    private void loadPrefs() {
        sortNames = StatusMapBuilder.of(1, R.string.filter_sort_json_array).toNameMap();
        sortValues = StatusMapBuilder.of(1, R.string.filter_sort_json_array).build();
        // Defaults when nothing is stored: the first entry of the city and district lists, sort 1
        // and an empty coupon string.
        city = AppUtils.getPref("city", AppUtils.getStringArray(R.string.filter_city_json_array).get(0));
        district = AppUtils.getPref("district", AppUtils.getStringArray(R.string.filter_district_json_array).get(0));
        sort = AppUtils.getPref("sort", 1);
        coupon = AppUtils.getPref("coupon", "");
    }

    private void initViews() {
        View cityLayout = findViewById(R.id.filter_city_container);
        View scopeLayout = findViewById(R.id.filter_scope_container);
        View sortLayout = findViewById(R.id.filter_sort_container);
        View specialCouponLayout = findViewById(R.id.filter_special_coupon_container);

        cityView = (BaseTextView) findViewById(R.id.filter_city);
        cityView.setText(city);
        scopeView = (BaseTextView) findViewById(R.id.filter_scope);
        scopeView.setText(district);
        sortView = (BaseTextView) findViewById(R.id.filter_sort);
        sortView.setText(sortValues.get(sort));

        specialCouponCheck = (AppCompatCheckBox) findViewById(R.id.filter_special_coupon);
        // Only the stored string "1" checks the box; the empty default leaves it unchecked.
        specialCouponCheck.setChecked(coupon.equals("1"));
        specialCouponCheck.setOnCheckedChangeListener(new FilterCheckedListener(this));

        findViewById(R.id.filter_back).setOnClickListener(new FilterApplyClickListener(this));
        findViewById(R.id.filter_confirm).setOnClickListener(new FilterCloseClickListener(this));
        cityLayout.setOnClickListener(new FilterCityClickListener(this));
        scopeLayout.setOnClickListener(new FilterDistrictClickListener(this));
        sortLayout.setOnClickListener(new FilterSortClickListener(this));
        specialCouponLayout.setOnClickListener(new FilterToggleClickListener(this));

    }

    /**
     * Private bridge to the parent finish, reached from outside only through closeWithoutSaving.
     */
    private void superFinish() {
        super.finish();
    }
}
