/*
 * Collects the fields of a StreakRecord and builds it, with streak_start and streak_counter
 * required. Unlike StreakInfoBuilder it has no vGeoTag, lastIncrAt, lastGrowActionTm or
 * versionSource, and its users are StreakUserInfo values.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class StreakRecordBuilder extends Message.Builder<StreakRecord, StreakRecordBuilder> {
    public Long streakStart;
    public Integer streakCounter;
    public String streakTimezone;
    public Long restorableBefore;
    public Integer remainRestoreCnt;
    public Integer streakLevel;
    public Long streakStartOriginal;
    public Integer streakTimezoneOffset;
    public Integer totalRestoreCntThisWindow;
    public Long activeBefore;
    public Long endAt;
    public Long activeStart;
    public Long remindAt;
    public Integer conversationType;
    public String conversationId;
    public Long restoreRefreshWindowStartTs;
    public Long restoreRefreshDayCnt;
    public List<StreakUserInfo> users = ListUtils15.emptyList();
    public List<Long> dayBeginList = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message.Builder
    public final StreakRecord build() {
        Long l = this.streakStart;
        // If either required value is null, checkRequiredFields gets both values with their proto
        // names. The throw null after it makes sure build never returns a StreakRecord without
        // them.
        if (l == null || this.streakCounter == null) {
            ListUtils15.checkRequiredFields(l, "streak_start", this.streakCounter, "streak_counter");
            throw null;
        }
        // Arguments follow StreakRecord's constructor order, not the order in which the fields are
        // declared.
        return new StreakRecord(this.users, this.streakStart, this.streakCounter, this.streakTimezone, this.restorableBefore, this.remainRestoreCnt, this.streakLevel, this.streakStartOriginal, this.streakTimezoneOffset, this.totalRestoreCntThisWindow, this.activeBefore, this.endAt, this.dayBeginList, this.activeStart, this.remindAt, this.conversationType, this.conversationId, this.restoreRefreshWindowStartTs, this.restoreRefreshDayCnt, super.buildUnknownFields());
    }
}
