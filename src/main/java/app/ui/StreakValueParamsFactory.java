/*
 * Copies every field of a StreakData into a new StreakValueParams in constructor order, adding a
 * fixed trailing 0L.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.impl.api.StreakValueParams;

public final class StreakValueParamsFactory {
    public static final StreakValueParams create(StreakData data) {
        // Arguments are positional, so any change to the StreakValueParams constructor order must
        // be mirrored here; the final 0L is a constant, not a StreakData field.
        return new StreakValueParams(
                data.convType,
                data.convId,
                data.serverMsgId,
                data.timeZoneId,
                data.activeStart,
                data.activeBefore,
                data.endAt,
                data.remindAt,
                data.streak,
                data.userStreak,
                data.restoreAvailableTime,
                data.remainRestoreCnt,
                data.totalRestoreCntThisWindow,
                data.cmdType,
                data.level,
                data.dayBeginArray,
                data.createTime,
                data.logId,
                data.uuid,
                data.version,
                data.source,
                data.msgScene,
                0L
        );
    }
}
