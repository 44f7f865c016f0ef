package com.garmetra.okg_driver.view.initial;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

/**
 * Binds LoginActivity's phone field, error label and five click handlers; unbind() undoes every
 * binding made here.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View tvGetOtpView;

  private View tvCreateAccountView;

  private View tvForgotPasswordView;

  private View btnSubmitView;

  private View googleLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'removeUserIdError'");
    // The raw view is also kept in etPhoneView so unbind can remove the watcher from the same
    // instance.
    target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    // Only onTextChanged forwards, so every edit clears the user id error.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeUserIdError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    target.errUserId = Utils.findRequiredViewAsType(source, R.id.tvErrUserId, "field 'errUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGetOtp, "method 'moveToPhoneLogin'");
    tvGetOtpView = view;
    // The debouncing listener ignores a rapid second tap, so each handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateAccount, "method 'moveToCreateAccount'");
    tvCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'moveToCreateAccount1'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToCreateAccount1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'loginWithApi'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithApi();
      }
    });
    view = Utils.findRequiredView(source, R.id.googlelogin, "method 'openGoogleLogin'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoogleLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.errUserId = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;

    // Clearing listeners drops the anonymous classes, which hold a reference to the target.
    tvGetOtpView.setOnClickListener(null);
    tvGetOtpView = null;
    tvCreateAccountView.setOnClickListener(null);
    tvCreateAccountView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
  }
}
