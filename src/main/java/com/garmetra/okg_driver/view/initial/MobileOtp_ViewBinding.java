/*
 * Binds MobileOtp's phone field and makes a click on submit call getOtp, dropping clicks that
 * follow too quickly; unbind clears both and throws if called twice.
 */
package com.garmetra.okg_driver.view.initial;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class MobileOtp_ViewBinding implements Unbinder {
  private MobileOtp target;

  private View btnSubmitView;

  public MobileOtp_ViewBinding(MobileOtp target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileOtp_ViewBinding(final MobileOtp target, View source) {
    this.target = target;

    // Throws if the layout has no etPhone or if that view is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'getOtp'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtp();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing views makes a second unbind fail fast.
    MobileOtp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
