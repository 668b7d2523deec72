/*
 * Receives the result of a team-pair join-group request made for a given room. Failure is only
 * logged. Success is logged and reported through EventTracker19 with the QUICK_LINKMIC type value.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class TeamPairJoinGroupCallback implements ResultCallback29<CoHostResponse> {

    public final TeamPairMatchHandler handler;

    public final Room room;

    public TeamPairJoinGroupCallback(TeamPairMatchHandler teamPairMatchHandler, Room room) {
        this.handler = teamPairMatchHandler;
        this.room = room;
    }

    /**
     * No retry or state change happens on error.
     */
    @Override
    public void onError(MultiHostError multiHostError, Throwable th) {
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("join group request fail. error=").append(multiHostError).append(" throwable=").append(th));
        Logger26.error("TeamPairStep2MatchMessageHandler", build);
    }

    @Override
    public void onSuccess(CoHostResponse result) {
        Logger26.debug("TeamPairStep2MatchMessageHandler", "join group request succeeded");
        EventTracker19.reportJoinGroupSuccess(this.room, LinkmicType.QUICK_LINKMIC.getValue(), null, null, null, null, null, false, null, 508);
    }
}
