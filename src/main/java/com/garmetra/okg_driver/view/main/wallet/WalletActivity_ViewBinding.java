/*
 * Binds WalletActivity's balance, header and label text views by id and sends back-icon clicks to
 * pressBackButton. unbind clears those fields and detaches the listener; calling it twice throws.
 */
package com.garmetra.okg_driver.view.main.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Back view, held so unbind can remove its listener.
   */
  private View view7f0800fe;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    target.tvWalletText = Utils.findRequiredViewAsType(source, R.id.tvWalletText, "field 'tvWalletText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'pressBackButton'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Nulling target right after this check is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWallet = null;
    target.tvHeaderName = null;
    target.tvWalletText = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
