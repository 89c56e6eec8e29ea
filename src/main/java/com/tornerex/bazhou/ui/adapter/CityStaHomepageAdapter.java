/*
 * Shows NewsItem entries for a city or state homepage by creating one CityStaHomepageHolder per
 * row from a single layout. Binding and data handling are left to the base adapter, and no click
 * routing is set here.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.holder.CityStaHomepageHolder;

import java.util.List;

public class CityStaHomepageAdapter extends BaseHolderAbsAdapter<NewsItem, CityStaHomepageHolder> {
    public CityStaHomepageAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public CityStaHomepageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_sta_homepage, parent, false);
        return new CityStaHomepageHolder(context, view);
    }
}
