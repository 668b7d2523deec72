/*
 * Gathers personalization signals for a Tako session into a TakoProfile. initialize runs once and
 * installs a PersonalSignalProvider on TakoRepository when recording is enabled. buildProfile
 * collects three lists for a session id: recent consumed awemes listed for that session, turned
 * into signals by toConsumeSignal; interact messages cached for the current session key; and, only
 * while recording is on, the current user's staytime messages. It returns null when all three
 * lists are null or empty.
 */
package app.ui;

import Y.AComparatorS35S0000000_19;

import android.util.LruCache;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.tako.personalization.AwemeConsumeSignal;
import com.ss.android.ugc.aweme.tako.personalization.TakoInteractMessageSignal;
import com.ss.android.ugc.aweme.tako.personalization.TakoMessageStaytimeSignal;
import com.ss.android.ugc.aweme.tako.personalization.TakoProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TakoSignalManager {

    public static final TakoSignalManager INSTANCE;
    public static final List<String> pendingAwemeIds;
    /**
     * Maps a session id to the aweme ids seen in it. buildProfile keeps only play events whose
     * aweme id is in the list for the requested session.
     */
    public static final Map<String, List<String>> userAwemeIds;

    /**
     * Set after the first initialize call whether or not recording was enabled, so later calls
     * never install the provider even if the config changes.
     */
    public static boolean isInitialized;
    public static boolean enabled;

    static {
        INSTANCE = new TakoSignalManager();
        userAwemeIds = new LinkedHashMap<String, List<String>>();
        pendingAwemeIds = new ArrayList<String>();
    }

    public final void initialize() {
        if (isInitialized) {
            return;
        }
        if (TakoSignalConfigHolder.isRecordEnabled()) {
            TakoRepository repo = TakoRepository.INSTANCE;
            repo.getClass();
            // The provider receives this manager, and it replaces any provider already on the
            // repository.
            TakoRepository.personalSignalProvider = new PersonalSignalProvider(this);
        }
        isInitialized = true;
    }

    /**
     * Copies fourteen ConsumeData fields into an AwemeConsumeSignal and passes null for the last
     * two constructor arguments. For type 0 it fills playEndTime from the play event cache, and
     * for type 150 it fills playEndIndex from the int cache. A null type or any other value sets
     * neither field here.
     */
    public static AwemeConsumeSignal toConsumeSignal(ConsumeData consumeData) {
        AwemeConsumeSignal signal = new AwemeConsumeSignal(
                consumeData.awemeId,
                consumeData.awemeType,
                consumeData.createTime,
                consumeData.playDuration,
                consumeData.awemeDesc,
                consumeData.stayDuration,
                consumeData.clickPosition,
                consumeData.clickTarget,
                consumeData.entranceType,
                consumeData.entranceSource,
                consumeData.sourceText,
                consumeData.sourceKey,
                consumeData.playCount,
                consumeData.authorId,
                null,
                null
        );

        Integer awemeType = signal.awemeType;
        if (awemeType != null && awemeType == 0) {
            Long playEndTime = ExperimentValueCache.getPlayEventCacheValueByKey(signal.awemeId);
            // Only a positive cached value is kept, so 3200 stays 3200 while 0 or a negative value
            // becomes null. The cached value must not be null, because the comparison unboxes it.
            signal.playEndTime = playEndTime > 0 ? playEndTime : null;
        } else if (signal.awemeType != null && signal.awemeType == 150) {
            Long playEndIndex = ExperimentValueCache.getCacheIntValueByKey(signal.awemeId);
            signal.playEndIndex = playEndIndex > 0 ? playEndIndex : null;
        }
        return signal;
    }

    /**
     * Builds the profile for one session id; each of the three lists is gathered independently and
     * may end up null.
     */
    public static TakoProfile buildProfile(String sessionId) {
        List<AwemeConsumeSignal> awemeList = null;
        boolean isEmpty = true;
        List ids = userAwemeIds.get(sessionId);
        // A session with no listed ids skips the play-event scan, leaving awemeList null.
        if (ids != null && !ids.isEmpty()) {
            isEmpty = false;
        }
        if (!isEmpty) {
            List events = PlayEventTracker.getRecentEvents(Integer.MAX_VALUE);
            if (events != null) {
                ArrayList filtered = new ArrayList();
                for (Object item : events) {
                    ConsumeData evt = (ConsumeData) item;
                    // An event is kept only if its author id passes AuthorIdValidator.DEFAULT and
                    // its aweme id is in the session's list. The list is fetched again for each
                    // event.
                    if (AuthorIdValidator.DEFAULT.isValidAuthorId(evt.authorId)) {
                        List ids2 = userAwemeIds.get(sessionId);
                        if (ids2 != null && ids2.contains(evt.awemeId)) {
                            filtered.add(item);
                        }
                    }
                }
                // Sorting happens before truncation, so the limit keeps the first awemeCountInTako
                // entries in comparator order. For example, 25 matches with a limit of 10 keep the
                // first 10.
                List sorted = ListUtils10.sortedWith(new AComparatorS35S0000000_19(16), filtered);
                if (sorted != null) {
                    int limit = TakoSignalConfigHolder.getConfig().awemeCountInTako;
                    if (sorted.size() > limit) {
                        // subList is a view of sorted, which is only read from here on.
                        sorted = sorted.subList(0, limit);
                    }
                    ArrayList mapped;
                    if (sorted == null) {
                        mapped = null;
                    } else {
                        mapped = new ArrayList();
                        for (Object item : sorted) {
                            // Items that are not ConsumeData are skipped; toConsumeSignal always
                            // returns a new object, so each remaining item adds one signal.
                            if (!(item instanceof ConsumeData)) {
                                continue;
                            }
                            if (item == null) {
                                continue;
                            }
                            AwemeConsumeSignal sig = toConsumeSignal((ConsumeData) item);
                            if (sig != null) {
                                mapped.add(sig);
                            }
                        }
                    }
                    awemeList = mapped;
                }
            }
        }
        InteractSignalCache.INSTANCE.getClass();
        // Looks up the interact-message model under InteractSignalCache's current session key,
        // then the per-session LruCache inside it. Android's LruCache.snapshot copies the entries
        // in order from least to most recently accessed.
        UserInteractMessageModel model = (UserInteractMessageModel) InteractSignalCache.cache.get(InteractSignalCache.currentSessionKey);
        List messages = null;
        if (model != null && model.interactMessagesInTako != null) {
            LruCache<String, TakoInteractMessageSignal> cache = model.interactMessagesInTako.get(sessionId);
            if (cache != null) {
                messages = ListUtils10.toList(cache.snapshot().values());
            }
        }
        List staytimeMessages = null;
        // Staytime messages are read only while recording is enabled, for the current user id
        // taken from the account service. Any null along the chain leaves the list null.
        if (TakoSignalConfigHolder.isRecordEnabled()) {
            IAccountService accountService = (IAccountService) ExposureRegistry.serializer.getValue();
            if (accountService != null) {
                AccountService userService = accountService.getUserService();
                if (userService != null) {
                    String curUserId = userService.getCurUserId();
                    CacheEntry3 userExposure = (CacheEntry3) ExposureRegistry.exposuresByUser.get(curUserId);
                    if (userExposure != null) {
                        Map<String, List<TakoMessageStaytimeSignal>> staytimeMap = userExposure.staytimeMessages;
                        if (staytimeMap != null) {
                            List<TakoMessageStaytimeSignal> bucket = staytimeMap.get(sessionId);
                            if (bucket != null) {
                                staytimeMessages = ListUtils10.toList(bucket);
                                if (staytimeMessages != null) {
                                    // awemeCountInTako limits awemes and takoStaytimeMessageCount
                                    // limits staytime messages; interact messages get no limit
                                    // here.
                                    int limit = TakoSignalConfigHolder.getConfig().takoStaytimeMessageCount;
                                    staytimeMessages = ListUtils10.limit(staytimeMessages, limit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // One non-empty list is enough to build a profile. For example, a single interact message
        // with no awemes and no staytime messages still yields a profile, and the null or empty
        // lists are passed in as they are.
        if ((messages != null && !messages.isEmpty())
                || (awemeList != null && !awemeList.isEmpty())
                || (staytimeMessages != null && !staytimeMessages.isEmpty())) {
            return new TakoProfile(messages, awemeList, staytimeMessages);
        }
        return null;
    }
}
