// Stand-in for Play Billing.
package com.android.billingclient.api;

/** Aceite de compras pendentes; newBuilder() devolve o próprio objeto. */
public final class PendingPurchasesParams
{
    public static PendingPurchasesParams newBuilder() { return new PendingPurchasesParams(); }

    public PendingPurchasesParams enableOneTimeProducts() { return this; }

    public PendingPurchasesParams build() { return this; }
}
