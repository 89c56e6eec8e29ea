/*
 * An amount input field: the key listener lets only digits and '.' be typed, and
 * CashierInputFilter checks each edit before it lands. The filter allows one dot, at most two
 * decimals and at most 9999999.99, and no digit after a lone "0". afterTextChanged then rewrites a
 * leading zero or dot and passes the text to the optional OnTextChangeListener. The setText calls
 * there fire the watcher again, so the listener is told from that second pass.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc  : 进出变动金额，基于AppCompactEdittext
 *     限制输入小数位数，以及限制输入的最大数字
 * </pre>
 */
public class AmountEditText extends android.support.v7.widget.AppCompatEditText implements TextWatcher {

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AmountEditText(Context context) {
        super(context);
        init();
    }

    // 只允许输入数字和小数点，并限定小数点后两位
    private void init() {
        // The key listener only limits which keys work; the filter set next is what enforces the
        // dot, decimal and ceiling rules, so both are needed.
        setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        setFilters(new InputFilter[]{new CashierInputFilter()});
        addTextChangedListener(this);
    }

    /**
     * Counts how often a character occurs in a string, e.g. counter("1.2.3", '.') returns 2.
     */
    public int counter(String search, char count) {
        int cc = 0;
        for (int i = 0; i < search.length(); i++) {
            if (search.charAt(i) == count) {
                cc++;
            }
        }

        return cc;
    }

    /**
     * 监听输入，以便回调提示文字
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean canCallBack = true;
        if (s.length() > 2) {
            // With more than two characters, "05.3" becomes "5.3" and ".55" becomes "0.55"; texts
            // of two or fewer characters are left as they are.
            if (s.subSequence(0, 1).toString().equals("0") && !s.subSequence(1, 2).toString().equals(".")) {//筛选掉以0开头的非小数的数字
                canCallBack = false;
                setText(s.subSequence(1, s.length()));
            } else if (s.subSequence(0, 1).toString().equals(".")) {
                canCallBack = false;
                setText("0" + s.toString());

            }
        }
        // Returning here skips the listener for the text that was just replaced.
        if (!canCallBack) {
            return;
        }
        if (listener != null) {
            listener.onTextChanged(getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public class CashierInputFilter implements InputFilter {
        /**
         * Matches a source made only of digits and dots, so a paste such as "1a" is refused whole.
         */
        Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

        private static final int POINTER_LENGTH = 2;// 小数位数
        private static final String POINTER = ".";
        private static final String ZERO = "0";
        private static final double MAX_VALUE = 9999999.99;// 最大输入金额

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceString = source.toString();
            String destString = dest.toString();
            // Deletions arrive with an empty source and are always accepted.
            if (TextUtils.isEmpty(sourceString)) {
                return "";
            }
            Matcher matcher = mPattern.matcher(source);
            //如果已经输入了小数点，只允许输入数字
            if (destString.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (POINTER.equals(sourceString)) { //只能输入一个小数点
                        return "";
                    }
                }
                //判断小数点后只能输入2位
                if ((dend - destString.indexOf(POINTER)) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            } else {
                // A field holding just "0" takes only a dot next, so "05" cannot be formed.
                if (destString.equals(ZERO) && !sourceString.equals(POINTER)) {
                    return "";
                }

                //没有输入小数点的情况下，只能输入小数点和数字
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (POINTER.equals(sourceString) && dend - dstart == destString.length()) {
                        // A dot that would stand alone becomes "0.".
                        return ZERO + POINTER;
                    }
                }
            }
            StringBuffer sBuffer = new StringBuffer(destString);
            sBuffer.replace(dstart, dend, sourceString);
            // Compares the text as it would read after the edit. E.g. "9999999.99" is kept and
            // "10000000" is refused.
            if (Double.valueOf(sBuffer.toString()) > MAX_VALUE) {
                // Returning the replaced span unchanged turns the edit into a no-op.
                return dest.subSequence(dstart, dend);
            }
            return sourceString;
        }
    }

    /**
     * Null until setListener is called; afterTextChanged checks for null before calling it.
     */
    public OnTextChangeListener listener;

    public interface OnTextChangeListener {
        void onTextChanged(String currentText);
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
