/*
 * GridView adapter that shows one check box per ReportBean, labelled with the bean's title. Each
 * bean's check state is written back into the bean when the user toggles its box, so other code
 * holding the beans can read what was picked. It builds on BaseAbstractAdapter, whose context and
 * datas fields it uses.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.beans.ReportBean;

import java.util.List;

public class ReportGrideAdapter extends BaseAbstractAdapter<ReportBean> {

    public ReportGrideAdapter(Context context, List<ReportBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReportHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
            holder = new ReportHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReportHolder) convertView.getTag();
        }
        holder.checkBox.setText(datas.get(position).getTitle());
        // a recycled view still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(datas.get(position).isCheck());
        // position is captured per bind, so each new listener writes into the bean for the row
        // currently shown.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                datas.get(position).setCheck(isChecked);
            }
        });
        return convertView;
    }

    /**
     * The holder is stored as the view's tag so a recycled row skips the findViewById lookup.
     */
    public class ReportHolder{
        public CheckBox checkBox;
        public ReportHolder(View itemView) {
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
