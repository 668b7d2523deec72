/*
 * Resolves a (group index, tab index) pair into a ValueTriple of those indices and a
 * TabConfiguration for the matching top tab. TabConfigurationSource combines the repository's
 * flows through it. Each invoke makes a fresh instance carrying the two indices and runs
 * invokeSuspend immediately. Building the configuration materializes the tab's shoot button
 * through the source's DI container and caches it in the source's materializedButtons map, so
 * repeated selections reuse one instance.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugInfo(c = "com.ss.android.ugc.aweme.social.creation.record.viewmodel.tabs.TabConfigurationSource$tabState$1", f = "TabConfigurationSource.kt", l = {}, m = "invokeSuspend")
public final class TabStateSuspend extends SuspendLambda implements ThreeArgCallback {
    public int tabIndex;
    public int groupIndex;
    public final TabConfigurationSource source;

    public TabStateSuspend(TabConfigurationSource tabConfigurationSource, Continuation<? super TabStateSuspend> continuation) {
        super(3, continuation);
        this.source = tabConfigurationSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call keeps each call's indices apart, and the receiver's fields
        // stay unchanged.
        TabStateSuspend groupIndex = new TabStateSuspend(this.source, continuation);
        groupIndex.groupIndex = intValue;
        groupIndex.tabIndex = intValue2;
        return groupIndex.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TabConfigurationSource@cbd5.tabState$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result; the Unit.INSTANCE passed by invoke goes through.
        ResultUtils.throwOnFailure(obj);
        int i = this.groupIndex;
        int i2 = this.tabIndex;

        List<TopTabLaunchConfiguration> topTabs= ListProtector.get(
                this.source.config.launch.params.tabConfigs, i).topTabs;

        TopTabLaunchConfiguration tabItem = (TopTabLaunchConfiguration) ListProtector.get(topTabs, i2);

        Integer boxInt = BoxingUtils.boxInt(i);
        Integer boxInt2 = BoxingUtils.boxInt(i2);
        // The aspect ratio is always 9:16, whichever tab is selected.
        AspectRatioConfig aspectRatioConfig = new AspectRatioConfig(AspectRatio.RATIO_9_16);
        ToolbarConfiguration toolbarConfiguration = new ToolbarConfiguration(tabItem.toolbar.toolbarItems);

        TabConfigurationSource tabConfigurationSource = this.source;
        Map<ShootButtonConfiguration, MaterializedShootButtonConfiguration> buttons = tabConfigurationSource.materializedButtons;
        ShootButtonConfiguration buttonConfiguration = tabItem.shootButton;
        // This cast holds because the source's constructor creates the map as a LinkedHashMap.
        LinkedHashMap buttonMap = (LinkedHashMap) buttons;
        // The lookup uses the configuration's equals and hashCode. If tabs (0,0) and (1,2) carry
        // equal shootButton values, the provider runs for the first and the second gets the same
        // cached object.
        Object buttonConf = buttonMap.get(buttonConfiguration);

        // Materialize the shoot button once per configuration and cache it
        if (buttonConf == null) {
            ShootButtonConfiguration obj3 = tabItem.shootButton;
            Function1<DiContainer, ShootButton> function1 = obj3.provider;
            buttonConf = new MaterializedShootButtonConfiguration(function1.invoke(tabConfigurationSource.diContainer));
            buttonMap.put(buttonConfiguration, buttonConf);
        }

        MaterializedShootButtonConfiguration ret = (MaterializedShootButtonConfiguration) buttonConf;

        ShareBaseSection guideOverlay = tabItem.guideOverlay;
        String titleBar = tabItem.titleBarMessage;

        TabConfiguration tabConf = new TabConfiguration(aspectRatioConfig, toolbarConfiguration, ret, guideOverlay, titleBar);
        // Boxed indices come first, so selecting group 1, tab 0 yields (1, 0, config).
        ValueTriple valueTriple = new ValueTriple<>(boxInt, boxInt2, tabConf);

        TraceLogger.end("TabConfigurationSource@cbd5.tabState$1");
        return valueTriple;
    }
}
