/*
 * Lets a presenter start a countdown and focus input with the keyboard open.
 */
package com.pribevan.xsb.loginregister.view;

import com.pribevan.mvp.view.IBaseView;

public interface ForgetPwdTwoView extends IBaseView {
    void showCountDown();

    void focusAndOpenKeyBoard();
}
