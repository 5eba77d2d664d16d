// Stand-in for Play Billing.
package com.android.billingclient.api;

import java.util.List;

/** Resultado de um fluxo de compra. */
public interface PurchasesUpdatedListener
{
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
