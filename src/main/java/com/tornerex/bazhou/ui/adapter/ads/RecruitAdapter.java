/*
 * Recruitment ad list that binds each JobBean into an item_recruit row. The row shows job name,
 * employer type, salary and head-count ranges, work years, education, area, a horizontal strip of
 * images and status-dependent action buttons. BaseAdapter gets holders through getViewHoder and
 * the row layout through getContentLayout. Push, take-down and delete taps go to the
 * onItemButtomClick listener with the holder's adapter position, while edit opens the ad editor
 * directly. The draft flag, examine status and release status of the bound bean decide which
 * buttons or review label show.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecruitAdapter extends BaseAdapter<JobBean> {
    /**
     * Optional; with none set, push, out and delete taps do nothing.
     */
    private onItemButtomClick itemButtomClick;

    @Override
    protected BaseAdapter.BaseViewHolder getViewHoder(View itemView, Context context) {
        return new ViewHolder(itemView, context);
    }


    public void setItemButtomClick(onItemButtomClick itemButtomClick) {
        this.itemButtomClick = itemButtomClick;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_recruit;
    }

    public class ViewHolder extends BaseViewHolder<JobBean> {
        @BindView(R.id.job)
        TextView jobName;
        @BindView(R.id.price)
        TextView jobPrice;
        @BindView(R.id.type)
        TextView jobType;
        @BindView(R.id.name)
        TextView title;
        @BindView(R.id.people)
        TextView people;
        @BindView(R.id.age)
        TextView age;
        @BindView(R.id.education)
        TextView education;
        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        /**
         * Reused per holder and cleared on every bind, so a recycled row never keeps the previous
         * job's images.
         */
        private List<String> imgUrls = new ArrayList<>();

        @BindView(R.id.bottom_view)
        View bottomView;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.out)
        TextView out;
        @BindView(R.id.push)
        TextView push;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.review)
        TextView review;

        /**
         * Indexed by bean value minus one, so type 1 maps to the first entry. Values outside 1..3
         * show blank text.
         */
        String[] types = new String[]{"企业", "个人", "其他"};
        String[] educations = new String[]{"无", "初中", "高中", "专科", "本科", "研究生", "硕士", "博士", "其他"};

        RecruitImgAdapter adapter;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            // recyclerView is used right after super(...), so the views must already be bound by
            // the base constructor.
            LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layout);
            adapter = new RecruitImgAdapter(context);
            recyclerView.setAdapter(adapter);


            edit.setOnClickListener(view -> {
                // Reads the holder's data at tap time, so it opens whichever JobBean the row
                // currently shows.
                JobBean bean = (JobBean) data;

                Utils.openAdsEdit(context, bean);
            });
            push.setOnClickListener(v -> {
                if (itemButtomClick != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // not laid out, and that value is passed on unchanged.
                    itemButtomClick.push(getAdapterPosition());
                }
            });
            out.setOnClickListener(v -> {
                if (itemButtomClick != null) {
                    itemButtomClick.out(getAdapterPosition());
                }
            });
            delete.setOnClickListener(v -> {
                if (itemButtomClick != null) {
                    itemButtomClick.delete(getAdapterPosition());
                }
            });
        }


        @Override
        protected void setData(JobBean mData, int position) {
            super.setData(mData, position);
            jobName.setText(mData.getJobName());
            // Both bounds are checked: type 0 or 4 would index out of range, so those values fall
            // through to blank text.
            if (mData.getType() - 1 < types.length && mData.getType() > 0) {
                jobType.setText(types[mData.getType() - 1]);
            } else {
                jobType.setText("");
            }
            // Builds "min-max" from whichever bounds are positive. For example, 3000 and 5000 give
            // "3000-5000元", 5000 alone gives "5000元", and neither gives blank text.
            String jobString = "";
            if (mData.getMinMoney() > 0) {
                jobString += mData.getMinMoney();
            }
            if (mData.getMaxMoney() > 0) {
                jobString += StringUtil.isEmpty(jobString) ? "" : "-";
                jobString += mData.getMaxMoney();
            }
            if (!StringUtil.isEmpty(jobString)) {
                jobPrice.setText(jobString + "元");
            } else {
                jobPrice.setText("");
            }
            title.setText(mData.getTitle());
            // Same range rule as the salary, with "人" appended; 0 and 0 leave the field empty.
            String peopleRange = "";
            if (mData.getMinPeople() > 0) {
                peopleRange += mData.getMinPeople();
            }
            if (mData.getMaxPeople() > 0) {
                peopleRange += StringUtil.isEmpty(peopleRange) ? "" : "-";
                peopleRange += mData.getMaxPeople();
            }
            if (!StringUtil.isEmpty(peopleRange)) {
                people.setText(peopleRange + "人");
            } else {
                people.setText("");
            }
            if (mData.getWorkYear() > 0) {
                age.setVisibility(View.VISIBLE);
                age.setText(mData.getWorkYear() + "年");
            } else {
                age.setVisibility(View.GONE);
            }
            // Education values 1 through 9 map onto the nine labels; any other value shows blank.
            if (mData.getEducation() - 1 < educations.length && mData.getEducation() > 0) {
                education.setText(educations[mData.getEducation() - 1]);
            } else {
                education.setText("");
            }
            if (!StringUtil.isEmpty(mData.getArea())) {
                address.setText(mData.getArea());
            } else {
                address.setText("");
            }
            imgUrls.clear();
            // The main image is always added first, followed by the prefixed entries from imgList
            // when that string is not empty.
            imgUrls.add(GlideUtil.addBaseUrl(mData.getImg()));
            if (!StringUtil.isEmpty(mData.getImgList())) {
                imgUrls.addAll(GlideUtil.addUrlPrefix(mData.getImgList()));
            }
            adapter.clean();
            adapter.addDatas(imgUrls);

            // Draft is checked before examine status, so a draft shows "未提交审核" whatever its review
            // state. Examine status 0 shows "审核中", 1 shows the action buttons, and 2 shows
            // "审核未通过".
            if (mData.getIsDraft() == 1) {
                bottomView.setVisibility(View.GONE);
                review.setVisibility(View.VISIBLE);
                review.setText("未提交审核");
            } else if (mData.getExamineStatus() == 0) {
                bottomView.setVisibility(View.GONE);
                review.setVisibility(View.VISIBLE);
                review.setText("审核中");
            } else if (mData.getExamineStatus() == 1) {
                bottomView.setVisibility(View.VISIBLE);
                review.setVisibility(View.GONE);
                // Release status 0 offers push; any other value offers take-down instead.
                if (mData.getReleaseStatus() == 0) {
                    out.setVisibility(View.GONE);
                    push.setVisibility(View.VISIBLE);
                } else {
                    out.setVisibility(View.VISIBLE);
                    push.setVisibility(View.GONE);
                }
            } else if (mData.getExamineStatus() == 2) {
                bottomView.setVisibility(View.GONE);
                review.setVisibility(View.VISIBLE);
                review.setText("审核未通过");
            }
        }
    }

    public interface onItemButtomClick {
        void push(int pos);

        void out(int pos);

        void delete(int pos);
    }
}
