/*
 * Bridges Play Billing one-time purchases to text events: start() connects once and then query()
 * fetches prices and the account's existing purchases, while onPurchasesUpdated() reports the
 * outcome of buy(). Every result becomes a tab-separated event in a queue, which poll() drains
 * into one newline-joined string. The connected flag, the waiting list and the details map are
 * shared between the public calls and the library callbacks. buy() works only after a query has
 * produced a price event for that product.
 */
package com.talrobex.game;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Ponte nativa das compras únicas do Play Billing. Os resultados viram
 * eventos de texto numa fila, drenada por poll().
 */
final class Billing implements PurchasesUpdatedListener
{
    private final Activity activity;
    private final BillingClient client;
    private final ConcurrentLinkedQueue<String> events = new ConcurrentLinkedQueue<>();
    /**
     * Filled only by query() and read by buy(), so it holds just the products that had a one-time
     * offer.
     */
    private final Map<String, ProductDetails> details = new ConcurrentHashMap<>();
    /**
     * Set on a successful setup and cleared on disconnect, so the next start() reconnects instead
     * of querying.
     */
    private volatile boolean connected;
    /**
     * Non-null only while a connection attempt is in progress, and it holds the most recent list
     * passed to start().
     */
    private List<String> waiting;

    Billing(Activity activity)
    {
        this.activity = activity;
        this.client = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts().build())
            .build();
    }

    /** Conecta ao Play Billing, se preciso, e consulta preços e compras. */
    void start(List<String> products)
    {
        if (connected)
        {
            query(products);
            return;
        }

        // Checked before the overwrite: start(A) then start(B) before setup finishes leaves
        // waiting=B, and the callback queries only B.
        boolean busy = waiting != null;
        this.waiting = products;
        if (busy) return; // conexão em curso: vale a lista mais recente

        client.startConnection(new BillingClientStateListener()
        {
            @Override public void onBillingSetupFinished(BillingResult result)
            {
                // Read and cleared together so that a later start() after a failure opens a new
                // connection.
                List<String> products = waiting;
                waiting = null;
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    connected = true;
                    query(products);
                }
                else
                {
                    // No price or ready event follows, and since waiting is already null, calling
                    // start() again retries.
                    events.add("unavailable");
                }
            }

            @Override public void onBillingServiceDisconnected()
            {
                // Nothing reconnects here; only a later start() does.
                connected = false;
            }
        });
    }

    /**
     * Issues two independent async requests, so their price, ready and bought events can arrive in
     * either order.
     */
    private void query(List<String> products)
    {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String id : products)
        {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        }

        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build(), (result, found) ->
        {
            // On failure no ready event is sent, only the error.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            {
                error(result);
                return;
            }

            for (ProductDetails current : found)
            {
                ProductDetails.OneTimePurchaseOfferDetails offer = current.getOneTimePurchaseOfferDetails();
                // Skipped products get neither a price event nor a details entry, so buy() on them
                // reports an error.
                if (offer == null) continue;

                // guardado antes do evento sair, para buy() já encontrar o produto
                details.put(current.getProductId(), current);
                events.add("price\t" + current.getProductId()
                    + "\t" + clean(offer.getFormattedPrice()));
            }

            // Sent after this reply's price events, even when no product was found.
            events.add("ready");
        });

        // compras já existentes na conta
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build(), (result, purchases) ->
        {
            // Existing purchases are reported with justBought false, so pending ones stay silent,
            // and a failed reply adds no event.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                report(purchases, false);
        });
    }

    /** Abre o fluxo de compra de um produto cujo preço já foi consultado. */
    void buy(String product, String userId)
    {
        // A product whose price was never received fails here with code -1 rather than opening the
        // flow.
        ProductDetails detail = details.get(product);
        if (detail == null)
        {
            events.add("error\t-1\tproduto sem preço");
            return;
        }

        BillingFlowParams flow = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(detail)
                    .build()))
            .setObfuscatedAccountId(userId)
            .build();

        // This result covers only the launch; the purchase outcome arrives later through
        // onPurchasesUpdated().
        BillingResult result = client.launchBillingFlow(activity, flow);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            error(result);
    }

    @Override public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases)
    {
        int code = result.getResponseCode();
        // OK with a null list falls through to error().
        if (code == BillingClient.BillingResponseCode.OK && purchases != null)
            report(purchases, true);
        else if (code == BillingClient.BillingResponseCode.USER_CANCELED)
            events.add("canceled");
        else
            error(result);
    }

    private void report(List<Purchase> purchases, boolean justBought)
    {
        for (Purchase purchase : purchases)
        {
            // A purchase covering several products yields one bought event per product, all
            // sharing its token; other states add nothing.
            int state = purchase.getPurchaseState();
            for (String product : purchase.getProducts())
            {
                if (state == Purchase.PurchaseState.PURCHASED)
                {
                    events.add("bought\t" + product + "\t" + purchase.getPurchaseToken());
                }
                else if (state == Purchase.PurchaseState.PENDING && justBought)
                {
                    // pendente só é avisado para compras recém-feitas
                    events.add("pending\t" + product);
                }
            }
        }
    }

    private void error(BillingResult result)
    {
        // For code 2 and debug text "a\tb", the event reads "error\t2\ta b".
        events.add("error\t" + result.getResponseCode() + "\t" + clean(result.getDebugMessage()));
    }

    private static String clean(String text)
    {
        // Tabs and newlines would break the field and event framing that poll() output relies on.
        if (text == null) return "";
        return text.replace('\t', ' ').replace('\n', ' ');
    }

    /** Devolve os eventos pendentes separados por quebra de linha, ou null se não houver. */
    String poll()
    {
        // Events added while draining are included in this same result.
        if (events.isEmpty()) return null;
        List<String> out = new ArrayList<>();
        String event;
        while ((event = events.poll()) != null) out.add(event);
        return String.join("\n", out);
    }
}
