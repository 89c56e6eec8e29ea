/*
 * Connects ResumeFragment's view fields and its click handler to views found by id in the source
 * view, and undoes this in unbind. The constructor lets the base class bind its own fields first.
 * Each lookup is the required kind, so it fails when the id is missing or has the wrong type.
 * Three views forward clicks to onViewClicked through debouncing listeners and are kept in fields
 * so unbind can detach them. unbind clears the target's fields and listeners before delegating to
 * the base class, and a second call throws.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.widget.RichEditText;

public class ResumeFragment_ViewBinding extends BaseEditFromFragment_ViewBinding {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private ResumeFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same applies to the next two
   * fields.
   */
  private View viewExamine;

  private View viewEducation;

  private View viewType;

  @UiThread
  public ResumeFragment_ViewBinding(final ResumeFragment target, View source) {
    // Base-class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.mapLocImg = Utils.findRequiredViewAsType(source, R.id.img_map_loc, "field 'mapLocImg'", ImageView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.tv_cover_more_img_name, "field 'imgName'", TextView.class);
    target.bottomBtn = Utils.findRequiredView(source, R.id.ll_bottom_btn, "field 'bottomBtn'");
    // The view is looked up once as a plain View and then cast, because it serves both as the
    // examine field and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.btn_examine, "field 'examine' and method 'onViewClicked'");
    target.examine = Utils.castView(view, R.id.btn_examine, "field 'examine'", TextView.class);
    viewExamine = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // onViewClicked, which then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.resume_type, "field 'type'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.resume_name, "field 'name'", EditText.class);
    target.minPeople = Utils.findRequiredViewAsType(source, R.id.resume_min_people, "field 'minPeople'", EditText.class);
    target.maxPeople = Utils.findRequiredViewAsType(source, R.id.resume_max_people, "field 'maxPeople'", EditText.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.resume_job_name, "field 'jobName'", EditText.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.resume_people_num, "field 'peopleNum'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.resume_phone, "field 'phone'", EditText.class);
    target.minMoney = Utils.findRequiredViewAsType(source, R.id.resume_min_money, "field 'minMoney'", EditText.class);
    target.maxMoney = Utils.findRequiredViewAsType(source, R.id.resume_max_money, "field 'maxMoney'", EditText.class);
    target.jobAge = Utils.findRequiredViewAsType(source, R.id.resume_job_age, "field 'jobAge'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.resume_email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_education, "field 'education' and method 'onViewClicked'");
    target.education = Utils.castView(view, R.id.resume_education, "field 'education'", TextView.class);
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.mywork_details, "field 'details'", RichEditText.class);
    target.examineDetails = Utils.findRequiredViewAsType(source, R.id.btn_examine_details, "field 'examineDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the fragment.
    ResumeFragment target = this.target;
    // A repeated unbind finds target already null and fails with an exception instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapLocImg = null;
    target.imgName = null;
    target.bottomBtn = null;
    target.examine = null;
    target.type = null;
    target.name = null;
    target.minPeople = null;
    target.maxPeople = null;
    target.jobName = null;
    target.peopleNum = null;
    target.phone = null;
    target.minMoney = null;
    target.maxMoney = null;
    target.jobAge = null;
    target.email = null;
    target.education = null;
    target.details = null;
    target.examineDetails = null;

    // Removes the listeners so the detached views no longer forward clicks to the fragment.
    viewExamine.setOnClickListener(null);
    viewExamine = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
