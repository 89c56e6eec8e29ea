/*
 * Dialog fragment that lets the user pick report reasons from a grid of check boxes and hands the
 * choice to a listener. The reason beans must be supplied with setDatas before the views are
 * built, because initViews only attaches an adapter when the list is set. The Sure button joins
 * the titles of all checked beans with commas and passes that text to the listener, then closes
 * the dialog. If nothing is checked, it shows a short toast instead and the dialog stays open.
 * Cancel closes the dialog without calling the listener.
 */
package com.briberen.generalibrary.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.beans.ReportBean;
import com.briberen.generalibrary.ui.adapter.ReportGrideAdapter;
import com.briberen.generalibrary.utils.ListUtils;

import java.util.List;

public class ReportDialog extends BaseDialogFragment {

    private GridView shareList;
    private List<ReportBean> datas;

    public OnReportClickListener onReportClickListener;
    ReportGrideAdapter adapter;

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    @Override
    protected int getContentRes() {
        return R.layout.layout_report;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        shareList = dialog.findViewById(R.id.share_list);
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles are added in list order with a comma only between entries: if the first
                // and third beans are checked, the result is "first,third".
                String reason = "";
                if(ListUtils.isListValued(datas)){
                    for(ReportBean reportBean :datas){
                        if(reportBean.isCheck()){
                            if(!reason.equals("")){
                                reason = reason + ",";
                            }
                            reason = reason + reportBean.getTitle();
                        }
                    }
                }
                if(reason.equals("")){
                    Toast.makeText(getContext(),"请选择举报理由",Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog closes even when no listener is set, so the choice is then simply
                    // dropped.
                    if(null!=onReportClickListener){
                        onReportClickListener.onClick(reason);
                    }
                    dismissAllowingStateLoss();
                }

            }
        });
        // Without data the grid gets no adapter and stays empty.
        if(datas!=null){
            adapter = new ReportGrideAdapter(getContext(),datas);
            shareList.setAdapter(adapter);
        }
    }

    protected View recyclerView;

    public void setDatas(List<ReportBean> datas) {
        // The Sure handler reads each bean's check state from this list, which is passed on to the
        // grid adapter.
        this.datas = datas;
    }

    public interface OnReportClickListener{
        void onClick(String reason);
    }
}
