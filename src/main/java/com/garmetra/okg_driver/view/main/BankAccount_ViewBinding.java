/*
 * Connects a BankAccount activity to its layout. The constructor finds the eight TextViews and
 * stores each in the matching target field. It also makes the back and edit views call
 * pressBackButton and moveToEditActivity through debouncing click listeners. Those two clickable
 * views are kept here so that unbind can remove their listeners; unbind nulls the target's fields
 * and may run only once.
 */
package com.garmetra.okg_driver.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class BankAccount_ViewBinding implements Unbinder {
  private BankAccount target;

  private View view7f0800fe;

  private View view7f0800a0;

  public BankAccount_ViewBinding(BankAccount target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BankAccount_ViewBinding(final BankAccount target, View source) {
    this.target = target;

    View view;
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    // The field tvBranchName is bound to the id tvBranch; a rename on either side must keep this
    // pairing.
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranch, "field 'tvBranchName'", TextView.class);
    target.tvIfscCode = Utils.findRequiredViewAsType(source, R.id.tvIfscCode, "field 'tvIfscCode'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvheaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvheaderName'", TextView.class);
    // These lookups throw with the quoted description when the id is absent, so a layout without
    // the back or edit view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'pressBackButton'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'moveToEditActivity'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToEditActivity();
      }
    });
  }

  @Override
  public void unbind() {
    BankAccount target = this.target;
    // A second call throws here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.tvBankName = null;
    target.tvBranchName = null;
    target.tvIfscCode = null;
    target.tvState = null;
    target.tvCity = null;
    target.tvheaderName = null;

    // Detaching the listeners drops their references to target, so the views no longer hold the
    // activity.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
