/*
 * Shows a two-level city list. Each ChooseCityBean is a header row, and when its group is expanded
 * its children appear as county rows directly below it. groupItemStatus holds one expanded flag
 * per group. getItemCount and getItemStatusByPosition rebuild the flat row layout from those flags
 * and the child counts on every call, so no position table is stored. Tapping a header's arrow
 * flips its flag and reports the inserted or removed rows. Tapping a row itself goes to the city
 * or county listener, and the name that matches selectedCity, ignoring case, is highlighted at
 * either level.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ChooseCityBean;
import com.tornerex.bazhou.beans.CountryBean;
import com.tornerex.bazhou.beans.ItemStatus;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChooseCityBean> stateList;
    private ChooseCityBean cityState;
    private Context ctx;
    /**
     * Compared case-insensitively with both city and county names to choose the highlight color.
     */
    private String selectedCity;
    /**
     * Expanded flag per group, indexed like stateList. Its size must match stateList, which the
     * constructor and setCityList keep by adding one false per group.
     */
    private List<Boolean> groupItemStatus = new ArrayList<>();
    private OnItemClickListener listener;
    private OnCountyItemClickListener countyListener;

    public interface OnItemClickListener {
        void onCityItemClick(ChooseCityBean cityListBean);
    }

    public interface OnCountyItemClickListener {
        void onCountyItemClick(CountryBean cityListBean);
    }

    public void setOnSubscribeClick(OnItemClickListener onSubscribeClick, OnCountyItemClickListener countyClick) {
        this.listener = onSubscribeClick;
        this.countyListener = countyClick;
    }

    public ChooseCityAdapter(Context context, List<ChooseCityBean> stateList, String selectedCity) {
        this.stateList = stateList;
        this.selectedCity = selectedCity;
        this.ctx = context;
        initGroupItemStatus(groupItemStatus);
    }

    /**
     * Appends rather than resets, so a rebuild must clear the list first. A null stateList leaves
     * it empty.
     */
    private void initGroupItemStatus(List list) {
        if (stateList != null) {
            for (int i = 0; i < stateList.size(); i++) {
                list.add(false);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // 0 marks a city header row and 1 a county row, the only two kinds built below.
        return getItemStatusByPosition(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_city_item, parent, false);
            holder = new CityViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_city_county_item, parent, false);
            holder = new CountyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ItemStatus itemStatus = getItemStatusByPosition(position);
        // Both row kinds need the group bean. For a county row, this is the county's parent.
        final ChooseCityBean city = stateList.get(itemStatus.getGroupItemIndex());
        if (itemStatus.getViewType() == 0) {
            final CityViewHolder cityViewHolder = ((CityViewHolder) holder);
            if (!TextUtils.isEmpty(selectedCity) && selectedCity.equalsIgnoreCase(city.getCityName())) {
                cityViewHolder.cityName.setTextColor(ctx.getResources().getColor(R.color.colorTimeBg));
            } else {
                cityViewHolder.cityName.setTextColor(ctx.getResources().getColor(R.color.colorBlack22));
            }
            cityViewHolder.cityName.setText(city.getCityName());
            cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onCityItemClick(city);
                    }
                }
            });
            // Only groups with children show the arrow. It is turned 180 degrees when expanded, so
            // a recycled view shows the current state.
            if (city.getChilds() != null && city.getChilds().size() > 0) {
                cityViewHolder.subIconLayout.setVisibility(View.VISIBLE);
                cityViewHolder.subItem.setRotation(groupItemStatus.get(itemStatus.getGroupItemIndex()) ? 180 : 0);
                cityViewHolder.subIconLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int groupItemIndex = itemStatus.getGroupItemIndex();
                        // The flag is flipped before the notify call because RecyclerView then
                        // re-reads getItemCount and the row positions, which depend on these
                        // flags.
                        boolean opened = groupItemStatus.get(groupItemIndex);
                        if (opened == false) {
                            groupItemStatus.set(groupItemIndex, true);
                            // Children sit right after their header, so the range starts one past
                            // the header's current adapter position and spans the child count. For
                            // example, a header at 4 with 3 children inserts rows 5 to 7.
                            notifyItemRangeInserted(
                                    cityViewHolder.getAdapterPosition() + 1, city.getChilds().size());
                            // Centering the pivot makes the arrow turn in place instead of
                            // swinging around a corner.
                            cityViewHolder.subItem.setPivotX(cityViewHolder.subItem.getWidth() / 2);
                            cityViewHolder.subItem.setPivotY(cityViewHolder.subItem.getHeight() / 2);
                            cityViewHolder.subItem.setRotation(180);
                        } else {
                            groupItemStatus.set(groupItemIndex, false);
                            notifyItemRangeRemoved(
                                    cityViewHolder.getAdapterPosition() + 1, city.getChilds().size());
                            cityViewHolder.subItem.setPivotX(cityViewHolder.subItem.getWidth() / 2);
                            cityViewHolder.subItem.setPivotY(cityViewHolder.subItem.getHeight() / 2);
                            cityViewHolder.subItem.setRotation(0);
                        }
                    }
                });
            } else {
                cityViewHolder.subIconLayout.setVisibility(View.GONE);
            }
        } else if (itemStatus.getViewType() == 1) {
            // subItemIndex picks the county within its parent's children, and the cast expects
            // those children to be CountryBean.
            final CountryBean county = (CountryBean) city.getChilds().get(itemStatus.getSubItemIndex());
            CountyViewHolder countyViewHolder = ((CountyViewHolder) holder);
            if (!TextUtils.isEmpty(selectedCity) && selectedCity.equalsIgnoreCase(county.getChildCityName())) {
                countyViewHolder.countyName.setTextColor(ctx.getResources().getColor(R.color.colorTimeBg));
            }else {
                countyViewHolder.countyName.setTextColor(ctx.getResources().getColor(R.color.colorTxGray));

            }
            countyViewHolder.countyName.setText(county.getChildCityName());
            countyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(countyListener !=null){
                        countyListener.onCountyItemClick(county);
                    }

                }
            });
        }
    }

    /**
     * Replaces the groups, collapses all of them and redraws every row.
     */
    public void setCityList(List<ChooseCityBean> stateList){
        this.stateList = stateList;
        groupItemStatus.clear();
        initGroupItemStatus(groupItemStatus);
        notifyDataSetChanged();
    }

    /**
     * 通过position获取当前数据对应的对象，主要用来区分当前是state还是countryBean
     */
    private ItemStatus getItemStatusByPosition(int position) {
        ItemStatus itemStatus = new ItemStatus();
        // While walking, groupItemCount minus one is the flat position of header i. It starts at 1
        // so that header 0 sits at position 0.
        int groupItemCount = 0;
        groupItemCount++;
        int i = 0;
        while (i < groupItemStatus.size()) {
            if (groupItemCount - 1 == position) {
                itemStatus.setViewType(0);
                itemStatus.setGroupItemIndex(i);
                break;
            } else if (groupItemCount - 1 > position) {
                itemStatus.setViewType(1);
                itemStatus.setGroupItemIndex(i - 1);
                itemStatus.setSubItemIndex(position - (groupItemCount - 1 - stateList.get(i - 1)
                        .getChilds().size()));
                break;
            } else {
                // An expanded group pushes the next header down by its child count plus one, and a
                // collapsed group by one row only.
                if (groupItemStatus.get(i)) {
                    groupItemCount = groupItemCount
                            + stateList.get(i).getChilds().size();
                }
                groupItemCount++;
            }
            i++;
        }
        // Running past the last header means the position is one of the last group's children.
        // Example: with A expanded (2 children) and B expanded (1 child), the rows are A, A0, A1,
        // B, B0. Position 4 leaves the loop with groupItemCount 6, so the sub index is 4 - (6 - 1
        // - 1) = 0.
        if (i >= groupItemStatus.size()) {
            itemStatus.setGroupItemIndex(i - 1);
            itemStatus.setViewType(1);
            itemStatus.setSubItemIndex(position - (groupItemCount - 1 - stateList.get(i - 1)
                    .getChilds().size()));
        }
        return itemStatus;
    }

    @Override
    public int getItemCount() {
        // An empty flag list means there are no groups, which includes a null stateList from the
        // constructor. This check keeps the loop below from reading stateList.
        if (groupItemStatus.size() == 0) {
            return 0;
        }
        int count = 0;
        // Each group counts one header row, plus its children when expanded. For example, groups
        // with 2 and 1 children, where only the first is expanded, give 3 + 1 = 4 rows.
        for (int i = 0; i < stateList.size(); i++) {
            if (groupItemStatus.get(i)) {
                count = count + stateList.get(i).getChilds().size() + 1;
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Header row: the name, the arrow container that is shown only when the group has children,
     * and the rotatable arrow image.
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView cityName;
        LinearLayout subIconLayout;
        ImageView subItem;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.city_name);
            subIconLayout = itemView.findViewById(R.id.sub_layout);
            subItem = itemView.findViewById(R.id.sub_item);
        }
    }

    static class CountyViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView countyName;

        public CountyViewHolder(View itemView) {
            super(itemView);
            countyName = itemView.findViewById(R.id.county_name);
        }
    }

}
