/*
 * Wires ChangePassword's annotated fields and handlers to views in its layout. Each required view
 * is looked up by id, cast and stored in the activity's field. Text watchers on the two password
 * fields call the matching error-clearing method on every change, and the submit button gets a
 * debounced click handler. The views and listeners are kept so that unbind, which may run only
 * once, can detach them.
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

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View etUserPasswordView;
  private TextWatcher etUserPasswordWatcher;
  private View etConfirmPasswordView;
  private TextWatcher etConfirmPasswordWatcher;
  private View btnSubmitView;

  public ChangePassword_ViewBinding(ChangePassword target) {
    // Looks views up under the window's decor view, so it only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.etUserPassword, "field 'etuserPassword' and method 'removeUserPsswordError'");
    target.etuserPassword = Utils.castView(view, R.id.etUserPassword, "field 'etuserPassword'", EditText.class);
    etUserPasswordView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are required by the
    // interface but do nothing.
    etUserPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeUserPsswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etUserPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword' and method 'removeConfirmPsswordError'");
    target.etConfirmPassword = Utils.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    etConfirmPasswordView = view;
    etConfirmPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeConfirmPsswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmPasswordWatcher);
    target.tvErrUserPassword = Utils.findRequiredViewAsType(source, R.id.tvErrUserPassword, "field 'tvErrUserPassword'", TextView.class);
    target.tvErrConfirmpassword = Utils.findRequiredViewAsType(source, R.id.tvErrConfirmPassword, "field 'tvErrConfirmpassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'changePasswordOnServer'");
    btnSubmitView = view;
    // The debouncing listener drops repeated taps that come before it re-enables on the main
    // thread, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordOnServer();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassword target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of detaching
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, and then the watchers and click listener are removed,
    // so the views no longer call back into the activity.
    target.etuserPassword = null;
    target.etConfirmPassword = null;
    target.tvErrUserPassword = null;
    target.tvErrConfirmpassword = null;

    ((TextView) etUserPasswordView).removeTextChangedListener(etUserPasswordWatcher);
    etUserPasswordWatcher = null;
    etUserPasswordView = null;
    ((TextView) etConfirmPasswordView).removeTextChangedListener(etConfirmPasswordWatcher);
    etConfirmPasswordWatcher = null;
    etConfirmPasswordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
