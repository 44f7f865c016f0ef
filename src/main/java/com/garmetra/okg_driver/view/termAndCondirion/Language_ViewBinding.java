/*
 * Wires Language's save button, heading text views and back icon to the layout's views, and routes
 * their clicks, debounced, to changeLanguage and clickBackButton. The radio group and its buttons
 * are not handled here; Language looks them up itself. unbind reverses every assignment and
 * detaches both click listeners.
 */
package com.garmetra.okg_driver.view.termAndCondirion;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class Language_ViewBinding implements Unbinder {
  private Language target;

  /**
   * The save and back views are kept so unbind can detach their listeners.
   */
  private View view7f08015a;

  private View view7f0800fe;

  public Language_ViewBinding(Language target) {
    this(target, target.getWindow().getDecorView());
  }

  public Language_ViewBinding(final Language target, View source) {
    this.target = target;

    View view;
    // Save is both a field and a click target, so one lookup serves both; castView then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'changeLanguage'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'tvHead'", TextView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvHeaderName, "field 'tvHeaderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackButton'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    Language target = this.target;
    // Throws on a second unbind so a double release is not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.tvHead = null;
    target.tvHeaderName = null;

    // Clearing the listeners drops their captured references to the activity.
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
