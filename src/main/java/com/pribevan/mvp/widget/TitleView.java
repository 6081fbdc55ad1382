/*
 * A horizontal, vertically centred bar holding one text button labelled 关闭, whose clicks are
 * passed to a listener.
 */
package com.pribevan.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar whose left button closes the page.
 */
public class TitleView extends LinearLayout {
    private final TextView left;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0, and used on all four sides.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        left = new TextView(context);
        left.setText("关闭");
        left.setTextSize(16);
        left.setPadding(padding, padding, padding, padding);
        addView(left);
    }

    /**
     * Each call replaces the previous listener.
     */
    public void setOnLeftClickListener(final OnLeftClickListener listener) {
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button always reports position 0.
                listener.onLeftClick(view, 0);
            }
        });
    }

    public interface OnLeftClickListener {
        void onLeftClick(View view, int position);
    }
}
