/*
 * Connects PartnerScreen's image field and continue button to the layout's views, and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view, and taps are
 * debounced before they reach clickContinueButton.
 */
package com.garmetra.okg_driver.view.partnerscreen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class PartnerScreen_ViewBinding implements Unbinder {
  private PartnerScreen target;

  /**
   * Held so unbind can detach the listener from the continue button.
   */
  private View view7f080079;

  public PartnerScreen_ViewBinding(PartnerScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerScreen_ViewBinding(final PartnerScreen target, View source) {
    this.target = target;

    View view;
    target.partnerImage = Utils.findRequiredViewAsType(source, R.id.partnerImage, "field 'partnerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cont, "method 'clickContinueButton'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinueButton();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerScreen target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerImage = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
  }
}
