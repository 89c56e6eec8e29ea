/*
 * Wires the recruitment holder's sixteen fields to views in its item layout and clears them on
 * unbind. The holder's constructor uses recyclerView right after its super call, so these lookups
 * must have run by then. A second unbind throws because target is already null.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class WorkTypedapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkTypedapter.ViewHolder target;

  @UiThread
  public WorkTypedapter$ViewHolder_ViewBinding(WorkTypedapter.ViewHolder target, View source) {
    this.target = target;

    // Ids and field names differ in places: jobName reads job, jobPrice reads price, jobType reads
    // type, and title reads name. A missing id or a wrong view type throws.
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobName'", TextView.class);
    target.jobPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'jobPrice'", TextView.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.type, "field 'jobType'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // This view must be a RecyclerView because the holder sets a layout manager and an adapter on
    // it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // bottomView and bottomAll are taken as plain View, so any view type with these ids is
    // accepted.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    target.bottomAll = Utils.findRequiredView(source, R.id.bottom_all, "field 'bottomAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTypedapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobName = null;
    target.jobPrice = null;
    target.jobType = null;
    target.title = null;
    target.people = null;
    target.age = null;
    target.education = null;
    target.address = null;
    target.recyclerView = null;
    target.bottomView = null;
    target.edit = null;
    target.out = null;
    target.push = null;
    target.delete = null;
    target.review = null;
    target.bottomAll = null;
  }
}
