/*
 * Connects the message center layout to the bound fields of a MyMessageCenterActivity and sends
 * clicks on the title's edit view to its click method. The constructor fills all six fields from
 * the given root. unbind nulls those fields and removes the one click listener, and it may run
 * only once.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class MyMessageCenterActivity_ViewBinding implements Unbinder {
  private MyMessageCenterActivity target;

  /**
   * Kept only so unbind can detach the click listener from the edit view.
   */
  private View view7f09063d;

  @UiThread
  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageCenterActivity_ViewBinding(final MyMessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.message_list_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'messageListView'", RecyclerView.class);
    // The edit view is both stored as a CustomFontTextView and wired to click. A missing id or a
    // wrong type makes the lookup throw, and the quoted text only words that error.
    view = Utils.findRequiredView(source, R.id.title_top_edit, "field 'edit' and method 'click'");
    target.edit = Utils.castView(view, R.id.title_top_edit, "field 'edit'", CustomFontTextView.class);
    view7f09063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", LinearLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.message_not_network, "field 'noNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageCenterActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.messageListView = null;
    target.edit = null;
    target.messageLayout = null;
    target.messageNull = null;
    target.noNetwork = null;

    // Removing the listener drops its reference to the activity, so the view no longer reaches it.
    view7f09063d.setOnClickListener(null);
    view7f09063d = null;
  }
}
