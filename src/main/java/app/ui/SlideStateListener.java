/*
 * Slide listener that turns start, progress and end callbacks into pairs posted on a shared event
 * stream. Start and end post fixed SLIDE_START and SLIDE_END markers with 0, and they set or clear
 * the remembered direction. Progress posts that remembered direction together with the percent.
 */
package app.ui;

import kotlin.Pair;

/**
 * 记录滑出的状态
 */
public final class SlideStateListener implements SlideListener3 {
    public final MutableEvent<Pair<SlideDirection3, Float>> slideEvents;
    public SlideDirection3 currentDirection;

    public SlideStateListener(MutableEvent<Pair<SlideDirection3, Float>> slideEvents) {
        this.slideEvents = slideEvents;
    }

    @Override
    public final void onSlideEnd() {
        slideEvents.post(new Pair<>(SlideDirection3.SLIDE_END, 0F));
        this.currentDirection = null;
    }

    @Override
    public final void onSlideStart(SlideDirection3 it) {
        slideEvents.post(new Pair<>(SlideDirection3.SLIDE_START, 0F));
        this.currentDirection = it;
    }

    @Override
    public final void onSlideProgress(float percent) {
        final SlideDirection3 direction = this.currentDirection;
        // Progress arriving before a start, or after an end, is dropped because the direction is
        // null then.
        if (direction != null) {
            slideEvents.post(new Pair<>(direction, percent));
        }
    }
}
