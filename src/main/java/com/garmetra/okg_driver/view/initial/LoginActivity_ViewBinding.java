/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view under a root
 * view and stores the phone field and the user-id error label on the activity. It attaches a text
 * watcher and click listeners that forward to the activity's methods, and it keeps its own
 * references to those views. unbind undoes exactly what the constructor set up, and it can succeed
 * only once.
 */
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View tvEmailView;

  private View tvRegisterNowView;

  private View tvForgotPasswordView;

  private View btnLoginView;

  private View tvGoogleView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole content view; the
   * activity's layout must already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent under source; the quoted description
   * names the field or method in that error message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'removeUserIdError'");
    target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    // Every change to the phone text, including one made by code, calls removeUserIdError. The
    // watcher is kept in a field so unbind can remove this same instance.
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
    // Found by id and cast to TextView in one step; like the other lookups, this throws if the
    // label is missing.
    target.errUserId = Utils.findRequiredViewAsType(source, R.id.tvErrUserId, "field 'errUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEmail, "method 'moveToEmailLogin'");
    tvEmailView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has just passed on,
    // so a quick double tap calls moveToEmailLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToEmailLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterNow, "method 'moveToCreateAccount'");
    tvRegisterNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'moveToForgotPassword'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'loginWithApi'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithApi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoogle, "method 'openGoogleLogin'");
    tvGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoogleLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind finds null and
    // throws instead of touching views that were already cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means later use of etPhone or errUserId fails instead of
    // reaching a released view.
    target.etPhone = null;
    target.errUserId = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;

    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvRegisterNowView.setOnClickListener(null);
    tvRegisterNowView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvGoogleView.setOnClickListener(null);
    tvGoogleView = null;
  }
}
