/*
 * Counts down on a text button: the button stays disabled while the timer ticks, shows the whole
 * seconds left, and is re-enabled with finishText when the timer ends. start() must be called to
 * begin.
 */
package com.cytador.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮上的倒计时：计时中显示剩余秒数且不可点，结束后显示 finishText 并恢复可点
 */
public class Count60s extends CountDownTimer {

    private TextView button;
    private String finishText;

    public Count60s(TextView button, Context context, long millisInFuture, long countDownInterval, String finishText) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 60 000 ms left shows 60s and 59 400 ms shows 59s.
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(finishText);
        button.setEnabled(true);
    }
}
