/*
 * Presenter that owns the seekbar's lazily created view and player listener, its touch listener,
 * the dragging flag and the known duration. SeekbarListener and PlayerProgressListener read these
 * fields directly. Construction builds both lazies from SeekbarLazyInit with codes 0 and 1. It
 * also creates SeekbarEventObserver instances with codes 28, 29 and 30 and a SeekbarOwnerObserver
 * with code 6.
 */
package app.ui;

import app.lambda.SeekbarEventObserver;
import app.lambda.SeekbarLazyInit;
import app.lambda.SeekbarOwnerObserver;

public final class SeekbarPresenter extends SeekbarPresenterBase {
    public final LazyValue seekbarView;
    /**
     * Cleared by SeekbarListener when a touch ends; while it is true, player progress updates are
     * ignored and progress events are marked fromUser.
     */
    public boolean dragging;
    public long duration;
    public final LazyValue playerListener;
    public final SeekbarListener touchListener;
    public final String tag = MediaBoxTag.buildTag("SeekbarPresenter");

    @Override
    public final void onDetach() {
        SeekbarView view = this.getSeekbarView();
        if(view != null) {
            view.setProgress(0, false);
        }

        view = this.getSeekbarView();
        if(view != null) {
            view.addTouchListener(this.touchListener);
        }

        view = this.getSeekbarView();
        if(view != null) {
            view.hideTimeOut();
        }

        view = this.getSeekbarView();
        if(view != null) {
            view.release();
        }

        // The player listener is removed from the host's player last, after the view has been
        // reset and released.
        PlayerProvider host = this.playerHost;
        if(host != null) {
            PlayerControl2 player = host.getPlayer();
            if(player != null) {
                player.removePlayerCallback((PlayerEventListener2) this.playerListener.getValue());
            }
        }
    }

    public final SeekbarView getSeekbarView() {
        // Each call goes through the lazy, which builds the view on first access through
        // SeekbarLazyInit code 0.
        return (SeekbarView) this.seekbarView.getValue();
    }

    public SeekbarPresenter(NodeRegistry registry) {
        super(registry);
        this.seekbarView = LazyFactory2.lazy(new SeekbarLazyInit(this, registry, 0));
        // -1 marks an unknown duration; buffering display and end-of-touch seeking both wait until
        // it is positive.
        this.duration = -1L;
        this.playerListener = LazyFactory2.lazy(new SeekbarLazyInit(this, registry, 1));
        this.touchListener = new SeekbarListener(this, registry);
        new SeekbarEventObserver(this, 28);
        new SeekbarOwnerObserver(this, registry, 6);
        new SeekbarEventObserver(this, 29);
        new SeekbarEventObserver(this, 30);
    }
}
