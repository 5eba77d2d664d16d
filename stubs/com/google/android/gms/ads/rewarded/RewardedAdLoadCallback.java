// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Resultado do carregamento de um vídeo com recompensa. */
public abstract class RewardedAdLoadCallback
{
    public void onAdLoaded(RewardedAd ad) { }

    public void onAdFailedToLoad(LoadAdError error) { }
}
