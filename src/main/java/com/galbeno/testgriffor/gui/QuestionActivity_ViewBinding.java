/*
 * Fills the activity's four view fields by looking up ids under a root view, which is the window's
 * decor view by default, and sets the fields back to null on unbind.
 */
package com.galbeno.testgriffor.gui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.testgriffor.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name goes into the message.
    target.answersContainer = Utils.findRequiredViewAsType(source, R.id.answersContainer, "field 'answersContainer'", LinearLayout.class);
    target.questionStatement = Utils.findRequiredViewAsType(source, R.id.questionStatement, "field 'questionStatement'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.percentBarView = Utils.findRequiredViewAsType(source, R.id.percentBar, "field 'percentBarView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answersContainer = null;
    target.questionStatement = null;
    target.loadingView = null;
    target.percentBarView = null;
  }
}
