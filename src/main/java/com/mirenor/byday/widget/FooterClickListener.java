/*
 * Click listener that the auto-load footer sets on its own view, holding that footer.
 */
package com.mirenor.byday.widget;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final AutoLoadFooter footer;

    FooterClickListener(AutoLoadFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {

    }
}
