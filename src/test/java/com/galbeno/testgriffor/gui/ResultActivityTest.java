/*
 * Robolectric tests of ResultActivity. Each test opens the screen with an intent from createIntent
 * for a result id, usually one stored by taking a whole test through Flow. open() advances the
 * main looper's clock so that delayed view work completes; send() fills the pseudo and age fields
 * and presses the send button. The tests check the displayed result, a missing id, receiving and
 * keeping a certificate, an empty pseudo, and a failed certificate request.
 */
package com.galbeno.testgriffor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galbeno.testgriffor.R;
import com.galbeno.testgriffor.model.GrifforResult;
import com.galbeno.testgriffor.network.RESTClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * idleFor runs main-looper tasks scheduled within the next 5 seconds. The later assertions
     * that views have reached alpha 1 rely on this.
     */
    private static ResultActivity open(long id) {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                ResultActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    /**
     * Returns right after the click. The certificate reply comes later, so callers wait for
     * whatever they check.
     */
    private static ResultActivity send(long id, String pseudo, String age) {
        ResultActivity activity = open(id);
        activity.pseudoEditText.setText(pseudo);
        activity.ageEditText.setText(age);
        activity.findViewById(R.id.EnvoyerButton).performClick();
        // Lets ButterKnife's debouncing take clicks again, as it does once the click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheStoredResult() {
        // The expected values match the ones QuestionActivityTest reads from the stored record for
        // the same first-button answers.
        ResultActivity activity = open(Flow.takeTest());
        assertEquals("50", activity.scoreTextView.getText().toString());
        assertEquals("Sex 66%", activity.radarChart.getCornerText(0));
        assertEquals("Drugs 50%", activity.radarChart.getCornerText(1));
        assertEquals("Alcohol 33%", activity.radarChart.getCornerText(2));
        assertEquals("A free spirit.", activity.commentTextView.getText().toString());
        // All three sections have reached full opacity by the end of the time advanced in open().
        assertEquals(1f, activity.radarChart.getAlpha(), 0);
        assertEquals(1f, activity.commentLayout.getAlpha(), 0);
        assertEquals(1f, activity.onlineScoreLayout.getAlpha(), 0);
        // Before a certificate exists, the form is shown and the certificate area is hidden.
        assertEquals(View.VISIBLE, activity.formLayout.getVisibility());
        assertEquals(View.GONE, activity.certificatLayout.getVisibility());
    }

    @Test
    public void withoutAnIdTheScreenQuits() {
        // This intent has no result id extra. The expected outcome is an error toast and the
        // activity finishing.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)).setup().get();
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCertificateIsShownAndKept() {
        // A non-numeric age is sent as no age.
        long id = Flow.takeTest();
        ResultActivity activity = send(id, "Zoé", "twenty");
        // The certificate image loads asynchronously; waitFor keeps sleeping and advancing the
        // clock until a drawable is set.
        Flow.waitFor(() -> activity.resultImage.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.certificatLayout.getVisibility());
        assertEquals(View.GONE, activity.formLayout.getVisibility());
        GrifforResult stored = GrifforResult.findById(GrifforResult.class, id);
        assertEquals("Zoé", stored.getUserName());
        assertNull(stored.getAge());
        // DataService stores the image URL returned by the server, which here is expected to end
        // in ".png".
        assertTrue(stored.getImageURL().endsWith(".png"));

        // Reopening the same id hides the form and shows the image without a new send. This shows
        // the stored URL alone is enough to display the certificate.
        ResultActivity again = open(id);
        Flow.waitFor(() -> again.resultImage.getDrawable() != null);
        assertEquals(View.GONE, again.formLayout.getVisibility());
    }

    @Test
    public void anEmptyPseudoSendsNothing() {
        // An empty pseudo shows the empty_email toast. No loading indicator appears and the form
        // stays visible.
        ResultActivity activity = send(Flow.takeTest(), "", "30");
        assertEquals(activity.getString(R.string.empty_email), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.formLayout.getVisibility());
        assertEquals(View.GONE, activity.certifLoading.getVisibility());
    }

    @Test
    public void aFailedCertificateShowsTheError() {
        long id = Flow.takeTest();
        // Set after takeTest so that only the certificate request goes to the unreachable address.
        System.setProperty(RESTClient.SERVER_PROPERTY, "http://localhost:9/");
        try {
            ResultActivity activity = send(id, "Zoé", "30");
            // The failure reply arrives asynchronously, so the test waits for the error toast
            // rather than asserting it right away.
            Flow.waitFor(() -> activity.getString(R.string.error_msg).equals(ShadowToast.getTextOfLatestToast()));
            // The image URL stays null because DataService skips save() when the certificate call
            // throws.
            assertNull(GrifforResult.findById(GrifforResult.class, id).getImageURL());
            assertEquals(View.VISIBLE, activity.formLayout.getVisibility());
            assertEquals(View.GONE, activity.certifLoading.getVisibility());
        } finally {
            // Cleared in finally so later tests use the stub server again.
            System.clearProperty(RESTClient.SERVER_PROPERTY);
        }
    }
}
