package app.ui

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AwS568S0100000_6

class RoomSecondaryLayerSpec(context: LayerContext) : LayerSpecImpl(context) {
    init {
        registerElement(ChatGroupElement().apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdOne, ViewIds.viewIdFive, ViewIdHolder.viewId, ViewIds.viewIdThree))
        })
        groupableElement(R.id.j24, AFwS226S0000000_6.`get$arr$`(308))
        registerElement(GroupableElementSpecImpl(R.id.xn5).apply {
            bindGroups(ViewIds.groupIds)
            bindGroups(ListUtils16.fixedIds(ViewIds.viewIdFive, ViewIdHolder.viewId))
            onAttach(AFwS226S0000000_6.`get$arr$`(309))
        })
        registerElement(GroupableElementSpecImpl(R.id.wish_list_container).apply {
            bindGroups(ViewIds.groupIds)
            bindGroups(ListUtils16.fixedIds(ViewIds.viewIdFive, ViewIdHolder.viewId))
        })
        registerElement(GroupableElementSpecImpl(R.id.ull).apply {
            bindGroups(ViewIds.groupIds)
            bindGroups(Collections.singletonList(ViewIdHolder.viewId))
            onAttach(AFwS226S0000000_6.`get$arr$`(310))
        })
        registerElement(GroupableElementSpecImpl(R.id.xua).apply {
            bindGroups(ViewIds.groupIds)
        })
        registerElement(GroupableElementSpecImpl(R.id.ulk).apply {
            bindGroups(ViewIds.groupIds)
            bindGroups(Collections.singletonList(ViewIdHolder.viewId))
            onAttach(AFwS226S0000000_6.`get$arr$`(311))
        })
        groupableElement(R.id.mat, AFwS226S0000000_6.`get$arr$`(312))
        groupableElement(R.id.b25, AwS568S0100000_6(context, 638))
        groupableElement(R.id.user_info_container, AwS568S0100000_6(context, 639))
        registerElement(GroupableElementSpecImpl(R.id.m5m).apply {
            bindGroups(ViewIds.groupIds)
            bindGroups(ListUtils16.mutableIds(ViewIds.viewIdFive, ViewIdHolder.viewId))
            if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(context.getDataChannel())) {
                bindGroup(ViewIds.viewIdOne)
            }
        })
        groupableElement(R.id.oje, AFwS226S0000000_6.`get$arr$`(303))
        groupableElement(R.id.mb8, AFwS226S0000000_6.`get$arr$`(304))
        groupableElement(R.id.s1w, AwS568S0100000_6(context, 634))
        groupableElement(R.id.s1x, AwS568S0100000_6(context, 635))
        groupableElement(R.id.video_animate_container, AFwS226S0000000_6.`get$arr$`(305))
        groupableElement(R.id.uxo, AFwS226S0000000_6.`get$arr$`(306))
        groupableElement(R.id.dzn, AwS568S0100000_6(context, 636))
        element(R.id.e14)
        registerElement(GroupableElementSpecImpl(R.id.xgo).apply {
            bindGroups(ViewIds.groupIds)
            bindGroup(ViewIdHolder.viewId)
            onAttach(AwS568S0100000_6(context, 637))
        })
        groupableElement(R.id.uxy, AFwS226S0000000_6.`get$arr$`(307))
    }
}
