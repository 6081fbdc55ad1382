/*
 * Wires OALoginActivity's two input fields and three click handlers to views found under a source
 * view; the one-argument constructor uses the window's decor view. Each clicked view is kept in a
 * field so unbind can detach its listener. unbind also clears the activity's field references.
 */
package com.pribevan.xsb.loginregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class OALoginActivity_ViewBinding implements Unbinder {
  private OALoginActivity target;

  private View view7f0c00dd;

  private View view7f0c00d7;

  private View view7f0c001f;

  @UiThread
  public OALoginActivity_ViewBinding(OALoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OALoginActivity_ViewBinding(final OALoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field from the description string.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EasyEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'other_login'");
    view7f0c00dd = view;
    // Debounced listeners forward clicks to the activity's package-private handler methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forget_pwd'");
    view7f0c00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget_pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view7f0c001f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick's btn_login id check matches.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OALoginActivity target = this.target;
    // target doubles as the bound flag: null means already unbound, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_name = null;

    view7f0c00dd.setOnClickListener(null);
    view7f0c00dd = null;
    view7f0c00d7.setOnClickListener(null);
    view7f0c00d7 = null;
    view7f0c001f.setOnClickListener(null);
    view7f0c001f = null;
  }
}
