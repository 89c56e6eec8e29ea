/*
 * Inflates item_look_back_news rows into LookBackNewsHolder, passing on both click listeners from
 * the constructor and the activity from setActivity. Every holder's mute toggle writes to one
 * shared isMute field, so isMute() reports the last toggle made on any row. Binding passes each
 * holder its item, its position and false.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.LookBackBean;
import com.tornerex.bazhou.ui.adapter.holder.LookBackNewsHolder;

import java.util.List;

/**
 * 回放列表：每个栏目一行，行内播放；记住用户在任一播放器上选的静音
 */
public class LookBackNewsAdapter extends BaseHolderAbsAdapter<LookBackBean, LookBackNewsHolder> {
    private LookBackNewsHolder.OnColumnItemClickListener itemClickListener;
    private LookBackNewsHolder.OnColumnClickListener columnClickListener;
    private BaseActivity activity;
    /**
     * Starts false and only records toggles; nothing here pushes it back into players.
     */
    private boolean isMute;

    public LookBackNewsAdapter(Context context, List<LookBackBean> data,
                               LookBackNewsHolder.OnColumnItemClickListener itemClickListener,
                               LookBackNewsHolder.OnColumnClickListener columnClickListener) {
        super(context, data);
        this.itemClickListener = itemClickListener;
        this.columnClickListener = columnClickListener;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public boolean isMute() {
        return isMute;
    }

    @Override
    public LookBackNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_back_news, parent, false);
        LookBackNewsHolder holder = new LookBackNewsHolder(context, view, itemClickListener, columnClickListener);
        // The activity is copied only when the holder is created, so setActivity must come before
        // rows are created.
        holder.setActivity(activity);
        holder.videoPlayer.setMuteChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isMute = isChecked;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(LookBackNewsHolder holder, int position) {
        holder.setData(getItem(position), position, false);
    }
}
