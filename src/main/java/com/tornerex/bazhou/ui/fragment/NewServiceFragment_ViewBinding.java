/*
 * Binds the fragment's ten view fields to views found by id in the inflated layout, checking each
 * lookup for presence and type, and clears them again on unbind. Each instance serves one binding,
 * and a second unbind throws.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class NewServiceFragment_ViewBinding implements Unbinder {
	private NewServiceFragment target;

	@UiThread
	public NewServiceFragment_ViewBinding(NewServiceFragment target, View source) {
		this.target = target;

		target.weahterTemperature = Utils.findRequiredViewAsType(source, R.id.weather_num, "field 'weahterTemperature'", CustomFontTextView.class);
		target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", CustomFontTextView.class);
		target.windDirection = Utils.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", CustomFontTextView.class);
		target.windPower = Utils.findRequiredViewAsType(source, R.id.wind_power, "field 'windPower'", CustomFontTextView.class);
		target.humidityTip = Utils.findRequiredViewAsType(source, R.id.humidity_tip, "field 'humidityTip'", CustomFontTextView.class);
		target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", CustomFontTextView.class);
		target.localAddress = Utils.findRequiredViewAsType(source, R.id.local_address, "field 'localAddress'", CustomFontTextView.class);
		target.recentlyLayout = Utils.findRequiredViewAsType(source, R.id.recently_used_layout, "field 'recentlyLayout'", LinearLayout.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_frg_refreshlayout, "field 'mRefreshLayout'", CanRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewServiceFragment target = this.target;
		// Clearing target first makes any repeated unbind throw IllegalStateException instead of
		// nulling fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every bound field drops the fragment's references to the destroyed view
		// hierarchy.
		target.weahterTemperature = null;
		target.weather = null;
		target.windDirection = null;
		target.windPower = null;
		target.humidityTip = null;
		target.humidity = null;
		target.localAddress = null;
		target.recentlyLayout = null;
		target.mRefreshLayout = null;
		target.mRecyclerView = null;
	}
}
