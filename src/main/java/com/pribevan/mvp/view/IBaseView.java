package com.pribevan.mvp.view;

/**
 * What every screen offers its presenter.
 */
public interface IBaseView {
    void showProgressDialog(String message, boolean cancelable);

    void disMissProgress();
}
