/*
 * Flow collector that turns visible loading states into image-editor calls: LOADING maps to
 * STICKER_GENERATING, COMPLETED to STICKER_COMPLETE and ERROR to STICKER_FAIL, each sent with
 * "show".
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMImageStudioApi;

import kotlin.Unit;

public final class StickerStateCollector<T> implements FlowCollector {
    public static final StickerStateCollector INSTANCE = new StickerStateCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Values must be LoadingUiState; any other type throws ClassCastException.
        LoadingUiState state = (LoadingUiState) obj;
        LoadingStatus status = state.status;
        // Hidden states and other statuses fall through and do nothing. LoadingUiState(true,
        // ERROR) reaches the third branch, while the default LoadingUiState() is hidden and is
        // skipped.
        if (status == LoadingStatus.LOADING && state.visible) {
            IMImageStudioApi.INSTANCE.getClass();
            IMImageStudioApi api = ImageStudioApiHolder.getImageStudioApi();
            // When no API instance is available, the event is dropped.
            if (api != null) {
                api.openImageEditor(StickerEvent.STICKER_GENERATING, "show");
            }
        } else if (status == LoadingStatus.COMPLETED && state.visible) {
            IMImageStudioApi.INSTANCE.getClass();
            IMImageStudioApi api2 = ImageStudioApiHolder.getImageStudioApi();
            if (api2 != null) {
                api2.openImageEditor(StickerEvent.STICKER_COMPLETE, "show");
            }
        } else if (status == LoadingStatus.ERROR && state.visible) {
            IMImageStudioApi.INSTANCE.getClass();
            IMImageStudioApi api3 = ImageStudioApiHolder.getImageStudioApi();
            if (api3 != null) {
                api3.openImageEditor(StickerEvent.STICKER_FAIL, "show");
            }
        }
        // Returns Unit directly without suspending.
        return Unit.INSTANCE;
    }
}
