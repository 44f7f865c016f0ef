/*
 * Wires an EditAccountDetails activity to its layout. For each of the seven edit fields the
 * constructor looks the view up once and stores it in the activity field. It then attaches a
 * TextWatcher whose onTextChanged calls that field's error-clearing method. The seven text input
 * layouts and the header are plain lookups. The back icon runs pressBackButton then
 * clickBackButton, and the submit button runs upDateAccountDetails, both through debouncing click
 * listeners. Every view that got a listener is kept here with its watcher, so unbind can detach
 * exactly those listener instances after clearing the activity's fields.
 */
package com.garmetra.okg_driver.view.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.garmetra.okg_driver.R;

public class EditAccountDetails_ViewBinding implements Unbinder {
  private EditAccountDetails target;

  /**
   * Each view field is paired with the watcher added to it, because removeTextChangedListener
   * needs the same instance that was added.
   */
  private View view7f0800a7;

  private TextWatcher view7f0800a7TextWatcher;

  private View view7f0800ab;

  private TextWatcher view7f0800abTextWatcher;

  private View view7f0800a2;

  private TextWatcher view7f0800a2TextWatcher;

  private View view7f0800a3;

  private TextWatcher view7f0800a3TextWatcher;

  private View view7f0800a9;

  private TextWatcher view7f0800a9TextWatcher;

  private View view7f0800a5;

  private TextWatcher view7f0800a5TextWatcher;

  private View view7f0800a6;

  private TextWatcher view7f0800a6TextWatcher;

  /**
   * Back icon; only its click listener needs removing on unbind.
   */
  private View view7f0800fe;

  /**
   * Submit button, kept for the same reason as the back icon.
   */
  private View view7f080056;

  public EditAccountDetails_ViewBinding(EditAccountDetails target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EditAccountDetails_ViewBinding(final EditAccountDetails target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the watcher. castView then checks that the
    // view is an EditText, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.edtCity, "field 'edtCity' and method 'removeErrorCity'");
    target.edtCity = Utils.castView(view, R.id.edtCity, "field 'edtCity'", EditText.class);
    view7f0800a7 = view;
    // Only onTextChanged does work; it fires for each edit, including programmatic setText calls.
    view7f0800a7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorCity();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a7TextWatcher);
    // The same lookup, cast, store and watch sequence repeats for the other six edit fields, each
    // watcher calling its own clearing method.
    view = Utils.findRequiredView(source, R.id.edtState, "field 'edtState' and method 'removeErrorState'");
    target.edtState = Utils.castView(view, R.id.edtState, "field 'edtState'", EditText.class);
    view7f0800ab = view;
    view7f0800abTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorState();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800abTextWatcher);
    view = Utils.findRequiredView(source, R.id.edtAccountName, "field 'edtAccountName' and method 'removeErrorName'");
    target.edtAccountName = Utils.castView(view, R.id.edtAccountName, "field 'edtAccountName'", EditText.class);
    view7f0800a2 = view;
    view7f0800a2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorName();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a2TextWatcher);
    view = Utils.findRequiredView(source, R.id.edtAccountNumber, "field 'edtAccountNumber' and method 'removeErrorAccountNumber'");
    target.edtAccountNumber = Utils.castView(view, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
    view7f0800a3 = view;
    view7f0800a3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorAccountNumber();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a3TextWatcher);
    view = Utils.findRequiredView(source, R.id.edtIfscCode, "field 'edtIfscCode' and method 'removeErrorIfsc'");
    target.edtIfscCode = Utils.castView(view, R.id.edtIfscCode, "field 'edtIfscCode'", EditText.class);
    view7f0800a9 = view;
    view7f0800a9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorIfsc();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a9TextWatcher);
    view = Utils.findRequiredView(source, R.id.edtBankName, "field 'edtBankName' and method 'removeErrorBankName'");
    target.edtBankName = Utils.castView(view, R.id.edtBankName, "field 'edtBankName'", EditText.class);
    view7f0800a5 = view;
    view7f0800a5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorBankName();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a5TextWatcher);
    view = Utils.findRequiredView(source, R.id.edtBranchName, "field 'edtBranchName' and method 'removeErrorBranchName'");
    target.edtBranchName = Utils.castView(view, R.id.edtBranchName, "field 'edtBranchName'", EditText.class);
    view7f0800a6 = view;
    view7f0800a6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeErrorBranchName();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a6TextWatcher);
    // The layouts and the header have no listeners, so they are looked up directly by type and not
    // kept here.
    target.ipAccountName = Utils.findRequiredViewAsType(source, R.id.ipAccountName, "field 'ipAccountName'", TextInputLayout.class);
    target.ipAccountNumber = Utils.findRequiredViewAsType(source, R.id.ipAccountNumber, "field 'ipAccountNumber'", TextInputLayout.class);
    target.ipState = Utils.findRequiredViewAsType(source, R.id.ipState, "field 'ipState'", TextInputLayout.class);
    target.ipCity = Utils.findRequiredViewAsType(source, R.id.ipCity, "field 'ipCity'", TextInputLayout.class);
    target.ipIfscCode = Utils.findRequiredViewAsType(source, R.id.ipIfscCode, "field 'ipIfscCode'", TextInputLayout.class);
    target.ipBranchName = Utils.findRequiredViewAsType(source, R.id.ipBranchName, "field 'ipBranchName'", TextInputLayout.class);
    target.ipBankName = Utils.findRequiredViewAsType(source, R.id.ipBankName, "field 'ipBankName'", TextInputLayout.class);
    target.tvheaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvheaderName'", TextView.class);
    // Two activity methods are bound to ivBack, so a single listener calls them in the order
    // shown.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'pressBackButton' and method 'clickBackButton'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressBackButton();
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'upDateAccountDetails'");
    view7f080056 = view;
    // Debounced like the back icon, so quick repeated taps on submit do not each start a
    // validation and upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upDateAccountDetails();
      }
    });
  }

  @Override
  public void unbind() {
    EditAccountDetails target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.edtCity = null;
    target.edtState = null;
    target.edtAccountName = null;
    target.edtAccountNumber = null;
    target.edtIfscCode = null;
    target.edtBankName = null;
    target.edtBranchName = null;
    target.ipAccountName = null;
    target.ipAccountNumber = null;
    target.ipState = null;
    target.ipCity = null;
    target.ipIfscCode = null;
    target.ipBranchName = null;
    target.ipBankName = null;
    target.tvheaderName = null;

    ((TextView) view7f0800a7).removeTextChangedListener(view7f0800a7TextWatcher);
    // Detaches the stored watcher from the city field before dropping both references; the same
    // steps follow for the other six fields.
    view7f0800a7TextWatcher = null;
    view7f0800a7 = null;
    ((TextView) view7f0800ab).removeTextChangedListener(view7f0800abTextWatcher);
    view7f0800abTextWatcher = null;
    view7f0800ab = null;
    ((TextView) view7f0800a2).removeTextChangedListener(view7f0800a2TextWatcher);
    view7f0800a2TextWatcher = null;
    view7f0800a2 = null;
    ((TextView) view7f0800a3).removeTextChangedListener(view7f0800a3TextWatcher);
    view7f0800a3TextWatcher = null;
    view7f0800a3 = null;
    ((TextView) view7f0800a9).removeTextChangedListener(view7f0800a9TextWatcher);
    view7f0800a9TextWatcher = null;
    view7f0800a9 = null;
    ((TextView) view7f0800a5).removeTextChangedListener(view7f0800a5TextWatcher);
    view7f0800a5TextWatcher = null;
    view7f0800a5 = null;
    ((TextView) view7f0800a6).removeTextChangedListener(view7f0800a6TextWatcher);
    view7f0800a6TextWatcher = null;
    view7f0800a6 = null;

    // Clearing the click listeners releases the anonymous listeners, which hold the activity
    // through target.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
