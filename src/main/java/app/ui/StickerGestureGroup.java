/*
 * Holds a lifecycle, a list of gesture listeners, and a renderContext kept by the
 * RenderContextObserver delegate. Listeners in the list are refreshed once, when the observer
 * first receives a non-null render context while initPending is true. getRenderContext returns the
 * delegate's current value.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of sticker gesture listeners that are refreshed once a render context is first set.
 */
public final class StickerGestureGroup implements EffectInfoProvider {

    /**
     * Property reference table with a single entry for renderContext, filled once in the static
     * initializer.
     */
    public static final PropertyHandle<Object>[] delegatedProperties;

    public final Lifecycle lifecycle;
    public final List<StickerGestureListener2> listeners = new ArrayList<>();

    /**
     * Starts true. RenderContextObserver clears it on the first non-null render context, so the
     * refresh runs only once.
     */
    public boolean initPending = true;
    public final RenderContextObserver renderContextDelegate;

    static {
        PropertyHandle[] properties = new PropertyHandle[1];
        PropertyReferenceEntry renderContextProperty = new PropertyReferenceEntry(StickerGestureGroup.class, "renderContext",
                "getRenderContext()Lcom/ss/android/ugc/aweme/editSticker/gesture/group/IVETextStickerRenderContext;", 0);
        properties[0] = renderContextProperty;
        delegatedProperties = properties;
    }

    public StickerGestureGroup(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Passes this group so the observer can read initPending and the listeners when the value
        // changes.
        this.renderContextDelegate = new RenderContextObserver(this);
    }

    @Override
    public final IVETextStickerRenderContext getRenderContext() {
        return renderContextDelegate.value;
    }
}
