package app.ui;

import X._0Nkk;

import java.util.Map;

import kotlin.Pair;

/**
 * Abstract bridge method named "ecSearchShopArrowPanelAction" with private access, taking
 * ShopArrowPanelParams; subclasses supply the handling.
 */
public abstract class ShopArrowPanelMethod extends BaseBridgeMethod6<ShopArrowPanelParams, Object> {
    
    @BridgeMethodInfo(name = "ecSearchShopArrowPanelAction", params = {"schema", "lynxData", "actionName"})
    public final String name;
    public final AccessLevel access;
    public static final Map<String, Object> TICKET_PARAMS = _0Nkk.LIZJ(new Pair<>("TicketID", "35148"));

    public ShopArrowPanelMethod() {
        name = "ecSearchShopArrowPanelAction";
        access = AccessLevel.PRIVATE;
    }
    
    /**
     * Returns the name set in the constructor, which equals the name string in the annotation.
     */
    @Override
    public final String getName() {
        return name;
    }
    
    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
