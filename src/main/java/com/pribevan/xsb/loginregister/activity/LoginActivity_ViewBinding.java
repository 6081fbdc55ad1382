/*
 * Binds LoginActivity's views and click handlers. The constructor looks up each view by id in the
 * given root, casts it and stores it in the activity's fields. It attaches a
 * DebouncingOnClickListener to seven views, and every one forwards to onThirdClick. The clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind clears
 * the activity's fields and the listeners, and a second call throws.
 */
package com.pribevan.xsb.loginregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, where it also serves as the already-cleared check.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view2131492956;

  private View view2131492955;

  private View view2131492957;

  private View view2131493087;

  private View view2131493079;

  private View view2131492895;

  private View view2131492954;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail when the id is absent or the view has another type. The
    // quoted text names the field in that error.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EasyEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", PhoneEditText.class);
    // The view is looked up once, and then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onThirdClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    view2131492956 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onThirdClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onThirdClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    view2131492955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'onThirdClick'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    view2131492957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'iv_weibo' and method 'onThirdClick'");
    target.iv_weibo = Utils.castView(view, R.id.iv_weibo, "field 'iv_weibo'", ImageView.class);
    view2131493087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    target.xsb_view_title = Utils.findRequiredViewAsType(source, R.id.xsb_view_title, "field 'xsb_view_title'", TitleView.class);
    // tv_register, tv_forget_pwd and iv_oa get only a listener; LoginActivity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onThirdClick'");
    view2131493079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onThirdClick'");
    view2131492895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oa, "method 'onThirdClick'");
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a second call can no longer reach the
    // activity.
    this.target = null;

    target.et_pwd = null;
    target.et_name = null;
    target.btn_login = null;
    target.iv_wechat = null;
    target.iv_qq = null;
    target.iv_weibo = null;
    target.xsb_view_title = null;

    // Removing each listener stops the views from keeping a reference to the activity once
    // unbound.
    view2131492956.setOnClickListener(null);
    view2131492956 = null;
    view2131492955.setOnClickListener(null);
    view2131492955 = null;
    view2131492957.setOnClickListener(null);
    view2131492957 = null;
    view2131493087.setOnClickListener(null);
    view2131493087 = null;
    view2131493079.setOnClickListener(null);
    view2131493079 = null;
    view2131492895.setOnClickListener(null);
    view2131492895 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
  }
}
