/*
 * Click handler that commits pending sticker position edits held by a StickerEditController. For
 * each stored id-to-position entry, it reapplies the position through updateStickerPosition and
 * sends onPanelChanged with that id to listeners matching the sticker's type. It then re-enables
 * the sticker view, runs the dismiss callback and resets editing. Finally it sends onCommitIndex
 * to listeners matching the sticker that was tracked when the click arrived.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class StickerPanelClickListener implements View.OnClickListener {
    /**
     * Controller whose state machine, stored positions, sticker items and listeners this click
     * reads; the listener keeps no other state.
     */
    public final StickerEditController panel;

    @Override
    public final void onClick(View it) {
        // The tracked sticker id is read before positions are reapplied and editing is reset, and
        // this saved id is the one used for the final commit notification.
        StickerTrackState trackState = (StickerTrackState) this.panel.getStateMachine().state;
        int stickerId = trackState.stickerId;
        Map stickerPositions = this.panel.stickerPositions;
        Iterator entryIterator = stickerPositions.entrySet().iterator();

        Map.Entry entry;
        while (entryIterator.hasNext()) {
            entry = (Map.Entry) entryIterator.next();
            int sticker = ((Number) entry.getKey()).intValue();
            Pair position = (Pair) entry.getValue();
            // Keys and both Pair components are read as Number, so any boxed numeric type works;
            // the two components go in as floats with the flag true.
            this.panel.updateStickerPosition(sticker, ((Number) position.getFirst()).floatValue(), ((Number) position.getSecond()).floatValue(), true);
            // Ids with no matching sticker item still get their position update but produce no
            // listener event.
            StickerItem2 stickerItem = StickerFinder.findStickerById(sticker, this.panel.stickerItems);
            if (stickerItem != null) {
                List listeners = this.panel.getStickerListeners();
                Collection matching = new ArrayList();
                Iterator listenerIterator = listeners.iterator();

                while (listenerIterator.hasNext()) {
                    Object listener = listenerIterator.next();
                    StickerListener2 candidate = (StickerListener2) listener;
                    // Only listeners whose type array contains this sticker's type receive
                    // onPanelChanged.
                    if (ArraySearch.contains(stickerItem.getStickerType(), candidate.getStickerTypes())) {
                        matching.add(listener);
                    }
                }

                List matchingList = (List) matching;
                Iterator matchingIterator = matchingList.iterator();

                while (matchingIterator.hasNext()) {
                    StickerListener2 matched = (StickerListener2) matchingIterator.next();
                    matched.onPanelChanged(sticker);
                }
            }
        }

        StickerView stickerView = this.panel.stickerView;
        stickerView.setEnabled(true);
        this.panel.onDismiss.invoke();
        this.panel.resetEditing();
        // If the saved id no longer matches any item, no commit event is sent.
        StickerItem2 selected = StickerFinder.findStickerById(stickerId, this.panel.stickerItems);
        if (selected != null) {
            List listeners = this.panel.getStickerListeners();
            Collection matching = new ArrayList();
            Iterator listenerIterator = listeners.iterator();

            while (listenerIterator.hasNext()) {
                Object listener = listenerIterator.next();
                StickerListener2 candidate = (StickerListener2) listener;
                if (ArraySearch.contains(selected.getStickerType(), candidate.getStickerTypes())) {
                    matching.add(listener);
                }
            }

            List matchingList = (List) matching;
            Iterator matchingIterator = matchingList.iterator();

            while (matchingIterator.hasNext()) {
                StickerListener2 matched = (StickerListener2) matchingIterator.next();
                matched.onCommitIndex(stickerId);
            }
        }
    }

    public StickerPanelClickListener(StickerEditController panel) {
        this.panel = panel;
    }
}
