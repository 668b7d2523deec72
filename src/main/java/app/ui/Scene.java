/*
 * Governance scenes, each carrying a lowercase string value separate from its constant name.
 */
package app.ui;

/**
 * 场景
 */
public enum Scene {
    /** 路由场景 **/
    ROUTER("web_router"),
    /** 导航劫持治理 **/
    NAVIGATION("web_navigation"),
    /** 网络场景 **/
    NETWORK("network"),
    /** JSI接口注入导出治理 **/
    JSInterface("js_interface"),
    /** 注入JS治理 **/
    JSInjection("js_injection"),
    /** 注册JSB Method治理 **/
    JSBridge("js_bridge"),
    /** 内容安全策略治理 **/
    CSP("csp"),
    UNKNOWN("unknown");

    /**
     * String key such as web_router, whereas name() gives ROUTER; PerformanceTimingPlugin reports
     * name(), not this value.
     */
    public final String value;
    
    Scene(String value) {
        this.value = value;
    }
    
    public final String getValue() {
        return value;
    }

    public static final SceneCompanion Companion = new SceneCompanion();
}
