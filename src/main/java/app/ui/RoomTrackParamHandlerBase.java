/*
 * Base for the getRoomTrackParam bridge method. It supplies the method name, a private access
 * level, and RoomTrackParamModel and RoomTrackParamResult as the parameter and result model
 * classes.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RoomTrackParamHandlerBase extends BaseBridgeMethod6<RoomTrackParamModel, RoomTrackParamResult> {
    @BridgeMethod(
            name = "getRoomTrackParam",
            params = "",
            results = "roomTrackParam"
    )
    public final String name = "getRoomTrackParam";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "29397"));

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final Class<? extends RoomTrackParamModel> provideParamModel() {
        return RoomTrackParamModel.class;
    }

    @Override
    public final Class<? extends RoomTrackParamResult> provideResultModel() {
        return RoomTrackParamResult.class;
    }
}
