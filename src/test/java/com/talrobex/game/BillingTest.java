/*
 * Checks the billing bridge of a Robolectric-built MainActivity against the stub store, reading
 * the tab-separated, newline-joined event text from poll(). The cases are: the price lines and
 * "ready" that start gives, a newer start replacing one still connecting, and buys that end
 * canceled, unpriced, bought or pending. A last case restarts and gets owned purchases reported
 * after "ready". The static paid field decides each buy's outcome, so it is reset after every
 * test.
 */
package com.talrobex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
    private Billing billing;

    @Before public void start()
    {
        billing = Robolectric.buildActivity(MainActivity.class).setup().get().billing;
    }

    @After public void unpaid()
    {
        // paid is static and shared by every client, so leaving it set would make buys in later
        // tests succeed.
        BillingClient.paid = Purchase.PurchaseState.UNSPECIFIED_STATE;
    }

    private String events()
    {
        shadowOf(Looper.getMainLooper()).idle();
        return billing.poll();
    }

    @Test public void startGivesCatalogPricesThenReadyAndPollDrains()
    {
        // The stub catalog has no "unknown", so only two price lines come before "ready".
        billing.start(List.of("coins_100", "unknown", "no_ads"));
        assertNull(billing.poll());
        assertEquals("price\tcoins_100\tR$ 4,90\nprice\tno_ads\tR$ 9,90\nready", events());
        assertNull(billing.poll());
    }

    @Test public void startDuringConnectionQueriesOnlyTheNewerList()
    {
        billing.start(List.of("coins_100"));
        billing.start(List.of("coins_500"));
        assertEquals("price\tcoins_500\tR$ 19,90\nready", events());
    }

    @Test public void unpaidBuyIsCanceledAndUnpricedBuyIsAnError()
    {
        billing.buy("coins_100", "player-1");
        // With no start yet, the product has no price and the buy gives error -1 with that
        // message.
        assertEquals("error\t-1\tproduto sem preço", events());
        billing.start(List.of("coins_100"));
        events();
        billing.buy("coins_100", "player-1");
        assertEquals("canceled", events());
    }

    @Test public void paidBuyIsBoughtThenRestoredAndPendingIsPending()
    {
        billing.start(List.of("no_ads", "coins_500"));
        events();
        BillingClient.paid = Purchase.PurchaseState.PURCHASED;
        billing.buy("no_ads", "player-1");
        String bought = events();
        // The stub makes the token a random UUID, so only its shape is checked.
        assertTrue(bought, bought.matches("bought\tno_ads\t\\S+"));
        BillingClient.paid = Purchase.PurchaseState.PENDING;
        billing.buy("coins_500", "player-1");
        assertEquals("pending\tcoins_500", events());
        billing.start(List.of("no_ads"));
        // The restart reports the owned no_ads purchase again, with the same token, after "ready";
        // the pending coins_500 is absent because the stub keeps only purchased ones.
        assertEquals("price\tno_ads\tR$ 9,90\nready\n" + bought, events());
    }
}
