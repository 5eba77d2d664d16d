// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded;

/** Dados para a verificação da recompensa no servidor. */
public final class ServerSideVerificationOptions
{
    private final String userId;

    private ServerSideVerificationOptions(String userId) { this.userId = userId; }

    public static final class Builder
    {
        private String userId;

        public Builder setUserId(String userId) { this.userId = userId; return this; }

        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(userId); }
    }
}
