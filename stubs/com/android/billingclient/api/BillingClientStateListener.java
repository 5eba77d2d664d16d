// Stand-in for Play Billing.
package com.android.billingclient.api;

/** Avisos da conexão com a loja. */
public interface BillingClientStateListener
{
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
