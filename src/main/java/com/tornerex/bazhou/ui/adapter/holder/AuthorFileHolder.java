/*
 * Shows a grid of anchor file entries under two radio tabs, one for each list carried by an
 * AuthorFileItem. setData stores the item and fills the grid from the current tab, which is
 * tracked in isSctv. The radio listener switches tabs: it shows a list that is already loaded and
 * reports a null list through the base holder's internalClick callback. The "more" button stores
 * isSctv as its tag and reports through the same callback. The constructor needs the views bound
 * by the time super returns, and tab changes need setData to have stored an item.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.AuthorFileItem;
import com.tornerex.bazhou.ui.adapter.AuthorAdapter;

import java.util.ArrayList;

public class AuthorFileHolder extends BaseAnchorHolder<AuthorFileItem> implements RadioButton.OnCheckedChangeListener{

    @BindView(R.id.iv_item_anchor_title)
    protected ImageView ivHeadView;

    @BindView(R.id.tv_item_anchor_title_name)
    protected CustomFontTextView tvHeadText;

    @BindView(R.id.rb_auchor_file_sctv)
    protected RadioButton cbSctvTab;

    @BindView(R.id.rb_auchor_file_other)
    protected RadioButton cbOtherTab;

    @BindView(R.id.rcv_author_afile_list)
    protected RecyclerView ryList;

    @BindView(R.id.tv_empty)
    protected CustomFontTextView tvEmpty;

    @BindView(R.id.tv_anchor_file_more)
    protected CustomFontTextView tvMore;

    @BindView(R.id.layout_title)
    protected View headView;

    /**
     * Created once per holder with an empty list; setData and tab changes only replace its data.
     */
    private AuthorAdapter authorAdapter;

    private AuthorFileItem item;

    /**
     * true while cbSctvTab is the selected tab. It starts as true to match the tab checked in the
     * constructor.
     */
    private boolean isSctv = true;

    public AuthorFileHolder(Context context, View itemView) {
        super(context, itemView);
        // Checked before any listener is attached, so this first selection does not reach
        // onCheckedChanged while item is still null.
        cbSctvTab.setChecked(true);
        // The tag mirrors isSctv and is reset on every tab change, so the handler of the more
        // click can read which tab the click came from.
        tvMore.setTag(isSctv);
        cbOtherTab.setOnCheckedChangeListener(this);
        cbSctvTab.setOnCheckedChangeListener(this);
        // Five columns per row, filled vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setOrientation(OrientationHelper.VERTICAL);
        ryList.setLayoutManager(manager);
        authorAdapter = new AuthorAdapter(context, new ArrayList());
        authorAdapter.setActivity(activity);
        authorAdapter.setFragment(fragment);
        authorAdapter.setPairs(pairs);
        ryList.setAdapter(authorAdapter);
        // The more click is not handled here. It is passed on with the item view, the clicked view
        // and the adapter position, and is ignored if no internalClick is set.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击更多的状态，分为SCTV主播档案和其他主播档案
                if (internalClick != null)
                    internalClick
                            .onItemInternalClick(itemView, v, getAdapterPosition());

            }
        });

    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AuthorFileItem item) {
        this.item = item;
        itemView.setTag(2);
        ivHeadView.setVisibility(View.GONE);
        tvHeadText.setText("主播档案");
        itemView.setContentDescription("主播档案");
        // Only the current tab's list is loaded, so a holder rebound after cbOtherTab was picked
        // keeps showing the other list.
        if (isSctv) {
            authorAdapter.setData(item.getSctvFileItem());
            if (item.isSctvMore())
                tvMore.setVisibility(View.VISIBLE);
            else
                tvMore.setVisibility(View.GONE);
        } else {
            authorAdapter.setData(item.getOtherFileItem());
            if (item.isOtherMore())
                tvMore.setVisibility(View.VISIBLE);
            else
                tvMore.setVisibility(View.GONE);
        }
        // A null list does not count as empty; only an empty, non-null list hides the grid and
        // shows tvEmpty. For example, a list of size 0 gives empty = true, while null leaves the
        // grid visible and tvEmpty hidden.
        boolean empty = isSctv ? item.getSctvFileItem() != null && item.getSctvFileItem().size() == 0
                : item.getOtherFileItem() != null && item.getOtherFileItem().size() == 0;
        ryList.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * item is read here without a null check, so this relies on setData having run before any tab
     * change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button being turned off fires this listener too; only the button that was just
        // checked is handled.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_auchor_file_other:
                    isSctv = false;
                    tvMore.setTag(isSctv);
                    //获取其他主播档案
                    if (item.getOtherFileItem() == null) {
                        if (internalClick != null)
                            internalClick
                                    .onItemInternalClick(itemView, buttonView, getAdapterPosition());
                    } else {
                        //显示档案数据
                        if (item.getOtherFileItem().size() > 0) {
                            ryList.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            authorAdapter.setData(item.getOtherFileItem());
                            if (item.isOtherMore())
                                tvMore.setVisibility(View.VISIBLE);
                            else
                                tvMore.setVisibility(View.GONE);
                            isSctv = false;
                            tvMore.setTag(isSctv);
                        } else {
                            ryList.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvMore.setVisibility(View.GONE);
                        }

                    }
                    break;
                case R.id.rb_auchor_file_sctv:
                    isSctv = true;
                    tvMore.setTag(isSctv);
                    //获取SCTV主播档案
                    if (item.getSctvFileItem() == null) {
                        if (internalClick != null)
                            internalClick
                                    .onItemInternalClick(itemView, buttonView, getAdapterPosition());
                    } else {
                        //显示档案数据
                        if (item.getSctvFileItem().size() > 0) {
                            ryList.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            authorAdapter.setData(item.getSctvFileItem());
                            if (item.isSctvMore())
                                tvMore.setVisibility(View.VISIBLE);
                            else
                                tvMore.setVisibility(View.GONE);
                            isSctv = true;
                            tvMore.setTag(isSctv);
                        } else {
                            ryList.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvMore.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }
}
