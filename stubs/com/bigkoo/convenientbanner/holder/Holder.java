// Stand-in for the ConvenientBanner library's page Holder, written from its callers: ConvenientBanner
// asks it for a page view once, then has it show the item at a position.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
