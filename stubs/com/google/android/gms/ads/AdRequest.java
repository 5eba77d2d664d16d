// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

/** Pedido de anúncio. */
public final class AdRequest
{
    public static final class Builder
    {
        public AdRequest build() { return new AdRequest(); }
    }
}
