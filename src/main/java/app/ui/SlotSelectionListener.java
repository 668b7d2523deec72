/*
 * Copies the text of each selected slot into the view model's message live data and ignores the
 * slot itself.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionViewModel;

public final class SlotSelectionListener implements SlotSelectionCallback {
    public final InlineCaptionViewModel viewModel;

    public SlotSelectionListener(InlineCaptionViewModel inlineCaptionViewModel) {
        this.viewModel = inlineCaptionViewModel;
    }

    @Override
    public final void onSlotSelected(NLETrackSlot slot, String text) {
        // LiveData setValue must run on the main thread, so this callback has to arrive there.
        this.viewModel.messageLiveData.setValue(text);
    }
}
