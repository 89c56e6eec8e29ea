package com.briberen.generalibrary.ui.util;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;

import java.util.List;

/**
 * Asked by {@link BaseRecylerAdapter} for more items when a bound position comes near the end.
 */
public interface IAutoLoadMore<T> {
    /**
     * @return true while the load runs: the adapter asks no more until setLoadingMore(false)
     */
    boolean OnAutoLoadMore(BaseRecylerAdapter<T, ?> adapter, List<T> data);
}
