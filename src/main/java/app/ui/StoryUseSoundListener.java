/*
 * Music action listener for the story use-sound component, carrying an auto-play choice fixed at
 * construction. On detach and on stop it dismisses the component's sound panel if one exists,
 * posts an EventParams11 event, and removes every pending callback and message from the
 * component's lazily created handler. Attach, resume and music selection do nothing.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.sound.StoryUseSoundComponent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class StoryUseSoundListener implements MusicActionListener2 {

    public final StoryUseSoundComponent component;

    public final boolean autoPlay;


    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        // The panel is optional and is dismissed only when present. The event and the handler
        // clearing run either way.
        MusicPanelDialog soundPresenter = this.component.soundPresenter;
        if (soundPresenter != null) {
            DialogUtils2.dismissSafely(soundPresenter);
        }
        EventBus2.post(new EventParams11(false, false, 6));
        ((Handler) this.component.lazyDelegate.getValue()).removeCallbacksAndMessages((Object) null);
    }

    @Override
    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    @Override
    public final void onMusicSelected(MusicModel musicModel, Effect effect) {
    }

    public StoryUseSoundListener(StoryUseSoundComponent storyUseSoundComponent, boolean z) {
        this.component = storyUseSoundComponent;
        this.autoPlay = z;
    }

    @Override
    public final void onStop() {
        ((Handler) this.component.lazyDelegate.getValue()).removeCallbacksAndMessages((Object) null);
        // onStop clears the handler before dismissing the panel, the reverse of onDetach. Both end
        // with the same event.
        MusicPanelDialog soundPresenter = this.component.soundPresenter;
        if (soundPresenter != null) {
            DialogUtils2.dismissSafely(soundPresenter);
        }
        EventBus2.post(new EventParams11(false, false, 6));
    }

    @Override
    public final void onResume() {
    }
}
