/*
 * Binds EndTripActivity's views and click handler in the ButterKnife style. The constructors look
 * up each annotated view under the window's decor view and store it in the activity's fields, and
 * unbind clears them again. Every lookup is required, so a layout missing one of these ids fails
 * at bind time.
 */
package com.garmetra.okg_driver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EndTripActivity_ViewBinding implements Unbinder {
  private EndTripActivity target;

  private View btnGoMap;

  @UiThread
  public EndTripActivity_ViewBinding(EndTripActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndTripActivity_ViewBinding(final EndTripActivity target, View source) {
    this.target = target;

    target.totalDistance = Utils.findRequiredViewAsType(source, R.id.text_trip_completed, "field 'totalDistance'", TextView.class);
    target.trip_rider_name = Utils.findRequiredViewAsType(source, R.id.trip_rider_name, "field 'trip_rider_name'", TextView.class);
    target.trip_amount = Utils.findRequiredViewAsType(source, R.id.trip_amount, "field 'trip_amount'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    target.trip_end_profile = Utils.findRequiredViewAsType(source, R.id.trip_end_profile, "field 'trip_end_profile'", CircleImageView.class);
    btnGoMap = Utils.findRequiredView(source, R.id.btnGoMap, "method 'changeRideStatusOnServer'");
    // The debouncing listener drops clicks that follow the first one too quickly, so the map is
    // not opened twice.
    btnGoMap.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRideStatusOnServer();
      }
    });
  }

  @Override
  public void unbind() {
    EndTripActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalDistance = null;
    target.trip_rider_name = null;
    target.trip_amount = null;
    target.ivBack = null;
    target.tvHeaderName = null;
    target.trip_end_profile = null;

    // Removing the listener drops the listener's reference to the activity.
    btnGoMap.setOnClickListener(null);
    btnGoMap = null;
  }
}
