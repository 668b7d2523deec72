/*
 * Filters clear-screen layout events on their way to ClearScreenObserver, passing each to the
 * parent unless the check in onLayoutEvent drops it.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabOptConfigSetting
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext

/**
 * 天窗切换过滤：事件携带非 NEARBY 的 [FoldStateMarker] 时，若已清屏或未开启天窗开关修复，
 * 且数据通道中 [FlagFalseStateG] 不为 true，则不交给父类处理。
 */
class SkylightFilterElement(
    layerContext: LayerContext<*, *, *, *, *>
) : ClearScreenObserver(layerContext) {
    override fun onLayoutEvent(
        event: ClearScreenLayoutEvent,
        property: ConstraintProperty,
        context: LayeredElementContext
    ) {
        val animation = event.animation
        if (animation is FoldStateMarker) {
            val isNearby = animation.state == FoldStateType.NEARBY
            // E.g. a cleared event with a non-NEARBY marker and no true flag is dropped, while the
            // same event with the flag true or with NEARBY state passes.
            if ((event.cleared || !BottomLiveTabOptConfigSetting.skylightSwitchFix()) &&
                context.getDataChannel().cd0(FlagFalseStateG::class.java) != true && !isNearby
            ) {
                return
            }
        }
        super.onLayoutEvent(event, property, context)
    }

    override fun onEvent(layeredElementContext: LayeredElementContext, property: ConstraintProperty, obj: Any?) {
        // obj must be a ClearScreenLayoutEvent; a null or any other type fails the cast.
        onLayoutEvent(obj as ClearScreenLayoutEvent, property, layeredElementContext)
    }
}
