/*
 * Edit text that rewrites its own content after every edit: all spaces are stripped, group puts
 * them back at fixed positions, and getNoSpaceText returns the text without any spaces.
 */
package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A phone number field that shows the number grouped 3-4-4 with single spaces.
 */
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String grouped = group(s.toString().replace(" ", ""));
                // Replacing only when different ends the recursion: replace calls afterTextChanged
                // again, and that pass finds the text already grouped.
                if (!grouped.equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    private static String group(String digits) {
        StringBuilder builder = new StringBuilder(digits);
        // Inserting at 7 before 3 keeps the raw positions valid: 13800138000 becomes 1380013 8000,
        // then 138 0013 8000, while 1380013 only gets the space at 3.
        if (builder.length() > 7) {
            builder.insert(7, ' ');
        }
        if (builder.length() > 3) {
            builder.insert(3, ' ');
        }
        return builder.toString();
    }

    public String getNoSpaceText() {
        return getText().toString().replace(" ", "");
    }
}
