/*
 * Declares the bridge method getSubInfoData, which takes an anchorID and returns a data field,
 * with PROTECT access. The constructor sets the name and access level for the getters.
 * provideParamModel and provideResultModel give the framework SubInfoDataParams and
 * SubInfoDataResult as the models for input and output.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SubInfoDataMethod extends BaseBridgeMethod6<SubInfoDataParams, SubInfoDataResult> {
    public static final Map<String, Object> ticketInfo = MapFactory.pairToMap(new Pair<>("TicketID", "35152"));
    @BridgeMethodName(name = "getSubInfoData", params = "anchorID", results = "data")
    public final String name;
    public final AccessLevel access;

    public SubInfoDataMethod() {
        name = "getSubInfoData";
        access = AccessLevel.PROTECT;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends SubInfoDataParams> provideParamModel() {
        return SubInfoDataParams.class;
    }

    @Override
    public final Class<? extends SubInfoDataResult> provideResultModel() {
        return SubInfoDataResult.class;
    }
}
