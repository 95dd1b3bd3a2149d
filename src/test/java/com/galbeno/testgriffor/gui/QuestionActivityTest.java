/*
 * Robolectric tests of QuestionActivity running against the stub server. Each test loads the first
 * question, clicks answer buttons by index, and waits for the loading view to hide before checking
 * the statement text, the button labels and the progress bar width. Other tests cover choosing the
 * language through config qualifiers, a failed request made by pointing the server property at an
 * unreachable address, keeping the question across activity recreation, and leaving through the up
 * arrow.
 */
package com.galbeno.testgriffor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;

import com.galbeno.testgriffor.R;
import com.galbeno.testgriffor.model.GrifforResult;
import com.galbeno.testgriffor.network.RESTClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    /**
     * setup() runs the activity through its lifecycle, but the first question arrives
     * asynchronously. Flow.waitFor polls it up to 400 times at 10 ms each and fails the test if
     * the loading view never hides.
     */
    private static QuestionActivity firstQuestion(ActivityController<QuestionActivity> controller) {
        controller.setup();
        Flow.waitFor(() -> controller.get().loadingView.getVisibility() == View.GONE);
        return controller.get();
    }

    /**
     * Joins the button texts with single spaces in child order; trim() drops the trailing space.
     * For example, buttons "Yes" and "No" give "Yes No".
     */
    private static String answers(QuestionActivity activity) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < activity.answersContainer.getChildCount(); i++) {
            labels.append(((Button) activity.answersContainer.getChildAt(i)).getText()).append(' ');
        }
        return labels.toString().trim();
    }

    /**
     * The button argument is the child index inside answersContainer. The method returns once the
     * loading view hides again, meaning either the next question or an error is showing.
     */
    private static void answer(QuestionActivity activity, int button) {
        activity.answersContainer.getChildAt(button).performClick();
        Flow.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void showsEachQuestionWithItsAnswersAndProgress() {
        QuestionActivity activity = firstQuestion(Robolectric.buildActivity(QuestionActivity.class));
        assertEquals("Have you ever kissed a stranger?", activity.questionStatement.getText().toString());
        assertEquals("Yes No", answers(activity));
        // Before any answer the progress bar width is 0.
        assertEquals(0, activity.percentBarView.getLayoutParams().width);

        answer(activity, 0);
        assertEquals("How many partners have you had this year?", activity.questionStatement.getText().toString());
        assertEquals("0 1 2 3", answers(activity));
        // The width is taken after one answer and must be positive. It must then grow after a
        // second answer, so progress rises with each question.
        int width = activity.percentBarView.getLayoutParams().width;
        answer(activity, 3);
        assertTrue(width > 0 && activity.percentBarView.getLayoutParams().width > width);
    }

    @Test
    public void theLastAnswerStoresTheResultOfTheAnswersGiven() {
        // Flow.takeTest clicks the first button until the activity finishes and returns the id
        // passed to ResultActivity. The stored record is then read back by that id.
        GrifforResult result = GrifforResult.findById(GrifforResult.class, Flow.takeTest());
        // The first button each time: yes to the yes/no questions, 0 to the numbered ones.
        assertEquals(66, result.getPctReponsesPositivesSexe().intValue());
        assertEquals(50, result.getPctReponsesPositivesDrogues().intValue());
        assertEquals(33, result.getPctReponsesPositivesAlcool().intValue());
        // The score and comment are checked exactly as the stub server returns them for this
        // sequence of answers.
        assertEquals(50, result.getScore());
        assertEquals("A free spirit.", result.getCommentaire());
    }

    @Test
    @Config(qualifiers = "fr")
    public void asksInTheDeviceLanguage() {
        // With the fr qualifier set, the first question and its buttons are expected in French.
        QuestionActivity activity = firstQuestion(Robolectric.buildActivity(QuestionActivity.class));
        assertEquals("Avez-vous déjà embrassé un inconnu ?", activity.questionStatement.getText().toString());
        assertEquals("Oui Non", answers(activity));
    }

    @Test
    @Config(qualifiers = "de")
    public void asksInEnglishWhenTheLanguageIsNotServed() {
        // German is set as the device language here, and the test expects the English question.
        QuestionActivity activity = firstQuestion(Robolectric.buildActivity(QuestionActivity.class));
        assertEquals("Have you ever kissed a stranger?", activity.questionStatement.getText().toString());
    }

    @Test
    public void aFailedRequestShowsTheErrorAndKeepsTheQuestion() {
        QuestionActivity activity = firstQuestion(Robolectric.buildActivity(QuestionActivity.class));
        // The property is set only after the first question has loaded, so only the answer request
        // goes to this unreachable address.
        System.setProperty(RESTClient.SERVER_PROPERTY, "http://localhost:9/");
        try {
            answer(activity, 0);
        } finally {
            // Cleared in finally so later tests reach the stub server again, even if the answer
            // step throws.
            System.clearProperty(RESTClient.SERVER_PROPERTY);
        }
        // The error toast is shown while the same question and buttons stay in place, so the user
        // can answer again.
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("Have you ever kissed a stranger?", activity.questionStatement.getText().toString());
        assertEquals("Yes No", answers(activity));
    }

    @Test
    public void theQuestionSurvivesRecreation() {
        ActivityController<QuestionActivity> controller = Robolectric.buildActivity(QuestionActivity.class);
        // Answers "No" to the first question. recreate() then builds a new activity instance from
        // the saved state.
        answer(firstQuestion(controller), 1);
        QuestionActivity activity = controller.recreate().get();
        assertEquals("How many partners have you had this year?", activity.questionStatement.getText().toString());
        assertEquals("0 1 2 3", answers(activity));
        // The restored question still belongs to the running test.
        answer(activity, 0);
        // Answering the restored question moves on to the next one, which shows the test continued
        // rather than restarted.
        assertEquals("Have you ever smoked a joint?", activity.questionStatement.getText().toString());
    }

    @Test
    public void theUpArrowQuitsWithTheClosingTransition() {
        QuestionActivity activity = Robolectric.setupActivity(QuestionActivity.class);
        // The DISPLAY_HOME_AS_UP bit must be set for the up arrow to be shown.
        int options = activity.getSupportActionBar().getDisplayOptions();
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Clicking the item with android.R.id.home simulates a tap on the up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // Leaving must use slide_to_right as the pending exit animation.
        assertEquals(R.anim.slide_to_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
