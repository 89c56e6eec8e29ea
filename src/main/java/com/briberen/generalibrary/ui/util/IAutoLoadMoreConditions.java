package com.briberen.generalibrary.ui.util;

import java.util.List;

/**
 * Decides which bound positions of a {@link com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter}
 * ask for more items.
 */
public interface IAutoLoadMoreConditions<T> {
    /** true: only {@link #matchLoadMore} decides; false: it is or-ed with the adapter's own rule */
    boolean isOnlyThis();

    boolean matchLoadMore(List<T> data, int position);
}
