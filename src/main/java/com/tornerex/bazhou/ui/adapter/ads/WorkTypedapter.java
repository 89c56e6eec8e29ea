/*
 * Lists job beans in one of two card layouts, chosen by the type given at construction: 0 shows
 * recruitment posts and any other value shows job-seeker entries. The base adapter asks for the
 * layout and the holder separately, and both switch on the same type so they stay matched. Each
 * holder turns a bean's numeric fields into display text using index lookups for codes and min-max
 * ranges with a unit suffix. Recruitment cards also get a horizontal image strip. Job-seeker cards
 * forward phone taps to the listener set through setItemButtomClick.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkTypedapter extends BaseAdapter<JobBean> {
    /**
     * Assigned only in the constructor. The layout and holder choices below both read it.
     */
    private int type;
    private onItemButtomClick itemButtomClick;
    /**
     * call receives the phone text of a tapped job-seeker card.
     */
    public interface onItemButtomClick{
        void push(int position);
        void out(int position);
        void delete(int position);
        void call(String phone);
    }
    public WorkTypedapter(int type) {
        this.type = type;
    }
    @Override
    protected int getContentLayout() {
        // Must agree with getViewHoder: the recruit layout holds the views ViewHolder binds, and
        // the job-hunt layout holds those of JobHuntHolder.
        return type==0?R.layout.item_recruit:R.layout.item_job_hunt;
    }

    @Override
    protected BaseViewHolder getViewHoder(View view, Context context) {
        if (type==0){
            return new ViewHolder(view,context);
        }else {
            return new JobHuntHolder(view,context);
        }

    }

    /**
     * Can be set after holders exist, because the phone click checks the listener each time it
     * fires.
     */
    public void setItemButtomClick(onItemButtomClick itemButtomClick) {
        this.itemButtomClick = itemButtomClick;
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
        @BindView(R.id.bottom_all)
        View bottomAll;

        private List<String> imgUrls = new ArrayList<>();
        /**
         * Codes start at 1: bean type 1 picks the first label and 3 the last, while 0 or anything
         * above 3 gives empty text.
         */
        String[] types = new String[]{"企业", "个人", "其他"};
        /**
         * Education codes 1 to 9 map to these labels in order; any other code gives empty text.
         */
        String[] educations = new String[]{"无", "初中", "高中", "专科", "本科", "研究生", "硕士", "博士", "其他"};

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            // The image strip and its adapter are built once per holder and reused on every bind;
            // only their content is replaced.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new RecruitImgAdapter(context);
            recyclerView.setAdapter(adapter);
        }

        RecruitImgAdapter adapter;

        @Override
        protected void setData(JobBean jobBean, int position) {
            super.setData(jobBean, position);

            // The action bar is hidden on every bind, so a recycled card never keeps it visible.
            bottomAll.setVisibility(View.GONE);
            jobName.setText(jobBean.getJobName());
            // Both bounds are checked so the lookup cannot go out of range. For example, type 4
            // fails the first test and clears the text.
            if (jobBean.getType() - 1 < types.length && jobBean.getType() > 0) {
                jobType.setText(types[jobBean.getType() - 1]);
            } else {
                jobType.setText("");
            }
            // Builds a range from whichever ends are positive. Min 3000 with max 5000 gives
            // 3000-5000元, max 5000 alone gives 5000元, min 3000 alone gives 3000元, and neither
            // gives empty text.
            String money = "";
            if (jobBean.getMinMoney() > 0) {
                money += jobBean.getMinMoney() + "";
            }
            if (jobBean.getMaxMoney() > 0) {
                money += StringUtil.isEmpty(money) ? "" : "-";
                money += jobBean.getMaxMoney() + "";
            }
            if (!StringUtil.isEmpty(money)) {
                jobPrice.setText(money + "元");
            } else {
                jobPrice.setText("");
            }



            title.setText(jobBean.getTitle());

            // Uses the same range rule as pay, with the 人 suffix; for example, min 2 with max 5
            // gives 2-5人.
            String peopleCount = "";
            if (jobBean.getMinPeople() > 0) {
                peopleCount += jobBean.getMinPeople() + "";
            }
            if (jobBean.getMaxPeople() > 0) {
                peopleCount += StringUtil.isEmpty(peopleCount) ? "" : "-";
                peopleCount += jobBean.getMaxPeople() + "";
            }
            if (!StringUtil.isEmpty(peopleCount)) {
                people.setText(peopleCount + "人");
            } else {
                people.setText("");
            }

            // Zero or negative years hide the field rather than show 0年.
            if (jobBean.getWorkYear() > 0) {
                age.setVisibility(View.VISIBLE);
                age.setText(jobBean.getWorkYear() + "年");
            } else {
                age.setVisibility(View.GONE);
            }

            if (jobBean.getEducation() - 1 < educations.length && jobBean.getEducation() > 0) {
                education.setText(educations[jobBean.getEducation() - 1]);
            } else {
                education.setText("");
            }

            if (!StringUtil.isEmpty(jobBean.getArea())){
                address.setText(jobBean.getArea());
            }else {
                address.setText("");
            }

            // The list is rebuilt on each bind: the main image first, then the imgList entries,
            // each passed through GlideUtil's prefix helpers. Cleaning before addDatas keeps the
            // previous bean's images out of a recycled strip.
            imgUrls.clear();
            imgUrls.add(GlideUtil.addBaseUrl(jobBean.getImg()));
            if (!StringUtil.isEmpty(jobBean.getImgList())) {
                imgUrls.addAll(GlideUtil.addUrlPrefix(jobBean.getImgList()));
            }
            adapter.clean();
            adapter.addDatas(imgUrls);
        }
    }

    public class JobHuntHolder extends BaseViewHolder<JobBean> {
        @BindView(R.id.header)
        ImageView header;
        @BindView(R.id.name)
        TextView title;
        @BindView(R.id.money)
        TextView jobPrice;
        @BindView(R.id.intention)
        TextView intention;
        @BindView(R.id.age)
        TextView age;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.work_age)
        TextView workAge;
        @BindView(R.id.education)
        TextView education;
        public JobHuntHolder(@NonNull View itemView, Context context) {
            super(itemView, context);

            // Reads data and the listener at tap time rather than capturing them here, so a
            // recycled holder reports the phone of its current item.
            phone.setOnClickListener(v->{
                if (itemButtomClick!=null){
                    itemButtomClick.call(data.getPhone());
                }
            });
        }
        String[] educations = new String[]{"无", "初中", "高中", "专科", "本科", "研究生", "硕士", "博士", "其他"};
        @Override
        protected void setData(JobBean jobBean, int position) {
            super.setData(jobBean, position);
            GlideUtil.loadImageAddBaseUrl(jobBean.getImg(),header);
            title.setText(jobBean.getTitle());
            // Pay uses the same min-max rule as recruitment cards; for example, max 5000 alone
            // shows 5000元.
            String money = "";
            if (jobBean.getMinMoney() > 0) {
                money += jobBean.getMinMoney() + "";
            }
            if (jobBean.getMaxMoney() > 0) {
                money += StringUtil.isEmpty(money) ? "" : "-";
                money += jobBean.getMaxMoney() + "";
            }
            if (!StringUtil.isEmpty(money)) {
                jobPrice.setText(money + "元");
            } else {
                jobPrice.setText("");
            }
            intention.setText(jobBean.getIntention());
            // Age is always shown with its suffix, even when it is 0.
            age.setText(jobBean.getAge()+"岁");
            phone.setText(jobBean.getPhone());
            // Only exactly 0 hides seniority. Any other value, negative included, is shown with
            // the 工龄 prefix and 年 suffix.
            if (jobBean.getWorkYear()==0){
                workAge.setVisibility(View.GONE);
            }else {
                workAge.setText("工龄"+jobBean.getWorkYear()+"年");
                workAge.setVisibility(View.VISIBLE);
            }
            // Unlike recruitment cards, an out-of-range education code hides the view instead of
            // leaving it blank.
            if (jobBean.getEducation() - 1 < educations.length && jobBean.getEducation() > 0) {
                education.setText(educations[jobBean.getEducation() - 1]);
                education.setVisibility(View.VISIBLE);
            } else {
                education.setText("");
                education.setVisibility(View.GONE);
            }

        }

    }

}
