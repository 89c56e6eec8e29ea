/*
 * Shows home-screen icon entries as tiles of an image and a title, and sends a tap to a screen
 * picked from the entry's jump url. getContentLayout and getViewHoder supply the item layout and
 * the holder to BaseAdapter. Each holder fixes its width and installs one click listener in its
 * constructor, and setData fills the views. The listener reads the holder's data field when the
 * tap happens, so it acts on whatever item was bound last.
 */
package com.tornerex.bazhou.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.beans.HomeIconBean;
import com.tornerex.bazhou.ui.activities.H5NormalActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.LookBackNewsActivity;
import com.tornerex.bazhou.ui.activities.ads.AdsHomeActivity;
import com.tornerex.bazhou.ui.activities.ads.WorkHomeActivity;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.utils.UserManager;

public class BZIconAdapter extends BaseAdapter<HomeIconBean.IconDta>{
    @Override
    protected BaseViewHolder<HomeIconBean.IconDta> getViewHoder(View item, Context context) {
        // The holder takes its context from the item view, not from the context parameter.
        return new ViewHolder(item,item.getContext());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_bz_icon;
    }
    public class ViewHolder extends BaseViewHolder<HomeIconBean.IconDta>{
        @BindView(R.id.subscription_no_img)
        ImageView icon;
        @BindView(R.id.subscription_no_name)
        TextView title;
        int width;
        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            // Three tiles fit across the screen width minus 32dp. For example, a 1080px screen at
            // density 3 gives 1080 - 96 = 984px, and tiles of 328px.
            width = ScreenUtils.getScreenWidth(context)
                    -ScreenUtils.dip2px(context,32);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = width/3;
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(v->{
                // Each branch below compares the whole jump url. An empty url shows an error toast
                // and opens nothing.
                if(StringUtil.isEmpty(data.getJumpUrl())){
                    Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(data.getJumpUrl().equals("advert")){
                    context.startActivity(new Intent(context, AdsHomeActivity.class));
                }else if(data.getJumpUrl().equals("job")){
                    // The job screen needs a logged-in user; without one, the login screen opens
                    // instead.
                    if(UserManager.getInstance().getUser()==null){
                        toLogin(context);
                    }else {
                        context.startActivity(new Intent(context, WorkHomeActivity.class));
                    }

                }else if(data.getJumpUrl().equals("video")){
                    // Playback opens only when the cached playback url is non-empty and ends in
                    // ".json". That url goes to the screen as "ex_url".
                    if(!TextUtils.isEmpty(Cache.getInstance().getPlayBackUrl())&&Cache.getInstance().getPlayBackUrl().endsWith(".json")){
                        Intent intent = new Intent(context, LookBackNewsActivity.class);
                        intent.putExtra("ex_url",Cache.getInstance().getPlayBackUrl());
                        context.startActivity(intent);
                    }else {
                        Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Any other jump url is treated as a page address for the web screen, sent
                    // along with the entry title.
                    Intent intent = new Intent(context, H5NormalActivity.class);
                    intent.putExtra("ex_title",data.getTitle());
                    intent.putExtra("ex_html",data.getJumpUrl());
                    context.startActivity(intent);
                }
            });
        }
        @Override
        protected void setData(HomeIconBean.IconDta data, int position) {
            super.setData(data, position);
            GlideUtil.showTrendsImage(GlideUtil.addBaseUrl(data.getImg()),icon);
            title.setText(data.getTitle());
        }
    }
    /**
     * Needs an Activity context, since the cast fails otherwise. The login result returns to that
     * activity with request code 1.
     */
    protected void toLogin(Context context){
        Intent intent =new Intent(context, LoginActivity.class);
        ((Activity)context).startActivityForResult(intent,1);
    }
}
