/*
 * Builds a vertical block of a text view capped at four lines and a clickable state row (label
 * plus arrow) below it, which stays hidden until setText finds more than four lines. A click on
 * the row runs toggle, which flips isShrink and animates the text's height between its capped and
 * full size. It then redraws the row through an OnStateChangeSetting or the default showState, and
 * finally tells the OnStateChangeListener. resetState applies a state at once, without animation.
 */
package com.briberen.generalibrary.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briberen.generalibrary.R;

/**
 * A text that shows its first lines and, when it is longer, a "查看全部" row under it; a tap on
 * that row opens the whole text (animated) and a further tap closes it again.
 */
public class TextViewExpandableAnimation extends LinearLayout implements View.OnClickListener {
    private static final int SHRINK_LINES = 4;
    private static final long DURATION = 300;

    private TextView textView;
    private LinearLayout stateLayout;
    private TextView stateText;
    private ImageView stateImg;
    /**
     * Starts closed; resetState and toggle keep it in step with the text view's max lines.
     */
    private boolean isShrink = true;
    private OnStateChangeSetting onStateChangeSetting;
    private OnStateChangeListener onStateChangeListener;

    public TextViewExpandableAnimation(Context context) {
        super(context);
        init(context);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.colorBlack22));
        textView.setMaxLines(SHRINK_LINES);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        stateLayout = new LinearLayout(context);
        stateLayout.setOrientation(HORIZONTAL);
        stateLayout.setGravity(Gravity.CENTER_VERTICAL);
        stateText = new TextView(context);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        stateText.setTextColor(getResources().getColor(R.color.colorTxGray));
        stateLayout.addView(stateText);
        stateImg = new ImageView(context);
        stateImg.setImageResource(R.drawable.genlib_expand_arrow);
        stateLayout.addView(stateImg);
        stateLayout.setVisibility(GONE);
        stateLayout.setOnClickListener(this);
        addView(stateLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // No setting or listener exists yet, so this draws the row with showState for the closed
        // state.
        resetState(true);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        // The row's visibility is decided in a step posted to the text view, so the line count is
        // read later than setText itself; e.g. six lines show the row, four hide it.
        textView.post(new Runnable() {
            @Override
            public void run() {
                stateLayout.setVisibility(textView.getLineCount() > SHRINK_LINES ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Shows the text open or closed at once, e.g. with the state a list item saved.
     */
    public void resetState(boolean isShrink) {
        this.isShrink = isShrink;
        // Integer.MAX_VALUE lifts the cap, so the open text shows every line.
        textView.setMaxLines(isShrink ? SHRINK_LINES : Integer.MAX_VALUE);
        if (onStateChangeSetting != null) {
            onStateChangeSetting.reInitStateView(stateText);
            onStateChangeSetting.onStateChanged(stateText, isShrink);
        } else {
            showState(isShrink);
        }
    }

    public ImageView getStateImg() {
        return stateImg;
    }

    public void setOnStateChangeSetting(OnStateChangeSetting onStateChangeSetting) {
        this.onStateChangeSetting = onStateChangeSetting;
        // Re-applies the current state, so the new setting redraws the row at once.
        resetState(isShrink);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    private void toggle() {
        isShrink = !isShrink;
        // The current height is taken before the line cap changes, as the animation's start.
        final int startHeight = textView.getHeight();
        textView.setMaxLines(isShrink ? SHRINK_LINES : Integer.MAX_VALUE);
        // Measuring at the view's exact width with an unbounded height gives the height the text
        // needs under the new cap, used as the animation's end; e.g. opening from 4 to 9 lines
        // animates from the 4-line height to the 9-line height over 300 ms.
        textView.measure(MeasureSpec.makeMeasureSpec(textView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int endHeight = textView.getMeasuredHeight();
        final ViewGroup.LayoutParams lp = textView.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                textView.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to WRAP_CONTENT after the animation, so the view sizes itself from its text
                // again instead of keeping the last animated pixel height.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(lp);
            }
        });
        animator.start();
        // The row changes when the animation starts, not when it ends; only onStateChanged is
        // called here, while reInitStateView runs only from resetState.
        if (onStateChangeSetting != null) {
            onStateChangeSetting.onStateChanged(stateText, isShrink);
        } else {
            showState(isShrink);
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(isShrink);
        }
    }

    private void showState(boolean isShrink) {
        stateText.setText(isShrink ? R.string.newes_see_all : R.string.genlib_shrink);
        // The same arrow image serves both states, turned by rotation instead of being swapped.
        stateImg.setRotation(isShrink ? 90 : -90);
    }

    /**
     * Lets the user of the view word and draw the state row.
     */
    public interface OnStateChangeSetting {
        /** the state row is set up again (e.g. its text) */
        void reInitStateView(TextView text_view);

        void onStateChanged(TextView text_view, boolean is_shrink);
    }

    public interface OnStateChangeListener {
        /** @param state true when the text is now closed */
        void onStateChange(boolean state);
    }
}
