/*
 * Builds a layer by registering elements, each named by a resource id and bound to group ids from
 * GroupKeyB, GroupKeyC and GroupIds. Most elements share a base trio of groups, groupOne with
 * GroupKeyC.viewIdOne and viewIdThree, and then bind further groups, most often GroupKeyB.idFive.
 * Two settings change the groups: hideSecondRow, read from the context's data channel, adds
 * viewIdOne to the first two elements, and the billboard keyboard setting decides whether the last
 * element keeps GroupKeyB.idOne.
 */
package app.ui;

import com.bytedance.android.live.billboard.LiveBillboardAvoidKeyboardSetting;
import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting;
import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;
import com.bytedance.ies.sdk.widgets.LayerSpecImpl;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

public final class TabLayerSpec extends LayerSpecImpl {
    public TabLayerSpec(LayeredElementContext layeredElementContext) {
        super(layeredElementContext);
        // The three LayerElementSpec elements join GroupKeyB.idOne and idFive but not the base
        // trio.
        LayerElementSpec layerElementSpec = new LayerElementSpec(R.id.ind);
        layerElementSpec.bindGroups(ListUtils.asList(Integer.valueOf(GroupKeyB.idOne), Integer.valueOf(GroupKeyB.idFive)));
        // The setting is read again for the second element below; each of the two gets viewIdOne
        // only when it returns true for this data channel.
        if (LiveExtendedScreenUiOptimizeSetting.INSTANCE.hideSecondRow(layeredElementContext.getDataChannel())) {
            layerElementSpec.bindGroup(GroupKeyC.viewIdOne);
        }
        registerElement(layerElementSpec);
        LayerElementSpec layerElementSpec2 = new LayerElementSpec(R.id.mk1);
        layerElementSpec2.bindGroups(ListUtils.asList(Integer.valueOf(GroupKeyB.idOne), Integer.valueOf(GroupKeyB.idFive)));
        if (LiveExtendedScreenUiOptimizeSetting.INSTANCE.hideSecondRow(layeredElementContext.getDataChannel())) {
            layerElementSpec2.bindGroup(GroupKeyC.viewIdOne);
        }
        registerElement(layerElementSpec2);
        LayerElementSpec layerElementSpec3 = new LayerElementSpec(R.id.xov);
        layerElementSpec3.bindGroups(ListUtils.asList(Integer.valueOf(GroupKeyB.idOne), Integer.valueOf(GroupKeyB.idFive)));
        // Instead of a conditional group, the third element gets two scene observers,
        // SceneObserverA and MultiRtcGridTopObserverCopy, added in that order.
        layerElementSpec3.addSceneObserver(new SceneObserverA());
        layerElementSpec3.addSceneObserver(new MultiRtcGridTopObserverCopy());
        registerElement(layerElementSpec3);
        GroupableElementSpecImpl groupableElementSpecImpl = new GroupableElementSpecImpl(R.id.eo2);
        // The base trio, the same one GroupIds.registerGroupedElement binds; the next call binds
        // idFive as well.
        groupableElementSpecImpl.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl.bindGroups(Collections.singletonList(Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl);
        // These helper registrations get only the base trio, without idFive.
        GroupIds.registerGroupedElement(this, R.id.uya);
        GroupIds.registerGroupedElement(this, R.id.kgc);
        GroupIds.registerGroupedElement(this, R.id.ma6);
        // Same shape as the element above: base trio plus idFive.
        GroupableElementSpecImpl groupableElementSpecImpl2 = new GroupableElementSpecImpl(R.id.mj1);
        groupableElementSpecImpl2.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl2.bindGroups(Collections.singletonList(Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl2);
        GroupableElementSpecImpl groupableElementSpecImpl3 = new GroupableElementSpecImpl(R.id.hik);
        groupableElementSpecImpl3.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl3.bindGroups(Collections.singletonList(Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl3);
        GroupableElementSpecImpl groupableElementSpecImpl4 = new GroupableElementSpecImpl(R.id.vh3);
        groupableElementSpecImpl4.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl4.bindGroups(Collections.singletonList(Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl4);
        GroupableElementSpecImpl groupableElementSpecImpl5 = new GroupableElementSpecImpl(R.id.ifa);
        groupableElementSpecImpl5.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        // This element and the next also join groupThree, which no other element registered here
        // uses.
        groupableElementSpecImpl5.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupThree), Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl5);
        GroupableElementSpecImpl groupableElementSpecImpl6 = new GroupableElementSpecImpl(R.id.aty);
        groupableElementSpecImpl6.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl6.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupThree), Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl6);
        GroupIds.registerGroupedElement(this, R.id.vox);
        // Added through the plain element helper with no bindGroups call, so this element joins no
        // group here.
        MultiElementSpecImplKt.element(this, R.id.mey);
        GroupableElementSpecImpl groupableElementSpecImpl7 = new GroupableElementSpecImpl(R.id.ljx);
        groupableElementSpecImpl7.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        // viewIdOne is already in the base trio; the new group is viewIdEight, which no other
        // element here uses.
        groupableElementSpecImpl7.bindGroups(ListUtils.asList(Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdEight)));
        registerElement(groupableElementSpecImpl7);
        GroupIds.registerGroupedElement(this, R.id.c9j);
        GroupableElementSpecImpl groupableElementSpecImpl8 = new GroupableElementSpecImpl(R.id.phf);
        groupableElementSpecImpl8.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl8.bindGroups(Collections.singletonList(Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl8);
        GroupableElementSpecImpl groupableElementSpecImpl9 = new GroupableElementSpecImpl(R.id.kga);
        groupableElementSpecImpl9.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        groupableElementSpecImpl9.bindGroups(Collections.singletonList(Integer.valueOf(GroupKeyB.idFive)));
        registerElement(groupableElementSpecImpl9);
        GroupIds.registerGroupedElement(this, R.id.gqw);
        GroupIds.registerGroupedElement(this, R.id.gqh);
        // Like the earlier plain element, this one is bound to no group here.
        MultiElementSpecImplKt.element(this, R.id.d1h);
        GroupableElementSpecImpl groupableElementSpecImpl10 = new GroupableElementSpecImpl(R.id.xl_);
        groupableElementSpecImpl10.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        // The only element here in GroupKeyB.idTwo and idSix.
        groupableElementSpecImpl10.bindGroups(ListUtils.asList(Integer.valueOf(GroupKeyB.idTwo), Integer.valueOf(GroupKeyB.idSix)));
        // Gets an ElementAnimation built from this element's id and the layered context, attached
        // before registration; no other element here has one.
        ElementSpecImplKt.animation(groupableElementSpecImpl10, new ElementAnimation(groupableElementSpecImpl10.getId(), layeredElementContext));
        registerElement(groupableElementSpecImpl10);
        GroupableElementSpecImpl groupableElementSpecImpl11 = new GroupableElementSpecImpl(R.id.mak);
        groupableElementSpecImpl11.bindGroups(ListUtils.asList(Integer.valueOf(GroupIds.groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        // Besides the base trio it joins idOne, groupTwo, idFive, idSeven and idEight; groupTwo,
        // idSeven and idEight appear nowhere else in this layer.
        groupableElementSpecImpl11.bindGroups(ListUtils.asList(Integer.valueOf(GroupKeyB.idOne), Integer.valueOf(GroupIds.groupTwo), Integer.valueOf(GroupKeyB.idFive), Integer.valueOf(GroupKeyB.idSeven), Integer.valueOf(GroupKeyB.idEight)));
        // When avoid returns false, idOne is removed again after binding and the element stays in
        // its other groups; when it returns true the element keeps idOne, like the first three
        // elements.
        if (!LiveBillboardAvoidKeyboardSetting.INSTANCE.avoid()) {
            groupableElementSpecImpl11.removeGroup(GroupKeyB.idOne);
        }
        // Registered last, once its group set is settled.
        registerElement(groupableElementSpecImpl11);
    }
}
