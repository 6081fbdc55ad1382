/*
 * Adds nothing to AppCompatEditText; its one constructor passes the layout attributes straight to
 * the parent.
 */
package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The field for codes and passwords.
 */
public class EasyEditText extends AppCompatEditText {
    public EasyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
