/*
 * Looks up and lazily creates per-conversation entries in the static maps held by
 * TakoConversationManager, all keyed by a string built from conversation id, account id and an
 * optional uid. Every method returns null, or false, when the account or conversation id is null.
 * The get-or-create methods synchronize on this instance so that, among callers using it, two
 * lookups of a missing key cannot each insert their own object, and later callers share the first
 * one stored.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BotSessionRecord;
import unnamed.MessageConfig;
import unnamed.MessageUpdate;

public final class TakoCacheStore {

    /**
     * Uses a two-part key with no uid, so it never sees entries stored under a uid-specific key.
     */
    public final synchronized MessageConfig getCachedFeed(Integer accountId, Long conversationId) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        MessageConfig cached = TakoConversationManager.conversationCache.get(buildCacheKey(accountId, conversationId, null));
        return cached;
    }

    /**
     * Puts conversationId before accountId, the reverse of the parameter order; a null or empty
     * uid gives the same key. Example: account 1, conversation 42 gives 42_1, and uid u7 gives
     * 42_1_u7.
     */
    public static String buildCacheKey(int accountId, long conversationId, String uid) {
        boolean hasNoUid = uid == null || uid.length() == 0;
        if (hasNoUid) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(conversationId);
            sb.append('_');
            sb.append(accountId);
            return StringBuilderUtils.finish(sb);
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(conversationId);
        sb.append('_');
        sb.append(accountId);
        sb.append('_');
        sb.append(uid);
        return StringBuilderUtils.finish(sb);
    }

    /**
     * Returns the message-record channel for the key, creating and storing one with
     * createChannel(0, 20, null, 4) on first use; the boxed ids are unboxed only after the null
     * check.
     */
    public final synchronized EventSubject getFeedFlow(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        ConcurrentHashMap map = TakoConversationManager.pendingMessageResults;
        long safeId = conversationId;
        int tag = accountId;
        EventSubject<BotSessionRecord> existing = (EventSubject) map.get(buildCacheKey(tag, safeId, uid));
        EventSubject<BotSessionRecord> result = existing;
        if (existing == null) {
            EventSubject<BotSessionRecord> channel = ChannelFactory.createChannel(0, 20, null, 4);
            TakoConversationManager.pendingMessageResults.put(buildCacheKey(tag, safeId, uid), channel);
            result = channel;
        }
        return result;
    }

    /**
     * Same get-or-create pattern as getFeedFlow, but over pendingSendResults with a channel of
     * MessageUpdate.
     */
    public final synchronized EventSubject getPendingSendFlow(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        ConcurrentHashMap map = TakoConversationManager.pendingSendResults;
        long safeId = conversationId;
        int tag = accountId;
        EventSubject<MessageUpdate> existing = (EventSubject) map.get(buildCacheKey(tag, safeId, uid));
        EventSubject<MessageUpdate> result = existing;
        if (existing == null) {
            EventSubject<MessageUpdate> channel = ChannelFactory.createChannel(0, 20, null, 4);
            TakoConversationManager.pendingSendResults.put(buildCacheKey(tag, safeId, uid), channel);
            result = channel;
        }
        return result;
    }

    /**
     * Creates the recall flag holder starting at FALSE when the key has none; callers change it
     * through the returned holder.
     */
    public final synchronized ValueHolder getPendingRecallFlag(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        ConcurrentHashMap map = TakoConversationManager.pendingRecallFlags;
        long safeId = conversationId;
        int tag = accountId;
        ValueHolder<Boolean> existing = (ValueHolder) map.get(buildCacheKey(tag, safeId, uid));
        ValueHolder<Boolean> result = existing;
        if (existing == null) {
            ValueHolder<Boolean> newFlag = ValueHolders.of(Boolean.FALSE);
            TakoConversationManager.pendingRecallFlags.put(buildCacheKey(tag, safeId, uid), newFlag);
            result = newFlag;
        }
        return result;
    }

    /**
     * Same as getPendingRecallFlag but over pendingReadFlags; a new holder also starts at FALSE.
     */
    public final synchronized ValueHolder getPendingReadFlag(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        ConcurrentHashMap map = TakoConversationManager.pendingReadFlags;
        long safeId = conversationId;
        int tag = accountId;
        ValueHolder<Boolean> existing = (ValueHolder) map.get(buildCacheKey(tag, safeId, uid));
        ValueHolder<Boolean> result = existing;
        if (existing == null) {
            ValueHolder<Boolean> newFlag = ValueHolders.of(Boolean.FALSE);
            TakoConversationManager.pendingReadFlags.put(buildCacheKey(tag, safeId, uid), newFlag);
            result = newFlag;
        }
        return result;
    }

    /**
     * Returns the participant id set for the key, creating an empty LinkedHashSet that keeps
     * insertion order on first use.
     */
    public final synchronized Set getKeySet(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        ConcurrentHashMap map = TakoConversationManager.participantIds;
        long safeId = conversationId;
        int tag = accountId;
        Set existing = (Set) map.get(buildCacheKey(tag, safeId, uid));
        Set result = existing;
        if (existing == null) {
            Set newSet = new LinkedHashSet();
            TakoConversationManager.participantIds.put(buildCacheKey(tag, safeId, uid), newSet);
            result = newSet;
        }
        return result;
    }

    /**
     * Plain lookup in messageCache with no creation; a missing key gives null.
     */
    public final synchronized BotSessionRecord getCachedEntry(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return null;
        }
        BotSessionRecord entry = (BotSessionRecord) TakoConversationManager.messageCache.get(buildCacheKey(accountId, conversationId, uid));
        return entry;
    }

    /**
     * Missing and null flags both read as false, so only a stored TRUE returns true.
     */
    public final synchronized boolean isCachedTrue(Integer accountId, Long conversationId, String uid) {
        if (conversationId == null || accountId == null) {
            return false;
        }
        Boolean flag = (Boolean) TakoConversationManager.conversationFlags.get(buildCacheKey(accountId, conversationId, uid));
        return flag != null ? flag.booleanValue() : false;
    }
}
