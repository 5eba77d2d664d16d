// Stand-in for Play Billing.
package com.android.billingclient.api;

import java.util.List;

/** Pedido de compra; newBuilder() devolve o próprio objeto. */
public final class BillingFlowParams
{
    ProductDetails product;

    public static BillingFlowParams newBuilder() { return new BillingFlowParams(); }

    /**
     * Keeps only the first entry; Play Billing keeps the whole list.
     */
    public BillingFlowParams setProductDetailsParamsList(List<ProductDetailsParams> list) { product = list.get(0).details; return this; }

    public BillingFlowParams setObfuscatedAccountId(String accountId) { return this; }

    public BillingFlowParams build() { return this; }

    public static final class ProductDetailsParams
    {
        ProductDetails details;

        public static ProductDetailsParams newBuilder() { return new ProductDetailsParams(); }

        public ProductDetailsParams setProductDetails(ProductDetails details) { this.details = details; return this; }

        public ProductDetailsParams build() { return this; }
    }
}
