// Stand-in for Play Billing.
package com.android.billingclient.api;

/** Consulta das compras da conta; newBuilder() devolve o próprio objeto. */
public final class QueryPurchasesParams
{
    public static QueryPurchasesParams newBuilder() { return new QueryPurchasesParams(); }

    public QueryPurchasesParams setProductType(String type) { return this; }

    public QueryPurchasesParams build() { return this; }
}
