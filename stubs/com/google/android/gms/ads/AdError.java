// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

/** Erro de um anúncio; o substituto nunca falha, então nenhum é criado. */
public abstract class AdError
{
    public abstract int getCode();
}
