package com.talrobex.game;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Anúncio com recompensa. Os resultados viram eventos de texto numa fila,
 * drenada por poll().
 */
final class Ads
{
    private final Activity activity;
    private final ConcurrentLinkedQueue<String> events = new ConcurrentLinkedQueue<>();
    private RewardedAd ad;
    private boolean loading;

    Ads(Activity activity)
    {
        this.activity = activity;
        // limita o conteúdo dos anúncios à classificação "G"
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
            .toBuilder()
            .setMaxAdContentRating("G")
            .build());
        MobileAds.initialize(activity, initializationStatus -> { });
    }

    /** Pré-carrega um vídeo; um load por vez. */
    void load()
    {
        // An already loaded ad is reported as ready again, so the caller gets an answer without a
        // second request.
        if (ad != null)
        {
            events.add("ready");
            return;
        }

        // A load in flight will post its own event from the callback, so a repeated call adds
        // nothing.
        if (loading) return;
        loading = true;

        // Ad Unit de TESTE do Google
        RewardedAd.load(
            activity,
            BuildConfig.ADMOB_REWARDED,
            new AdRequest.Builder()
                .build(),
            new RewardedAdLoadCallback()
            {
                @Override public void onAdLoaded(RewardedAd rewardedAd)
                {
                    ad = rewardedAd;
                    loading = false;
                    events.add("ready");
                }

                @Override public void onAdFailedToLoad(LoadAdError error)
                {
                    loading = false;
                    events.add("failed\t" + error.getCode());
                }
            }
        );
    }

    /**
     * Exibe o vídeo se houver um pronto; senão avisa a falha.
     *
     * userId vai nas opções de verificação no servidor (SSV).
     */
    void show(String userId)
    {
        RewardedAd rewarded = ad;
        if (rewarded == null)
        {
            // The code -1 marks that no ad was loaded; other failures carry the SDK's own error
            // code.
            events.add("failed\t-1");
            return;
        }
        // Clearing before show() means a second call reports failure until load() succeeds again.
        ad = null; // vídeo é de uso único

        rewarded.setServerSideVerificationOptions(
            new ServerSideVerificationOptions.Builder().setUserId(userId).build());

        rewarded.setFullScreenContentCallback(new FullScreenContentCallback()
        {
            @Override public void onAdDismissedFullScreenContent()
            {
                events.add("closed");
            }

            @Override public void onAdFailedToShowFullScreenContent(AdError error)
            {
                events.add("failed\t" + error.getCode());
            }
        });

        // Only this reward callback queues "earned". "closed" comes on its own, so a dismissal
        // must not be taken as a reward.
        rewarded.show(activity, rewardItem -> events.add("earned"));
    }

    /** Devolve os eventos pendentes separados por quebra de linha, ou null se não houver. */
    String poll()
    {
        // Returns null rather than an empty string when there is nothing. The loop runs until the
        // queue is empty, so events added during the drain may be included.
        if (events.isEmpty()) return null;
        List<String> out = new ArrayList<>();
        String event;
        while ((event = events.poll()) != null) out.add(event);
        return String.join("\n", out);
    }
}
