/*
 * Static helpers for the contact selector: one looks up a protocol holder by key in the fragment
 * class's shared protocolMap, the other closes the selector by either finishing the host activity
 * or dismissing the fragment's sheet.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import java.util.LinkedHashMap;

public final class SheetDismissHelper2 {

    public static ProtocolHolder getProtocolHolder(String str) {
        LinkedHashMap protocolMap = (LinkedHashMap) AbsContactSelectorFragment.protocolMap;
        ProtocolHolder protocolHolder = (ProtocolHolder) protocolMap.get(str);
        // An unknown key yields a new EmptyProtocolHolder, so this never returns null.
        return protocolHolder == null ? new EmptyProtocolHolder() : protocolHolder;
    }

    public static void dismissSheet(boolean finishActivity, AbsContactSelectorFragment absContactSelectorFragment, HostActivity hostActivity, SheetState8 sheetDismissStateHolder, Integer num) {
        if (finishActivity) {
            // With a result code, the code is set with a fixed payload before finishing; without
            // one the activity just finishes. A null hostActivity returns early in both branches.
            if (num != null) {
                int intValue = num;
                if (hostActivity == null) {
                    return;
                }
                ApiCallHooks.setFragmentResultCode(hostActivity, intValue,
                        new ResultPayload("dzBzEhEpEcvSUUUuTBbKc9NnF2wwd3M8baShbtHN0zySrf45VYJsYKArxOuSyOwkU3rspZruYpFfBP76T+sv9jo4Zh9cOnKMegnpcw==",
                        null));
            } else if (hostActivity == null) {
                return;
            }
            hostActivity.finish();
            return;
        }
        // When not finishing, only the fragment's sheet is dismissed, and a null fragment means
        // nothing happens.
        if (absContactSelectorFragment != null) {
            String pageId = TuxSheet._pnsPageId;
            SheetUtils.dismiss(absContactSelectorFragment, sheetDismissStateHolder);
        }
    }
}
