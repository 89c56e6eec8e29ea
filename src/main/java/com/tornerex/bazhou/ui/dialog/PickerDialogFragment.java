/*
 * Picker dialog that lists IPicker items in a RecyclerView through PickerAdapter. The options and
 * the default index can be given before or after initView: they are kept in fields and also pushed
 * into the adapter once it exists. On confirm, the adapter's selected index is read back and the
 * matching option is passed to the OnSelectedListener. Cancel and confirm both dismiss the dialog.
 * setSelectText turns a label into a default index by matching it against the option labels.
 */
package com.tornerex.bazhou.ui.dialog;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gridsum.videotracker.util.StringUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.IPicker;
import com.tornerex.bazhou.ui.adapter.ads.PickerAdapter;

import java.util.List;

public class PickerDialogFragment<T extends IPicker> extends BaseBottomDialog {


    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.rl_options)
    RecyclerView rlOptions;
    private Unbinder unbinder;

    private PickerAdapter<T> pickerAdapter;
    private OnSelectedListener<T> listener;
    private List<T> options;
    private int currentSelected = -1;
    private int defSelectedPosition = -1;


    /**
     * Returns null for a negative index, a missing adapter or an index past the end, so callers
     * need no bounds check.
     */
    private T getItem(int position) {
        if (position > -1 && pickerAdapter != null && pickerAdapter.getItemCount() > position) {
            return (T) pickerAdapter.getItem(position);
        }
        return null;
    }

    /**
     * Out-of-range positions are ignored. Only selecting updates currentSelected; deselecting
     * leaves it at the old position.
     */
    private void setSelected(int position, boolean selected) {
        T item = getItem(position);
        if (item != null) {
            item.setSelected(selected);
            if (selected) currentSelected = position;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picker;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // When rlOptions is null no adapter is created, and the setters below then only store
        // their values.
        if (rlOptions != null) {
            pickerAdapter = new PickerAdapter<>(getContext());
            // The stored default and options are applied here, so values set before the view
            // existed are kept.
            pickerAdapter.setDefSelected(defSelectedPosition);
            if (options != null) {
                pickerAdapter.setData(options);
            }
            rlOptions.setAdapter(pickerAdapter);
        }
    }

    public void show(FragmentManager manager) {
        super.show(manager, this.getClass().getName());
    }

    public PickerDialogFragment<T> setDefSelected(int position) {
        this.defSelectedPosition = position;
        // A negative position is stored but not sent to the adapter. The row is redrawn only if it
        // is within the current item count. For example, position 3 with 2 items updates the
        // adapter's default but redraws nothing.
        if(defSelectedPosition>-1&&pickerAdapter!=null){
            pickerAdapter.setDefSelected(defSelectedPosition);
            if(pickerAdapter.getItemCount()>position){
                pickerAdapter.notifyItemChanged(position);
            }
        }
        return this;
    }

    public PickerDialogFragment<T> setOnSelectedListener(OnSelectedListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The list is kept by reference and read again by setSelectText and on confirm.
     */
    public PickerDialogFragment<T> bindOptions(List<T> options) {
        this.options = options;
        if (pickerAdapter != null) {
            pickerAdapter.setData(options);
        }
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's internal click listener when the fragment is destroyed.
        if (pickerAdapter != null)
            pickerAdapter.setItemInternalClick(null);

    }

    /**
     * description: 设置默认文字框的值
     * param text
     */
    public void setSelectText(String text) {
        // Null or empty text, or an empty options list, resets the default to -1. Expects
        // bindOptions to have been called first.
        if (StringUtil.isNull(text)|| text.equals("") || options.size()<= 0) {
            defSelectedPosition = -1;
            return;
        } else {
            // The first match wins: labels ["A","B","B"] with text "B" give index 1. Only the
            // field changes, and an adapter that already exists keeps its old default.
            for (int i = 0; i < options.size(); i ++) {
                if (text.equals(options.get(i).getLabel())) {
                    defSelectedPosition = i;
                    return;
                }
            }
            defSelectedPosition = -1;
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The index comes from the adapter, so it reflects the row the user picked; -1
                // means nothing is selected and the listener is skipped. The listener's boolean
                // result is not read, and the dialog closes either way.
                if (listener != null &&  pickerAdapter.getDefSelected() != -1) {
                    defSelectedPosition = pickerAdapter.getDefSelected();
                    listener.onSelected(options.get( defSelectedPosition));
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the confirmed item; this dialog does not use the return value.
     */
    public interface OnSelectedListener<T extends IPicker> {
        boolean onSelected(T item);
    }
}
