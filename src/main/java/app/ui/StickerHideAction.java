/*
 * Hide action for an InfoStickerEditor2. It sets hideRequested on the sticker view model when one
 * exists. Then, if HandlerUtils.isValid rejects the host's stickerModel, it calls showPanel(true,
 * it, false) for the given sticker.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerViewModel;

public final class StickerHideAction implements StickerActionListener {
    public StickerHideAction(InfoStickerEditor2 stickerEditor) {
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
            viewModel.hideRequested.setValue(true);
        }
        if (!HandlerUtils.isValid(host.stickerModel)) {
            host.showPanel(true, it, false);
        }
    }
}
