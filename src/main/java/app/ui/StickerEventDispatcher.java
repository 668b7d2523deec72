/*
 * Routes sticker edit events from the editor to the StickerManager it holds. Change events go to
 * every registered StickerListener2 whose declared types include the sticker's type. Edit events
 * update or replace the sticker in the manager's list and then launch StickerEditDoneCoroutine on
 * the main dispatcher. Start, cancel, end and mode-change events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸事件分发器
 */
public final class StickerEventDispatcher implements StickerEditListener {
    public final StickerManager state;

    public StickerEventDispatcher(StickerManager state) {
        this.state = state;
    }

    @Override
    public final void onStickerChanged(StickerModel model) {
        // Matches are collected first and notified afterwards, so the listener calls run over a
        // separate list from state.stickerEventList.
        List<StickerListener2> listeners = this.state.stickerEventList;
        ArrayList<StickerListener2> matching = new ArrayList<>();
        for (StickerListener2 listener : listeners) {
            StickerType[] stickerTypes = listener.getStickerTypes();
            if (ArrayUtils.contains(model.getStickerType(), stickerTypes)) {
                matching.add(listener);
            }
        }

        for (StickerListener2 listener : matching) {
            listener.onStickerChanged(model);
        }

    }

    @Override
    public final void onStickerEdited(StickerModel element, boolean isFromDrawEditor) {
        this.state.editorContext.updateState(2);

        List<StickerItem<StickerModel>> stickerList = this.state.stickerList;
        StickerItem sticker = StickerFinder.findStickerById(element.getId(), stickerList);
        ValueRef oldSticker = new ValueRef<>();
        oldSticker.element = element;

        // There are four cases. A sticker that is found with a non-empty model is updated in
        // place, and a BaseStickerPresenter2 also gets its bounds refreshed. A found sticker with
        // an empty model has its id passed to addSticker with DONE_WITH_TEXT_NULL. A missing
        // sticker with a non-empty model is replaced, and the holder takes the returned model. A
        // missing sticker with an empty model changes nothing.
        if (sticker != null) {
            if (element.isNotEmptyModel()) {
                sticker.updateModel((StickerModel) oldSticker.element);
                if (sticker instanceof BaseStickerPresenter2) {
                    BaseStickerPresenter2 presenter = (BaseStickerPresenter2) sticker;
                    ((StickerBoundsController) this.state.getServiceRegistry().getService(KClasses.of(StickerBoundsController.class))).refreshBounds(presenter);
                }
            } else {
                this.state.addSticker(((StickerModel) oldSticker.element).getId(), "DONE_WITH_TEXT_NULL", true, CommitMode.COMMIT);
            }
        } else if (element.isNotEmptyModel()) {
            oldSticker.element = this.state.replaceSticker((StickerModel) oldSticker.element, CommitMode.COMMIT);
        }

        DispatcherBase ioDispatcher = AppDispatchers.io;
        // The coroutine gets both the holder, which replaceSticker may have updated, and the
        // original element.
        CoroutineBuilders.launchDefault(ScopeFactory.create(MainDispatcherHolder.dispatcher), null, null,
                new StickerEditDoneCoroutine(this.state, oldSticker, element, isFromDrawEditor, null), 3);
    }

    @Override
    public final void onEditStart() {
    }

    @Override
    public final void onEditModeChanged(boolean isEdit) {
    }

    @Override
    public final void onEditCancel() {
    }

    @Override
    public final void onEditEnd() {
    }
}
