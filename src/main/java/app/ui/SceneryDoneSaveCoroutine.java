/*
 * Coroutine body run after a scenery edit is saved. It frees the bitmap held by an image-type
 * scenery on the board item, clears the saving state, applies the board item with the flag set to
 * true, and logs a save event whose layout name comes from the layout source. create and invoke
 * follow the same pattern as the error coroutine, so each run uses a fresh instance; the body has
 * no suspension points.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel$doneScenery$1$2$1",
        f = "SceneryApplyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SceneryDoneSaveCoroutine extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {

    public final SceneryApplyViewModel viewModel;

    public SceneryDoneSaveCoroutine(SceneryApplyViewModel viewModel, Continuation<? super SceneryDoneSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SceneryDoneSaveCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope2 coroutineScope, Continuation<? super Unit> continuation) {
        return ((SceneryDoneSaveCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SceneryApplyViewModel@a4ab.doneScenery$1$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        BoardItem boardItem = viewModel.getHierarchyData().boardItem;
        if (boardItem != null) {
            SceneryContent sceneryContent = boardItem.sceneryContent;
            // Only sceneryType 0 has its bitmap released; a missing board item, missing content or
            // any other type skips straight to clearing the saving state.
            if (sceneryContent != null && sceneryContent.sceneryType == 0) {
                ImageContent imageContent = sceneryContent.imageContent;
                if (imageContent != null) {
                    Bitmap bitmap = imageContent.bitmap;
                    if (bitmap != null) {
                        // The bitmap is recycled before the field is nulled below, so once this
                        // block ends the board item holds no reference to the recycled bitmap.
                        bitmap.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                    }
                }
                // The scenery content is read again from the board item, and the bitmap field is
                // nulled even when it was already null.
                SceneryContent sceneryContent2 = boardItem.sceneryContent;
                if (sceneryContent2 != null) {
                    ImageContent imageContent2 = sceneryContent2.imageContent;
                    if (imageContent2 != null) {
                        imageContent2.bitmap = null;
                    }
                }
            }
        }
        viewModel.sceneryAbility.setSaving(false);
        SceneryApplyViewModel sceneryApplyViewModel = viewModel;
        // The flag is true here, whereas the bottom-bar click listener passes false; the board
        // item is read again from the hierarchy data after its bitmap was cleared.
        sceneryApplyViewModel.sceneryAbility.applyBoardItem(true, sceneryApplyViewModel.getHierarchyData().boardItem);
        int layoutType = viewModel.layoutSource.getLayoutType();
        // Maps layout type 1 to "top" and 3 to "full_screen"; 0, 2 and any other value give
        // "cancel". For example, 3 passes the first two inequalities and fails the third, giving
        // "full_screen".
        String str = layoutType != 0 ? layoutType != 1 ? layoutType != 3 ? "cancel" : "full_screen" : "top" : "cancel";

        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_decoration_scenery_source_editing_save");
        // putValue takes the value first and the key second, as the literal pairs below show.
        eventLogBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        eventLogBuilder.putValue(viewModel.getHierarchyData().entrance, "decoration_entrance");
        eventLogBuilder.putValue("upload", "clicked_picture_source");
        eventLogBuilder.putValue(str, "clicked_layout");
        eventLogBuilder.eventLogger();

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SceneryApplyViewModel@a4ab.doneScenery$1$2$1");
        return unit;
    }
}
