/*
 * Finds DocumentDetail's views in a root view, assigns them to the activity's fields and wires
 * click and text listeners to its methods. The one-argument constructor uses the activity window's
 * decor view as that root. unbind reverses the work: it clears the fields and detaches each
 * listener from the view it was attached to. It may be called only once.
 */
package com.garmetra.okg_driver.view.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.garmetra.okg_driver.R;

public class DocumentDetail_ViewBinding implements Unbinder {
  private DocumentDetail target;

  private View etDocNoView;
  private TextWatcher etDocNoTextWatcher;
  private View etValidView;
  private View chooseFileView;
  private View continueButtonView;
  private View backButtonView;

  public DocumentDetail_ViewBinding(DocumentDetail target) {
    // The decor view contains the whole content layout, so every id inflated by setContentView can
    // be found from it; binding must therefore happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentDetail_ViewBinding(final DocumentDetail target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has the wrong type, so a layout
    // mismatch shows up at bind time.
    target.ipDocName = Utils.findRequiredViewAsType(source, R.id.ipDocName, "field 'ipDocName'", TextInputLayout.class);
    target.ipDocNo = Utils.findRequiredViewAsType(source, R.id.ipDocNO, "field 'ipDocNo'", TextInputLayout.class);
    target.docId = Utils.findRequiredViewAsType(source, R.id.ipId, "field 'docId'", TextInputLayout.class);
    target.validUpTo = Utils.findRequiredViewAsType(source, R.id.ipValid, "field 'validUpTo'", TextInputLayout.class);
    target.etid = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etid'", EditText.class);
    target.etDocName = Utils.findRequiredViewAsType(source, R.id.etDocName, "field 'etDocName'", EditText.class);
    View view;
    // Views that also carry listeners are kept in fields so that unbind can detach from the same
    // instances.
    view = Utils.findRequiredView(source, R.id.etDocNo, "field 'etDocNo' and method 'removeError'");
    target.etDocNo = Utils.castView(view, R.id.etDocNo, "field 'etDocNo'", EditText.class);
    etDocNoView = view;
    // Only onTextChanged forwards to the activity, so the error clears on every edit of the number
    // field.
    etDocNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDocNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.etValid, "field 'etValid' and method 'openCalander'");
    target.etValid = Utils.castView(view, R.id.etValid, "field 'etValid'", TextView.class);
    etValidView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the date
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalander();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseFile, "field 'chooseFile' and method 'openGallery'");
    target.chooseFile = Utils.castView(view, R.id.chooseFile, "field 'chooseFile'", Button.class);
    chooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    // The continue and back views get only click handlers and have no activity field.
    view = Utils.findRequiredView(source, R.id.continuebut, "method 'uploadDocument'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDocument();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackButton'");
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
    DocumentDetail target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipDocName = null;
    target.ipDocNo = null;
    target.docId = null;
    target.validUpTo = null;
    target.etid = null;
    target.etDocName = null;
    target.etDocNo = null;
    target.etValid = null;
    target.chooseFile = null;
    target.fileName = null;
    target.tvHeaderName = null;

    ((TextView) etDocNoView).removeTextChangedListener(etDocNoTextWatcher);
    etDocNoTextWatcher = null;
    etDocNoView = null;
    etValidView.setOnClickListener(null);
    etValidView = null;
    chooseFileView.setOnClickListener(null);
    chooseFileView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
