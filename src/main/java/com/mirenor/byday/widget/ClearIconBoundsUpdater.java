/*
 * Runnable that places BaseEditText's clear icon at its intrinsic size, centred vertically and
 * 10dp inside the right padding.
 */
package com.mirenor.byday.widget;

class ClearIconBoundsUpdater implements Runnable {

    final BaseEditText editText;

    ClearIconBoundsUpdater(BaseEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        if (editText.clearIcon != null) {
            int intrinsicWidth = editText.clearIcon.getIntrinsicWidth();
            int intrinsicHeight = editText.clearIcon.getIntrinsicHeight();
            int width = editText.getMeasuredWidth();
            int height = editText.getMeasuredHeight();
            // Example: width 600, icon width 48, right padding 20 and density 2 give left 512;
            // height 100 and icon height 48 give top 26.
            int left = (int) (width - intrinsicWidth - editText.getPaddingRight() - 10 * editText.getResources().getDisplayMetrics().density);
            int top = (height - intrinsicHeight) / 2;
            editText.clearIcon.setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight);
        }
    }
}
