/*
 * Runnable that attaches the selector adapter to its list view when run, so the attachment can be
 * posted to run later instead of inline.
 */
package com.mirenor.byday.activity;

import android.widget.ListView;

import app.adapter.SelectorAdapter;

class SelectorSetAdapterTask implements Runnable {

    final SelectorActivity activity;
    final ListView listView;
    final SelectorAdapter adapter;

    SelectorSetAdapterTask(SelectorActivity activity, ListView listView, SelectorAdapter adapter) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
    }

    public void run() {
        listView.setAdapter(adapter);
    }
}
