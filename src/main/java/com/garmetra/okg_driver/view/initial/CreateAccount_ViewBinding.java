/*
 * Connects the account-creation screen's views to the fields of a `CreateAccount` activity and
 * routes their events to its methods. The constructor looks up each view under `source`, stores it
 * on the target and attaches listeners. Each editable field gets a watcher that calls the matching
 * `remove…Error` method on every text change, and three views get click listeners for sign-up,
 * terms and back. The binding keeps its own references to every view that has a listener, so that
 * `unbind` can detach those listeners. `unbind` also nulls the target's fields, and it may be
 * called only once.
 */
package com.garmetra.okg_driver.view.initial;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

/**
 * Holds the activity from construction until `unbind`; that call ends the binding's useful life.
 */
public class CreateAccount_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; `unbind` sets it to null and then uses that null as its guard against a
   * second call.
   */
  private CreateAccount target;

  /**
   * Each view and its watcher are kept in pairs, because `removeTextChangedListener` needs the
   * same watcher instance that was added.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etEmailView;
  private TextWatcher etEmailTextWatcher;
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View etConfirmPasswordView;
  private TextWatcher etConfirmPasswordTextWatcher;
  private View etHomeLocationView;
  private TextWatcher etHomeLocationTextWatcher;
  private View etAltPhoneView;
  private TextWatcher etAltPhoneTextWatcher;
  private View etLastNameView;
  private TextWatcher etLastNameTextWatcher;
  /**
   * The three click targets are kept only so that `unbind` can clear their listeners; the activity
   * has no fields for them.
   */
  private View btnSignUpView;
  private View tvConditionView;
  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups below fail.
   */
  public CreateAccount_ViewBinding(CreateAccount target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The `source` parameter is the root for every lookup, so a layout that lacks any of these ids
   * stops binding at the first missing one.
   */
  public CreateAccount_ViewBinding(final CreateAccount target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent, and it names
    // both the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.etName, "field 'etName' and method 'removeNameError'");
    // The cast is checked, and binding fails if the view with this id is not an `EditText`.
    target.etName = Utils.castView(view, R.id.etName, "field 'etName'", EditText.class);
    etNameView = view;
    // Only `onTextChanged` does any work. It fires on every edit, including text set from code, so
    // any change to the name clears its error.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs once per change: typing "ab" calls `removeNameError` twice.
        target.removeNameError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.etEmail, "field 'etEmail' and method 'removeEmailError'");
    target.etEmail = Utils.castView(view, R.id.etEmail, "field 'etEmail'", EditText.class);
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeEmailError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'removePhoneError'");
    target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removePhoneError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'removePasswordError'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    etPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword' and method 'removeConfirmPasswordError'");
    target.etConfirmPassword = Utils.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    etConfirmPasswordView = view;
    etConfirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeConfirmPasswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.etHomeLocation, "field 'etHomeLocation' and method 'removeHomeLocationError'");
    target.etHomeLocation = Utils.castView(view, R.id.etHomeLocation, "field 'etHomeLocation'", EditText.class);
    etHomeLocationView = view;
    etHomeLocationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeHomeLocationError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etHomeLocationTextWatcher);
    // These views only display text or state and get no listeners, so they are assigned straight
    // to the target and no extra reference is kept.
    target.errName = Utils.findRequiredViewAsType(source, R.id.tvErrMsgName, "field 'errName'", TextView.class);
    target.errEmail = Utils.findRequiredViewAsType(source, R.id.tvErrMsgEmail, "field 'errEmail'", TextView.class);
    target.errPhone = Utils.findRequiredViewAsType(source, R.id.tvErrMsgPhone, "field 'errPhone'", TextView.class);
    target.errPassword = Utils.findRequiredViewAsType(source, R.id.tvErrMsgPassword, "field 'errPassword'", TextView.class);
    target.errConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tvErrMsgConfirmPassword, "field 'errConfirmPassword'", TextView.class);
    target.errHomeLocation = Utils.findRequiredViewAsType(source, R.id.tvErrHomeLocation, "field 'errHomeLocation'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cbCondition, "field 'checkBox'", CheckBox.class);
    target.tvNameCount = Utils.findRequiredViewAsType(source, R.id.tvNameCount, "field 'tvNameCount'", TextView.class);
    target.tvEmailCount = Utils.findRequiredViewAsType(source, R.id.tvEmailCount, "field 'tvEmailCount'", TextView.class);
    target.tvPasswordCount = Utils.findRequiredViewAsType(source, R.id.tvPasswordCount, "field 'tvPasswordCount'", TextView.class);
    // Assigns the view with id `tvPhoneConfirmCount` to the target's `tvPasswordConfirmCount`
    // field.
    target.tvPasswordConfirmCount = Utils.findRequiredViewAsType(source, R.id.tvPhoneConfirmCount, "field 'tvPasswordConfirmCount'", TextView.class);
    target.tvPhoneCount = Utils.findRequiredViewAsType(source, R.id.tvPhoneCount, "field 'tvPhoneCount'", TextView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    // This field is bound after the plain views above, but it uses the same watcher pattern as the
    // earlier text fields.
    view = Utils.findRequiredView(source, R.id.etAltPhone, "field 'etAltPhone' and method 'removeAltPhoneError'");
    target.etAltPhone = Utils.castView(view, R.id.etAltPhone, "field 'etAltPhone'", EditText.class);
    etAltPhoneView = view;
    etAltPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeAltPhoneError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etAltPhoneTextWatcher);
    // The target's field is named `lastName` rather than `etLastName`, and the description strings
    // follow the field name.
    view = Utils.findRequiredView(source, R.id.etLastName, "field 'lastName' and method 'removeLastNameError'");
    target.lastName = Utils.castView(view, R.id.etLastName, "field 'lastName'", EditText.class);
    etLastNameView = view;
    etLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeLastNameError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etLastNameTextWatcher);
    target.lastNameCount = Utils.findRequiredViewAsType(source, R.id.tvLastNameCount, "field 'lastNameCount'", TextView.class);
    target.errMsgLastName = Utils.findRequiredViewAsType(source, R.id.tvErrMsgLastName, "field 'errMsgLastName'", TextView.class);
    target.altPhoneCount = Utils.findRequiredViewAsType(source, R.id.tvAltPhoneCount, "field 'altPhoneCount'", TextView.class);
    target.errMsgAltPhone = Utils.findRequiredViewAsType(source, R.id.tvErrMsgAltPhone, "field 'errMsgAltPhone'", TextView.class);
    // The sign-up button has no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'registerUser'");
    btnSignUpView = view;
    // The debouncing listener drops repeat taps until the current click has been handled, so a
    // fast double tap calls `registerUser` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUser();
      }
    });
    // The method name `openTermAndConditionDialoge` must match the target's method exactly.
    view = Utils.findRequiredView(source, R.id.tvCondition, "method 'openTermAndConditionDialoge'");
    tvConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermAndConditionDialoge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackButton'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
  }

  /**
   * Must run before the activity's views are discarded. Afterwards the target's view fields are
   * null and no listener here will call back into it.
   */
  @Override
  public void unbind() {
    CreateAccount target = this.target;
    // A second call throws instead of silently doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any cleanup runs, so nothing below depends on
    // `this.target`; the local copy is used instead.
    this.target = null;

    // Nulling the fields lets the views be collected along with the window even if the activity
    // object lives on, so the activity must not touch them after this.
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etHomeLocation = null;
    target.errName = null;
    target.errEmail = null;
    target.errPhone = null;
    target.errPassword = null;
    target.errConfirmPassword = null;
    target.errHomeLocation = null;
    target.checkBox = null;
    target.tvNameCount = null;
    target.tvEmailCount = null;
    target.tvPasswordCount = null;
    target.tvPasswordConfirmCount = null;
    target.tvPhoneCount = null;
    target.tvHeaderName = null;
    target.etAltPhone = null;
    target.lastName = null;
    target.lastNameCount = null;
    target.errMsgLastName = null;
    target.altPhoneCount = null;
    target.errMsgAltPhone = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // The reference is dropped only after the line above has detached the watcher, because removal
    // needs this exact instance.
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    ((TextView) etConfirmPasswordView).removeTextChangedListener(etConfirmPasswordTextWatcher);
    etConfirmPasswordTextWatcher = null;
    etConfirmPasswordView = null;
    ((TextView) etHomeLocationView).removeTextChangedListener(etHomeLocationTextWatcher);
    etHomeLocationTextWatcher = null;
    etHomeLocationView = null;
    ((TextView) etAltPhoneView).removeTextChangedListener(etAltPhoneTextWatcher);
    etAltPhoneTextWatcher = null;
    etAltPhoneView = null;
    ((TextView) etLastNameView).removeTextChangedListener(etLastNameTextWatcher);
    etLastNameTextWatcher = null;
    etLastNameView = null;

    // Passing null detaches the debouncing listener, so a late click cannot reach the released
    // activity.
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
