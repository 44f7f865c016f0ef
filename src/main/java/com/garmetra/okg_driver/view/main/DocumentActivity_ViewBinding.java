/*
 * Connects a DocumentActivity to its layout. The constructor stores the RecyclerView, the noData
 * label and the header TextView in the target's fields, and makes the back view call
 * clickBackButton through a debouncing listener. unbind may run only once; it nulls those fields
 * and removes that listener.
 */
package com.garmetra.okg_driver.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetra.okg_driver.R;

public class DocumentActivity_ViewBinding implements Unbinder {
  private DocumentActivity target;

  private View view7f0800fe;

  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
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
    DocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the check above.
    this.target = null;

    target.recycler_view = null;
    target.noData = null;
    target.tvHeaderName = null;

    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
