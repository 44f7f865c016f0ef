/*
 * Looks up the views of an EditProfile screen by resource id, stores them in the activity's
 * fields, and wires its click and text-change callbacks, which unbind later reverses. The
 * constructor does every lookup at once and throws at the first required id that is absent, so a
 * layout missing any of these ids cannot be bound. Views that carry listeners are also kept in
 * this object's own fields, because unbind needs them to detach the listeners after the activity's
 * fields have been cleared. unbind may run only once per instance.
 */
package com.garmetra.okg_driver.view.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.garmetra.okg_driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfile_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditProfile target;

  private View dateOfBirthView;

  private View edtVhNumberView;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * object that was added.
   */
  private TextWatcher edtVhNumberTextWatcher;

  private View imageLayoutView;

  private View ivBackView;

  private View btnSubmitView;

  public EditProfile_ViewBinding(EditProfile target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfile_ViewBinding(final EditProfile target, View source) {
    this.target = target;

    View view;
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtAltMobile = Utils.findRequiredViewAsType(source, R.id.edtAltNumber, "field 'edtAltMobile'", EditText.class);
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'genderGroup'", RadioGroup.class);
    // dateOfBirth is both a field and a click target, so the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.dateOfBirth, "field 'dateOfBirth' and method 'openCalander'");
    target.dateOfBirth = Utils.castView(view, R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
    dateOfBirthView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished dispatching, so a quick double tap opens the calendar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalander();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtVhNumber, "field 'edtVhNumber' and method 'removeError'");
    target.edtVhNumber = Utils.castView(view, R.id.edtVhNumber, "field 'edtVhNumber'", EditText.class);
    edtVhNumberView = view;
    // Only onTextChanged acts. Every edit to the vehicle number, including each typed or deleted
    // character, calls removeError, while the before and after hooks do nothing.
    edtVhNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtVhNumberTextWatcher);
    target.ipFirstName = Utils.findRequiredViewAsType(source, R.id.ipFirstName, "field 'ipFirstName'", TextInputLayout.class);
    target.ipLastName = Utils.findRequiredViewAsType(source, R.id.ipLastName, "field 'ipLastName'", TextInputLayout.class);
    target.ipAltMobile = Utils.findRequiredViewAsType(source, R.id.ipAltNumber, "field 'ipAltMobile'", TextInputLayout.class);
    target.ipVhNumber = Utils.findRequiredViewAsType(source, R.id.ipVhNumber, "field 'ipVhNumber'", TextInputLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.SpState, "field 'spinner'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.SpDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.SpCity, "field 'spinnerCity'", AppCompatSpinner.class);
    target.carTypeSpinner = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carTypeSpinner'", AppCompatSpinner.class);
    // imageLayout is only a click target and not an activity field, so no cast is done and nothing
    // on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.imageLayout, "method 'openCamera'");
    imageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backPress'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'updateProfileDataOnServer'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfileDataOnServer();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfile target = this.target;
    // Copying the target into a local first lets the field be nulled at once while the method
    // still clears the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtAltMobile = null;
    target.genderGroup = null;
    target.dateOfBirth = null;
    target.edtVhNumber = null;
    target.ipFirstName = null;
    target.ipLastName = null;
    target.ipAltMobile = null;
    target.ipVhNumber = null;
    target.profileImage = null;
    target.tvHeaderName = null;
    target.spinner = null;
    target.spinnerDistrict = null;
    target.spinnerCity = null;
    target.carTypeSpinner = null;

    // The views are still alive after the activity fields are cleared, so removing their callbacks
    // stops a late click or text change from reaching the unbound activity.
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
    ((TextView) edtVhNumberView).removeTextChangedListener(edtVhNumberTextWatcher);
    edtVhNumberTextWatcher = null;
    edtVhNumberView = null;
    imageLayoutView.setOnClickListener(null);
    imageLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
