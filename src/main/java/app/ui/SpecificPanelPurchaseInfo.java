/*
 * Adapts the specific-template section of a panel to the SubscribeRequestInfo hooks. Currency is
 * taken from the first specific template, and the subscribed flag is always false. Failures and
 * product results are logged and then forwarded to the request listener, and products pass through
 * without any filtering.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SpecificPanelData;

import java.util.List;

import webcast.api.sub.GiftSubTemplateInfo;

public final class SpecificPanelPurchaseInfo implements SubscribeRequestInfo {
   public final SendSubscriptionPanelData panelData;
   public final GiftSubProductRequestData requestData;

   public SpecificPanelPurchaseInfo(SendSubscriptionPanelData panelData, GiftSubProductRequestData requestData) {
      this.requestData = requestData;
      this.panelData = panelData;
   }

   @Override
   public final long getStartTime() {
      // Each call returns the current time.
      return System.currentTimeMillis();
   }

   @Override
   public final String getBizSource() {
      return this.requestData.bizSource;
   }

   @Override
   public final String getCurrency() {
      // Returns an empty string when any link on the way to the first template's currency is null.
      SpecificPanelData specificPanelData = this.panelData.specificPanelData;
      if (specificPanelData != null) {
         List<GiftSubTemplateInfo> templates = specificPanelData.templates;
         if (templates != null) {
            GiftSubTemplateInfo info = ListUtils17.firstOrNull(templates);
            if (info != null) {
               String currency = info.currency;
               if (currency != null) {
                  return currency;
               }
            }
         }
      }

      return "";
   }

   @Override
   public final boolean isSubscribed() {
      return false;
   }

   @Override
   public final void onProductAdded(LoadEvent2 event) {
      // The failure is logged before the listener is told.
      SubscribeEvents.reportFetchFailed(this, event);
      this.requestData.listener.onPurchaseCreated(event);
   }

   @Override
   public final void filterProducts(ProductsEvent event) {
      SubscribeEvents.reportProducts(this, event);
      this.requestData.listener.onProductsReady(event);
   }
}
