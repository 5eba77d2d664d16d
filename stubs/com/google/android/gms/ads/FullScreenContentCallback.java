// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

/** Avisos do anúncio em tela cheia. */
public abstract class FullScreenContentCallback
{
    public void onAdDismissedFullScreenContent() { }

    public void onAdFailedToShowFullScreenContent(AdError error) { }
}
