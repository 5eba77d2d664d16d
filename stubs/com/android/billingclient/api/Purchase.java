// Stand-in for Play Billing.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Compra de um produto, com seu token e estado. */
public final class Purchase
{
    private final String product;
    private final String token;
    private final int state;

    /**
     * Takes fields directly; Play Billing builds a Purchase from the purchase JSON and its
     * signature.
     */
    Purchase(String product, String token, int state) { this.product = product; this.token = token; this.state = state; }

    public int getPurchaseState() { return state; }

    public List<String> getProducts() { return Collections.singletonList(product); }

    public String getPurchaseToken() { return token; }

    public interface PurchaseState
    {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
