/*
 * Show action for an InfoStickerEditor2. It sets showRequested on the view model when one exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerViewModel;

public final class StickerShowAction implements StickerActionListener {
    public StickerShowAction(InfoStickerEditor2 stickerEditor) {
        this.host = stickerEditor;
    }

    public final InfoStickerEditor2 host;

    /**
     * @param it the sticker the host requested
     */
    @Override
    public final void onAction(InfoStickerItem it) {
        InfoStickerViewModel viewModel = host.stickerViewModel;
        if (viewModel != null) {
            viewModel.showRequested.setValue(true);
        }
        // Only when HandlerUtils.isValid rejects stickerModel is the sticker opened: through
        // switchPanel for single-sticker hosts, or applyTimeSelection when isMultiSticker is set,
        // both with true.
        if (!HandlerUtils.isValid(host.stickerModel)) {
            if (!host.isMultiSticker) {
                host.switchPanel(true, it);
            } else {
                host.applyTimeSelection(true, it);
            }
        }
    }
}
