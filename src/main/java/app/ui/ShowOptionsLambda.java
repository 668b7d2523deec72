/*
 * Fills the SMB review dialog from the builder it receives: button 0 runs EditClickLambda and
 * button 1 runs SaveClickLambda. Both capture the request, controller, entrance and block reasons,
 * and only the save button also gets the response's intercept reasons, which it needs to set the
 * board status.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.InterceptReason;

public final class ShowOptionsLambda extends LambdaBase implements Function1 {
    public final InsertBoardCheckRequest $request;
    public final DecorationPopupController this$0;
    public final String $entrance;
    public final List<String> $blockReasons;
    public final List<InterceptReason> $rspInterceptReasons;

    public ShowOptionsLambda(InsertBoardCheckRequest insertBoardCheckRequest, DecorationPopupController decorationPopupController, String str, List<String> list, List<InterceptReason> list2) {
        super(1);
        this.$request = insertBoardCheckRequest;
        this.this$0 = decorationPopupController;
        this.$entrance = str;
        this.$blockReasons = list;
        this.$rspInterceptReasons = list2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogBuilder6 dialogBuilder6 = (DialogBuilder6) obj;
        String stringResource = DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.ugu);
        // A null resource string becomes an empty label; the second button applies the same
        // fallback inline.
        if (stringResource == null) {
            stringResource = "";
        }
        dialogBuilder6.addButton(0, stringResource, new EditClickLambda(this.$request, this.this$0, this.$entrance, this.$blockReasons));
        String stringResource2 = DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.ugw);
        dialogBuilder6.addButton(1, stringResource2 != null ? stringResource2 : "", new SaveClickLambda(this.$request, this.this$0, this.$entrance, this.$blockReasons, this.$rspInterceptReasons));
        return Unit.INSTANCE;
    }
}
