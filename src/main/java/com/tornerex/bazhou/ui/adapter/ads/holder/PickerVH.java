/*
 * A generic row for a single-choice list. setData shows the item's label, marks it selected from
 * the item's own flag and hides the divider on the last row. setSelect and cleanSelect change the
 * highlight without rebinding, and setOnClickListener passes clicks on the whole row to the
 * caller.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.IPicker;

public class PickerVH<T extends IPicker> extends BaseAdsVH<T> {

    @BindView(R.id.tv_label)
    CustomFontTextView tvLabel;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.contentView)
    public LinearLayout contentView;

    public PickerVH(ViewGroup container) {
        super(container.getContext(), container, R.layout.item_simple_picker);
    }

    @Override
    public void setData(T picker) {
        int pos = getAdapterPosition();
        if (tvLabel != null) {
            tvLabel.setText(picker.getLabel());

            tvLabel.setSelected(picker.isSelected());
        }
        if (line != null) {
            // With 4 items, only position 3 matches getCount() == pos + 1 and hides its divider.
            line.setVisibility(getCount() == (pos + 1) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Changes only the view state, not the IPicker, so the next setData restores the item's own
     * isSelected value.
     */
    public void setSelect() {
        tvLabel.setSelected(true);
    }

    public void cleanSelect(){
        tvLabel.setSelected(false);
    }

    public void setOnClickListener(View.OnClickListener listener){
        contentView.setOnClickListener(listener);
    }
}
