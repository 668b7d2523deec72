/*
 * Converts a StellarActionDO into an action object. It first resolves the integer type to an
 * ActionType20 through findActionType, then builds the action from the content field that type
 * needs. A missing type, an unmatched type value, or missing content yields null, and so do the
 * TOGGLE_PRICE and UPDATE_WEB_VIEW_HEIGHT types. Callers must therefore handle a null result.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.model.ActionSheetDO;
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO;
import com.bytedance.pipo.stellar.base.model.prop.DialogContentDO;
import com.bytedance.pipo.stellar.base.model.prop.RedirectContentDO;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;
import com.bytedance.pipo.stellar.base.model.prop.ToastContentDO;

public final class StellarActionMapper {
    /**
     * Each non-null result is one of the action classes built below, all returned through the
     * BaseSheetState type.
     */
    public static final BaseSheetState toActionDO(StellarActionDO stellarActionDO) {
        ActionType20 actionType;
        Integer type = stellarActionDO.getType();
        // The assignment runs only for a non-null type, so a null type, or a value matching no
        // ActionType20, skips the switch and returns null.
        if (type != null && (actionType = findActionType(type.intValue())) != null) {
            switch (actionType) {
                case TOAST:
                    ToastContentDO toastContent = stellarActionDO.getToastContent();
                    if (toastContent == null) {
                        return null;
                    }
                    return new ShowToastAction2(toastContent);
                case TOGGLE_PRICE:
                    return null;
                case DIALOG:
                    DialogContentDO dialogContentDO = stellarActionDO.getDialogContentDO();
                    if (dialogContentDO == null) {
                        return null;
                    }
                    return new ShowDialogAction(dialogContentDO);
                case SHEET:
                    ActionSheetDO sheetContent = stellarActionDO.getSheetContent();
                    if (sheetContent == null) {
                        return null;
                    }
                    return new ShowActionSheetAction(sheetContent);
                // A redirect requires both redirect content and a non-null schema; otherwise break
                // reaches the final return null. business, closePage and btm are passed alongside
                // the schema.
                case REDIRECT:
                    RedirectContentDO redirectContent = stellarActionDO.getRedirectContent();
                    if (redirectContent != null) {
                        String schema = redirectContent.getSchema();
                        if (schema != null) {
                            return new RedirectAction(schema, stellarActionDO.getRedirectContent().getBusiness(), stellarActionDO.getRedirectContent().getClosePage(), stellarActionDO.getBtm());
                        }
                    }
                    break;
                case TOOLTIP:
                    StellarTooltipDO tooltipContent = stellarActionDO.getTooltipContent();
                    if (tooltipContent == null) {
                        return null;
                    }
                    return new ShowTooltipAction(tooltipContent);
                case UPDATE_WEB_VIEW_HEIGHT:
                    return null;
                case CLOSE_CONTENT:
                    // Without an explicit close type the whole page is closed
                    int value = ActionScope.PAGE.getValue();
                    if (stellarActionDO.getCloseContent() != null && stellarActionDO.getCloseContent().getCloseType() != null) {
                        value = stellarActionDO.getCloseContent().getCloseType();
                    }
                    // The close type is compared with each ActionScope value. With no
                    // closeContent, value is PAGE's own value, so the PAGE scope matches. A close
                    // type matching no scope returns null, and the target id is null when
                    // closeContent is absent.
                    for (ActionScope actionScope : ActionScope.values()) {
                        if (actionScope.getValue() == value) {
                            return new CloseContentAction(actionScope, stellarActionDO.getCloseContent() != null ? stellarActionDO.getCloseContent().getTargetId() : null);
                        }
                    }
                    return null;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Linear scan returning the first constant whose getValue equals value, or null if none does;
     * if two constants shared a value, the earlier entry would win.
     */
    public static final ActionType20 findActionType(int value) {
        for (ActionType20 actionType : ActionType20.getEntries()) {
            if (value == actionType.getValue()) {
                return actionType;
            }
        }
        return null;
    }
}
