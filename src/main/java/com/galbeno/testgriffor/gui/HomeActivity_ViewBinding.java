/*
 * ButterKnife binding for HomeActivity: the one-argument constructor searches the window's decor
 * view, the other searches a given view, and both assign the two button fields, failing if an ID
 * is missing or is not a TextView. unbind clears the fields.
 */
package com.galbeno.testgriffor.gui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.testgriffor.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", TextView.class);
    target.resultListButton = Utils.findRequiredViewAsType(source, R.id.result_list_button, "field 'resultListButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Because target is nulled below, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
    target.resultListButton = null;
  }
}
