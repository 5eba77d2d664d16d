// Stand-in for Play Billing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Cliente do Play Billing e, sem Play Store aqui, a loja que o atende. */
public final class BillingClient
{
    /** Estado em que um fluxo de compra termina: sem pagamento por padrão; só testes o mudam. */
    public static int paid = Purchase.PurchaseState.UNSPECIFIED_STATE;

    // The store's catalog of one-time products: id and formatted price.
    private static final Map<String, String> CATALOG = Map.of(
        "coins_100", "R$ 4,90",
        "coins_500", "R$ 19,90",
        "no_ads", "R$ 9,90");

    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private PurchasesUpdatedListener listener;

    /**
     * The context is ignored and the client serves as its own builder; Play Billing's newBuilder
     * returns a separate Builder.
     */
    public static BillingClient newBuilder(Context context) { return new BillingClient(); }

    public BillingClient setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

    public BillingClient enablePendingPurchases(PendingPurchasesParams params) { return this; }

    public BillingClient build() { return this; }

    /**
     * Always succeeds with OK and never calls onBillingServiceDisconnected, unlike Play Billing,
     * which can fail or lose the connection.
     */
    public void startConnection(BillingClientStateListener state)
    {
        main.post(() -> state.onBillingSetupFinished(OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener response)
    {
        // Ids the catalog lacks are left out of the answer.
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products)
        {
            String price = CATALOG.get(product.id);
            if (price != null) found.add(new ProductDetails(product.id, price));
        }
        main.post(() -> response.onProductDetailsResponse(OK, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener response)
    {
        List<Purchase> current = new ArrayList<>(owned);
        main.post(() -> response.onQueryPurchasesResponse(OK, current));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        // The outcome is read from the static paid field, not from a purchase screen; the
        // unspecified state is reported as USER_CANCELED.
        int state = paid;
        if (state == Purchase.PurchaseState.UNSPECIFIED_STATE)
        {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, ""), null));
        }
        else
        {
            Purchase purchase = new Purchase(params.product.getProductId(), UUID.randomUUID().toString(), state);
            if (state == Purchase.PurchaseState.PURCHASED) owned.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(OK, Collections.singletonList(purchase)));
        }
        return OK;
    }

    public interface BillingResponseCode
    {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType
    {
        String INAPP = "inapp";
    }

    public interface ProductDetailsResponseListener
    {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> found);
    }

    public interface PurchasesResponseListener
    {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }
}
