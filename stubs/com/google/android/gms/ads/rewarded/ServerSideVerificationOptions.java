// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

/** Dados para a verificação da recompensa no servidor, que não existe aqui. */
public final class ServerSideVerificationOptions
{
    public static final class Builder
    {
        public Builder setUserId(String userId) { return this; }

        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
