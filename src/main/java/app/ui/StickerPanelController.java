/*
 * Contract for a sticker panel. It offers state checks, loading and AI-sticker updates, cache and
 * lifecycle calls, sticker selection, and UI helpers such as toasts, confirmation and fragment
 * opening. Methods that take a Continuation are Kotlin suspend functions seen from Java, so they
 * may return a suspension marker instead of their result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StickerPanelController {

    boolean isLoading();
    boolean hasMore();
    boolean isEmpty();
    boolean canPost();

    Object attachFragment(Fragment container, Continuation<? super kotlin.Unit> $completion);
    Object refreshStickers(Continuation<? super kotlin.Unit> $completion);

    /**
     * Returns a pair of a string and a flag as the outcome of the latest load.
     */
    Pair<String, Boolean> getLoadResult();

    void clearCache();

    Object updateAiStickers(boolean isDarkMode, boolean forceRefresh, Continuation<? super kotlin.Unit> $completion);

    AssemType<? extends AssemHost> getStickerFlow();

    String getSearchKeyword();

    Long getLastSyncTime();

    void refreshStickerStore();

    String getCurrentStickerId();

    void setCurrentStickerId(String i);

    StickerRepository getStickerRepository();

    void release();

    Object fetchStickerSet(String stickerSetId, Continuation<? super kotlin.Unit> $completion);
    Object fetchStickerItems(String stickerSetId, Continuation<? super List<StickerItem>> $completion);

    void dismissLoading();

    /**
     * Takes two Unit-returning actions and suspends while they run under a confirmation step.
     */
    Object runWithConfirm(Function0<Unit> function0, Function0<Unit> function02,Continuation<? super Unit> continuation);

    void showToast(String message);

    void openFragment(Fragment fragment);

    boolean hasPermission();

    void onResume();

    ValueState<StickerEvent2> getStatus();

}
