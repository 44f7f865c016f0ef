/*
 * Wires a VerifyOtp screen to its layout. The constructor finds the PIN entry view, the resend and
 * clear controls, the validity label and the submit button in the source view, and stores them in
 * the target's fields. It also attaches click listeners that call the target's resendOtp, clearPin
 * and verfyOtp methods. Views that carry listeners are also kept in this object so that unbind can
 * detach them. unbind may run only once; it nulls the target's fields and removes those listeners.
 */
package com.garmetra.okg_driver.view.initial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.garmetra.okg_driver.R;

public class VerifyOtp_ViewBinding implements Unbinder {
  private com.garmetra.okg_driver.view.initial.VerifyOtp target;

  private View view7f08014c;

  private View view7f080074;

  private View view7f080056;

  /**
   * Searches from the activity's window decor view, so the activity's content view must already be
   * set before binding.
   */
  public VerifyOtp_ViewBinding(com.garmetra.okg_driver.view.initial.VerifyOtp target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOtp_ViewBinding(final com.garmetra.okg_driver.view.initial.VerifyOtp target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent from the source or the
    // view has another type, so a layout mismatch fails at bind time rather than later.
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.resendOtp, "field 'resendOtp' and method 'resendOtp'");
    target.resendOtp = Utils.castView(view, R.id.resendOtp, "field 'resendOtp'", TextView.class);
    view7f08014c = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call resendOtp
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearPin, "field 'clearPin' and method 'clearPin'");
    target.clearPin = Utils.castView(view, R.id.clearPin, "field 'clearPin'", ImageView.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPin();
      }
    });
    target.validOtp = Utils.findRequiredViewAsType(source, R.id.validOtp, "field 'validOtp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'verfyOtp'");
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verfyOtp();
      }
    });
  }

  @Override
  public void unbind() {
    com.garmetra.okg_driver.view.initial.VerifyOtp target = this.target;
    // Because this.target is cleared just below, a second unbind fails here instead of touching
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpView = null;
    target.resendOtp = null;
    target.clearPin = null;
    target.validOtp = null;

    // Removing the listeners drops the anonymous classes' references to target, so the activity is
    // no longer reachable through its views.
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
