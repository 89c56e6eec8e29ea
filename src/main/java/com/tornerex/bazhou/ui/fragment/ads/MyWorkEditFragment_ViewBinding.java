/*
 * Connects MyWorkEditFragment to its layout. The constructor finds each required view by id,
 * stores it in the matching fragment field, and gives the education, header, delete and post views
 * a click listener that forwards to the fragment's onClick. unbind may run only once. It nulls the
 * fragment's view fields, then removes and drops the four listener views so neither side keeps
 * pointing at the other.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.widget.RichEditText;

public class MyWorkEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MyWorkEditFragment target;

  /**
   * Each of these four fields keeps one clickable view (header, education, delete, then post), so
   * unbind can remove its listener.
   */
  private View view2131297410;

  private View view2131297409;

  private View view2131296788;

  private View view2131297417;

  @UiThread
  public MyWorkEditFragment_ViewBinding(final MyWorkEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is absent or the view has the
    // wrong type, so the layout must contain every view listed.
    target.name = Utils.findRequiredViewAsType(source, R.id.mywork_name, "field 'name'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.mywork_age, "field 'age'", EditText.class);
    target.jobAge = Utils.findRequiredViewAsType(source, R.id.mywork_job_age, "field 'jobAge'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.mywork_phone, "field 'phone'", EditText.class);
    target.minMoney = Utils.findRequiredViewAsType(source, R.id.mywork_min_money, "field 'minMoney'", EditText.class);
    target.maxMoney = Utils.findRequiredViewAsType(source, R.id.mywork_max_money, "field 'maxMoney'", EditText.class);
    target.jobIntention = Utils.findRequiredViewAsType(source, R.id.mywork_job_intention, "field 'jobIntention'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mywork_education, "field 'education' and method 'onClick'");
    target.education = Utils.castView(view, R.id.mywork_education, "field 'education'", TextView.class);
    view2131297409 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.mywork_details, "field 'details'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.mywork_header, "field 'header' and method 'onClick'");
    target.header = Utils.castView(view, R.id.mywork_header, "field 'header'", ImageView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkResume = Utils.findRequiredViewAsType(source, R.id.mywork_checkResume, "field 'checkResume'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The post button is only a click target, so it is found without a cast and stored only for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.mywork_post, "method 'onClick'");
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkEditFragment target = this.target;
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.age = null;
    target.jobAge = null;
    target.phone = null;
    target.minMoney = null;
    target.maxMoney = null;
    target.jobIntention = null;
    target.education = null;
    target.details = null;
    target.header = null;
    target.checkResume = null;
    target.imgDelete = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
  }
}
