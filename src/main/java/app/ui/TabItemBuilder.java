package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DSL builder for constructing top tab configurations
 */
public final class TabItemBuilder {

    /**
     * Runs the configure block on a new builder and adds the resulting top tab configuration to the list
     */
    public static final void buildTabs(ArrayList<TopTabLaunchConfiguration> tabs, Function1<? super TopTabLaunchConfigurationBuilder, Unit> configure) {
            TopTabLaunchConfigurationBuilder builder = new TopTabLaunchConfigurationBuilder();
            configure.invoke(builder);
            // Read after configure runs, so values set inside the block are the ones seen.
            CameraConfigProperty cameraConfig = (CameraConfigProperty) builder.cameraConfigDelegate.getValue(builder, TopTabLaunchConfigurationBuilder.propertyDelegates[0]);
        // A null toolbar stays null; any other value is passed through as is.
        CameraToolbarConfiguration toolbar = builder.toolbar == null ? null : builder.toolbar;

        // Fields the block never set keep the builder's defaults.
        TopTabLaunchConfiguration tab = new TopTabLaunchConfiguration(
                cameraConfig,
                toolbar,
                builder.topCameraShootMode,
                builder.shootButton,
                builder.defaultSelected,
                builder.guideOverlay,
                builder.titleBarMessage
        );

        // Appends without deduplication, so calling twice adds two tabs.
        tabs.add(tab);
    }

}
