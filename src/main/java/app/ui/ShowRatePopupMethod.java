/*
 * Abstract bridge method descriptor named showRatePopup, taking PraiseDialogListener input, with a
 * RatePopupResultModel result and private access.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowRatePopupMethod
extends BaseBridgeMethod6<PraiseDialogListener, RatePopupResultModel> {

    public final AccessLevel access;
    /**
     * The annotation lists five param keys, from title to ignoreFrequencyControl, and no results,
     * in line with the field-less result model.
     */
    @BridgeMethodAnnotation(
            name = "showRatePopup",
            params = {"title", "content", "image", "type", "ignoreFrequencyControl"}
    )
    public final String name;
    public static final Map<String, Object> TICKET_PARAMS = MapFactory.mapOf(
            new Pair<>("TicketID", "29890")
    );

    public ShowRatePopupMethod() {
        this.name = "showRatePopup";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
