/*
 * Connects a LoginWithEmail screen to its layout. The constructor finds the two input fields and
 * two error labels under a root view and stores them on the activity. It then adds one text
 * watcher per field and click listeners on submit and back, each forwarding to the activity's
 * methods. The binder keeps its own references so that unbind, which may succeed only once, can
 * detach the same watcher and listener instances and clear the activity's fields.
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

public class LoginWithEmail_ViewBinding implements Unbinder {
  private LoginWithEmail target;

  private View etUserIdView;

  private TextWatcher etUserIdTextWatcher;

  private View etUserPasswordView;

  private TextWatcher etUserPasswordTextWatcher;

  private View btnSubmitView;

  private View backButtonView;

  public LoginWithEmail_ViewBinding(LoginWithEmail target) {
    // The decor view is the root, so every id is searched across the whole window; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithEmail_ViewBinding(final LoginWithEmail target, View source) {
    this.target = target;

    View view;
    // Throws with this description if etUserId is missing, and castView throws if the view is not
    // an EditText.
    view = Utils.findRequiredView(source, R.id.etUserId, "field 'etUserId' and method 'removeUserIdError'");
    target.etUserId = Utils.castView(view, R.id.etUserId, "field 'etUserId'", EditText.class);
    etUserIdView = view;
    // Every edit of the user-id text calls removeUserIdError, which hides its error label as soon
    // as the user starts correcting the field.
    etUserIdTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etUserIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.etUserPassword, "field 'etUserPassword' and method 'removePasswordError'");
    target.etUserPassword = Utils.castView(view, R.id.etUserPassword, "field 'etUserPassword'", EditText.class);
    etUserPasswordView = view;
    // This is a separate watcher from the user-id one, so typing in the password field clears only
    // the password error.
    etUserPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removePasswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etUserPasswordTextWatcher);
    target.errUserId = Utils.findRequiredViewAsType(source, R.id.tvErrUserId, "field 'errUserId'", TextView.class);
    target.errUserPassword = Utils.findRequiredViewAsType(source, R.id.tvErrUserPassword, "field 'errUserPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'loginWithApi'");
    btnSubmitView = view;
    // The debouncing listener drops a click that follows too quickly on one it has just passed on,
    // so a double tap sends a single login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithApi();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first means a repeated unbind throws rather
    // than running on cleared views.
    LoginWithEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserId = null;
    target.etUserPassword = null;
    target.errUserId = null;
    target.errUserPassword = null;

    ((TextView) etUserIdView).removeTextChangedListener(etUserIdTextWatcher);
    etUserIdTextWatcher = null;
    etUserIdView = null;
    ((TextView) etUserPasswordView).removeTextChangedListener(etUserPasswordTextWatcher);
    etUserPasswordTextWatcher = null;
    etUserPasswordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
