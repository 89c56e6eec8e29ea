/*
 * Connects a ZSAdapter.ViewHolder to its item views. The constructor finds fourteen views by id in
 * the source view and stores each in the matching holder field. unbind clears target and then
 * nulls every one of those fields. The holder's constructor body already uses recyclerView, more,
 * lookMore and the three tab fields, so this binding has to be complete before that body runs.
 */
package com.tornerex.bazhou.ui.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class ZSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZSAdapter.ViewHolder target;

  @UiThread
  public ZSAdapter$ViewHolder_ViewBinding(ZSAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested type.
    target.head = Utils.findRequiredViewAsType(source, R.id.item_common_frg_head, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.item_common_frg_title, "field 'userName'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.item_common_frg_job, "field 'job'", TextView.class);
    target.job2 = Utils.findRequiredViewAsType(source, R.id.item_common_frg_job2, "field 'job2'", TextView.class);
    target.job3 = Utils.findRequiredViewAsType(source, R.id.item_common_frg_job3, "field 'job3'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.item_common_frg_remark, "field 'remark'", TextView.class);
    // more is looked up as a plain View because the holder only sets a click listener on it.
    target.more = Utils.findRequiredView(source, R.id.item_common_frg_more, "field 'more'");
    target.operation = Utils.findRequiredViewAsType(source, R.id.item_common_frg_operation, "field 'operation'", TextView.class);
    target.meeting = Utils.findRequiredViewAsType(source, R.id.item_common_frg_meeting, "field 'meeting'", TextView.class);
    target.talks = Utils.findRequiredViewAsType(source, R.id.item_common_frg_talks, "field 'talks'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.lookMore = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'lookMore'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referring to the item views once unbound.
    target.head = null;
    target.userName = null;
    target.job = null;
    target.job2 = null;
    target.job3 = null;
    target.remark = null;
    target.more = null;
    target.operation = null;
    target.meeting = null;
    target.talks = null;
    target.recyclerView = null;
    target.lookMore = null;
    target.line1 = null;
    target.line2 = null;
  }
}
