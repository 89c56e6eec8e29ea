/*
 * Shows one subscribable column as a checkbox whose text is the column title and whose checked
 * state is its subscription flag. Views are bound in initInject, where the holder also registers
 * itself for check changes. User toggles and clicks are forwarded to the listeners held by the
 * base holder, together with the item view and the current adapter position, so the adapter can
 * map them back to its data. setStationg switches the checkbox between a red-filled style and an
 * outlined style.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalCheckChangedListener;
import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.datainf.IColumnData;

public class AddColumnHolder<T extends IColumnData> extends BaseRecylerHolder<T> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.item_add_column_cb)
    protected CustomCheckBox isSelect;


    public AddColumnHolder(Context context, View view) {
        super(context, view);

    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, because isSelect is null until the binding fills it.
        isSelect.setOnCheckedChangeListener(this);
    }


    @Override
    public void setData(T data) {
        isSelect.setText(data.getDataTitle());
        isSelect.setChecked(data.isSubscribe(), false);

    }

    @Override
    public void onClick(View v) {
        if (internalClick != null) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the item is being
            // removed or updates are pending, so the listener should check for it.
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }

    @Override
    public AddColumnHolder setInternalCheckChangedListener(OnItemInternalCheckChangedListener internalCheckChangedListener) {
        // Overridden only to return the narrower AddColumnHolder type, so calls can be chained on
        // this holder.
        super.setInternalCheckChangedListener(internalCheckChangedListener);
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (internalCheckChangedListener != null) {
            internalCheckChangedListener.onItemInternalCheckedChanged(itemView, buttonView, getAdapterPosition(), isChecked);
        }

    }

    /**
     * Checked gives white text on the red background; unchecked gives red text on the bg_look_back
     * background.
     */
    private void setStationg(boolean isCheck) {
        if (isCheck) {
            isSelect.setTextColor(context.getResources().getColor(R.color.white));
            isSelect.setBackgroundResource(R.drawable.ucrop_bg_cv_red);
        } else {
            isSelect.setTextColor(context.getResources().getColor(R.color.colorRedMain));
            isSelect.setBackgroundResource(R.drawable.bg_look_back);
        }
    }


}
