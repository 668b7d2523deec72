package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Declares the showBulletinUnsubscribeIntroSheet bridge method with private access and three
 * parameter names, including mobExtra. A static one-entry extras map is built once when the class
 * loads.
 */
public abstract class ShowBulletinUnsubscribeIntroSheetMethodBase extends BaseBridgeMethod6<ShowBulletinUnsubscribeIntroSheetParams, ShowBulletinUnsubscribeIntroSheetResult> {
    public final AccessLevel access = AccessLevel.PRIVATE;

    @BridgeMethodSpec(name = "showBulletinUnsubscribeIntroSheet", params = {"bulletinBoardId", "itemId", "mobExtra"})
    public final String name = "showBulletinUnsubscribeIntroSheet";

    public static final Map<String, Object> ticketExtras = MapHelper.createMapOf(new Pair<>("TicketID", "36763"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
