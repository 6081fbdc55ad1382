/*
 * Binds ForgetPwdOneActivity's name field and next button from its layout and routes next-button
 * clicks to onClick. unbind clears the fields and the click listener.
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

public class ForgetPwdOneActivity_ViewBinding implements Unbinder {
  private ForgetPwdOneActivity target;

  private View view7f0c001d;

  @UiThread
  public ForgetPwdOneActivity_ViewBinding(ForgetPwdOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdOneActivity_ViewBinding(final ForgetPwdOneActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", PhoneEditText.class);
    // The next button is found once, kept in btn_next after a type check, and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    view7f0c001d = view;
    // Clicks go through ButterKnife's debouncing listener, so a burst of quick taps is not all
    // delivered.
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
    ForgetPwdOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.btn_next = null;

    // Removing the listener stops later clicks from reaching a screen whose bindings are cleared.
    view7f0c001d.setOnClickListener(null);
    view7f0c001d = null;
  }
}
