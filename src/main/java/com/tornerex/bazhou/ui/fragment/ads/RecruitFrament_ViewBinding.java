/*
 * Connects RecruitFrament's fields and click handlers to its layout. The constructor finds each
 * view by id, stores the four fields and routes clicks on the add icon and the search button to
 * onClick. unbind nulls the fields and detaches both listeners.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

public class RecruitFrament_ViewBinding implements Unbinder {
  private RecruitFrament target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * fragment fields are cleared.
   */
  private View viewSearchIconAdd;

  private View viewSearchAction;

  @UiThread
  public RecruitFrament_ViewBinding(final RecruitFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_icon_add, "field 'iocnAdd' and method 'onClick'");
    target.iocnAdd = Utils.castView(view, R.id.search_icon_add, "field 'iocnAdd'", ImageView.class);
    viewSearchIconAdd = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchKeyCt = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'searchKeyCt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_list_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    // The search button has no field on the fragment, so only its click is wired, again to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.search_action, "method 'onClick'");
    viewSearchAction = view;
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
    RecruitFrament target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iocnAdd = null;
    target.searchKeyCt = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewSearchIconAdd.setOnClickListener(null);
    viewSearchIconAdd = null;
    viewSearchAction.setOnClickListener(null);
    viewSearchAction = null;
  }
}
