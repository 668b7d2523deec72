/*
 * Reacts to a boolean flag from the caption edit screen by toggling the header and caption
 * container and moving input focus in the subtitle list. create builds a fresh instance carrying
 * the flag, invoke runs it at once through invokeSuspend, and invokeSuspend completes without
 * suspending. When the flag is true, the view model receives a list of the current subtitle texts,
 * and the row playing at the video's current position takes focus and the keyboard. When the flag
 * is false, that row loses focus and the adapter releases its focused row and keyboard.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditItem;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity$onCreate$6$1", f = "CreatorCaptionEditActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowTranslationLambda extends CoroutineLambda implements Function2 {
    // Flag passed in through create: true hides the header and container and starts editing focus,
    // while false reverses that.
    public boolean visible;
    public final CreatorCaptionEditActivity hostActivity;

    public ShowTranslationLambda(CreatorCaptionEditActivity creatorCaptionEditActivity, CoroutineContinuation<? super ShowTranslationLambda> continuation) {
        this.hostActivity = creatorCaptionEditActivity;
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        ShowTranslationLambda creatorCaptionEditActivityKt = new ShowTranslationLambda(this.hostActivity, (CoroutineContinuation) continuation);
        // The incoming value must be a Boolean; any other type fails this cast.
        creatorCaptionEditActivityKt.visible = (Boolean) value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) creatorCaptionEditActivityKt;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke(((Boolean) obj).booleanValue(), (CoroutineContinuation) obj2);
    }

    public final Object invoke(boolean visible, CoroutineContinuation<? super Unit> continuation) {
        // Each call works on a new instance, so the flag from one call never carries into another.
        return ((SuspendTask) (Object) create(Boolean.valueOf(visible), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreatorCaptionEditActivity@fad2.onCreate$6$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean z = this.visible;
        ((CaptionItemView) this.hostActivity.limitDialogHolder.getValue()).setHeaderVisibility(!z ? 0 : 8);
        ViewUtils.setContainerVisibility(z ? 8 : 0, (FrameLayout) this.hostActivity.captionContainer.getValue());
        CreatorCaptionEditActivity activity = this.hostActivity;
        // Row index of the subtitle covering the current playback time, used for focus in both
        // branches.
        int position = activity.findSubtitlePosition(activity.getVideoView().getCurrentPosition());
        if (z) {
            CreatorCaptionEditViewModel viewModel = this.hostActivity.getViewModel();
            CreatorCaptionEditItem creatorCaptionEditItem = viewModel.captionItem;
            List<CreatorCaptionEditData> transSubtitleItem;
            ArrayList<String> translatedTexts;
            if (creatorCaptionEditItem != null && (transSubtitleItem = creatorCaptionEditItem.getTransSubtitleItem()) != null) {
                // Texts are taken in list order, one per subtitle entry. If the item or its list
                // is null, translatedTexts is set to null instead.
                translatedTexts = new ArrayList<>(CollectionUtils.capacityFor(transSubtitleItem, 10));
                for (CreatorCaptionEditData creatorCaptionEditData : transSubtitleItem) {
                    translatedTexts.add(creatorCaptionEditData.getText());
                }
            } else {
                translatedTexts = null;
            }
            viewModel.translatedTexts = translatedTexts;
            RecyclerView recyclerView = this.hostActivity.subtitleAdapter.recyclerView;
            if (recyclerView != null) {
                // Null when the row isn't laid out, in which case no field gets focus or the
                // keyboard.
                RecyclerView.ViewHolder anchorHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (anchorHolder != null) {
                    ((CaptionItemHolder) anchorHolder).textView.requestFocus();
                    KeyboardUtils.showKeyboard(((CaptionItemHolder) anchorHolder).textView);
                }
            }
        } else {
            RecyclerView recyclerView2 = this.hostActivity.subtitleAdapter.recyclerView;
            if (recyclerView2 != null) {
                RecyclerView.ViewHolder anchorHolder2 = recyclerView2.findViewHolderForAdapterPosition(position);
                if (anchorHolder2 != null) {
                    ((CaptionItemHolder) anchorHolder2).textView.clearFocus();
                }
            }
            // Runs even when no row was found, hiding the keyboard and resetting the last focused
            // row.
            this.hostActivity.subtitleAdapter.releaseFocus();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreatorCaptionEditActivity@fad2.onCreate$6$1");
        return unit;
    }
}
