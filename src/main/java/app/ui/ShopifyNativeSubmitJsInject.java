/*
 * Describes a JavaScript injection for Shopify native submit. The config gives the injection's
 * name, a mode string, a one-element match list and a script source. getInjectScript returns the
 * call that invokes window.__shopifyNativeSubmit__.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;

import java.util.Collections;

public abstract class ShopifyNativeSubmitJsInject extends JsInjectProvider2 {
    @Override
    public final JSInjectConfig getJsInjectConfig() {
        return new JSInjectConfig("_jsmanage_shopify_native_submit", "custom_manual", 1, Collections.singletonList("."),
                EmptyList2.INSTANCE,
                "https://static.example/obj/webview/js_manage/assets/js/shopify_native_submit.js",
                null, null, null, true, 448, null);
    }

    @Override
    public final String getInjectName() {
        // Matches the first JSInjectConfig argument above; change both together.
        return "_jsmanage_shopify_native_submit";
    }

    @Override
    public final String getInjectScript() {
        return "window.__shopifyNativeSubmit__()";
    }
}
