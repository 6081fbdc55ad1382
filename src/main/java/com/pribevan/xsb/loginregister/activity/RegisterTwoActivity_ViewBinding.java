/*
 * Binds RegisterTwoActivity's protocol text, register button, code field, password field and
 * countdown button from its layout. Clicks on the register button and on the second protocol text
 * go to onClick, and unbind clears the same state.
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

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  private View view7f0c0022;

  private View view7f0c00e5;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_user_protocol_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol_1, "field 'tv_user_protocol_1'", TextView.class);
    // Found once and used twice: cast and stored in btn_register, then given a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", TextView.class);
    view7f0c0022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field lookups are interleaved with listener setup; each lookup is independent, so the order
    // only decides which missing view is reported first.
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EasyEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EasyEditText.class);
    // The code button's id is btn_get_code, but its field is mCodeCountDownButton.
    target.mCodeCountDownButton = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mCodeCountDownButton'", CountDownButton.class);
    // The second protocol text has no field; the binding keeps the view so it can detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_protocol_2, "method 'onClick'");
    view7f0c00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, which is the only way to tell this text from the
        // register button.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_protocol_1 = null;
    target.btn_register = null;
    target.et_validate_code = null;
    target.et_pwd = null;
    target.mCodeCountDownButton = null;

    view7f0c0022.setOnClickListener(null);
    view7f0c0022 = null;
    view7f0c00e5.setOnClickListener(null);
    view7f0c00e5 = null;
  }
}
