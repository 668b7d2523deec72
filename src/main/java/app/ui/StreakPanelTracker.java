/*
 * Sends streak analytics events: a sampled check that compares the server's day boundaries with
 * ones computed on the device, panel and counter show events, and a panel-load report handed to a
 * coroutine. sentRecords maps "<enter source>_<number>" to the set of strings already reported
 * under that key. Every access in this class synchronizes on the map itself. trackCounterShow uses
 * markRecordSent to send a counter event once per conversation and grey state for each source,
 * until clearSentRecord drops that source's bucket or a flip in grey state removes the entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class StreakPanelTracker implements StreakCallback {
    /**
     * The single shared tracker. The static track methods take it as an explicit argument.
     */
    public static final StreakPanelTracker instance = new StreakPanelTracker();
    public static final Map<String, Set<String>> sentRecords = new LinkedHashMap();

    /**
     * Only the "_2" bucket for this source is removed, which is the one trackCounterShow fills, so
     * counter events for that source can be sent again.
     */
    public static void clearSentRecord(ChatSourceType chatSourceType) {
        Map<String, Set<String>> map2 = sentRecords;
        synchronized (map2) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(chatSourceType.getValue());
            newBuilder.append("_2");
            map2.remove(StringBuilderUtils.build(newBuilder));
        }
    }

    /**
     * Runs only for a sampled share of calls. It sends a monitor event only when the streak has a
     * zone id and a non-empty day list, and the current time is no later than the list's last day
     * start.
     */
    @Override // app.ui.StreakCallback
    public final void checkTimeZone(StreakData streakData, String str) {
        ServiceLocator.instance.getEventSenderHost();
        // The rollout percent is clamped to 0..100: 0 disables the check, 100 always runs it, and
        // any other value runs it when a draw from 1..100 is at most the percent. Example: 30 lets
        // draws 1 to 30 through, about 30% of calls.
        int coerceIn = MathUtils.coerceIn(((Number) FeatureSetting.rolloutPercent.getValue()).intValue(), 0, 100);
        if (coerceIn != 0) {
            if (coerceIn != 100) {
                if (MathUtils.nextInt(RandomSource.Default, new IntRange(1, 100)) > coerceIn) {
                    return;
                }
            }
            try {
                String str2 = streakData.timeZoneId;
                if (str2 != null) {
                    List<Long> list = streakData.dayBeginArray;
                    if (list != null) {
                        if (!list.isEmpty()) {
                            int i = streakData.streak;
                            long currentTimeSeconds = ConversationTypeUtil.getCurrentTimeSeconds();
                            List<Long> list2 = streakData.dayBeginArray;
                            // If now is past the last server day start, the list no longer covers
                            // today, so nothing is checked.
                            if (currentTimeSeconds <= (list2 == null ? 0L : ((Number) ListUtils.last(list2)).longValue())) {
                                boolean z = true;
                                // A switch value of zero selects calendar days, and any other
                                // value selects fast mode.
                                if (((Number) PushSwitchChecker.pushSwitch.getValue()).intValue() == 0) {
                                    z = false;
                                }
                                long j = 1000;
                                long j2;
                                if (z) {
                                    // Fast mode: a "day" lasts 120 seconds.
                                    j2 = (currentTimeSeconds / 120) * 120;
                                } else {
                                    // The start of today is found as local midnight in the
                                    // streak's zone, converted back to seconds, and this must
                                    // match how matchDayBegins walks the days.
                                    Calendar instance = Calendar.getInstance(TimeZone.getTimeZone(str2));
                                    instance.setTimeInMillis(currentTimeSeconds * j);
                                    instance.set(11, 0);
                                    instance.set(12, 0);
                                    instance.set(13, 0);
                                    instance.set(14, 0);
                                    j2 = instance.getTimeInMillis() / j;
                                }
                                // If the computed start of today is not in the server list, the
                                // pair is (false, null), and the client list is then reported as
                                // an empty string.
                                Pair matchDayBegins = StreakDayUtils.matchDayBegins(list, j2, z, str2);
                                boolean booleanValue = ((Boolean) matchDayBegins.getFirst()).booleanValue();
                                List list3 = (List) matchDayBegins.getSecond();
                                Pair[] pairArr = new Pair[7];
                                pairArr[0] = new Pair("timezone", str2);
                                pairArr[1] = new Pair("server_day_begin_list", list.toString());
                                String str3 = "";
                                if (list3 != null) {
                                    String obj = list3.toString();
                                    if (obj != null) {
                                        str3 = obj;
                                    }
                                }
                                pairArr[2] = new Pair("client_day_begin_list", str3);
                                pairArr[3] = new Pair("streak_days", String.valueOf(i));
                                pairArr[4] = new Pair("current_begin_time", String.valueOf(j2));
                                pairArr[5] = new Pair("conversation_id", streakData.convId);
                                pairArr[6] = new Pair("is_valid", String.valueOf(booleanValue));
                                EventLogger.trackEventAll("streak_timezone_check_monitor", MapUtilsKt.mutableMapOf(pairArr));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while building or sending the event is reported and not thrown.
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Returns true the first time str is recorded under "<source>_<i>" and false for every repeat.
     * The set for a key is created on first use. Example: source value "chat", i = 2, str
     * "c1_false" returns true once and false after that.
     */
    public static boolean markRecordSent(ChatSourceType streakEnterFrom, int i, String str) {
        Map<String, Set<String>> map = sentRecords;
        synchronized (map) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(streakEnterFrom.getValue());
            newBuilder.append('_');
            newBuilder.append(i);
            String build = StringBuilderUtils.build(newBuilder);
            Set<String> set = map.get(build);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(build, set);
            }
            if (set.contains(str)) {
                return false;
            }
            set.add(str);
            return true;
        }
    }

    /**
     * Not deduplicated. An expired streak (z) reports count "0" and is_expired "1"; otherwise the
     * count is i and is_expired is "0".
     */
    public static void trackPanelShow(StreakPanelTracker streakPanelTracker, String str, int i, boolean z, String str2, ChatSourceType streakEnterFrom) {
        ServiceLocator.instance.getEventSenderHost();
        streakPanelTracker.getClass();
        Pair[] pairArr = new Pair[6];
        StreakEventParam streakEventParam = StreakEventParam.CONVERSATION_ID;
        pairArr[0] = new Pair(streakEventParam.getValue(), str);
        StreakEventParam streakEventParam2 = StreakEventParam.CONVERSATION_TYPE;
        pairArr[1] = new Pair(streakEventParam2.getValue(), String.valueOf(ConversationTypeUtil.getConversationTypeId(str)));
        StreakEventParam streakEventParam3 = StreakEventParam.ENTER_FROM;
        pairArr[2] = new Pair(streakEventParam3.getValue(), streakEnterFrom.getValue());
        StreakEventParam streakEventParam4 = StreakEventParam.STREAK_COUNT;
        pairArr[3] = new Pair(streakEventParam4.getValue(), z ? "0" : String.valueOf(i));
        StreakEventParam streakEventParam5 = StreakEventParam.IS_EXPIRED;
        pairArr[4] = new Pair(streakEventParam5.getValue(), z ? "1" : "0");
        StreakEventParam streakEventParam6 = StreakEventParam.PANEL_TYPE;
        pairArr[5] = new Pair(streakEventParam6.getValue(), str2);
        EventLogger.trackEventAll("streak_panel_show", MapUtilsKt.mapOf(pairArr));
    }

    public static void trackCounterShow(StreakPanelTracker streakPanelTracker, String str, StreakData streakData, boolean z, ChatSourceType streakEnterFrom, boolean z2) {
        ServiceLocator.instance.getEventSenderHost();
        streakPanelTracker.getClass();
        // z2 forces the send and skips markRecordSent, so a forced send leaves no record.
        // Otherwise the event goes out only for the first show of this conversation and grey state
        // under this source.
        if (z2 || markRecordSent(streakEnterFrom, 2, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append('_').append(z)))) {
            // Removing the entry for the opposite grey state lets a later flip back send again.
            // Example: "c1_false" is sent, then a grey show sends "c1_true" and removes
            // "c1_false", so the next non-grey show reports once more.
            String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append('_').append(!z));
            Map<String, Set<String>> map = sentRecords;
            synchronized (map) {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(streakEnterFrom.getValue());
                newBuilder.append('_');
                newBuilder.append(2);
                String build2 = StringBuilderUtils.build(newBuilder);
                Set<String> set = map.get(build2);
                if (set != null) {
                    set.remove(build);
                }
            }
            Pair[] pairArr = new Pair[6];
            StreakEventParam streakEventParam = StreakEventParam.CONVERSATION_ID;
            pairArr[0] = new Pair(streakEventParam.getValue(), str);
            StreakEventParam streakEventParam2 = StreakEventParam.CONVERSATION_TYPE;
            pairArr[1] = new Pair(streakEventParam2.getValue(), String.valueOf(ConversationTypeUtil.getConversationTypeId(str)));
            StreakEventParam streakEventParam3 = StreakEventParam.ENTER_FROM;
            pairArr[2] = new Pair(streakEventParam3.getValue(), streakEnterFrom.getValue());
            StreakEventParam streakEventParam4 = StreakEventParam.STREAK_COUNT;
            String streakCount;
            // The streak count is reported only while the streak is active, otherwise "0". The
            // level and the grey flag are always reported.
            if (ConversationTypeUtil.isStreakActive(streakData)) {
                streakCount = String.valueOf(streakData.streak);
            } else {
                streakCount = "0";
            }
            pairArr[3] = new Pair(streakEventParam4.getValue(), streakCount);
            StreakEventParam streakEventParam5 = StreakEventParam.STREAK_LEVEL;
            pairArr[4] = new Pair(streakEventParam5.getValue(), String.valueOf(ConversationTypeUtil.getLevel(streakData)));
            StreakEventParam streakEventParam6 = StreakEventParam.IS_GREY;
            pairArr[5] = new Pair(streakEventParam6.getValue(), z ? "1" : "0");
            Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
            // The same mutable map is passed to StreakShowReporter before the event is logged,
            // together with the list of field names.
            StreakShowReporter.report(StreakShowReporter.instance, mutableMapOf, str, ArrayUtils.toList(new String[]{"streak_cnt", "is_grey"}), streakData, 8);
            EventLogger.trackEventAll("streak_counter_show", mutableMapOf);
        }
    }

    /**
     * Bits 16, 32 and 64 of i2 reset bool, num and str4 to null. When bit 128 is set the event
     * sender host is fetched, otherwise the host passed on is null.
     */
    public static void reportLoadStreakLynxPanel(StreakPanelTracker streakPanelTracker, String str, int i, String str2, String str3, Boolean bool, Integer num, String str4, int i2) {
        JsonEventSenderHost eventSenderHost;
        // Bits of the mask select the default values of the optional arguments.
        if ((i2 & 16) != 0) {
            bool = null;
        }
        if ((i2 & 32) != 0) {
            num = null;
        }
        if ((i2 & 64) != 0) {
            str4 = null;
        }
        if ((i2 & 128) != 0) {
            eventSenderHost = ServiceLocator.instance.getEventSenderHost();
        } else {
            eventSenderHost = null;
        }
        streakPanelTracker.getClass();
        // The report runs inside a coroutine started on a scope built for the main dispatcher, not
        // on the caller's own stack.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher), null, null, new ReportLoadStreakLynxPanelAction(eventSenderHost, str, i, str2, str3, bool, num, str4, null), 3);
    }
}
