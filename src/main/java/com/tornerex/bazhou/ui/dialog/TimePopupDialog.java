/*
 * Shows a date picker that opens on today and cannot go past today. When a date is set, it hands
 * year, month and day to the PopItemClick listener as plain strings. With no listener set, the
 * chosen date is dropped.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 选择日期：选定后把年、月、日（不补零，月份从1起）交给 PopItemClick
 */
public class TimePopupDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface PopItemClick {
        void selectTime(String year, String month, String day);
    }

    private PopItemClick popItemClick;

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public TimePopupDialog setPopItemClick(PopItemClick popItemClick) {
        this.popItemClick = popItemClick;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // No day after today can be picked.
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (popItemClick != null) {
            // DatePicker months start at 0, so 1 is added; month 0 and day 5 reach the listener as
            // "1" and "5", with no zero padding.
            popItemClick.selectTime(String.valueOf(year), String.valueOf(month + 1), String.valueOf(dayOfMonth));
        }
    }
}
