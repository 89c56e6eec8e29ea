// Stand-in for the FlycoTabLayout library's OnTabSelectListener (the served 3.0.0 is AndroidX), written
// from its callers: SlidingTabLayout reports a tap on a new tab, a tap on the current tab, and a
// pager page change that moved the selection.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabScrollTo(int position);
}
