package app.ui;

public final class SmartConfigCenterSwitchHolder {

    /**
     * Default-mode deferred Boolean for smart_config_center_switch.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new SmartConfigCenterSwitchFlag());
}
