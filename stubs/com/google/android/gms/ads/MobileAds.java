// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Configuração global e inicialização do SDK. */
public final class MobileAds
{
    private static RequestConfiguration configuration = new RequestConfiguration();

    public static RequestConfiguration getRequestConfiguration() { return configuration; }

    public static void setRequestConfiguration(RequestConfiguration requested) { configuration = requested; }

    public static void initialize(Context context, OnInitializationCompleteListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public interface OnInitializationCompleteListener
    {
        void onInitializationComplete(InitializationStatus status);
    }

    public static final class InitializationStatus
    {
    }

    /** Regras dos pedidos; toBuilder() devolve uma cópia que serve de builder. */
    public static final class RequestConfiguration
    {
        public RequestConfiguration toBuilder() { return new RequestConfiguration(); }

        // No ads with content are served here, so the rating goes nowhere.
        public RequestConfiguration setMaxAdContentRating(String rating) { return this; }

        public RequestConfiguration build() { return this; }
    }
}
