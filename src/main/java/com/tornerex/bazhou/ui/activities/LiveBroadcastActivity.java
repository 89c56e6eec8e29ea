/*
 * Lists the live channels the logged-in user may use. getLiveConfig returns them, the first one is
 * shown, and tapping the channel row opens ChannelDiaFragment to pick another. The loaded channels
 * and the chosen channel are the shared state, and showChannel is the only place the choice
 * changes. Starting only checks that a channel is chosen, shows its name in a toast and sets
 * RESULT_OK; the screen stays open. Without a login the user is sent to login and nothing loads.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.LiveAdvance;
import com.tornerex.bazhou.beans.LiveAdvanceInfo;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.ChannelDiaFragment;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;

/**
 * 直播：按直播配置（liveurl）显示可用的频道，点频道一栏用频道选择框（ChannelDiaFragment）选；推流本身是设备服务，这里只记下开始的频道
 */
public class LiveBroadcastActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initInject; liveName shows the chosen channel's name.
     */
    protected CustomFontTextView liveName;
    protected CustomFontTextView liveRate;
    protected CustomFontTextView liveWH;
    /**
     * Stays null until getLiveConfig answers, and itemClick ignores taps while it is null or
     * empty.
     */
    private ArrayList<LiveAdvanceInfo> channels;
    private LiveAdvanceInfo channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_living);
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getUser().getToken());
        NetUtils.getNetAdapter().getLiveConfig(getOwnerName(), params, new AbsNetCallBack<LiveAdvance>(LiveAdvance.class) {
            @Override
            public void onSuc(LiveAdvance advance) {
                channels = advance.getLiveList();
                // An empty or missing list shows a blank name and leaves channel null, so
                // startLivingClick then asks the user to pick a channel.
                showChannel(ListUtils.isListValued(channels) ? channels.get(0) : null);
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_live_broadcast);
        ButterKnife.bind(this);
    }

    private void showChannel(LiveAdvanceInfo info) {
        channel = info;
        // The label is cleared on null so it always matches the channel field.
        liveName.setText(info == null ? "" : info.getName());
    }

    public void itemClick(View view) {
        // Only the channel row reacts, and only once at least one channel has loaded.
        if (view.getId() == R.id.live_channel && ListUtils.isListValued(channels)) {
            ChannelDiaFragment picker = new ChannelDiaFragment();
            picker.setDatas(channels);
            // The picker is preselected by the current channel's name.
            picker.setSelectedData(channel.getName());
            picker.setOnSelectedListener(new ChannelDiaFragment.OnSelectedListener() {
                @Override
                public void onSelected(LiveAdvanceInfo liveAdvanceInfo) {
                    showChannel(liveAdvanceInfo);
                }
            });
            safeShowDialog(picker, "dia_channel_fragment");
        }
    }

    public void startLivingClick(View view) {
        if (channel == null) {
            toast(R.string.mine_txt_live_no_channel);
            return;
        }
        // The channel name is formatted into the started message.
        toast(getString(R.string.mine_txt_live_started, channel.getName()));
        // The screen is not finished here, so the caller receives RESULT_OK when the user leaves.
        setResult(RESULT_OK);
    }
}
