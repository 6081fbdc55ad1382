/*
 * Hides the soft keyboard when a touch begins outside the focused text field, and asks for the
 * keyboard to be shown for a given view.
 */
package com.pribevan.xsb.loginregister.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard: hidden by a touch outside the focused field, opened for a field.
 */
public class KeyboardUtils {
    public static void hideOnTouchOutside(View focused, MotionEvent event, Activity activity) {
        // Only the down event counts, and only for a focused EditText; other views and a null
        // focus return at once.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !(focused instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not explicitly ask for.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
