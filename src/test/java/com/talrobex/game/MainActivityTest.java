/*
 * Checks that the package's launch intent resolves to MainActivity, and that an activity started
 * from that intent has both its ads and billing bridges set.
 */
package com.talrobex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test public void launcherIntentStartsMainActivityWithItsBridges()
    {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.talrobex.game");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs onCreate, which is where both bridges are built.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("com.talrobex.game", activity.getPackageName());
        assertNotNull(activity.ads);
        assertNotNull(activity.billing);
    }
}
