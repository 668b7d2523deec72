/*
 * Concurrent map of conversation managers keyed by a cache key built from entity type, entity id
 * and entry point; cache replaces any manager already stored under the same key.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SugMessageCache {

    public final ConcurrentHashMap<String, TakoConversationManager> sugMessages = new ConcurrentHashMap<String, TakoConversationManager>();

    public final void cache(TakoConversationManager message) {
        ConcurrentHashMap<String, TakoConversationManager> messages = this.sugMessages;
        long entityId = message.entityId;
        messages.put(TakoCacheStore.buildCacheKey(message.entityType, entityId, message.entryPoint), message);
    }
}
