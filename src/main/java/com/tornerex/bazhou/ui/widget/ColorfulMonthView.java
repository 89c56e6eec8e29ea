/*
 * A month view for the CalendarView library that draws the selected day and marked (scheme) days
 * as soft-edged circles under the day number and lunar text. onPreviewHook sizes the circle from
 * the cell, the two circle hooks centre it in the cell, and onDrawText picks paints by state.
 * onDrawText also records the last drawn day, which onClick only logs.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.jiongbull.jlog.JLog;

import java.util.Calendar;

public class ColorfulMonthView extends MonthView {

	private int mRadius;

	public ColorfulMonthView(Context context) {
		super(context);

		// BlurMaskFilter is not drawn under hardware acceleration, so a software layer is used;
		// SOLID keeps the circle opaque and blurs only outside it.
		setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
		mSelectedPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

		setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
		mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
		// Today's day of the month, taken once at construction and used only in the log line of
		// onClick.
		curDay=Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	private int day;
	private int curDay;
	@Override
	public void onClick(View v) {
		JLog.e("mmmmm day="+day+"   cur day="+curDay+"\n"+this);
	}

	@Override
	protected void onPreviewHook() {
		// Integer steps: a 100 by 80 cell gives 80 / 5 = 16, times 2 = 32 as the radius.
		mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
	}


	/**
	 * 如果需要点击Scheme没有效果，则return true
	 * @param canvas
	 * @param calendar
	 * @param x
	 * @param y
	 * @param hasScheme 是否是标记的日期
	 * @return 是否消费事件
	 */
	@Override
	protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
		int cx = x + mItemWidth / 2;
		int cy = y + mItemHeight / 2;
		canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
		return true;
	}

	@Override
	protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
		int cx = x + mItemWidth / 2;
		int cy = y + mItemHeight / 2;
		canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
	}

	@Override
	protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
		int cx = x + mItemWidth / 2;
		// The day number is raised by an eighth of the cell height and the lunar text lowered by a
		// tenth, splitting the two lines around the baseline.
		int sy = y - mItemHeight / 8;
		int by = y + mItemHeight / 10;
		if (isSelected) {
			canvas.drawText(String.valueOf(calendar.getDay()),
					cx,
					mTextBaseLine + sy,
					mSelectTextPaint);
			canvas.drawText(calendar.getLunar(),
					cx,
					mTextBaseLine + y + mItemHeight / 10,
					mSelectedLunarTextPaint);
		} else if (hasScheme) {
			// Today's paint wins over the current-month paint, which wins over the other-month
			// paint.
			canvas.drawText(String.valueOf(calendar.getDay()),
					cx,
					mTextBaseLine + sy,
					calendar.isCurrentDay() ? mCurDayTextPaint :
							calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

			canvas.drawText(calendar.getLunar(),
					cx,
					mTextBaseLine + by,
					mSchemeLunarTextPaint);

		} else {
			canvas.drawText(String.valueOf(calendar.getDay()),
					cx,
					mTextBaseLine + sy,
					calendar.isCurrentDay() ? mCurDayTextPaint :
							calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

			canvas.drawText(calendar.getLunar(),
					cx,
					mTextBaseLine + by,
					mCurMonthLunarTextPaint);
		}
		if (null != calendar) {
			day = calendar.getDay();
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
