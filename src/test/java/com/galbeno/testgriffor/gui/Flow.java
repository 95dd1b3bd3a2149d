package com.galbeno.testgriffor.gui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app against the stub server, which answers off the main thread. */
class Flow {

    /** Takes a whole test, always with the first answer button, and returns the stored result's id. */
    static long takeTest() {
        QuestionActivity activity = Robolectric.setupActivity(QuestionActivity.class);
        while (true) {
            waitFor(() -> activity.loadingView.getVisibility() == View.GONE || activity.isFinishing());
            if (activity.isFinishing()) {
                Intent result = shadowOf(activity).getNextStartedActivity();
                assertTrue(result.getComponent().getClassName().endsWith("ResultActivity"));
                return result.getLongExtra("PARAMETER_RESULT_ID", -1);
            }
            activity.answersContainer.getChildAt(0).performClick();
        }
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The clock moves on too, for what waits on it, such as Picasso's batching of loads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }
}
