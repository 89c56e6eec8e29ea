/*
 * Lists people entries, each with a photo, a name, up to three job titles, and three tabs that
 * switch an embedded vertical list of news items. Each holder owns one ZSItemAdapter and remembers
 * the selected tab in lastText. The constructor builds the nested list and the click listeners
 * once. setData resets the tab styles, reselects a tab and fills the text. setText is the single
 * path that changes the selection, restyles the tabs, refills the nested list and toggles line1
 * and line2.
 */
package com.tornerex.bazhou.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.activities.home.ZSListActivity;
import com.tornerex.bazhou.ui.activities.home.ZSNotesActivity;
import com.tornerex.bazhou.ui.entity.ZSBean;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

public class ZSAdapter extends BaseAdapter<ZSBean>{
    @Override
    protected BaseViewHolder<ZSBean> getViewHoder(View item, Context context) {
        return new ViewHolder(item,item.getContext());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_zs;
    }
    public class ViewHolder extends BaseViewHolder<ZSBean>{
        @BindView(R.id.item_common_frg_head)
        ImageView head;
        @BindView(R.id.item_common_frg_title)
        TextView userName;
        @BindView(R.id.item_common_frg_job)
        TextView job;
        @BindView(R.id.item_common_frg_job2)
        TextView job2;
        @BindView(R.id.item_common_frg_job3)
        TextView job3;
        @BindView(R.id.item_common_frg_remark)
        TextView remark;
        @BindView(R.id.item_common_frg_more)
        View more;
        @BindView(R.id.item_common_frg_operation)
        TextView operation;
        @BindView(R.id.item_common_frg_meeting)
        TextView meeting;
        @BindView(R.id.item_common_frg_talks)
        TextView talks;
        @BindView(R.id.list)
        RecyclerView recyclerView;
        @BindView(R.id.look_more)
        TextView lookMore;
        @BindView(R.id.line1)
        ImageView line1;
        @BindView(R.id.line2)
        ImageView line2;
        /**
         * Built by the field initializer, which runs as soon as the super constructor returns, so
         * it holds whatever job, job2 and job3 refer to at that moment. setData writes the titles
         * through this array.
         */
        TextView[] textViews={job,job2,job3};
        ZSItemAdapter adapter;
        /**
         * The selected tab. It is null before the first selection and briefly inside setData.
         */
        TextView lastText;
        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            // One nested adapter per holder, reused for every item bound to it and refilled on
            // each tab change.
            adapter = new ZSItemAdapter();
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
            recyclerView.addItemDecoration(new RBaseItemDecoration(LinearLayout.VERTICAL));
            recyclerView.setAdapter(adapter);
            // Both buttons pass an id under the key "ex_id": the entry id for the notes screen,
            // and the node id for the full list screen.
            more.setOnClickListener(v->{
                Intent intent = new Intent(context,ZSNotesActivity.class);
                intent.putExtra("ex_id",data.getId());
                context.startActivity(intent);
            });
            lookMore.setOnClickListener(v->{
                Intent intent = new Intent(context,ZSListActivity.class);
                intent.putExtra("ex_id",data.getNodeId());
                context.startActivity(intent);
            });
            // Each tab click goes through setText, which ignores a click on the tab that is
            // already selected.
            operation.setOnClickListener(v->{
                setText(operation,data);
            });
            meeting.setOnClickListener(v->{
                setText(meeting,data);
            });
            talks.setOnClickListener(v->{
                setText(talks,data);
            });
        }

        @Override
        protected void setData(ZSBean data, int position) {
            super.setData(data, position);
            // All three tabs start unselected on each bind. Then the remembered tab, or on the
            // first bind the first tab, is selected and its list loaded.
            cleanText(operation);
            cleanText(meeting);
            cleanText(talks);
            TextView selected = lastText!=null?lastText:operation;
            // Cleared before setText because setText returns early when asked for the tab already
            // in lastText, and would then keep the previous item's list.
            lastText = null;
            setText(selected,data);
            userName.setText(data.getName());
            GlideUtil.loadImageAddBaseUrl(data.getImg(),head);
            // With an empty jobName the three slots are cleared. Example: "A,B"
            // gives job "A", job2 "B" and clears job3.
            if(!StringUtil.isEmpty(data.getJobName())){
                String[] strings = data.getJobName().split(",");
                // Titles past the third are dropped, so "A,B,C,D" shows A, B and C.
                for (int i = 0;i<textViews.length;i++){
                    if(i<strings.length){
                        textViews[i].setText(strings[i]);
                    }else {
                        textViews[i].setText("");
                    }
                }
            }else {
                for (TextView textView : textViews){
                    textView.setText("");
                }
            }
        }
        /**
         * Example: with operation selected, a meeting click greys operation, paints meeting white
         * on blue, and refills the list from getInfoDetailList2.
         */
        private void setText(TextView textView,ZSBean data){
            if(lastText!=null){
                if(textView.getId()==lastText.getId())
                    return;
                lastText.setTextColor(context.getResources().getColor(R.color.colorA));
                lastText.setBackgroundResource(R.drawable.bg_g_4_btn);
            }
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.bg_blue_4_btn);
            // The nested list is emptied first so entries from the previous tab never stay mixed
            // in.
            adapter.clean();
            switch (textView.getId()){
                case R.id.item_common_frg_operation:
                    adapter.addDatas(data.getInfoDetailList1());
                    break;
                case R.id.item_common_frg_meeting:
                    adapter.addDatas(data.getInfoDetailList2());
                    break;
                case R.id.item_common_frg_talks:
                    adapter.addDatas(data.getInfoDetailList3());
                    break;
            }
            // line1 shows when the chosen tab has items, and line2 shows when it is empty.
            showLine(adapter.getItemCount()>0);
            // Recorded only after the restyle, so the next call knows which tab to grey.
            lastText = textView;
        }
        private void cleanText(TextView textView){
            textView.setTextColor(context.getResources().getColor(R.color.colorA));
            textView.setBackgroundResource(R.drawable.bg_g_4_btn);
        }
        private void showLine(boolean isShow){
            line1.setVisibility(isShow?View.VISIBLE:View.GONE);
            line2.setVisibility(isShow?View.GONE:View.VISIBLE);
        }
    }
}
