// Stand-in for Play Billing.
package com.android.billingclient.api;

/** Produto do catálogo com sua oferta de compra única. */
public final class ProductDetails
{
    private final String id;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String id, String price) { this.id = id; this.offer = new OneTimePurchaseOfferDetails(price); }

    public String getProductId() { return id; }

    /**
     * Never null here; Play Billing gives null for products without a one-time offer.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return offer; }

    public static final class OneTimePurchaseOfferDetails
    {
        private final String price;

        OneTimePurchaseOfferDetails(String price) { this.price = price; }

        public String getFormattedPrice() { return price; }
    }
}
