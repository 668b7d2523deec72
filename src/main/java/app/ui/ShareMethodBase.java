/*
 * Abstract bridge method declaration for minis.share, with public access. It takes ShareParams5
 * and produces ShareResult8.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * @see BaseBridgeMethod2
 */
public abstract class ShareMethodBase extends BaseBridgeMethod2<ShareParams5, ShareResult8> {

    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(new Pair("TicketID", "37234"));

    /**
     * Only parameter keys are declared here; the annotation lists no result keys.
     */
    @BridgeMethodInfo(
            name = "minis.share",
            params = {"title","desc","imageUrl","query"}
    )
    public final String name;
    public final AccessLevel access;

    public ShareMethodBase() {
        name = "minis.share";
        access = AccessLevel.PUBLIC;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

}
