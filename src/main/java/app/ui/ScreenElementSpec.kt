/*
 * Adds the screen's own elements after everything ContainerElementSpec registers, because the
 * superclass init runs first. It adds a host element built on the container's view, multi-tab and
 * several clear-screen elements with their observers, and caption elements unless their settings
 * turn them off. The bottom bar is added last.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach

internal class ScreenElementSpec(layerContext: LayerContext) : ContainerElementSpec(layerContext) {

    init {
        // elementView is already set here because the superclass init has finished.
        element(HostElementSpec(layerContext, elementView))
        registerElement(ElementSpecImpl(ScreenElementIds.MULTI_TAB).apply {
            addSceneObserver(MultiTabVisibilityObserver(layerContext))
        })
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN).apply {
            // This element has two observers, and both receive its scene events.
            addSceneObserver(ClearScreenObserver(layerContext))
            addSceneObserver(SmoothClearScreenObserver())
        })
        // The three ClearScreenObserver2 instances differ only in the integer passed to them.
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN_ITEM).apply { addSceneObserver(ClearScreenObserver2(1)) })
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN_PANEL).apply { addSceneObserver(ClearScreenObserver2(3)) })
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN_VIEW).apply { addSceneObserver(ClearScreenObserver2(2)) })
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN_TOGGLE).apply { addSceneObserver(ClearScreenToggleObserver(layerContext)) })
        registerElement(ElementSpecImpl(ScreenElementIds.STATIC_SLOT))
        // On each attach, the lambda's argument is registered with observeForever on the context's
        // dynamicToggle.
        registerElement(ElementSpecImpl(ScreenElementIds.DYNAMIC_TOGGLE).apply { onAttach { context.dynamicToggle.observeForever(it) } })
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN_GATED).apply { addSceneObserver(ClearScreenGatedObserver(layerContext)) })
        registerElement(ElementSpecImpl(ScreenElementIds.CLEAR_SCREEN_FADE).apply { addSceneObserver(ClearScreenFadeObserver(layerContext)) })
        // Settings are read once at construction; when a setting is on, its caption element is not
        // added at all.
        if (!WidgetPlaceholderOptV2Setting.enableCaptionDeleteTopOpt()) {
            element(CaptionDeleteTopElement(layerContext))
        }
        if (!WidgetPlaceholderOptV2Setting.enableCaptionTextOpt()) {
            element(CaptionTextElement(layerContext))
        }
        registerElement(ElementSpecImpl(ScreenElementIds.TRAILING_SLOT))
        element(BottomBarElementSpec())
    }
}
