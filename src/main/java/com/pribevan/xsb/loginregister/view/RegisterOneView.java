/*
 * Lets a presenter move the page on to the next one with the number.
 */
package com.pribevan.xsb.loginregister.view;

import com.pribevan.mvp.view.IBaseView;

public interface RegisterOneView extends IBaseView {
    void showNextPage(String phone);
}
