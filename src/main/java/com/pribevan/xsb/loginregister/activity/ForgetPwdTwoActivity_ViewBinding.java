/*
 * Binds ForgetPwdTwoActivity's password field, code field, countdown button and OK button from its
 * layout, and routes OK clicks to onClick. unbind nulls every bound field and detaches the
 * listener.
 */
package com.pribevan.xsb.loginregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.EasyEditText;

public class ForgetPwdTwoActivity_ViewBinding implements Unbinder {
  private ForgetPwdTwoActivity target;

  private View view7f0c001e;

  @UiThread
  public ForgetPwdTwoActivity_ViewBinding(ForgetPwdTwoActivity target) {
    // This form searches the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdTwoActivity_ViewBinding(final ForgetPwdTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or if the view is not the field's type, e.g. a plain
    // TextView under et_pwd.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EasyEditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EasyEditText.class);
    target.mCodeCountDownButton = Utils.findRequiredViewAsType(source, R.id.mCodeCountDownButton, "field 'mCodeCountDownButton'", CountDownButton.class);
    // The OK button is both stored and made clickable; it is cast to TextView after being found.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    view7f0c001e = view;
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
    ForgetPwdTwoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_validate_code = null;
    target.mCodeCountDownButton = null;
    target.btn_ok = null;

    view7f0c001e.setOnClickListener(null);
    view7f0c001e = null;
  }
}
