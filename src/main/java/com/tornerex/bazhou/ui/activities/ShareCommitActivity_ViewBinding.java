/*
 * Connects ShareCommitActivity's layout views to its fields and routes clicks from four views to
 * the single rebllionClick method: the publish title view, the address view, the rules text, and a
 * type view that is not stored on the activity. Views are looked up by id under one root in
 * constructor order, and the first missing or wrongly typed view throws before later ones are
 * bound. The four private view fields keep the clickable views so unbind can remove their
 * listeners after nulling the activity's twelve view fields.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShareCommitActivity_ViewBinding implements Unbinder {
  private ShareCommitActivity target;

  private View view2131297854;

  private View view2131297578;

  private View view2131298032;

  private View view2131297585;

  @UiThread
  public ShareCommitActivity_ViewBinding(ShareCommitActivity target) {
    // The window's decor view is the search root, so call this only after the content layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommitActivity_ViewBinding(final ShareCommitActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the handler, and it appears in the exception
    // findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.title_top_edit_topic, "field 'publish' and method 'rebllionClick'");
    target.publish = Utils.castView(view, R.id.title_top_edit_topic, "field 'publish'", CustomFontTextView.class);
    view2131297854 = view;
    // Every click source in this class passes the tapped view to rebllionClick, so that method
    // receives whichever of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'rebllionClick'");
    target.tv_rules = Utils.castView(view, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.re_topic = Utils.findRequiredViewAsType(source, R.id.re_topic, "field 're_topic'", RelativeLayout.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", CustomFontTextView.class);
    // This view is only clickable and is not kept on the activity, so view2131297585 is its sole
    // reference for unbind.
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
    ShareCommitActivity target = this.target;
    // A second unbind finds target already null and throws, because the line below clears it
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish = null;
    target.rebllion_commit = null;
    target.type_cv = null;
    target.addree_cv = null;
    target.pic_list = null;
    target.prompt = null;
    target.tv_rules = null;
    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.flowlayout = null;
    target.re_topic = null;
    target.tv_topic = null;

    // Removing each listener stops a later tap from calling rebllionClick on an activity whose
    // view fields are now null.
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
  }
}
