/*
 * Shows the items from the launching intent's selector_list extra in a list, through a
 * SelectorAdapter.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.mirenor.byday.R;
import app.adapter.SelectorAdapter;

import java.util.ArrayList;

public class SelectorActivity extends BaseActionbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        setActionbarTitleRes(R.drawable.ic_back, R.string.select);

        ListView listView = (ListView) findViewById(R.id.selector_list);
        ArrayList items = getIntent().getParcelableArrayListExtra("selector_list");
        SelectorAdapter adapter = new SelectorAdapter(items);
        // The list and adapter are handed to a SelectorSetAdapterTask posted on the decor view, so
        // the task runs on the UI thread after onCreate returns, not during it.
        getWindow().getDecorView().post(new SelectorSetAdapterTask(this, listView, adapter));
    }
}
