/*
 * Builds per-user session features for home feed items. onMessage keeps only events whose entry
 * source is homepage_hot and picks an item id from each event type. It passes the item from
 * getItem to recordItem, which runs the handler chain over the item and event and then stores the
 * item in the current user's cache. The cache map is keyed by the signed-in user id, looked up on
 * each call, so switching accounts switches caches; collectItems lets callers snapshot the current
 * user's items.
 */
package app.ui;

import app.runnable.SessionUpdateRunnable;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.feed.features.model.SessionFeatureItem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import org.json.JSONException;

public final class SessionFeatureManager implements EventMessageListener {
    public static final int paramsSize = FeedConsumeConfig.paramsSize;
    public static final DeferredValue2<HashSet<Integer>> awemeTypes = LazyFactory2.create(new AwemeTypeSetProvider());
    /**
     * One ItemCache per user id; collectItems synchronizes on a cache's items map while copying
     * it.
     */
    public final ConcurrentHashMap<String, ItemCache<String, SessionFeatureItem>> sessionsByUser = new ConcurrentHashMap<>();
    public final EventChain<FeatureEventPair> chain;
    public final DeferredValue2 itemCacheFactory;
    /**
     * Last background update submitted from onMessage, checked to avoid queueing another while it
     * is unfinished.
     */
    public Future<?> pendingTask;
    
    public final void collectItems(Collection<SessionFeatureItem> result) {
        ItemCache<String, SessionFeatureItem> cache = this.currentCache();
        ArrayList<SessionFeatureItem> items;
        // Copying under the lock and adding to result afterwards keeps the caller's collection out
        // of the locked section.
        synchronized (cache.items) {
            items = new ArrayList<SessionFeatureItem>(cache.items.values());
        }
        result.addAll(items);
    }
    
    public SessionFeatureManager() {
        // Handlers run in this order for every recorded event, so later steps see fields set by
        // earlier ones on the same item, such as vv from statsUpdater.
        EventChain<FeatureEventPair> base = new EventChain<FeatureEventPair>(NoOpHandler2.INSTANCE)
            .then(SessionHandlers.initHandler)
            .then(SessionHandlers.statsUpdater)
            .then(SessionHandlers.playFeatureCollector)
            .then(ExtraStep.INSTANCE)
            .then(SessionHandlers.timeTracker)
            .then(SessionHandlers.adClickUpdater)
            .then(SessionHandlers.liveDurationHandler);
        EventChain<FeatureEventPair> chain = base;
        // The optional steps go after the fixed ones, dynamic features before the feedback
        // collector, and only when their switches are on at construction.
        if (((Number) FeedDynamicFeatureExpHolder.feedDynamicFeatureExp.getValue()).intValue() > 0) {
            chain = base.then(new DynamicFeatureManager());
        }
        if (FeatureSwitch6.isEnabled()) {
            chain = chain.then(SessionHandlers.feedbackCollector);
        }
        this.chain = chain;
        this.itemCacheFactory = LazyFactory2.create(new ItemCacheFactory());
    }
    
    public final ItemCache<String, SessionFeatureItem> currentCache() {
        String userId = ServiceManager.get()
            .getService(IAccountService.class)
            .userService()
            .getCurUserId();
        ItemCache<String, SessionFeatureItem> cache = this.sessionsByUser.get(userId);
        if (cache == null) {
            cache = new ItemCache<>(paramsSize);
            this.sessionsByUser.put(userId, cache);
            return cache;
        }
        return cache;
    }

    public final SessionFeatureItem getItem(String awemeId) {
        SessionFeatureItem item = this.currentCache().items.get(awemeId);
        // A new item is not added to the cache here; only recordItem stores it.
        if (item == null) {
            item = new SessionFeatureItem(awemeId);
        }
        return item;
    }

    public final void recordItem(SessionFeatureItem item, BaseEvent event) throws JSONException {
        // The chain runs before the type filter, so handlers update the item even when it is then
        // left out of the cache, and an item already cached is changed in place.
        this.chain.handle(new FeatureEventPair(item, event));
        // With neither FeatureFlag17 nor DebugFlag3 enabled, only items whose awemeType is in
        // awemeTypes get stored.
        if (!FeatureFlag17.isEnabled() && !DebugFlag3.isEnabled()) {
            if (!ListUtils17.contains(awemeTypes.getValue(), item.awemeType)) return;
        }
        this.currentCache().items.put(item.awemeId, item);
    }

    // Only events coming from the home feed are tracked
    @Override
    public final void onMessage(BaseEvent event) throws JSONException {
        if (event instanceof DynamicFeatureEvent) {
            DynamicFeatureEvent dynamicEvent = (DynamicFeatureEvent) event;
            EventParams27 params = dynamicEvent.params;
            // The key switches with isMergeEnabled: enter_from when it is true, enter_from_merge
            // otherwise.
            String enterFrom = params.isMergeEnabled() ? params.getValue("enter_from") : params.getValue("enter_from_merge");
            if (enterFrom != null && TextUtils.equals(enterFrom, "homepage_hot")) {
                // Falls back through group_id, aweme_id, object_id and room_id; isEmpty treats
                // null and the empty string alike, so an empty group_id with aweme_id 123 yields
                // 123.
                String id = params.getValue("group_id");
                if (TextUtils.isEmpty(id)) {
                    id = params.getValue("aweme_id");
                }
                if (TextUtils.isEmpty(id)) {
                    id = params.getValue("object_id");
                }
                if (TextUtils.isEmpty(id)) {
                    id = params.getValue("room_id");
                }
                // Only a null result stops here; an empty room_id still records under the empty
                // id.
                if (id == null) return;
                recordItem(getItem(id), dynamicEvent);
            }
        } else if (event instanceof AwemeEvent8) {
            AwemeEvent8 awemeEvent = (AwemeEvent8) event;
            if (TextUtils.equals(awemeEvent.enterFrom, "homepage_hot")) {
                // Keyed by requestId rather than by the aweme id.
                recordItem(getItem(awemeEvent.requestId), awemeEvent);
            }
        } else if (event instanceof PlayStartEvent) {
            PlayStartEvent playEvent = (PlayStartEvent) event;
            if (TextUtils.equals(playEvent.enterFrom, "homepage_hot")) {
                recordItem(getItem(playEvent.aweme.getAid()), playEvent);
            }
        } else if (event instanceof AwemeEntry) {
            AwemeEntry entry = (AwemeEntry) event;
            if (TextUtils.equals(entry.enterFrom, "homepage_hot")) {
                String aid = entry.aweme.getAid();
                // A null aid is mapped to the empty string, so all such events share one item.
                recordItem(getItem(aid != null ? aid : ""), event);
            }
        } else if (event instanceof AwemeEvent) {
            AwemeEvent awemeEv = (AwemeEvent) event;
            if (TextUtils.equals(awemeEv.enterFrom, "homepage_hot")) {
                String aid = awemeEv.aweme.getAid();
                recordItem(getItem(aid != null ? aid : ""), event);
            }
        } else if (event instanceof AdClickEvent) {
            AdClickEvent adEvent = (AdClickEvent) event;
            if (TextUtils.equals(adEvent.enterFrom, "homepage_hot")) {
                recordItem(getItem(adEvent.awemeId), event);
            }
        } else if (event instanceof AwemeActionEvent2) {
            AwemeActionEvent2 actionEvent = (AwemeActionEvent2) event;
            if (TextUtils.equals(actionEvent.enterFrom, "homepage_hot")) {
                String aid = actionEvent.aweme.getAid();
                recordItem(getItem(aid != null ? aid : ""), event);
            }
        } else if (event instanceof NoOpGeListener && FeatureFlag17.isEnabled()) {
            // Skip while a previous background update is still running
            if (pendingTask != null) {
                if (!pendingTask.isDone()) return;
            }
            // Runs the session update on the shared executor instead of the calling thread.
            pendingTask = ExecutorHolder11.getExecutor().submit(new SessionUpdateRunnable(this, 179));
        }
    }
}
