/*
 * Connects ShareAnchorActivity's layout views to its fields and routes clicks on the publish title
 * view to publishClick; unbind reverses both. The constructor looks up every view by id under one
 * root. view2131297853 keeps the publish view so unbind can remove its listener after the target's
 * fields are cleared.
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

public class ShareAnchorActivity_ViewBinding implements Unbinder {
  private ShareAnchorActivity target;

  private View view2131297853;

  @UiThread
  public ShareAnchorActivity_ViewBinding(ShareAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAnchorActivity_ViewBinding(final ShareAnchorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_top_edit, "field 'publish' and method 'publishClick'");
    // castView checks the view already found against CustomFontTextView and throws, naming the
    // quoted field, if the type differs.
    target.publish = Utils.castView(view, R.id.title_top_edit, "field 'publish'", CustomFontTextView.class);
    view2131297853 = view;
    // The debouncing listener ignores quick repeat taps that arrive before the previous click is
    // handled, so a fast double tap does not fire publishClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishClick(p0);
      }
    });
    target.content_ct = Utils.findRequiredViewAsType(source, R.id.share_anchor_content, "field 'content_ct'", CustomFontEditText.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.share_anchor_pic_prompt, "field 'prompt'", CustomFontTextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.share_anchor_pic_list, "field 'pic_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish = null;
    target.content_ct = null;
    target.prompt = null;
    target.pic_list = null;

    view2131297853.setOnClickListener(null);
    view2131297853 = null;
  }
}
