/*
 * Draws a vertical column of letters, each in an equal slice of the view's height, and turns a
 * press or drag into the letter under the finger. setFirstLetters supplies the letters. The touch
 * handler marks the picked letter through setCheckedLetter so that onDraw paints it red. The
 * listener hears each new letter with its relative height, then onRelease when the finger lifts.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：竖排展示首字母，按下或滑动时选中所在字母并通知监听
 */
public class SlideBar extends View {

    public interface OnTouchFirstListener {
        /**
         * @param letter  the letter under the finger
         * @param yPerent the finger's height on the bar, 0 (top) to 1 (bottom)
         */
        void onTouch(String letter, float yPerent);

        void onRelease();
    }

    private final List<String> letters = new ArrayList<>();
    private String selectLetter;
    private OnTouchFirstListener firstListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Eleven scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setFirstLetters(List<String> firstLetters) {
        // Entries are moved into the bar's own list, so later changes to the caller's list show
        // only once it is set again; null empties the bar.
        letters.clear();
        if (firstLetters != null) {
            letters.addAll(firstLetters);
        }
        invalidate();
    }

    public void setCheckedLetter(String letter) {
        selectLetter = letter;
        invalidate();
    }

    public String getSelectLetter() {
        return selectLetter;
    }

    public void setFirstListener(OnTouchFirstListener firstListener) {
        this.firstListener = firstListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets height divided by count: 26 letters on a 520 px bar get 20 px each.
        float itemHeight = (float) getHeight() / letters.size();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            // Matching ignores case, so a selected "a" highlights "A".
            paint.setColor(letter.equalsIgnoreCase(selectLetter) ? Color.RED : Color.DKGRAY);
            // The baseline sits at the slot top plus half of slot height plus text size, which
            // roughly centres the glyph: slot 2 of 20 px with 11 px text gives 40 + 15.5 = 55.5.
            canvas.drawText(letter, x, itemHeight * i + (itemHeight + paint.getTextSize()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, or before layout, there is nothing to map, so the touch gets View's
        // default handling.
        if (letters.isEmpty() || getHeight() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The clamp maps a finger above or below the bar to the first or last letter and
                // keeps the index below size: y = 600 on a 520 px bar with 26 letters gives 0.9999
                // × 26, which is index 25.
                float percent = Math.max(0f, Math.min(event.getY() / getHeight(), 0.9999f));
                String letter = letters.get((int) (percent * letters.size()));
                // A press always reports its letter; a move only reports a new one.
                if (event.getAction() == MotionEvent.ACTION_DOWN || !letter.equals(selectLetter)) {
                    setCheckedLetter(letter);
                    if (firstListener != null) {
                        firstListener.onTouch(letter, percent);
                    }
                }
                return true;
            // Lift or cancel only reports the release; the selected letter stays highlighted.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (firstListener != null) {
                    firstListener.onRelease();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
