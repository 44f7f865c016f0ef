/*
 * Finds each view of the MapActivity trip screen by resource id within a root view, assigns it to
 * the matching activity field, and attaches debounced click handlers that call the activity's
 * methods; unbind undoes both. Most views are plain fields, changeStatus and tv_accept are both
 * fields and click targets, and the remaining click targets are held here only so their listeners
 * can be removed. Two pairs of ids share a handler, so the rider info dialog and map navigation
 * can each be opened from two different views. After unbind every field set here is null again.
 */
package com.garmetra.okg_driver.view.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.view.main.dialoge.ProgressWheel;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees null and throws.
   */
  private MapActivity target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can detach it.
   * Views bound only as activity fields need no such reference.
   */
  private View changeStatusView;

  private View tvAcceptView;

  private View closeView;

  private View riderInfoView;

  private View riderInfoInArrivedView;

  private View navigationView;

  private View navigationArriveView;

  public MapActivity_ViewBinding(MapActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and a missing id throws, with the quoted description naming the field or
   * method in the message. Fields assigned before the failing lookup stay set on the activity.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.changeStatus, "field 'changeStatus' and method 'changeDriverStatus'");
    target.changeStatus = Utils.castView(view, R.id.changeStatus, "field 'changeStatus'", Button.class);
    changeStatusView = view;
    // The clicked view is passed on to changeDriverStatus, unlike the other handlers here, which
    // take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDriverStatus(p0);
      }
    });
    target.arriveNowLayout = Utils.findRequiredViewAsType(source, R.id.arrive_layout, "field 'arriveNowLayout'", RelativeLayout.class);
    target.txtRiderName = Utils.findRequiredViewAsType(source, R.id.txtRiderName, "field 'txtRiderName'", TextView.class);
    target.txtRiderName_Begin = Utils.findRequiredViewAsType(source, R.id.txtRiderName_StartTrip, "field 'txtRiderName_Begin'", TextView.class);
    target.txtEndTrip = Utils.findRequiredViewAsType(source, R.id.txtRiderName_EndTrip, "field 'txtEndTrip'", TextView.class);
    target.startTripLayout = Utils.findRequiredViewAsType(source, R.id.begin_start__layout, "field 'startTripLayout'", RelativeLayout.class);
    target.user_trip_data = Utils.findRequiredViewAsType(source, R.id.user_trip_data, "field 'user_trip_data'", LinearLayout.class);
    target.endTripLayout = Utils.findRequiredViewAsType(source, R.id.end_trip__layout, "field 'endTripLayout'", RelativeLayout.class);
    target.user_pickup = Utils.findRequiredViewAsType(source, R.id.user_pickup, "field 'user_pickup'", TextView.class);
    target.user_destination = Utils.findRequiredViewAsType(source, R.id.user_destination, "field 'user_destination'", TextView.class);
    target.etaLayout = Utils.findRequiredViewAsType(source, R.id.eta_layout, "field 'etaLayout'", RelativeLayout.class);
    // btnArriveNow, startTrip and btnEndTrip are bound as fields only, and this class sets no
    // click listener on them.
    target.btnArriveNow = Utils.findRequiredViewAsType(source, R.id.btnArriveNow, "field 'btnArriveNow'", Button.class);
    target.startTrip = Utils.findRequiredViewAsType(source, R.id.btnStartTrip, "field 'startTrip'", Button.class);
    target.btnEndTrip = Utils.findRequiredViewAsType(source, R.id.btnEndTrip, "field 'btnEndTrip'", Button.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    // findRequiredViewAsType also checks the type, so if R.id.progressBarTwo is not a
    // ProgressWheel in the layout, binding fails with an exception naming progressWheel.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressBarTwo, "field 'progressWheel'", ProgressWheel.class);
    target.progresslayout = Utils.findRequiredViewAsType(source, R.id.progresslayout, "field 'progresslayout'", RelativeLayout.class);
    target.requestMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'requestMapView'", ImageView.class);
    target.dPickAddress = Utils.findRequiredViewAsType(source, R.id.pickup_place, "field 'dPickAddress'", TextView.class);
    target.dDropAddress = Utils.findRequiredViewAsType(source, R.id.drop_place, "field 'dDropAddress'", TextView.class);
    target.isSchedule = Utils.findRequiredViewAsType(source, R.id.isSchedule, "field 'isSchedule'", TextView.class);
    target.scheduleDate = Utils.findRequiredViewAsType(source, R.id.scheduleDate, "field 'scheduleDate'", TextView.class);
    target.enterAmount = Utils.findRequiredViewAsType(source, R.id.enterAmount, "field 'enterAmount'", EditText.class);
    // tv_accept is found once and used both as the activity field and as the click target that
    // calls clickAccept.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tv_accept' and method 'clickAccept'");
    target.tv_accept = Utils.castView(view, R.id.tv_accept, "field 'tv_accept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccept();
      }
    });
    target.otp_layout = Utils.findRequiredViewAsType(source, R.id.otp__layout, "field 'otp_layout'", RelativeLayout.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", PinView.class);
    // checkOtp, like otpView, is bound as a field only, with no listener attached in this class.
    target.checkOtp = Utils.findRequiredViewAsType(source, R.id.checkOtp, "field 'checkOtp'", Button.class);
    // These layout ids do not match their field names. This mapping is the only link between the
    // layout and the fields, so renaming either side has to be mirrored here.
    target.tvPick_up = Utils.findRequiredViewAsType(source, R.id.textView3_Trip1, "field 'tvPick_up'", TextView.class);
    target.tvPick_up2 = Utils.findRequiredViewAsType(source, R.id.textView3_Trip, "field 'tvPick_up2'", TextView.class);
    target.tvPick_up1 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvPick_up1'", TextView.class);
    target.tvWaitForRider = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'tvWaitForRider'", TextView.class);
    target.tvRidernotified = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'tvRidernotified'", TextView.class);
    target.request_come_fromRider = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'request_come_fromRider'", TextView.class);
    // close is a click target only and gives the activity no field. Its listener is kept through
    // closeView so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.close, "method 'cancelQuatation'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelQuatation();
      }
    });
    view = Utils.findRequiredView(source, R.id.riderinfo, "method 'openRiderInfoDialog'");
    riderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRiderInfoDialog();
      }
    });
    // riderinfoinarrived calls the same openRiderInfoDialog as riderinfo, but each view has its
    // own listener instance and holder field, so unbind detaches both separately.
    view = Utils.findRequiredView(source, R.id.riderinfoinarrived, "method 'openRiderInfoDialog'");
    riderInfoInArrivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRiderInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'openMapNavigation'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMapNavigation();
      }
    });
    // iv_navigation_arrive shares openMapNavigation with iv_navigation. A tap on either view
    // starts the same navigation handler.
    view = Utils.findRequiredView(source, R.id.iv_navigation_arrive, "method 'openMapNavigation'");
    navigationArriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMapNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Throws if bindings were already cleared, so unbind is valid only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. Any later use of these
    // fields in the activity sees null.
    target.toolbar = null;
    target.changeStatus = null;
    target.arriveNowLayout = null;
    target.txtRiderName = null;
    target.txtRiderName_Begin = null;
    target.txtEndTrip = null;
    target.startTripLayout = null;
    target.user_trip_data = null;
    target.endTripLayout = null;
    target.user_pickup = null;
    target.user_destination = null;
    target.etaLayout = null;
    target.btnArriveNow = null;
    target.startTrip = null;
    target.btnEndTrip = null;
    target.tvDuration = null;
    target.tvDistance = null;
    target.itemName = null;
    target.progressWheel = null;
    target.progresslayout = null;
    target.requestMapView = null;
    target.dPickAddress = null;
    target.dDropAddress = null;
    target.isSchedule = null;
    target.scheduleDate = null;
    target.enterAmount = null;
    target.tv_accept = null;
    target.otp_layout = null;
    target.otpView = null;
    target.checkOtp = null;
    target.tvPick_up = null;
    target.tvPick_up2 = null;
    target.tvPick_up1 = null;
    target.tvWaitForRider = null;
    target.tvRidernotified = null;
    target.request_come_fromRider = null;

    // Detaching the click listeners stops a late tap on a still-attached view from calling into
    // the activity after it has been unbound.
    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    riderInfoView.setOnClickListener(null);
    riderInfoView = null;
    riderInfoInArrivedView.setOnClickListener(null);
    riderInfoInArrivedView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    navigationArriveView.setOnClickListener(null);
    navigationArriveView = null;
  }
}
