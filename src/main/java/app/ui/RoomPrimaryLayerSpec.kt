package app.ui

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredTestingConstraintWidget
import com.bytedance.ies.sdk.widgets.animation
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS226S0000000_6

class RoomPrimaryLayerSpec(context: LayerContext) : LayerSpecImpl(context) {
    init {
        registerElement(GroupableElementSpecImpl(R.id.u1b).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ElementIds2.idFive))
        })
        registerElement(ChatGroupElement().apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
        })
        registerElement(ConstrainedElementSpec(R.id.t1w).apply {
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ViewIds.viewIdSix, ElementIds2.idFive))
        })
        registerElement(ConstrainedElementSpec(R.id.j24).apply {
            setConstraintWidget(LayeredTestingConstraintWidget())
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ViewIds.viewIdSix, ElementIds2.idFive))
            addSceneObserver(SceneObserver2())
        })
        registerElement(GroupableElementSpecImpl(R.id.mb8).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ElementIds2.idFour, ElementIds2.idFive).apply {
                add(ViewIds.viewIdFive)
                add(BgGroupIds.bgTwo)
            })
        })
        registerElement(GroupableElementSpecImpl(R.id.xn5).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
            onAttach(AFwS226S0000000_6.`get$arr$`(20))
        })
        registerElement(GroupableElementSpecImpl(R.id.wish_list_container).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
        })
        registerElement(ExtraGroupElementSpec())
        BgGroupIds.addBgGroup(this, R.id.xua)
        registerElement(GroupableElementSpecImpl(R.id.ulk).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ElementIds2.idFive).apply {
                add(ElementIds2.idFour)
            })
            onAttach(AFwS226S0000000_6.`get$arr$`(21))
        })
        BgGroupIds.addBgGroup(this, R.id.ocs)
        groupableElement(R.id.mat, AFwS226S0000000_6.`get$arr$`(17))
        registerElement(ConstrainedElementSpec(R.id.s1w).apply {
            setConstraintWidget(LayeredTestingConstraintWidget())
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive).apply {
                if (LiveExtendedScreenUiOptimizeSetting.hideSecondRow(context.getDataChannel())) {
                    add(ViewIds.viewIdOne)
                }
            })
        })
        registerElement(ConstrainedElementSpec(R.id.s1x).apply {
            setConstraintWidget(LayeredTestingConstraintWidget())
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive).apply {
                if (LiveExtendedScreenUiOptimizeSetting.hideSecondRow(context.getDataChannel())) {
                    add(ViewIds.viewIdOne)
                }
            })
        })
        registerElement(ConstrainedElementSpec(R.id.oje).apply {
            bindGroup(ViewIds.viewIdTwo)
            bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, ElementIds2.idFour, ElementIds2.idFive))
        })
        registerElement(ConstrainedElementSpec(R.id.xw1).apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
        })
        registerElement(ConstrainedElementSpec(R.id.user_info_container).apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
            if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(context.getDataChannel())) {
                bindGroup(ViewIds.viewIdOne)
            }
        })
        registerElement(ConstrainedElementSpec(R.id.m5m).apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
            if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(context.getDataChannel())) {
                bindGroup(ViewIds.viewIdOne)
            }
        })
        registerElement(ConstrainedElementSpec(R.id.video_animate_container).apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIds.viewIdThree))
        })
        registerElement(GroupableElementSpecImpl(R.id.uxo).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ElementIds2.idSix, ElementIds2.idSeven, ElementIds2.idEight))
        })
        registerElement(GroupableElementSpecImpl(R.id.dzn).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ElementIds2.idSix))
            animation(SlideFadeAnimationInfo(id, context))
        })
        groupableElement(R.id.fx1, AFwS226S0000000_6.`get$arr$`(18))
        registerElement(SecondaryOnAttachElementSpec(context).apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdOne, BgGroupIds.bgThree, ElementIds2.idFive, ViewIds.viewIdThree, ElementIds2.idSeven, ElementIds2.idEight))
        })
        registerElement(GroupableElementSpecImpl(R.id.ulq).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idThree, ElementIds2.idFive, ElementIds2.idSeven, ElementIds2.idEight))
        })
        registerElement(GroupableElementSpecImpl(R.id.uls).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idThree, ElementIds2.idFive, ElementIds2.idSeven, ElementIds2.idEight))
        })
        registerElement(GroupableElementSpecImpl(R.id.uxy).apply {
            bindGroups(ListUtils16.fixedIds(BgGroupIds.bgOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ElementIds2.idSix))
        })
        groupableElement(R.id.e14, AFwS226S0000000_6.`get$arr$`(19))
        registerElement(ConstrainedElementSpec(R.id.h4o).apply {
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIds.viewIdFive, BgGroupIds.bgTwo, ElementIds2.idFive))
        })
    }
}
