/*
 * Binds ScenicFragment's nine view fields to views in its layout by id. A missing view or one of
 * the wrong type fails with the field name quoted in the call. unbind nulls the same fields so the
 * fragment holds no references to a destroyed view tree, and it may run only once per binding.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.tornerex.bazhou.R;

/**
 * Implements Unbinder directly rather than extending a base binding, so it binds only the fields
 * declared in ScenicFragment.
 */
public class ScenicFragment_ViewBinding implements Unbinder {
  private ScenicFragment target;

  @UiThread
  public ScenicFragment_ViewBinding(ScenicFragment target, View source) {
    this.target = target;

    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RecyclerView.class);
    target.tvScenicName = Utils.findRequiredViewAsType(source, R.id.tv_scenic_name, "field 'tvScenicName'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvScenicType = Utils.findRequiredViewAsType(source, R.id.tv_scenic_type, "field 'tvScenicType'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // This is the MapView that onViewCreated passes to the inherited onCreate.
    target.mapLoc = Utils.findRequiredViewAsType(source, R.id.map_loc, "field 'mapLoc'", MapView.class);
    target.PhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'PhoneTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCover = null;
    target.tvScenicName = null;
    target.tvUnitPrice = null;
    target.tvScenicType = null;
    target.tvSection = null;
    target.tvPhone = null;
    target.webView = null;
    target.mapLoc = null;
    target.PhoneTitle = null;
  }
}
