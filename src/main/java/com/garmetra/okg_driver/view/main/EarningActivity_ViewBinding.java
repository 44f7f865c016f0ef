/*
 * Connects an EarningActivity to its layout. The constructor looks up six views by id, checks each
 * against the expected widget type and stores it in the matching activity field, then makes the
 * back icon call pressbackButton through a debouncing click listener. unbind undoes this by
 * clearing those fields and the click listener, and it can run only once.
 */
package com.garmetra.okg_driver.view.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class EarningActivity_ViewBinding implements Unbinder {
  private EarningActivity target;

  /**
   * Held only so unbind can remove the click listener set on the back icon.
   */
  private View view7f0800fe;

  public EarningActivity_ViewBinding(EarningActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EarningActivity_ViewBinding(final EarningActivity target, View source) {
    this.target = target;

    View view;
    target.earningList = Utils.findRequiredViewAsType(source, R.id.earningData, "field 'earningList'", RecyclerView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    target.noRide = Utils.findRequiredViewAsType(source, R.id.noRide, "field 'noRide'", TextView.class);
    target.tripAmount = Utils.findRequiredViewAsType(source, R.id.trip_amount, "field 'tripAmount'", TextView.class);
    target.totalRides = Utils.findRequiredViewAsType(source, R.id.timetrip, "field 'totalRides'", TextView.class);
    target.aboveView = Utils.findRequiredViewAsType(source, R.id.linear_lyt, "field 'aboveView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'pressbackButton'");
    view7f0800fe = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid repeated taps
    // do not each reach pressbackButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressbackButton();
      }
    });
  }

  @Override
  public void unbind() {
    EarningActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earningList = null;
    target.tvHeaderName = null;
    target.noRide = null;
    target.tripAmount = null;
    target.totalRides = null;
    target.aboveView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity through target.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
