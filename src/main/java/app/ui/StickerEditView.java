/*
 * Declares the operations other components call on the editing view after resolving it from a DI
 * container; the frame-info forwarders use it to hide loading. Most members are void commands.
 * Several take Function0 blocks to run later instead of returning a result. A few return handles
 * or observable values rather than direct results.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Operations of the editing view, resolved from the DI container. */
public interface StickerEditView extends ComponentMarker {

    void onPageShown();

    void onPageHidden();

    void scrollToTop();

    void clearFilter();

    void applyFilter(FilterBean filter, boolean forceRefresh);

    void applyChanges();

    void saveCover(boolean apply, Bitmap bitmap);

    void cancelEdit();

    CornerMaskCropView getPageConfig();

    void setTopBarVisible(boolean visible);

    void showTips();

    void hideTips();

    /**
     * Takes work to run as a Function0 block rather than reporting readiness to the caller.
     */
    void runOnReady(Function0<Unit> block);

    void setPreviewScale(float scaleX, float scaleY);

    void resetPreview();

    void hideLoading();

    void setInteractive(boolean interactive);

    void setLoopEnabled(boolean loop);

    void refreshLayout();

    /**
     * Returns an ApiCall2 handle instead of completing the seek synchronously.
     */
    ApiCall2<Unit> seekFrame(int frame);

    /**
     * Exposed as LiveData, so callers observe dismissal instead of polling for it.
     */
    LiveData<Unit> getDismissEvent();

    <T extends Scene> T findScene(String tag);

    LivePhotoPreviewMode getDefaultLivePhotoMode();

    LivePhotoPreviewMode getCurrentLivePhotoMode();

    void setEditorEvent(ImageEditItemScene editor);

    /**
     * The onEnd block lets the caller chain work after the animation to the target rect.
     */
    void animateToRect(Rect target, Function0<Unit> onEnd);

    Rect computeCropRect(boolean withAnimation, float targetRatio);

    SingleImageData getSingleImageData();

    void hideOverlay();

    void dismissPanel();

    void clearSelection();

    void release();

    void setRecording(boolean recording);

    void onResume();

    <T> T getService(Class<T> clazz);

    EditStickerScene getTimeline();

    void whenInitialized(Function0<Unit> block);

    void setAudioMuted(boolean muted);

    void reset();

    void loadProject(String path, NLEModel model);

    String getStickerName();

    View getContentView();

    View getPreviewView();

    /**
     * The proceed block is passed in along with the discard flag, so continuing the exit is left
     * to the implementation.
     */
    void confirmExit(boolean discard, Function0<Unit> proceed);
}
