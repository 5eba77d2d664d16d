/*
 * Drives the ads bridge of a Robolectric-built MainActivity and checks the event text its poll()
 * returns. A load is answered with "ready", a show after a load gives "earned" then "closed", and
 * a show with nothing loaded gives "failed\t-1". Events that arrive together come joined by
 * newlines in one poll.
 */
package com.talrobex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    private Ads ads;

    @Before public void start()
    {
        ads = Robolectric.buildActivity(MainActivity.class).setup().get().ads;
    }

    private String events()
    {
        // Runs the callbacks queued on the main looper first; without it, an answer posted there
        // would not yet show up in the poll.
        shadowOf(Looper.getMainLooper()).idle();
        return ads.poll();
    }

    @Test public void loadAnswersReadyOnceAndPollDrains()
    {
        ads.load();
        ads.load(); // still in flight: no second request
        assertNull(ads.poll());
        assertEquals("ready", events());
        assertNull(ads.poll());
        ads.load(); // already loaded: answered at once
        assertEquals("ready", ads.poll());
    }

    @Test public void showEarnsThenClosesOncePerLoad()
    {
        ads.show("player-1");
        assertEquals("failed\t-1", events());
        ads.load();
        events();
        ads.show("player-1");
        assertEquals("earned\nclosed", events());
        // One load serves only one show, so this second show fails until load is called again.
        ads.show("player-1");
        assertEquals("failed\t-1", events());
        ads.load();
        assertEquals("ready", events());
    }
}
