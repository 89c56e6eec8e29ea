/*
 * Wires the view fields of RecruitAdapter.ViewHolder to a row view for ButterKnife. The
 * constructor looks up each view in source by its id and stores it on the target holder. unbind
 * clears those fields and the target so the views can be released. unbind works once; a second
 * call finds target null and throws IllegalStateException.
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

public class RecruitAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; its null state is how a second unbind is
     * detected.
     */
    private RecruitAdapter.ViewHolder target;

    @UiThread
    public RecruitAdapter$ViewHolder_ViewBinding(RecruitAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the requested class. Its message uses the quoted field description.
        target.jobName = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobName'", TextView.class);
        target.jobPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'jobPrice'", TextView.class);
        target.jobType = Utils.findRequiredViewAsType(source, R.id.type, "field 'jobType'", TextView.class);
        // The title field is bound from R.id.name, not from an id of its own name.
        target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // bottomView is kept as a plain View, so it uses findRequiredView with no type check.
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
        target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
        target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitAdapter.ViewHolder target = this.target;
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
    }
}
