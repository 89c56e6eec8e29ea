// Stand-in for the ConvenientBanner library's OnItemClickListener, written from its callers:
// ConvenientBanner reports a tap on a page with the position of that page's item in the data list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
