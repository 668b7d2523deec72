/*
 * True only when getIntValue, called with 1, returns exactly 1 for
 * support_disable_webview_hook_proxy; any other int gives false.
 */
package app.ui;

public final class SupportDisableWebviewHookProxy {
    public static final boolean supportDisableWebviewHookProxy;

    static {
        supportDisableWebviewHookProxy =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 1, "support_disable_webview_hook_proxy", true) == 1;
    }
}
