/*
 * Immutable event with a visible flag, the Aweme, and the panel held both directly and through a
 * WeakReference. It is sent through EventBus3, and post and postSticky return this instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.governance.eventbus.IEvent;

import java.lang.ref.WeakReference;

public final class SeekStateEvent implements IEvent {

    public final boolean visible;

    public final Aweme aweme;

    public final IBaseListFragmentPanel panel;

    /**
     * The weak reference does not keep its referent alive, so get may return null once that
     * referent is collected; readers must check for null.
     */
    public final WeakReference<IBaseListFragmentPanel> panelRef;

    public SeekStateEvent(boolean visible, Aweme aweme, IBaseListFragmentPanel panel, WeakReference<IBaseListFragmentPanel> panelRef) {
        this.visible = visible;
        this.aweme = aweme;
        this.panel = panel;
        this.panelRef = panelRef;
    }

    @Override
    public final IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
