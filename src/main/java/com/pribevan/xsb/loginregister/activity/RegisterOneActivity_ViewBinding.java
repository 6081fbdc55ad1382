/*
 * Binds RegisterOneActivity's first protocol text, name field and register button from its layout.
 * Clicks on the register button and on the second protocol text go to onViewClick, and unbind
 * reverses this.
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
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class RegisterOneActivity_ViewBinding implements Unbinder {
  private RegisterOneActivity target;

  private View view7f0c0021;

  private View view7f0c00e4;

  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    View view;
    // tv_user_protocol_1 gets only a field, with no click handling.
    target.tv_user_protocol_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol_1, "field 'tv_user_protocol_1'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", TextView.class);
    view7f0c0021 = view;
    // Both listeners call the same onViewClick, which receives the clicked view and must tell the
    // two apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The second protocol text has no field; the binding keeps the view only so it can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_user_protocol_2, "method 'onViewClick'");
    view7f0c00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOneActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_protocol_1 = null;
    target.et_name = null;
    target.btn_register = null;

    // Both clickable views lose their listeners, so they stop calling into the unbound screen.
    view7f0c0021.setOnClickListener(null);
    view7f0c0021 = null;
    view7f0c00e4.setOnClickListener(null);
    view7f0c00e4 = null;
  }
}
