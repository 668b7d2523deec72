/*
 * Global injector singleton that, while the scope-optimize setting is on, sends provider
 * operations to the ScopeInjector stored in SCOPES under getRoomId, and otherwise uses its own
 * inherited registry. Room scopes are created only by provide and are dropped by cleanup. When the
 * room or its scope is missing, the fallback setting decides: on means the call logs a warning and
 * uses the global registry, off means it logs and returns null or does nothing. size never falls
 * back, while remove, cleanup and cleanupByFilter always act on the global registry as well.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorFallbackSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorScopeOptimizeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopedInjector extends ProviderRegistry4 {
    /**
     * Shared instance; LazyInjection.getValue resolves its values through it.
     */
    public static final ScopedInjector INSTANCE = new ScopedInjector();

    @Override
    public final int size() {
        // With the setting off this reports the global size. With it on, it reports only the
        // current room's scope, or 0 when there is no room or no scope.
        if (!LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            return super.size();
        }
        Long roomId = getRoomId();
        if (roomId != null) {
            ScopeInjector scopeInjector = ScopeLookup3.getScope(roomId);
            return scopeInjector != null ? scopeInjector.size() : 0;
        }
        Logger20.warn("LinkInjector", "size failed, roomId is null");
        return 0;
    }

    @Override
    public final void inject(Object obj) {
        ScopeInjector scopeInjector;
        // The scope is tried first; the global registry is used only when the setting is off or
        // the fallback setting allows it.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null && (scopeInjector = ScopeLookup3.getScope(roomId)) != null) {
                try {
                    scopeInjector.inject(obj);
                    return;
                } catch (Exception e) {
                    // With fallback off, the scope's exception reaches the caller. With fallback
                    // on, it is logged and control drops past the next check to the global inject.
                    if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                        throw e;
                    }
                    Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector inject ").append(obj).append(" in scope ").append(roomId).append(" failed, try fallback to global. error: ").append(e.getMessage())));
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector inject ").append(obj).append(" failed, roomId or scopeInjector is null")));
                return;
            }
        }
        // Both the setting-off path and the fallback path reach this line, so this warning is
        // logged on every global inject.
        Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector inject ").append(obj).append(" failed, roomId or scopeInjector is null, so fallback to global")));
        super.inject(obj);
    }

    @Override
    public final void lazyInject(Object obj) {
        ScopeInjector scopeInjector;
        // Follows the same routing as inject but without a try/catch, so an exception from the
        // scope's lazyInject reaches the caller whatever the fallback setting is.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null && (scopeInjector = ScopeLookup3.getScope(roomId)) != null) {
                scopeInjector.lazyInject(obj);
                return;
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ScopedInjector lazyInject ").append(obj).append(" failed, roomId or scopeInjector is null")));
                return;
            }
        }
        Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ScopedInjector lazyInject ").append(obj).append(" failed, roomId or scopeInjector is null, so fallback to global")));
        super.lazyInject(obj);
    }

    @Override
    public final void remove(String str) {
        ScopeInjector scopeInjector;
        // The key is removed from the room's scope when one exists, and always from the global
        // registry too, so it is gone from both regardless of settings.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (!(roomId == null || (scopeInjector = ScopeLookup3.getScope(roomId)) == null)) {
                scopeInjector.remove(str);
            }
        }
        super.remove(str);
    }

    public final Object get(String str) {
        Object obj;
        // This falls back when the room or scope is missing and also when the scope holds no
        // non-null entry for str. With fallback off, any of these cases returns null.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                ScopeInjector scopeInjector = ScopeLookup3.getScope(roomId);
                if (!(scopeInjector == null || (obj = scopeInjector.getProviders().get(str)) == null)) {
                    return obj;
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector get ").append(str).append(" failed, roomId or scopeInjector is null")));
                return null;
            }
        }
        Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector get ").append(str).append(" failed, roomId or scopeInjector is null, so fallback to global")));
        return getProviders().get(str);
    }

    public final <T> T getInstance(String str) {
        Object obj;
        // Uses the same lookup and fallback rules as get. The cast to T is unchecked, so a
        // mismatched T shows up as ClassCastException where the caller uses the result.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                ScopeInjector scopeInjector = ScopeLookup3.getScope(roomId);
                if (!(scopeInjector == null || (obj = scopeInjector.getProviders().get(str)) == null)) {
                    return (T) obj;
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector getInstance ").append(str).append(" failed, roomId or scopeInjector is null")));
                return null;
            }
        }
        Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector getInstance ").append(str).append(" failed, roomId or scopeInjector is null, so fallback to global")));
        Object obj2 = getProviders().get(str);
        if (obj2 != null) {
            return (T) obj2;
        }
        return null;
    }

    @Override
    public final void cleanup(Long l, String str) {
        // Cleanup uses the id passed in, not getRoomId. The scope is taken out of SCOPES before it
        // is cleaned, so later getScope calls for that id return null while cleanup runs. The
        // global cleanup at the end runs in every case, including a null l.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            if (l != null) {
                long longValue = l.longValue();
                ScopeInjector remove = ScopeInjector.SCOPES.remove(Long.valueOf(longValue));
                if (remove != null) {
                    remove.cleanup(l, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Scope removed: ").append(Long.valueOf(longValue))));
                    Logger20.info("ScopedInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Scope removed and cleaned: ").append(Long.valueOf(longValue))));
                }
            } else {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector cleanup ").append(str).append(" failed, roomId is null")));
            }
        }
        super.cleanup(l, str);
    }

    @Override
    public final void provide(Object obj, String str) {
        ScopeInjector scopeInjector;
        // provide is the only method in this class that adds to SCOPES. When the room has no scope
        // yet, it creates a new ScopeInjector and registers it under the room id before providing
        // into it.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                ScopeInjector scopeInjector2 = ScopeLookup3.getScope(roomId);
                if (scopeInjector2 == null) {
                    ConcurrentHashMap concurrentHashMap = ScopeInjector.SCOPES;
                    long longValue = roomId.longValue();
                    scopeInjector = new ScopeInjector();
                    concurrentHashMap.put(Long.valueOf(longValue), scopeInjector);
                    Logger20.info("ScopedInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Scope created: ").append(roomId)));
                } else {
                    scopeInjector = scopeInjector2;
                }
                scopeInjector.provide(obj, str);
                return;
            } else if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopeInjector provide ").append(str).append(" failed, roomId is null")));
                return;
            }
        }
        Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopeInjector provide ").append(str).append(" failed, roomId is null, so fallback to global")));
        super.provide(obj, str);
    }

    public final <T> void singleLazyInject(LazyInjection<T> lazyInjection, String str) {
        // Fills lazyInjection.value from the room scope when it has a non-null entry for str.
        // Otherwise it uses the global map when fallback is on, or leaves value unchanged when it
        // is off, so a still-null LazyInjection tries again on its next getValue.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                ScopeInjector scopeInjector = ScopeLookup3.getScope(roomId);
                if (scopeInjector != null && scopeInjector.getProviders().get(str) != null) {
                    lazyInjection.value = (T) scopeInjector.getProviders().get(str);
                    return;
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector singleLazyInject ").append(str).append(" failed, roomId or scopeInjector is null")));
                return;
            }
        }
        Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector singleLazyInject ").append(str).append(" failed, roomId or scopeInjector is null, so fallback to global")));
        lazyInjection.value = (T) getProviders().get(str);
    }

    public final void cleanupByFilter(HashSet<String> hashSet, Long l) {
        // Keeps only the keys listed in hashSet, in the scope for id l and always in the global
        // registry. retainAll on a map's keySet view deletes the matching entries from the map.
        // For example, providers a, b and c with hashSet {a} leave only a, and an empty set
        // removes every provider.
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            if (l != null) {
                ScopeInjector scopeInjector = ScopeLookup3.getScope(l);
                if (scopeInjector != null) {
                    scopeInjector.getProviders().keySet().retainAll(hashSet);
                }
            } else {
                Logger20.warn("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scopedInjector cleanupByFilter ").append(hashSet).append(" failed, roomId is null")));
            }
        }
        getProviders().keySet().retainAll(hashSet);
    }

    /**
     * Returns 0 while the preview is on top, so every call made then shares the scope keyed 0.
     * Otherwise it returns the id of the Room stored in DataChannelGlobal, or null when none is
     * stored, which sends callers down their no-room paths.
     */
    public static Long getRoomId() {
        if (LiveUtilsKt.isPreviewOnTop()) {
            return 0L;
        }
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            return room.getId();
        }
        return null;
    }
}
