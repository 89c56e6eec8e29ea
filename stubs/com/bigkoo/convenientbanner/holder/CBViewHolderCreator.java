// Stand-in for the ConvenientBanner library's CBViewHolderCreator, written from its callers: the
// factory ConvenientBanner calls for a new page Holder each time it builds a page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
