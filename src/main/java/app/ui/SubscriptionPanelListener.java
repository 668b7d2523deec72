/*
 * Receives the panel fetch outcome and the store product results for each section: errors, panel
 * data, created or restored purchase events, and ready or filtered products.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;

public interface SubscriptionPanelListener {
   void onError(Throwable error);

   void onPurchaseCreated(LoadEvent2 event);

   void onProductsReady(ProductsEvent event);

   void onPanelReady(SendSubscriptionPanelData data);

   void onPurchaseRestored(LoadEvent2 event);

   void onProductsFiltered(ProductsEvent event);
}
