/*
 * Base for seekbar components: it lazily looks up SeekbarVM from the host context and, after the
 * shared player setup, calls onBind on an attachable visibility target. onAttach is final, so
 * subclasses cannot change this order.
 */
package app.ui;

import com.ss.android.ugc.mediabox.playerui.viewmodel.SeekbarVM;

/**
 * 进度条组件基类，持有 SeekbarVM。
 */
public abstract class SeekbarComponent extends PlayerComponent {

    public final DeferredValue2 seekbarViewModelLazy = LazyFactory2.lazy(
            () -> playerHostContext != null ? playerHostContext.getViewModel(SeekbarVM.class) : null);

    public final SeekbarVM getSeekbarViewModel() {
        // Null when the host context is null at lookup time.
        return (SeekbarVM) seekbarViewModelLazy.getValue();
    }

    /**
     * 挂载后通知绑定状态改变。
     */
    @Override
    public final void onAttach(FeedMarker2 visibilityTarget) {
        super.onAttach(visibilityTarget);

        if (visibilityTarget instanceof AttachableComponent) {
            AttachableComponent component = (AttachableComponent) visibilityTarget;
            if (component != null) {
                component.onBind();
            }
        }
    }
}
