/*
 * Connects ResultActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, fails if a view is missing or of the wrong type, and gives
 * the send button a listener that calls submit. unbind reverses this: it nulls every field,
 * removes the listener, and can be called only once.
 */
package com.galbeno.testgriffor.gui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.galbeno.testgriffor.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View view2131165186;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Without an explicit root view, the lookup searches the activity's whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    // The target is kept so that unbind can later clear its fields.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the activity fails fast instead of holding a null field.
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.resutl_comment, "field 'commentTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.resutl_score, "field 'scoreTextView'", TextView.class);
    target.pseudoEditText = Utils.findRequiredViewAsType(source, R.id.pseudoEditText, "field 'pseudoEditText'", EditText.class);
    target.ageEditText = Utils.findRequiredViewAsType(source, R.id.ageEditText, "field 'ageEditText'", EditText.class);
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.formLayout, "field 'formLayout'", LinearLayout.class);
    target.certificatLayout = Utils.findRequiredViewAsType(source, R.id.certificatLayout, "field 'certificatLayout'", LinearLayout.class);
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.resultImage, "field 'resultImage'", ImageView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", ViewGroup.class);
    target.onlineScoreLayout = Utils.findRequiredViewAsType(source, R.id.onlineScore, "field 'onlineScoreLayout'", ViewGroup.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
    target.certifLoading = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'certifLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.EnvoyerButton, "method 'submit'");
    // The button is held on to only so that unbind can remove its listener.
    view2131165186 = view;
    // The debouncing listener drops clicks that come in rapid succession, so a quick double tap
    // calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A nulled target shows that unbind already ran; a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentTextView = null;
    target.scoreTextView = null;
    target.pseudoEditText = null;
    target.ageEditText = null;
    target.formLayout = null;
    target.certificatLayout = null;
    target.resultImage = null;
    target.commentLayout = null;
    target.onlineScoreLayout = null;
    target.radarChart = null;
    target.certifLoading = null;

    // Removing the listener drops the button's reference back to the activity through submit.
    view2131165186.setOnClickListener(null);
    view2131165186 = null;
  }
}
