/*
 * Drives the gift subscription panel. setRequestData must run first, because requestPanels and
 * loadPanelTemplates do nothing until it has set the request and its repo. requestPanels serves
 * panel data from the PCS data center cache when it is there, and otherwise subscribes to a
 * network fetch whose handlers report and forward the result. loadPanelTemplates queries store
 * products for the random and specific template ids, and onDestroy disposes the bag of
 * subscriptions the repo collected.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.RandomPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SpecificPanelData;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import webcast.api.sub.GiftSubTemplateInfo;

public final class SubscriptionPanelPresenter extends TemplateLoader3 {
   public GiftSubProductRequestData requestData;
   public GiftsubTemplateFetchRepo templateRepo;

   @Override
   public final void loadPanelTemplates(Object panel) {
      SendSubscriptionPanelData panelData = (SendSubscriptionPanelData) panel;
      GiftSubProductRequestData request = this.requestData;
      if (request != null) {
         // A new GiftSubConfig supplies the IapService and source id on every load.
         GiftSubConfig config = new GiftSubConfig();
         RandomPanelData randomPanelData = panelData.randomPanelData;
         List<GiftSubTemplateInfo> randomTemplates;
         List randomIds;
         // Random ids are the iapId of each template in list order; a missing panel or list yields
         // an empty list.
         if (randomPanelData != null && (randomTemplates = randomPanelData.templates) != null) {
            ArrayList ids = new ArrayList<>(CollectionUtils2.sizeOrDefault(randomTemplates, 10));
            randomIds = ids;
            for (GiftSubTemplateInfo info : randomTemplates) {
               ids.add(info.iapId);
            }
         } else {
            randomIds = EmptyList2.INSTANCE;
         }

         RandomPanelPurchaseInfo randomInfo = new RandomPanelPurchaseInfo(panelData, request);
         // The random query is sent even with no ids, whereas the specific query below is skipped
         // when its list is missing.
         config.iapService.queryProducts(randomInfo, new ProductQuery2(config.sourceId, randomIds, null, 4));
         SpecificPanelData specificPanelData = panelData.specificPanelData;
         List<GiftSubTemplateInfo> specificTemplates;
         ArrayList specificIds;
         if (specificPanelData != null && (specificTemplates = specificPanelData.templates) != null) {
            specificIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(specificTemplates, 10));
            for (GiftSubTemplateInfo info : specificTemplates) {
               specificIds.add(info.iapId);
            }
         } else {
            specificIds = null;
         }

         SpecificPanelPurchaseInfo specificInfo = new SpecificPanelPurchaseInfo(panelData, request);
         if (specificIds != null) {
            config.iapService.queryProducts(specificInfo, new ProductQuery2(config.sourceId, specificIds, null, 4));
         }
      }
   }

   @Override
   public final void setRequestData(BaseRequestData data) {
      // Any other request type is ignored and leaves the previous request and repo in place.
      if (data instanceof GiftSubProductRequestData) {
         GiftSubProductRequestData request = (GiftSubProductRequestData) data;
         this.requestData = request;
         this.templateRepo = new GiftsubTemplateFetchRepo(request);
         super.setRequestData(data);
      }
   }

   @Override
   public final void requestPanels() {
      GiftsubTemplateFetchRepo repo = this.templateRepo;
      if (repo != null) {
         LoaderCallback loaderCallback = this.callback;
         // The start time is taken before the cache lookup, so cache hits also report an elapsed
         // time.
         long startTime = System.currentTimeMillis();
         // With no data center, the code goes straight to the network fetch.
         PcsDataCenter dataCenter = ServiceLocator26.getService(IPcsService.class).getBoAbility().getDataCenter();
         if (dataCenter != null) {
            Pair[] params = new Pair[4];
            params[0] = new Pair<>("sec_anchor_id", repo.state.secUid);
            params[1] = new Pair<>("selected_id", repo.state.selectedId);
            String roomId = repo.state.roomId;
            // A null room id is sent as an empty string.
            params[2] = new Pair<>("room_id", roomId == null ? "" : roomId);
            params[3] = new Pair<>("version", repo.state.versionCode);
            // cached panel data is used before falling back to a request
            SendSubscriptionPanelData cached = (SendSubscriptionPanelData) dataCenter.getCached("/webcast/sub/gift/send_subscription_panel/",
                    SendSubscriptionPanelData.class, MapUtilsKt.mapOfPairs(params));
            // A cache hit is handled immediately and no network request is made.
            if (cached != null) {
               repo.handleResult(startTime, cached, loaderCallback);
               return;
            }
         }

         Observable4 request = repo.fetcher.fetchPanel();
         // When the fetcher returns no observable, no handler is subscribed.
         if (request != null) {
            // Both handlers share the start time, callback and repo. The disposable goes into the
            // repo's bag so that onDestroy can dispose it.
            Disposable2 disposable = request.subscribe(new TemplateFetchSuccessHandler<>(startTime, loaderCallback, repo),
                    new TemplateFetchErrorHandler<>(startTime, loaderCallback, repo));
            ((DisposableBag) repo.disposables.getValue()).add(disposable);
         }
      }
   }

   @Override
   public final void onDestroy() {
      // Without a repo there is nothing to dispose.
      GiftsubTemplateFetchRepo repo = this.templateRepo;
      if (repo != null) {
         ((DisposableBag) repo.disposables.getValue()).dispose();
      }
   }
}
