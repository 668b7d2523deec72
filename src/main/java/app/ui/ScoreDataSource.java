/*
 * Contract for the source of fan-ticket scores: the current score type, per-user play info and
 * ticket counts, a version number, per-user identity data, and registration of listeners that are
 * told about changes.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserPlayInfo;

import java.util.Map;

public interface ScoreDataSource {

    void addListener(FanTicketAbilityListener fanTicketAbilityListener);

    int getScoreType();

    Map<Long, UserPlayInfo> getPlayInfoMap();

    Map<Long, Long> getTicketCountMap();

    long getTicketCount(long j);

    long getVersion();

    void removeListener(FanTicketAbilityListener fanTicketAbilityListener);

    int getUserLinkType(long j);

    String getUserName(long j);

    int getUserRole(long j);

    String getUserNickname(long j);

    String getInteractId(long j);
}
