/*
 * Wraps a ShareChatSource that ActiveShareSessionLoader creates on first use. Every
 * ShareChatSource call is forwarded to it, and each one does nothing or returns an empty value
 * when the loader gave null. Resumed controllers register in the static activeSessions, and
 * removeSession resets the shared manager only once that set is empty and the strategy covers this
 * scene. restartJob launches loads in the scope from scopeLazy, which destroy cancels.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class ShareChatController implements ShareChatSource {
    // Identity strings of controllers that are currently resumed.
    public static final ConcurrentHashSet2<String> activeSessions = new ConcurrentHashSet2<>();
    /**
     * Scenes that ActiveShareSessionLoader lets through even when the prerequisite pre-check would
     * otherwise return no source.
     */
    public static final Set<ActiveStatusSource> SKYLIGHT_SCENES = ArrayUtils.toSet(new ActiveStatusSource[]{ActiveStatusSource.INBOX_SKYLIGHT_STORY, ActiveStatusSource.INBOX_SKYLIGHT, ActiveStatusSource.INBOX_CHAT_CELL, ActiveStatusSource.PROFILE_OTHER_FEED, ActiveStatusSource.MENTION_PANEL});
    public final IMAlveVexApi api;
    public final ActiveStatusSource scene;
    public final DeferredValue2<Object> scopeLazy;
    public final DeferredValue2<Object> sessionLazy;
    /**
     * Job from the latest restartJob call, or null before the first one.
     */
    public Job2 loadJob;

    /**
     * z becomes the loader's forceRefresh flag, and CurrentUserIdProvider2 supplies the string
     * that the loader passes to fetchStatus.
     */
    public ShareChatController(ActiveStatusSource scene, boolean z) {
        IMAlveVexApi.companion.getClass();
        IMAlveVexApi iMAlveVexApi = ShareManagerHolder.getManager();
        CurrentUserIdProvider2 currentUserIdProvider = new CurrentUserIdProvider2();
        this.scene = scene;
        this.api = iMAlveVexApi;
        this.sessionLazy = LazyFactory2.create(new ActiveShareSessionLoader(this, z, currentUserIdProvider));
        this.scopeLazy = LazyFactory2.create(new SessionMapSupplier());
    }

    // Not meant to be called.
    public ShareChatController() {
        throw null;
    }

    @Override
    public final void addItems(List<? extends ConversationModel3> items) {
        ShareChatSource source = getSource();
        if (source != null) {
            source.addItems(items);
        }
    }

    @Override
    public final String getConversationId() {
        String conversationId;
        ShareChatSource source = getSource();
        // For example, with no delegate, or with a delegate whose id is null, callers get ""
        // instead of null.
        return (source == null || (conversationId = source.getConversationId()) == null) ? "" : conversationId;
    }

    public final ShareChatSource getSource() {
        return (ShareChatSource) this.sessionLazy.getValue();
    }

    @Override
    public final Map<String, FollowStateEvent> getSessionMap() {
        Map<String, FollowStateEvent> sessionMap;
        ShareChatSource source = getSource();
        return (source == null || (sessionMap = source.getSessionMap()) == null) ? MapUtilsKt.emptyMap() : sessionMap;
    }

    @Override
    public final void onPause() {
        ShareChatSource source = getSource();
        if (source != null) {
            source.onPause();
        }
    }

    @Override
    public final void onResume() {
        boolean recording = MethodIDManager.shouldRecord(196713);
        ShareChatSource source = getSource();
        if (source != null) {
            source.onResume();
        }
        // The key must match the one removeSession drops, so both use this controller's toString.
        activeSessions.add(toString());
        int i = ActivityStatusConfigHolder3.getConfig().observeUserUpdateStrategy;
        // Strategy 1 observes only for the INBOX_CHAT_CELL scene, 2 observes for every scene, and
        // any other value for none.
        boolean shouldObserve = i == 1 ? this.scene == ActiveStatusSource.INBOX_CHAT_CELL : i == 2;
        if (shouldObserve) {
            IMAlveVexApi.companion.getClass();
            ShareManagerHolder.getManager().onLogout();
        }
        // shouldRecord is read on entry, so the access timestamp is updated only if recording was
        // on when the method began.
        if (recording) {
            MethodIDManager.updateAccessTimestamp();
        }
    }

    @Override
    public final void onStop() {
        ShareChatSource source = getSource();
        if (source != null) {
            source.onStop();
        }
        removeSession();
    }

    @Override
    public final void removeItems(List<String> uids) {
        ShareChatSource source = getSource();
        if (source != null) {
            source.removeItems(uids);
        }
    }

    public final void removeSession() {
        activeSessions.remove(toString());
        int i = ActivityStatusConfigHolder3.getConfig().observeUserUpdateStrategy;
        boolean shouldObserve = i == 1 ? this.scene == ActiveStatusSource.INBOX_CHAT_CELL : i == 2;
        // For example, with two controllers resumed, the first to stop leaves one key and returns
        // here; only the last one out reaches the reset.
        if (!activeSessions.isEmpty()) {
            return;
        }
        if (shouldObserve) {
            IMAlveVexApi.companion.getClass();
            ShareManagerHolder.getManager().reset();
        }
    }

    public final void restartJob(Function1<? super Continuation2<? super List<? extends ConversationModel3>>, ? extends Object> function1) {
        Job2 job = this.loadJob;
        if (job != null) {
            ((JobSupport) job).LIZ(null);
        }
        // Any old job goes through LIZ before loadJob is replaced. The new one runs
        // ReplaceAllObserverContinuation with the given loader in this controller's scope.
        this.loadJob = CoroutineLauncher6.launch((CoroutineScope2) this.scopeLazy.getValue(), null, null, new ReplaceAllObserverContinuation(function1, this, null), 3);
    }

    @Override
    public final void setListener(MapCallback2 listener) {
        ShareChatSource source = getSource();
        if (source != null) {
            source.setListener(listener);
        }
    }

    @Override
    public final void updateItems(List<? extends ConversationModel3> items) {
        ShareChatSource source = getSource();
        if (source != null) {
            source.updateItems(items);
        }
    }

    @Override
    public final void destroy() {
        ShareChatSource source = getSource();
        if (source != null) {
            source.destroy();
        }
        // Order matters: the delegate is destroyed first, then the scope that restartJob launches
        // into is cancelled, and the session key is dropped last.
        CoroutineScopeFactory2.cancel((CoroutineScope2) this.scopeLazy.getValue(), null);
        removeSession();
    }

    @Override
    public final void fetchStatus(boolean z, MapCallback2 listener) {
        ShareChatSource source = getSource();
        if (source != null) {
            source.fetchStatus(z, listener);
        }
    }
}
