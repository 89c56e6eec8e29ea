/*
 * Base class for home column pages. Setters store the column's URL, name, activity flag and pager
 * position before the page shows, for subclasses to use. The subscribe URL is static, so it is
 * shared by all instances, and it is also saved to preferences. initVideoPlayer hooks a player so
 * that a play tap first checks the network. It also turns the screen when the player goes full
 * screen or back.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Message;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.dialog.NetModeDiaFragment;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

/**
 * 首页栏目页的基类：保存栏目的地址、名称（tag）和位置，处理登录跳转与播放器的网络提示
 */
public class ColumnBaseFragment extends BasePagerFragment {
    /** 订阅栏目的地址，MySubscribeActivity 读取 */
    private static String subscribeUrl;

    /**
     * Address that subclasses request their column data from.
     */
    protected String channelUrl;
    /** 栏目名称，用于统计 */
    protected String tag;
    /** 活动主推页 */
    protected boolean isAct;
    /**
     * Position of this page in the home ViewPager.
     */
    protected int indexInViewPager;
    /**
     * Created on first use and reused, so at most one network prompt from this page shows at a
     * time.
     */
    protected NetModeDiaFragment netModeDiaFragment;

    /**
     * Null until a column calls setSubscribeUrl during this run.
     */
    public static String getSubscribeUrl() {
        return subscribeUrl;
    }

    /** 直播栏目取到数据时记下预约地址，也存到 subscribe_key */
    protected void setSubscribeUrl(String url) {
        subscribeUrl = url;
        // Saved under "subscribe_key" so the value outlives the process.
        SharedPreferencesUtil.setParam(getContext(), "subscribe_key", url);
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setIndexInViewPager(int indexInViewPager) {
        this.indexInViewPager = indexInViewPager;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAct(boolean act) {
        isAct = act;
    }

    protected void toLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * 播放前检查网络：非wifi且未确认过时先弹出提示；全屏时旋转屏幕
     */
    protected void initVideoPlayer(BasePlayerView player) {
        player.setPlayerActionListener(new BasePlayerView.PlayerActionListener() {
            @Override
            public boolean onPlayClick(BasePlayerView player) {
                // Play goes ahead when the user has already accepted, through the prompt, or when
                // GetNetype returns 1; otherwise the prompt shows and play is refused.
                if (Cache.getInstance().isCheckNet() || NetModeUtil.GetNetype(getContext()) == 1) {
                    return true;
                }
                showNetDialog();
                return false;
            }

            @Override
            public void onFullScreenChanged(BasePlayerView player, boolean isFull) {
                if (getActivity() != null) {
                    // Landscape while full screen, portrait when leaving it.
                    getActivity().setRequestedOrientation(isFull ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // A subclass that implements the full-screen listener is told too, with the
                // opposite of isFull.
                if (ColumnBaseFragment.this instanceof BaseCanPlayActivity.OnPlayerFullClickListener) {
                    ((BaseCanPlayActivity.OnPlayerFullClickListener) ColumnBaseFragment.this).onFullClick(!isFull);
                }
            }
        });
    }

    /**
     * 移动网络提示，确认后记住选择
     */
    public void showNetDialog() {
        if (netModeDiaFragment == null) {
            netModeDiaFragment = new NetModeDiaFragment();
        }
        // A prompt that is already shown is not shown again.
        if (netModeDiaFragment.isAdded() || netModeDiaFragment.isShow()) {
            return;
        }
        netModeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
            @Override
            public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
                // Only OK_TAG records the choice in Cache; the refused play is not restarted, so
                // the user taps play again.
                if (msg.what == NetModeDiaFragment.OK_TAG) {
                    Cache.getInstance().setCheckNet(true);
                }
            }
        });
        netModeDiaFragment.show(getFragmentManager(), "dia_net_mode_fragment");
    }
}
