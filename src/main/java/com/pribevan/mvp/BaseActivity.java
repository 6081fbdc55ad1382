/*
 * Sets up a screen in a fixed order: builds the presenter named by the subclass's type argument
 * and attaches the screen to it, sets the layout, binds views with ButterKnife, registers with
 * AppManager, then calls initView. onDestroy unbinds, detaches the presenter, hides the dialog and
 * unregisters. One progress dialog is created on first use and reused for the presenter's show and
 * hide calls.
 */
package com.pribevan.mvp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.view.IBaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen with the presenter named by its type argument. The layout comes from the class's
 * {@code _LayoutAnn} when there is one, else from {@link #layoutId()}.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView {
    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public abstract void initView(P presenter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built and attached before the layout and before initView, so initView
        // receives a presenter that already holds this view.
        presenter = createPresenter();
        presenter.attachView(this);
        if (!setLayoutByAnn()) {
            View view = createSwipeBackView(layoutId());
            if (view != null) {
                setContentView(view);
            } else {
                setContentView(layoutId());
            }
        }
        // Binding runs after setContentView because it looks up views in the content just set.
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initView(presenter);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        // Only the direct superclass is read: for UserProtocolActivity,
        // BaseActivity<IBasePresenter> gives IBasePresenter, while a screen whose superclass is
        // not parameterized gets a plain IBasePresenter. The argument must be a plain class with a
        // public no-argument constructor.
        Class<?> presenterClass = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0] : IBasePresenter.class;
        try {
            return (P) presenterClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + presenterClass, e);
        }
    }

    private boolean setLayoutByAnn() {
        try {
            // Looks for a class named after this one plus _LayoutAnn, with a constructor taking
            // exactly this class, and builds it with this screen. A missing class means the layout
            // comes from layoutId, and any other failure stops creation.
            Class.forName(getClass().getName() + "_LayoutAnn").getConstructor(getClass()).newInstance(this);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int layoutId() {
        return 0;
    }

    /**
     * No swipe-back gesture here: the plain layout is set.
     */
    public View createSwipeBackView(int layoutId) {
        return null;
    }

    /**
     * The title view is already in the layout; nothing else uses it here.
     */
    public void setTitleView(View titleView) {
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    @Override
    public void disMissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.detachView();
        disMissProgress();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
