/*
 * Checks the list of stored results. With none stored, the empty view shows. After two tests both
 * rows appear, and clicking the second opens ResultActivity with that result's id. After a third
 * test, pausing and resuming the screen reloads the list.
 */
package com.galbeno.testgriffor.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galbeno.testgriffor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultListActivityTest {

    private static ListView listShown(ResultListActivity activity) {
        // The loading view is hidden once the results reply has been applied to the list.
        Flow.waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        return activity.findViewById(android.R.id.list);
    }

    @Test
    public void withoutResultsTheEmptyViewShows() {
        ListView list = listShown(Robolectric.setupActivity(ResultListActivity.class));
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
    }

    @Test
    public void listsEveryStoredResultAndOpensTheClickedOne() {
        Flow.takeTest();
        long second = Flow.takeTest();
        ActivityController<ResultListActivity> controller = Robolectric.buildActivity(ResultListActivity.class).setup();
        ListView list = listShown(controller.get());
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, list.getEmptyView().getVisibility());

        // getItemIdAtPosition returns ResultAdapter.getItemId, which is the Sugar row id of that
        // result.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen gets the id of the result at position 1, which is the second test's.
        assertEquals(second, opened.getLongExtra("PARAMETER_RESULT_ID", -1));

        Flow.takeTest();
        // No recreation happens, so the same ListView is reused and must reach three rows once the
        // list is asked for again.
        controller.pause().resume();
        Flow.waitFor(() -> list.getCount() == 3);
    }
}
