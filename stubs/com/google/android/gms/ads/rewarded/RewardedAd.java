// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Vídeo com recompensa: carrega sempre e, ao ser exibido, roda até o fim. */
public final class RewardedAd
{
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loaded)
    {
        new Handler(Looper.getMainLooper()).post(() -> loaded.onAdLoaded(new RewardedAd()));
    }

    // No verification server is here, so the options go nowhere.
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener)
    {
        FullScreenContentCallback shown = callback;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            // The video plays to its end: the reward comes first, then the dismissal.
            listener.onUserEarnedReward(new RewardItem());
            if (shown != null) shown.onAdDismissedFullScreenContent();
        });
    }

    public interface OnUserEarnedRewardListener
    {
        void onUserEarnedReward(RewardItem reward);
    }

    public static final class RewardItem
    {
    }
}
