/*
 * Gathers static helpers for disclaimer checks, carry-repeat key tracking and feed requests in
 * chat message handling. Two static collections hold shared state: a set of carry-repeat keys that
 * only grows, and a map from such a key to the last list of msgType 3 messages stored under it.
 * Message config comes from the TakoCacheStore in TakoConversationManager, or is fetched in the
 * background when absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.MessageConfig;

public final class TakoMessageHelper {

    public static final HashSet<String> carryRepeatKeys = new HashSet<>();
    public static final HashMap<String, List<Message>> cachedGroups = new HashMap<>();

    /**
     * Passes when the stored preference says the disclaimer was agreed; otherwise it falls back to
     * the cached config for account 1, conversation 1, whose acceptedDisclaimerPopup must be true.
     */
    public static boolean isReady() {
        TakoPrefs prefs = TakoPrefs.INSTANCE;
        boolean agreed = TakoPrefs.hasAgreedDisclaimer(prefs);
        if (!agreed) {
            TakoCacheStore cacheStore = TakoConversationManager.cacheKeys;
            Long id = 1L;
            MessageConfig cached = cacheStore.getCachedFeed(1, id);
            if (cached == null || !cached.acceptedDisclaimerPopup) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsRepeatKey(String key) {
        if (key == null) {
            return false;
        }
        return carryRepeatKeys.contains(key);
    }

    /**
     * Only msgType 3 messages from other senders count; null or empty keys are skipped, and keys
     * are never removed here.
     */
    public static void collectCarryRepeatKeys(List messages) {
        ArrayList filtered = new ArrayList();
        for (Object element : messages) {
            Message msg = (Message) element;
            if (msg.msgType == 3 && !msg.sender.isSelf) {
                filtered.add(element);
            }
        }
        for (Object msgObj : filtered) {
            Message msg = (Message) msgObj;
            TakoMixFeed mixFeed = msg.getTakoMixFeed();
            if (mixFeed != null) {
                TakoClientExt clientExt = mixFeed.clientExt;
                if (clientExt != null) {
                    String repKey = clientExt.carryRepeatKey;
                    if (repKey != null && repKey.length() > 0) {
                        carryRepeatKeys.add(repKey);
                    }
                }
            }
        }
    }

    /**
     * Takes every msgType 3 message, whatever the sender, and stores the whole list under the last
     * one's key, replacing any earlier list; an empty key is stored, a null one is not.
     */
    public static void cacheLatestGroup(List messages) {
        ArrayList carried = new ArrayList();
        for (Object element : messages) {
            int msgType = ((Message) element).msgType;
            if (msgType == 3) {
                carried.add(element);
            }
        }
        Message msg = (Message) ListUtils.lastOrNull(carried);
        if (msg != null) {
            TakoMixFeed mixFeed = msg.getTakoMixFeed();
            if (mixFeed != null) {
                TakoClientExt clientExt = mixFeed.clientExt;
                if (clientExt != null) {
                    String key = clientExt.carryRepeatKey;
                    if (key != null) {
                        cachedGroups.put(key, carried);
                    }
                }
            }
        }
    }

    /**
     * True only when neither the config nor the stored preference shows the disclaimer accepted.
     */
    public static boolean isNotReady(MessageConfig config) {
        if (!config.acceptedDisclaimerPopup) {
            TakoPrefs prefs = TakoPrefs.INSTANCE;
            if (!TakoPrefs.hasAgreedDisclaimer(prefs)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A cache hit calls back immediately on the calling thread; a miss hands callback to
     * FetchMessageConfigCoroutine launched in a new IO scope, so requestFeed returns without
     * waiting for the fetch.
     */
    public static void requestFeed(IMessageAbility ability, long conversationId, int accountId, Function1 callback) {
        TakoCacheStore cacheStore = TakoConversationManager.cacheKeys;
        Long id = conversationId;
        MessageConfig cached = cacheStore.getCachedFeed(accountId, id);
        if (cached != null) {
            callback.invoke(cached);
        } else {
            CoroutineLauncher.launch(
                    CoroutineScopes.createScope(CoroutineDispatchers.ioDispatcher),
                    null,
                    null,
                    new FetchMessageConfigCoroutine(callback, ability, null),
                    3);
        }
    }
}
