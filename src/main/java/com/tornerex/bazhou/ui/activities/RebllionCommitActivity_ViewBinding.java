/*
 * Binds the report-commit screen's publish button, text input, type and address labels, picture
 * list, prompt and tag flow layout to the activity's fields. It sends taps on publish, the address
 * label and the type row to rebllionClick, keeping those three views privately so unbind can
 * detach their listeners. The constructor needs every view to be present in source, and unbind
 * clears everything once and throws if it is called again.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RebllionCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which also treats null as meaning the
   * bindings are already cleared.
   */
  private RebllionCommitActivity target;

  private View view2131297854;

  private View view2131297578;

  private View view2131297585;

  @UiThread
  public RebllionCommitActivity_ViewBinding(RebllionCommitActivity target) {
    // The decor view is the lookup root, so this constructor must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebllionCommitActivity_ViewBinding(final RebllionCommitActivity target, View source) {
    this.target = target;

    View view;
    // The publish view is both stored and clickable, so it is found once, cast into the field and
    // also kept in view2131297854 for unbind.
    view = Utils.findRequiredView(source, R.id.title_top_edit_topic, "field 'publish' and method 'rebllionClick'");
    target.publish = Utils.castView(view, R.id.title_top_edit_topic, "field 'publish'", CustomFontTextView.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    // The quoted field name only appears in the exception thrown when the id is missing or has the
    // wrong type.
    target.rebllion_commit = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_content, "field 'rebllion_commit'", CustomFontEditText.class);
    target.type_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_type_title, "field 'type_cv'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rebllion_commit_address_title, "field 'addree_cv' and method 'rebllionClick'");
    target.addree_cv = Utils.castView(view, R.id.rebllion_commit_address_title, "field 'addree_cv'", CustomFontTextView.class);
    view2131297578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_pic_list, "field 'pic_list'", RecyclerView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_prompt, "field 'prompt'", CustomFontTextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // The type row has a listener but no field, so view2131297585 is the only reference kept to
    // it; rebllionClick gets this row as p0, separately from type_cv.
    view = Utils.findRequiredView(source, R.id.rebllion_commit_type, "method 'rebllionClick'");
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebllionCommitActivity target = this.target;
    // A second unbind call throws here rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish = null;
    target.rebllion_commit = null;
    target.type_cv = null;
    target.addree_cv = null;
    target.pic_list = null;
    target.prompt = null;
    target.flowlayout = null;

    // Removing the listeners breaks the link from each view back to target, because every
    // anonymous listener holds a reference to it.
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
  }
}
