// Stand-in for the haibin CalendarView library's MonthView (not served by any registry here), written from
// its subclass ColorfulMonthView: a view that lays the days of the current month out in a 7-column grid
// and has the subclass draw each cell (onDrawSelected for today, onDrawScheme / onDrawText per day) with
// the paints and cell sizes below. No lunar calendar is computed: the lunar text is empty.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class MonthView extends View implements View.OnClickListener, View.OnLongClickListener {
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected Paint mSchemeLunarTextPaint = textPaint(0xFF999999);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedLunarTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xFFD32F2F);
    protected Paint mSelectedPaint = fillPaint(0xFFD32F2F);
    protected Paint mSchemePaint = fillPaint(0xFFFFC107);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    public MonthView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(textSize);
        }
        for (Paint paint : new Paint[]{mCurMonthLunarTextPaint, mSchemeLunarTextPaint, mSelectedLunarTextPaint}) {
            paint.setTextSize(textSize * 0.7f);
        }
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Called once the cell size is known, before the cells are drawn. */
    protected void onPreviewHook() {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * The library's MonthView also draws the neighbouring months' days and calls onDrawScheme for
     * days that carry a scheme. This stub draws only the current month's days, treats today as the
     * only selected day, never calls onDrawScheme, and gives every day an empty lunar text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar first = (java.util.Calendar) now.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int today = now.get(java.util.Calendar.DAY_OF_MONTH);
        int rows = (offset + days + 6) / 7;
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            boolean selected = day == today;
            Calendar calendar = new Calendar(day, "", day == today, true);
            if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, false, selected);
        }
    }

    /**
     * A tap does nothing in this stub, while the library's MonthView selects the tapped day.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
