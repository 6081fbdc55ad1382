/*
 * Lets a presenter tell the page to show a successful sign-in.
 */
package com.pribevan.xsb.loginregister.view;

import com.pribevan.mvp.view.IBaseView;

public interface LoginView extends IBaseView {
    void loginSuccessUi();
}
