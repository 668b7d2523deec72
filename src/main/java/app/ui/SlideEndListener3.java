/*
 * Observer that waits for a slide-end event, then saves one history record of the editor state and
 * unregisters itself, so at most one record is written per registration.
 */
package app.ui;

import kotlin.Pair;

public final class SlideEndListener3 implements ValueObserver {
    public final HistoryRecorder presenter;
    public final EditorState3 editorState;
    public final EditorPageContract pageContract;

    public SlideEndListener3(HistoryRecorder presenter, EditorState3 state, EditorPageContract pageContract) {
        this.presenter = presenter;
        this.editorState = state;
        this.pageContract = pageContract;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        // The value is a pair whose first element is the slide direction; null values and other
        // directions are ignored.
        if ((pair != null ? pair.getFirst() : null) == SlideDirection3.SLIDE_END) {
            HistoryRecorder historyRecorder = this.presenter;
            // The record page, activity and edit model all come from the presenter, and only the
            // editor state is supplied by this listener.
            historyRecorder.getHistoryApi().saveRecord(historyRecorder.getRecordPage(), ObjectContainerBuilderKt.getActivity(historyRecorder), historyRecorder.getEditModel(), this.editorState);
            // Removing itself after saving stops later slide ends from writing duplicate records.
            this.pageContract.getSlideEvent().removeObserver((ValueObserver) this);
        }
    }
}
