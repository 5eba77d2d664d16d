// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

/** Erro ao carregar um anúncio. */
public abstract class LoadAdError extends AdError
{
}
