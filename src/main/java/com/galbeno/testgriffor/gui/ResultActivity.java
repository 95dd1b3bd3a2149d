/*
 * Shows one stored result, loaded by the id passed in the intent, and lets the user ask for a
 * certificate for it. render reads the result from storage, then starts a chain of animations: the
 * score counts up, the radar chart fades in, then the comment, then the online score. submit fills
 * the result from the form and posts a GetCertificatEvent on the bus. The reply comes back through
 * onReceiveCertificatEvent, which renders again so that a stored image URL switches the screen
 * from the form to the certificate image. The result field is shared by submit, render and
 * generateRadar.
 */
package com.galbeno.testgriffor.gui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.galbeno.testgriffor.R;
import com.galbeno.testgriffor.bus.GetCertificatEvent;
import com.galbeno.testgriffor.bus.ReceiveCertificatEvent;
import com.galbeno.testgriffor.model.GrifforResult;

import java.util.ArrayList;

public class ResultActivity extends BaseActivity {
    /**
     * Base animation time in milliseconds: the radar, comment and online-score fades each take it,
     * and the score count-up takes three times it (1500 ms).
     */
    private static int ANIMATION_DURATION = 500;
    /**
     * Extra key written by createIntent and read back in onCreate.
     */
    private static String PARAMETER_RESULT_ID = "PARAMETER_RESULT_ID";
    private static final String TAG = ResultActivity.class.getSimpleName();

    @BindView(R.id.resutl_comment)
    TextView commentTextView;
    @BindView(R.id.resutl_score)
    TextView scoreTextView;
    @BindView(R.id.pseudoEditText)
    EditText pseudoEditText;
    @BindView(R.id.ageEditText)
    EditText ageEditText;
    @BindView(R.id.formLayout)
    LinearLayout formLayout;
    @BindView(R.id.certificatLayout)
    LinearLayout certificatLayout;
    @BindView(R.id.resultImage)
    ImageView resultImage;
    @BindView(R.id.commentLayout)
    ViewGroup commentLayout;
    @BindView(R.id.onlineScore)
    ViewGroup onlineScoreLayout;
    @BindView(R.id.radarChart)
    RadarChart radarChart;

    @BindView(R.id.progressBar2)
    ProgressBar certifLoading;
    //Results
    private Long resultID;
    /**
     * Replaced by a fresh copy from storage on every render; submit changes this copy before it is
     * sent.
     */
    private GrifforResult result;

    /**
     * Builds the only intent onCreate accepts: the id must be positive, or the screen shows an
     * error and quits.
     */
    public static Intent createIntent(Context context, Long resultId) {
        Intent i = new Intent(context, ResultActivity.class);
        i.putExtra(PARAMETER_RESULT_ID, resultId);
        return i;
    }

    @OnClick(R.id.EnvoyerButton)
    public void submit(View v) {
        // The name and age are set on the result before validation, so a rejected submit still
        // leaves them on the in-memory result.
        result.setUserName(pseudoEditText.getText().toString());
        try {
            // Any text parseInt rejects gives a null age instead of an error: "", "12a" and " 12"
            // (parseInt does not trim) all end up as null.
            result.setAge(Integer.parseInt(ageEditText.getText().toString()));
        } catch (NumberFormatException e) {
            result.setAge(null);
        }


        // The name comes from toString, so it is never null and only the empty case is checked;
        // when it is empty nothing is posted and the form stays visible.
        if (result.getUserName().isEmpty()) {
            Toast.makeText(this, R.string.empty_email, Toast.LENGTH_SHORT).show();
        } else {
            // The reply arrives in onReceiveCertificatEvent. The form is hidden so it can't be
            // submitted again while waiting.
            bus.post(new GetCertificatEvent(result));
            certifLoading.setVisibility(View.VISIBLE);
            formLayout.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        //prepare comment animation
        commentLayout.setAlpha(0);
        //prepareRadar animation
        radarChart.setAlpha(0);

        // A missing extra reads as the default -1, which fails the check below, as does an id of
        // 0.
        resultID = getIntent().getLongExtra(PARAMETER_RESULT_ID, -1);
        if (resultID <= 0) {
            Toast.makeText(this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            // render is skipped on this path, so no lookup is made with an invalid id.
            quit();
        } else render();
        // once laid out, make the radar chart square and hide the online score
        radarChart.post(new Runnable() {
            @Override
            public void run() {
                // The width is known only after layout, which is why this runs through post; the
                // height is then set equal to it to keep the web square.
                int width = radarChart.getWidth();
                radarChart.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                // Kept hidden here and faded in only at the end of showComment, the last step of
                // the animation chain.
                onlineScoreLayout.setAlpha(0);
            }
        });
    }


    /**
     * Handles the reply to the GetCertificatEvent posted by submit.
     */
    @Subscribe
    public void onReceiveCertificatEvent(ReceiveCertificatEvent event) {
        // A null result means the certificate request failed: the form comes back so it can be sent
        // again. Otherwise render again so the certificate branch can show the image.
        if (event.getResult() == null) {
            Toast.makeText(this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            certifLoading.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
        } else
            render();
    }

    /**
     * Runs from onCreate and again after each successful certificate reply; each run restarts the
     * score animation and rebuilds the radar, so the whole animation chain plays again.
     */
    private void render() {
        result = GrifforResult.findById(GrifforResult.class, resultID);

        //certificat part
        if (result.getImageURL() != null) {
            // A stored image URL means a certificate exists: the form is hidden, and the spinner
            // stays visible until Picasso reports back.
            formLayout.setVisibility(View.GONE);
            certificatLayout.setVisibility(View.VISIBLE);
            certifLoading.setVisibility(View.VISIBLE);

            Picasso.with(this).load(result.getImageURL()).into(resultImage, new Callback() {
                @Override
                public void onSuccess() {
                    certifLoading.setVisibility(View.GONE);

                }

                @Override
                public void onError() {
                    // A failed load also hides the spinner, so it never stays on screen after
                    // Picasso has answered.
                    onSuccess();
                }
            });
        } else {
            // With no image URL the form is shown again, which also restores it after submit hid
            // it.
            formLayout.setVisibility(View.VISIBLE);
            certificatLayout.setVisibility(View.GONE);
        }
        //display data
        commentTextView.setText(result.getCommentaire());
        // Starts the chain: the score animator's end starts animateRadar, which then starts
        // showComment.
        animateScore(result.getScore());
        generateRadar();
    }

    /**
     * Fades the radar in from the alpha 0 set in onCreate, then hands over to showComment.
     */
    private void animateRadar() {
        radarChart.animate()
                .alpha(1.0f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        showComment();
                    }
                })
                .start();
    }

    /**
     * Builds the radar from three percentages of the current result, so render must have loaded
     * result first.
     */
    private void generateRadar() {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();

        // Add each entry together with its label, its x index being that label's position.
        // intValue() drops any fraction, so 66.7 is charted as 66.
        entries.add(new Entry(result.getPctReponsesPositivesSexe().intValue(), 0));
        labels.add(getString(R.string.sex));
        entries.add(new Entry(result.getPctReponsesPositivesDrogues().intValue(), 1));
        labels.add(getString(R.string.drugs));
        entries.add(new Entry(result.getPctReponsesPositivesAlcool().intValue(), 2));
        labels.add(getString(R.string.alcool));

        // The empty label is never seen, because the legend is turned off below.
        RadarDataSet dataSet = new RadarDataSet(entries, "");
        //IMPROVE EXTRACT AL TEXT ATTRIBUTE IN A CUSTOM CLASS
        dataSet.setDrawFilled(true);
        dataSet.setColor(getResources().getColor(R.color.graph_radar_area));
        dataSet.setValueTextColor(getResources().getColor(R.color.graph_label));
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The value is truncated before the percent sign is added, so 66.0 is shown as
                // "66%".
                return (int) v + "%";
            }
        });

        // Each label is drawn on the axis whose x index matches its position in the list.
        RadarData radarData = new RadarData(labels, dataSet);
        radarData.setValueTextColor(getResources().getColor(R.color.graph_label));
        radarData.setValueTextSize(15f);
        radarChart.setWebColor(getResources().getColor(R.color.graph_net));
        radarChart.setDescriptionColor(getResources().getColor(R.color.graph_label));

        radarChart.setData(radarData);
        radarChart.setDescription("");
        radarChart.setHighlightEnabled(false);
        radarChart.setRotationAngle(310);
        radarChart.getLegend().setEnabled(false);//remove legend label

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setTextSize(15f);
        yAxis.setTextColor(getResources().getColor(R.color.graph_label));
        yAxis.setDrawLabels(false);//remove numbers
        yAxis.setDrawTopYLabelEntry(true);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(15f);
        xAxis.setTextColor(getResources().getColor(R.color.graph_label));


        radarChart.setWebLineWidth(1f);
        // Forces a redraw so the new data and styling show up at once.
        radarChart.invalidate();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled, and it is consumed; any other item returns false so it
        // gets the default handling.
        if (item.getItemId() == android.R.id.home) {
            quit();
            return true;
        } else
            return false;
    }

    /**
     * Counts the score text from 0 to finalScore. With the bounce interpolator the number reaches
     * finalScore, drops back and climbs again a few times before it settles; a score of 0 stays at
     * 0 throughout.
     */
    private void animateScore(int finalScore) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, finalScore);
        valueAnimator.setDuration(ANIMATION_DURATION * 3);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // The animated value of an ofInt animator is an Integer, so the cast keeps whole
                // numbers.
                scoreTextView.setText(Integer.toString((int) animation.getAnimatedValue()));

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The radar is shown only once the score has finished counting.
                animateRadar();
            }
        });
        valueAnimator.start();
    }

    /**
     * Fades in the comment, then the online score in its end action, which makes these the last
     * two steps of the chain.
     */
    private void showComment() {
        commentLayout.animate()
                .alpha(1.0f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        onlineScoreLayout.animate().alpha(1.0f).setDuration(ANIMATION_DURATION).start();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Calls quit after the default back handling.
        super.onBackPressed();
        quit();
    }
}
