/*
 * Connects a ProfileActivity to its layout. The constructor looks up thirteen views by resource id
 * and stores them into the activity's fields: twelve TextViews and one CircleImageView. It then
 * wires two clickable views to the activity's enableEditField and clickBackButton methods. unbind
 * reverses all of this, clearing the fields and detaching both listeners. A binding can be unbound
 * only once, because unbind nulls the stored target and a later call finds it missing.
 */
package com.garmetra.okg_driver.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ProfileActivity target;

  /**
   * Edit view, kept only so unbind can remove its click listener.
   */
  private View view7f0800a0;

  private View view7f0800fe;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set before this runs.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class; the quoted
   * text names the field or method in that error.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    // Field names and ids differ here (headerName from tvHeaderName, vehicle_name from tvVhName),
    // so renaming either side means changing this line too.
    target.headerName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'headerName'", TextView.class);
    target.vehicle_name = Utils.findRequiredViewAsType(source, R.id.tvVhName, "field 'vehicle_name'", TextView.class);
    target.vehicle_no = Utils.findRequiredViewAsType(source, R.id.tvVhNumber, "field 'vehicle_no'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'state'", TextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'district'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'city'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.dateofBirth = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'dateofBirth'", TextView.class);
    target.altPhone = Utils.findRequiredViewAsType(source, R.id.tvAltMobile, "field 'altPhone'", TextView.class);
    // The shared local is reused for each clickable view; it is copied into a field before the
    // listener is attached so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.edit, "method 'enableEditField'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableEditField();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackButton'");
    view7f0800fe = view;
    // The debouncing listener filters rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.profileImage = null;
    target.headerName = null;
    target.vehicle_name = null;
    target.vehicle_no = null;
    target.state = null;
    target.district = null;
    target.city = null;
    target.tvGender = null;
    target.dateofBirth = null;
    target.altPhone = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
