/*
 * Button for requesting a code: it starts disabled, setEnableCountDown sets whether it may be
 * clicked, and startCountDown disables it for 60 s while the label shows the seconds left. During
 * a countdown the allowed flag is only recorded and is applied when the timer finishes, which also
 * restores the label captured at start. A second startCountDown while one runs does nothing.
 */
package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A code button: clickable only while allowed, and counting down the seconds after a code is sent.
 */
public class CountDownButton extends AppCompatButton {
    private static final long COUNT_DOWN_MILLIS = 60000;
    private boolean allowed;
    private CountDownTimer timer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }

    public void setEnableCountDown(boolean enable) {
        allowed = enable;
        if (timer == null) {
            setEnabled(enable);
        }
    }

    public void startCountDown() {
        if (timer != null) {
            return;
        }
        final CharSequence text = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59001 ms left shows 60s and 59000 ms left shows 59s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(text);
                setEnabled(allowed);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
