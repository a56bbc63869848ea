/*
 * The constructor limits input to six characters with a numeric password input type and hides the
 * cursor. onDraw draws six equal outlined boxes across the width and one dot per character, but it
 * does not call super.onDraw, so the text itself is never drawn. onTextChanged passes the text to
 * the listener whenever its length reaches six.
 */
package com.obmelio.jiuzhounongji.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password field: six boxes with a dot for each digit typed. When the sixth digit
 * is in, the listener gets the whole password.
 */
public class PwdEditText extends EditText {

    private static final int PWD_LENGTH = 6;

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishListener onInputFinishListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        // The dot keeps the text color current at construction; later color changes do not reach
        // it.
        dotPaint.setColor(getCurrentTextColor());
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. a view 300 px wide and 60 px high gives 50 px boxes and a dot radius of min(50, 60)
        // / 6, about 8.3 px.
        float boxWidth = (float) getWidth() / PWD_LENGTH;
        for (int i = 0; i < PWD_LENGTH; i++) {
            canvas.drawRect(i * boxWidth, 0, (i + 1) * boxWidth, getHeight(), borderPaint);
        }
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle((i + 0.5f) * boxWidth, getHeight() / 2f, Math.min(boxWidth, getHeight()) / 6, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This fires again each time the text returns to six characters, e.g. after the last digit
        // is deleted and retyped; with no listener set, nothing happens.
        if (text.length() == PWD_LENGTH && onInputFinishListener != null) {
            onInputFinishListener.onInputFinish(text.toString());
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
