/*
 * Touch and progress listener for the seekbar that turns user gestures into view-model events and
 * a final player seek. When a touch starts, it asks the view to begin a drag and posts a
 * START_TOUCH event. When the touch ends, it sets the view's timeout flag from the player state,
 * clears the presenter's dragging flag and posts END_TOUCH. It then converts the view's progress
 * into a percentage of the presenter's duration and seeks to it. Progress changes are posted as
 * SeekbarProgressEvent values whose fromUser follows the dragging flag.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.mediabox.playerui.viewmodel.SeekbarVM;

public final class SeekbarListener implements SeekbarChangeListener {
    public final SeekbarPresenter presenter;
    public final NodeRegistry owner;

    @Override
    public final void onStartTouch() {
        SeekbarTouchEvent event = new SeekbarTouchEvent();
        // The view's tryStartDrag runs before observers of touchEvent see START_TOUCH.
        this.presenter.getSeekbarView().tryStartDrag();
        event.action = TouchAction.START_TOUCH;
        SeekbarVM viewModel = this.presenter.getSeekbarViewModel();
        if(viewModel != null) {
            MutableLiveData touchEvent = viewModel.touchEvent;
            if(touchEvent != null) {
                // LiveData.setValue must be called on the main thread, and active observers
                // receive the event before this method continues.
                touchEvent.setValue(event);
            }
        }

        SeekbarView view = this.presenter.getSeekbarView();
        if(view != null) {
            view.getProgress();
        }
    }

    @Override
    public final void onEndTouch() {
        this.owner.signals.getClass();
        SeekbarView view = this.presenter.getSeekbarView();
        int progress = 0;
        if(view != null) {
            PlayerProvider host = this.presenter.playerHost;
            boolean enableTimeOut = false;
            if(host != null) {
                PlayerControl2 player = host.getPlayer();
                if(player != null) {
                    PlayState3 playState = player.getPlayState();
                    if(playState != null) {
                        // Play states 1 through 4 enable the view's timeout. Any other state, or a
                        // missing host, player or state, leaves it disabled.
                        switch(playState.getState()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                enableTimeOut = true;
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            }

            view.setEnableTimeOut(enableTimeOut);
        }

        SeekbarTouchEvent event = new SeekbarTouchEvent();
        SeekbarView dragView = this.presenter.getSeekbarView();
        // dragging is cleared only when a view exists; without one, the flag keeps its value.
        if(dragView != null) {
            this.presenter.dragging = false;
        }

        event.action = TouchAction.END_TOUCH;
        SeekbarVM viewModel = this.presenter.getSeekbarViewModel();
        if(viewModel != null) {
            MutableLiveData touchEvent = viewModel.touchEvent;
            if(touchEvent != null) {
                touchEvent.setValue(event);
            }
        }

        SeekbarView progressView = this.presenter.getSeekbarView();
        // Without a view, progress stays 0, which still leads to a seek to 0 percent.
        if(progressView != null) {
            progress = progressView.getProgress();
        }

        long duration = this.presenter.duration;
        // An unknown duration (the presenter's initial -1) or a zero duration stops here before
        // any seek, so the division below never uses zero.
        if(duration <= 0L) {
            return;
        }

        if(duration > 0L) {
            // For example, progress 2500 of duration 10000 gives 25.0, which is passed to seek as
            // a percentage.
            float percent = (float) progress / duration * 100;
            // Percentages above 100 skip both the seek and the signals access.
            if(!(percent > 100.0F)) {
                PlayerProvider host = this.presenter.playerHost;
                if(host != null) {
                    PlayerControl2 player = host.getPlayer();
                    if(player != null) {
                        player.seek(percent);
                    }
                }

                this.owner.signals.getClass();
            }
        }
    }

    @Override
    public final void onProgressChanged(int progress) {
        SeekbarPresenter seekbarPresenter = this.presenter;
        // While dragging, events are posted with fromUser true, and otherwise with false. Both
        // paths set shouldNotify to false, overriding the event's default of true.
        if(seekbarPresenter.dragging) {
            SeekbarVM viewModel = seekbarPresenter.getSeekbarViewModel();
            if(viewModel != null) {
                MutableLiveData progressEvent = viewModel.progressEvent;
                if(progressEvent != null) {
                    SeekbarProgressEvent event = new SeekbarProgressEvent();
                    event.progress = progress;
                    event.fromUser = true;
                    event.shouldNotify = false;
                    progressEvent.setValue(event);
                }
            }

            // Drag-driven and other changes log under different messages, both using the
            // presenter's tag.
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("seekbar progress change by drag: ");
            builder.append(progress);
            PlayerLog.log(this.presenter.tag, StringBuilderUtils.build(builder));
            return;
        }

        SeekbarVM viewModel = seekbarPresenter.getSeekbarViewModel();
        if(viewModel != null) {
            MutableLiveData progressEvent = viewModel.progressEvent;
            if(progressEvent != null) {
                SeekbarProgressEvent event = new SeekbarProgressEvent();
                event.progress = progress;
                event.fromUser = false;
                event.shouldNotify = false;
                progressEvent.setValue(event);
            }
        }

        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("seekbar progress change: ");
        builder.append(progress);
        PlayerLog.log(this.presenter.tag, StringBuilderUtils.build(builder));
    }

    public SeekbarListener(SeekbarPresenter presenter, NodeRegistry owner) {
        super();
        this.presenter = presenter;
        this.owner = owner;
    }
}
