/*
 * Binds SchedulingActivity's list, header text and error text views by id and routes back-icon
 * clicks to onClickBackButton. unbind clears those three fields and the listener, and throws if
 * called a second time.
 */
package com.garmetra.okg_driver.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class SchedulingActivity_ViewBinding implements Unbinder {
  private SchedulingActivity target;

  /**
   * Back view, kept so unbind can detach its listener.
   */
  private View view7f0800fe;

  public SchedulingActivity_ViewBinding(SchedulingActivity target) {
    // Requires the activity's content view to be set already, since lookups start at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SchedulingActivity_ViewBinding(final SchedulingActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyScheduling = Utils.findRequiredViewAsType(source, R.id.rvMyScheduling, "field 'rvMyScheduling'", RecyclerView.class);
    target.tvHeadername = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeadername'", TextView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    SchedulingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyScheduling = null;
    target.tvHeadername = null;
    target.errorMsg = null;

    // The listener captures target, so removing it lets the activity be released.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
