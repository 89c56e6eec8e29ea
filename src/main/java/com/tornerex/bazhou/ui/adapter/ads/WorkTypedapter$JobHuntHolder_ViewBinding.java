/*
 * Wires the job-hunt holder's fields to views in its item layout and clears them again on unbind.
 * The constructor needs the holder's inflated item view. unbind may run once; a second call
 * throws.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class WorkTypedapter$JobHuntHolder_ViewBinding implements Unbinder {
  private WorkTypedapter.JobHuntHolder target;

  @UiThread
  public WorkTypedapter$JobHuntHolder_ViewBinding(WorkTypedapter.JobHuntHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. Note that title comes
    // from the name id and jobPrice from the money id.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    target.jobPrice = Utils.findRequiredViewAsType(source, R.id.money, "field 'jobPrice'", TextView.class);
    target.intention = Utils.findRequiredViewAsType(source, R.id.intention, "field 'intention'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.workAge = Utils.findRequiredViewAsType(source, R.id.work_age, "field 'workAge'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTypedapter.JobHuntHolder target = this.target;
    // target is cleared before the fields are, so any repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.title = null;
    target.jobPrice = null;
    target.intention = null;
    target.age = null;
    target.phone = null;
    target.workAge = null;
    target.education = null;
  }
}
