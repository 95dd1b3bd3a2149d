/*
 * Checks under Robolectric that the launcher intent opens HomeActivity and that the screen is
 * injected with the app's single bus. It also checks that a DataService answers on that bus, and
 * that the two buttons start QuestionActivity and ResultListActivity.
 */
package com.galbeno.testgriffor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.galbeno.testgriffor.GrifforApplication;
import com.galbeno.testgriffor.bus.GetAllResults;
import com.galbeno.testgriffor.bus.ReceiveAllResultsEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsFromTheManifestAndOpensBothScreens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        GrifforApplication app = (GrifforApplication) home.getApplication();
        // Resolves the launch intent that the manifest declares for the package.
        assertEquals(HomeActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        // Same instance, because the component's bus provider is a DoubleCheck singleton.
        assertSame(app.getComponent().provideBus(), home.bus);

        // The DataService answers on the bus, so it is registered there.
        final List<Object> replies = new ArrayList<>();
        // Otto finds the Subscribe method on this anonymous class, so it receives every
        // ReceiveAllResultsEvent.
        home.bus.register(new Object() {
            @Subscribe
            public void on(ReceiveAllResultsEvent e) {
                replies.add(e);
            }
        });
        home.bus.post(new GetAllResults());
        // The reply is built on the DataService thread and posted through the main looper, which
        // waitFor keeps idling until exactly one reply has come.
        Flow.waitFor(() -> replies.size() == 1);

        home.startButton.performClick();
        // getNextStartedActivity consumes the intent, so the next check sees only the intent from
        // the list button.
        assertEquals(QuestionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.resultListButton.performClick();
        assertEquals(ResultListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
