package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Abstract declaration of the showBulletinPopup bridge method: private access, five parameter
 * names and a single clickBtnType result. It defines no handler, so concrete handling belongs to a
 * subclass.
 */
public abstract class ShowBulletinPopupMethod extends BaseBridgeMethod6<ShowBulletinPopupParams, ShowBulletinPopupResult> {

    public final AccessLevel access = AccessLevel.PRIVATE;

    @BridgeMethodSpec(name = "showBulletinPopup", params = {"bulletinBoardId", "title", "message", "primaryBtnContent",
            "secondaryBtnContent"}, results = "clickBtnType")
    public final String name = "showBulletinPopup";

    public static final Map<String, Object> ticketExtras = MapHelper.createMapOf(new Pair<>("TicketID", "37073"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
