// Stand-in for Play Billing.
package com.android.billingclient.api;

/** Código de resposta da loja e sua mensagem. */
public final class BillingResult
{
    private final int code;
    private final String message;

    BillingResult(int code, String message) { this.code = code; this.message = message; }

    public int getResponseCode() { return code; }

    public String getDebugMessage() { return message; }
}
