/*
 * Handles the save button of the SMB review popup: it updates the request's board from the
 * response's intercept reasons, stores the block reasons on the board, hands the request to the
 * next handler through the controller and reports a save click.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.InterceptReason;

public final class SaveClickLambda extends LambdaBase implements Function1 {
    public final InsertBoardCheckRequest $request;
    public final DecorationPopupController this$0;
    public final String $entrance;
    public final List<String> $blockReasons;
    public final List<InterceptReason> $rspInterceptReasons;

    public SaveClickLambda(InsertBoardCheckRequest request, DecorationPopupController controller, String entrance, List<String> blockReasons, List<InterceptReason> rspInterceptReasons) {
        super(1);
        this.$request = request;
        this.this$0 = controller;
        this.$entrance = entrance;
        this.$blockReasons = blockReasons;
        this.$rspInterceptReasons = rspInterceptReasons;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Board board = this.$request.board;
        // Any reason of type 1 sets the board status to 4; the loop does not stop early, so
        // several such reasons give the same result, and with none the status keeps its old value.
        for (InterceptReason interceptReason : this.$rspInterceptReasons) {
            if (interceptReason.type == 1) {
                board.status = 4;
            }
        }
        board.smbReviewInterceptionReasons = this.$blockReasons;
        // The board is updated before this launch, so the next handler receives a request whose
        // board already holds the new status and reasons.
        this.this$0.launchNextHandler(this.$request);
        DecorationPopupController controller = this.this$0;
        String entrance = this.$entrance;
        String string = this.$blockReasons.toString();
        controller.getClass();
        DecorationPopupController.reportClick(entrance, "save", string);
        return Unit.INSTANCE;
    }
}
