// Stand-in for the ConvenientBanner library's TitlePagerChangeListener, written from its callers:
// ConvenientBanner calls it with its own title view whenever a page becomes current, so the caller
// can show that page's title.
package com.bigkoo.convenientbanner.holder;

import android.widget.TextView;

public interface TitlePagerChangeListener<T> {
    void onTitlePagetChange(TextView currentPositionTextView, int position, T data);

    void onTitlePagetChange(TextView currentPositionTextView, TextView totalPagerCountTextView, int position, T data);
}
