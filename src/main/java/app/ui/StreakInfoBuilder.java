/*
 * Collects the fields of a StreakValue one at a time, as StreakInfoProtoAdapter.decode does, and
 * turns them into a StreakValue together with any unknown fields held by Wire's builder.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class StreakInfoBuilder extends Message.Builder<StreakValue, StreakInfoBuilder> {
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
    public Integer vGeoTag;
    public Long lastIncrAt;
    public Long lastGrowActionTm;
    public String versionSource;
    /**
     * The repeated fields start from ListUtils15.emptyList() rather than null, and decode appends
     * to them one element at a time.
     */
    public List<StreakUser> users = ListUtils15.emptyList();
    public List<Long> dayBeginList = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message.Builder
    public final StreakValue build() {
        return new StreakValue(this.users, this.streakStart, this.streakCounter, this.streakTimezone, this.restorableBefore, this.remainRestoreCnt, this.streakLevel, this.streakStartOriginal, this.streakTimezoneOffset, this.totalRestoreCntThisWindow, this.activeBefore, this.endAt, this.dayBeginList, this.activeStart, this.remindAt, this.conversationType, this.conversationId, this.restoreRefreshWindowStartTs, this.restoreRefreshDayCnt, this.vGeoTag, this.lastIncrAt, this.lastGrowActionTm, this.versionSource, super.buildUnknownFields());
    }
}
