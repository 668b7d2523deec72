/*
 * Runs as a coroutine body that turns a loosely typed payload map into a StreakData tagged with
 * source "fake_write". It validates that StreakData and either hands it to the shared
 * StreakWriteProcessor or reports a failed write. create copies the captured fields into a fresh
 * instance, and invoke runs that copy's invokeSuspend, which does all the work in one pass without
 * suspending. The write runs while holding the caller-supplied lock. The result reaches the
 * callback through FakeWriteResultHandler on success, or directly with scene 2 on rejection.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.UserStreakInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that parses a fake-write payload into StreakData, validates it and
 * hands it to the write processor under the shared lock; invalid data is reported
 * to the callback as a failed write.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.datasource.StreakFakeWriteDataSource$onReceiveFakeWriteData$1", f = "StreakFakeWriteDataSource.kt", l = {}, m = "invokeSuspend")
public final class StreakFakeWriteDataSource extends CoroutineLambda implements Function2 {
    // Raw payload; values count only if they have the exact Java type expected (Long, String,
    // List, Map), so an Integer where a Long is expected is treated as absent.
    public final Map<?, ?> $payload;
    public final ThreeArgCallback<StreakData, String, Boolean, Unit> $callback;
    // Passed through to processWrite; not called here.
    public final Function1<String, StreakData> $streakProvider;
    // Monitor shared with other writers so that processWrite calls do not run concurrently.
    public final Object $lock;
    public final StreakWriteProcessor $processor;

    public StreakFakeWriteDataSource(Map<?, ?> payload, StreakWriteProcessor processor, Object lock, ThreeArgCallback<? super StreakData, ? super String, ? super Boolean, Unit> callback, Function1<? super String, StreakData> streakProvider, CoroutineContinuation<? super StreakFakeWriteDataSource> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$payload = payload;
        this.$processor = processor;
        this.$lock = lock;
        this.$callback = (ThreeArgCallback<StreakData, String, Boolean, Unit>) callback;
        this.$streakProvider = (Function1<String, StreakData>) streakProvider;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Builds a new instance with the same captured fields, so each run starts from untouched
        // state.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StreakFakeWriteDataSource(this.$payload, this.$processor, this.$lock, this.$callback, this.$streakProvider, (CoroutineContinuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not used by the body; only the continuation is threaded through.
        return ((StreakFakeWriteDataSource) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Every return path below calls TraceLogger.end with this same label.
        TraceLogger.begin("StreakFakeWriteDataSource@3665.onReceiveFakeWriteData$1");
        // The suspended marker is fetched but never compared, because the body contains no
        // suspension point.
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown before any parsing starts.
        ResultUtils.throwOnFailure(obj);
        Map<?, ?> payload = this.$payload;
        Object rawType = payload.get("conversation_type");
        // Each field is read independently; a wrong type yields null here and later a default of 0
        // or null.
        Long convType = rawType instanceof Long ? (Long) rawType : null;
        Object rawConvId = payload.get("conversation_id");
        String convId = rawConvId instanceof String ? (String) rawConvId : null;
        Object rawMsgId = payload.get("unique_id");
        String msgId = rawMsgId instanceof String ? (String) rawMsgId : null;
        Object rawTz = payload.get("streak_timezone");
        String streakTimezone = rawTz instanceof String ? (String) rawTz : null;
        Object rawCounter = payload.get("streak_counter");
        Long streakCounter = rawCounter instanceof Long ? (Long) rawCounter : null;
        Object rawUserStreak = payload.get("user_streaks");
        List<?> userStreaksRaw = rawUserStreak instanceof List ? (List<?>) rawUserStreak : null;
        List<UserStreakInfo> userStreaks;
        if (userStreaksRaw != null) {
            // Pre-sizes to the list size when it is a collection, otherwise to 10.
            ArrayList<UserStreakInfo> parsedUserStreaks = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(userStreaksRaw, 10));
            for (Object element : userStreaksRaw) {
                UserStreakInfo info = null;
                if (element instanceof Map) {
                    Map<?, ?> map = (Map<?, ?>) element;
                    Object uid = map.get("uid");
                    if (uid instanceof Long) {
                        long uidValue = (Long) uid;
                        Object ts = map.get("timestamp_second");
                        if (ts instanceof Long) {
                            long longValue = (Long) ts;
                            info = new UserStreakInfo(uidValue, longValue);
                        }
                    }
                }
                // A malformed entry is still added as null, so indexes stay aligned. For example,
                // [{uid:5, timestamp_second:100}, "x"] becomes [info(5,100), null], and validation
                // later drops the null.
                parsedUserStreaks.add(info);
            }
            // Copies into the list stored on StreakData; an absent key leaves userStreaks null,
            // which later fails validation.
            userStreaks = ListUtils17.toList(parsedUserStreaks);
        } else {
            userStreaks = null;
        }
        Object rawRestoreAfter = payload.get("restorable_before_second");
        Long restoreAfter = rawRestoreAfter instanceof Long ? (Long) rawRestoreAfter : null;
        Object rawRestoreCnt = payload.get("remain_restore_cnt");
        Long restoreCnt = rawRestoreCnt instanceof Long ? (Long) rawRestoreCnt : null;
        Object rawTotalRestore = payload.get("total_restore_cnt_this_window");
        Long totalRestore = rawTotalRestore instanceof Long ? (Long) rawTotalRestore : null;
        Object rawCmdType = payload.get("cmd_type");
        Long cmdType = rawCmdType instanceof Long ? (Long) rawCmdType : null;
        Object rawLevel = payload.get("streak_level");
        Long level = rawLevel instanceof Long ? (Long) rawLevel : null;
        Object rawDayBegin = payload.get("day_begin_ts_second_list");
        List<?> dayBeginRaw = rawDayBegin instanceof List ? (List<?>) rawDayBegin : null;
        List<Long> dayBeginList;
        if (dayBeginRaw != null) {
            ArrayList<Long> parsedDayBegins = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(dayBeginRaw, 10));
            dayBeginList = parsedDayBegins;
            for (Object element : dayBeginRaw) {
                // Non-Long entries become 0L, which then triggers the invalidation below; for
                // example, [10, "a"] gives [10, 0] and then an empty list.
                parsedDayBegins.add(element instanceof Long ? (Long) element : 0L);
            }
            // A missing or zero day begin invalidates the whole list.
            if (parsedDayBegins.contains(0L)) {
                dayBeginList = EmptyList2.INSTANCE;
            }
        } else {
            // An absent key yields the same empty list as an invalid one, so a day-begin list
            // never blocks the write.
            dayBeginList = EmptyList2.INSTANCE;
        }
        Object rawCreateTime = payload.get("create_time_millisecond");
        Long createTime = rawCreateTime instanceof Long ? (Long) rawCreateTime : null;
        Object rawActiveStart = payload.get("active_start_second");
        Long activeStart = rawActiveStart instanceof Long ? (Long) rawActiveStart : null;
        Object rawActiveBefore = payload.get("active_before_second");
        Long activeBefore = rawActiveBefore instanceof Long ? (Long) rawActiveBefore : null;
        Object rawEndAt = payload.get("end_at_second");
        Long activeEnd = rawEndAt instanceof Long ? (Long) rawEndAt : null;
        Object rawRemindAt = payload.get("remind_at_second");
        Long remindAt = rawRemindAt instanceof Long ? (Long) rawRemindAt : null;
        Object rawLogId = payload.get("log_id");
        String logId = rawLogId instanceof String ? (String) rawLogId : null;

        // Numeric fields default to 0 when absent and are narrowed from long to int where
        // StreakData uses int, so counts above Integer.MAX_VALUE wrap. cmdType alone stays null
        // rather than 0 when absent.
        StreakData data = new StreakData(
                convType != null ? (int) convType.longValue() : 0,
                convId,
                msgId,
                streakTimezone,
                activeStart != null ? activeStart.longValue() : 0L,
                activeBefore != null ? activeBefore.longValue() : 0L,
                activeEnd != null ? activeEnd.longValue() : 0L,
                remindAt != null ? remindAt.longValue() : 0L,
                streakCounter != null ? (int) streakCounter.longValue() : 0,
                userStreaks,
                restoreAfter != null ? restoreAfter.longValue() : 0L,
                restoreCnt != null ? (int) restoreCnt.longValue() : 0,
                totalRestore != null ? (int) totalRestore.longValue() : 0,
                cmdType != null ? Integer.valueOf((int) cmdType.longValue()) : null,
                level != null ? (int) level.longValue() : 0,
                dayBeginList,
                createTime != null ? createTime.longValue() : 0L,
                logId,
                null,
                null,
                "fake_write",
                null
        );

        // Only write data with a conversation, timezone, streak, create time and at least one valid user streak.
        if (data.convType > 0) {
            String dataConvId = data.convId;
            if (dataConvId != null && dataConvId.length() != 0) {
                String timeZoneId = data.timeZoneId;
                // A missing create time defaults to 0 and therefore fails the createTime > 0
                // check; a missing counter defaults to 0 and fails streak != 0.
                if (timeZoneId != null && timeZoneId.length() != 0 && data.streak != 0 && data.createTime > 0L) {
                    List<UserStreakInfo> userStreak = data.userStreak;
                    if (userStreak != null) {
                        ArrayList<UserStreakInfo> validUserStreaks = new ArrayList<>();
                        for (UserStreakInfo info : userStreak) {
                            // An entry needs both uid and timestamp strictly positive; for
                            // example, info(5, 0) is discarded.
                            if (info != null && info.uid > 0L && info.timestamp > 0L) {
                                validUserStreaks.add(info);
                            }
                        }
                        // The filtered list only gates the write; the data passed to processWrite
                        // still carries the unfiltered userStreak list, nulls included.
                        if (validUserStreaks.size() > 0) {
                            Object lock = this.$lock;
                            StreakWriteProcessor writeDataProcessor = this.$processor;
                            Function1<String, StreakData> streakProvider = this.$streakProvider;
                            ThreeArgCallback<StreakData, String, Boolean, Unit> callback2 = this.$callback;
                            // The lock covers only the processWrite call; parsing and validation
                            // run outside it.
                            synchronized (lock) {
                                // The result is delivered later through the handler, which
                                // forwards to the captured callback.
                                writeDataProcessor.processWrite(data, streakProvider, new FakeWriteResultHandler(callback2));
                            }
                            Unit unit = Unit.INSTANCE;
                            TraceLogger.end("StreakFakeWriteDataSource@3665.onReceiveFakeWriteData$1");
                            return unit;
                        }
                    }
                }
            }
        }
        StreakLogger.logDebugError(new StringBuilder()
                .append("StreakFakeDataSource: onReceiveFakeMsg: fake write data is invalid ")
                .append(data)
                .toString());
        // Rejected data reports a null StreakData with success false and scene 2, without taking
        // the lock.
        StreakWriteProcessor.handleResult(this.$callback, null, false, 2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakFakeWriteDataSource@3665.onReceiveFakeWriteData$1");
        return unit;
    }
}
