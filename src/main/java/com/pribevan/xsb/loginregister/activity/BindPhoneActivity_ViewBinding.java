/*
 * Connects BindPhoneActivity to its layout: puts the phone field, code field and countdown button
 * into the screen's fields and sends clicks on the bind button to onClick. unbind undoes all of
 * this.
 */
package com.pribevan.xsb.loginregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f0c0018;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without a root view, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws an error that names the field from the
    // description string.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", PhoneEditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EasyEditText.class);
    target.mCodeCountDownButton = Utils.findRequiredViewAsType(source, R.id.mCodeCountDownButton, "field 'mCodeCountDownButton'", CountDownButton.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view7f0c0018 = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after one already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_validate_code = null;
    target.mCodeCountDownButton = null;

    view7f0c0018.setOnClickListener(null);
    view7f0c0018 = null;
  }
}
