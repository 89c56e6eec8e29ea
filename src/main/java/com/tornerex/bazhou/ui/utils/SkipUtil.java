package com.tornerex.bazhou.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.NewesDetailActivity;
import com.tornerex.bazhou.ui.activities.TopicDetailActivity;
import com.tornerex.bazhou.utils.DeviceIdUtil;
import com.tornerex.bazhou.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表跳转：按新闻类型打开对应页面；以及操作日志上报
 */
public class SkipUtil {
    //图文、音频、视频
    public static final int NEWS_TYPE_ARTICLE = 1;
    public static final int NEWS_TYPE_AUDIO = 2;
    public static final int NEWS_TYPE_VIDEO = 3;
    //专题
    public static final int NEWS_TYPE_TOPIC = 4;
    //直播
    public static final int NEWS_TYPE_LIVE = 5;
    //短视频
    public static final int NEWS_TYPE_SHORT_VIDEO = 6;

    /**
     * Opens the item's screen: the news detail (with its player) for articles, audio, video, live
     * and short video (types 1-3, 5, 6), the topic for type 4.
     * The map holds the tracking pairs the caller has already sent. Returns false, opening nothing,
     * for a null item, an item without url or a type no screen shows.
     */
    public static boolean skipWithNewsItem(Context context, NewsItem item, Map<String, String> map) {
        if (context == null || item == null || TextUtils.isEmpty(item.getNewsUrl())) {
            return false;
        }
        Intent intent;
        switch (item.getNewsType()) {
            case NEWS_TYPE_ARTICLE:
            case NEWS_TYPE_AUDIO:
            case NEWS_TYPE_VIDEO:
            case NEWS_TYPE_LIVE:
            case NEWS_TYPE_SHORT_VIDEO:
                intent = new Intent(context, NewesDetailActivity.class);
                intent.putExtra(BaseActivity.EX_URL, item.getNewsUrl());
                intent.putExtra(BaseActivity.EX_NEWS_ITEM, item);
                break;
            case NEWS_TYPE_TOPIC:
                intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra(BaseActivity.EX_URL, item.getNewsUrl());
                intent.putExtra(BaseActivity.EX_NEWS_ITEM, item);
                break;
            default:
                return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 操作日志：上报到日志服务器（addUserOperate），不关心结果
     *
     * @param operateType 操作类型，如 12 评论、13 点赞、14 分享、21 登录
     * @param moduleType  所在模块
     */
    public static void skipToAddUserOperate(Context context, String owner, int operateType, int moduleType,
                                            String operateDesc, String operateInfo, String channelId) {
        String phone = UserManager.isLoginS() ? UserManager.getInstance().getUser().getPhoneNumber() : "";
        skipToAddUserOperate(context, owner, operateType, moduleType, operateDesc, operateInfo, channelId, phone);
    }

    /**
     * Same, for the phone number given (login, before a user exists).
     */
    public static void skipToAddUserOperate(Context context, String owner, int operateType, int moduleType,
                                            String operateDesc, String operateInfo, String channelId, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("operateType", operateType);
        params.put("moduleType", moduleType);
        params.put("operateDesc", operateDesc == null ? "" : operateDesc);
        params.put("operateInfo", operateInfo == null ? "" : operateInfo);
        params.put("channelId", channelId == null ? "" : channelId);
        params.put("userId", phone == null ? "" : phone);
        params.put("clientId", DeviceIdUtil.getId(context));
        NetUtils.getNetAdapter().addUserOperate(owner, params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
            }
        });
    }
}
