/*
 * Runnable that runs interact sticker setup again for the aweme of the component's current item
 * params and flags a sticker refresh, all inside a trace section.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent;

public final class StickerRootResizeTask implements Runnable {
    public final CellStickerManagerComponent component;

    public StickerRootResizeTask(CellStickerManagerComponent cellStickerManagerComponent) {
        this.component = cellStickerManagerComponent;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CellStickerManagerComponent@f041.notifyAfterStickerRootResize$1");
        try {
            View view = this.component.widgetContainer;
            // Skipped when the widget container is missing or has no parent, leaving
            // needsStickerRefresh untouched.
            if (view != null && view.getParent() != null) {
                CellStickerManagerComponent cellStickerManagerComponent = this.component;
                cellStickerManagerComponent.setupInteractSticker(((VideoItemParams) ItemParamsProvider.getParams(cellStickerManagerComponent)).getAweme());
                // Set only after setup returns normally.
                this.component.needsStickerRefresh = true;
            }
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed and the trace still ends; any other
            // propagates and skips the end call below.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("CellStickerManagerComponent@f041.notifyAfterStickerRootResize$1");
    }
}
