/*
 * Runs a request on the IO scheduler and brings its result back to the main thread. It then routes
 * the result by reflection to the attached view's method annotated with the matching request code
 * and outcome. attachView must come before any request, and detachView disposes the requests still
 * in flight.
 */
package com.pribevan.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and hands each request's result to the view's {@link MvpNetResult} method.
 */
public class IBasePresenter<V extends IBaseView> {
    /**
     * Each task is posted to the main looper through a new Handler, so results reach the view on
     * the UI thread.
     */
    private static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    protected V v;
    private final CompositeDisposable requests = new CompositeDisposable();

    public void attachView(V view) {
        v = view;
    }

    /**
     * Drops the view and disposes the requests still running.
     */
    public void detachView() {
        requests.clear();
        v = null;
    }

    protected void getHttpData(Observable<? extends BaseResponse> observable, final int requestCode) {
        requests.add(observable.subscribeOn(Schedulers.io()).observeOn(MAIN).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (response.isSuccess()) {
                    deliver(requestCode, true, response);
                } else {
                    // A failure is passed as (message, code), so failure methods must take a
                    // String and an int, and success methods take the single response.
                    deliver(requestCode, false, response.message, response.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Transport errors use code -1 with the prefixed exception message.
                deliver(requestCode, false, "网络请求失败：" + throwable.getMessage(), -1);
            }
        }));
    }

    private void deliver(int requestCode, boolean success, Object... args) {
        for (Method method : v.getClass().getMethods()) {
            MvpNetResult result = method.getAnnotation(MvpNetResult.class);
            // The first match wins; getMethods covers public methods, inherited ones included, in
            // no set order. With code 1 and an error response, a method marked netRequestCode 1
            // and isSuccess false gets (message, code). With no match the result is dropped.
            if (result != null && result.netRequestCode() == requestCode && result.isSuccess() == success) {
                try {
                    method.invoke(v, args);
                } catch (Exception e) {
                    throw new RuntimeException(method.getName(), e);
                }
                return;
            }
        }
    }
}
