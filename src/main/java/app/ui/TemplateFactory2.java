/*
 * Builds a RenderContainer from a template protocol and registers the template's i18n strings.
 * create sets up a TemplateSession, a MynaRootView and the root MynaView, binds the root element
 * and marks the container READY. registerI18n installs a resolver keyed by biz info and template
 * name, then merges the template's default strings into the shared English entry without
 * overwriting existing keys.
 */
package app.ui;

import com.tiktok.myna.render.render.MynaElement;
import com.tiktok.myna.render.render.MynaTemplateProtocol;

import java.util.Map;
import java.util.Set;

public final class TemplateFactory2 {

    /**
     * The body is empty, so calling clear changes nothing.
     */
    public final synchronized void clear() {
    }

    public static RenderContainer create(RenderConfig2 config, MynaTemplateProtocol data, MynaTemplateInfo info) {
        boolean isMainThread = Logger33.isMainThread();
        TemplateSession session = new TemplateSession(config, info);
        // Off the main thread the session starts both destroyed and attached, since attached
        // copies destroyed; destroyed is reset to false once binding is done, while attached keeps
        // its value.
        session.destroyed = !isMainThread;
        session.attached = session.destroyed;
        session.templateProtocol = data;
        // The i18n service is registered before the element tree is created and bound.
        registerI18n(session, data);
        MynaElement uiInfo = data.getUiInfo();
        MynaRootView rootView = new MynaRootView(config, info.url, 6);
        rootView.layoutTwiceEnabled = config.enableLayoutTwiceOpt;
        rootView.layoutDirtyEnabled = config.enableLayoutDirtyOpt;
        // With no uiInfo a null type is passed here, and bindElement later receives null too.
        MynaView<?> viewManger = session.createElement(uiInfo != null ? uiInfo.getType() : null, true, false);
        session.renderNode = viewManger;
        rootView.setRootViewManager$myna_render_release(viewManger);
        viewManger.bindElement(uiInfo);
        session.destroyed = false;
        RenderContainer container = new RenderContainer(session, rootView);
        container.state = ContainerState4.READY;
        return container;
    }

    public static void registerI18n(TemplateSession session, MynaTemplateProtocol template) {
        Map<String, Object> i18n = null;
        // Example: bizInfo "shop" and template name "card" give the key "shop_card", which the
        // resolver, the translation table and the reported event all share.
        String key = session.config.bizInfo + "_" + (session.getTemplateName());
        ExpressionEngine engine = session.config.expressionEngine;
        engine.services.put("i18nService", new LocaleTextResolver(key));
        if (template != null) {
            i18n = template.getI18n();
            Object raw = null;
            if (i18n != null) {
                raw = i18n.get("default");
            }
            // Only a Map stored under "default" is merged; any other value, or a missing i18n map,
            // skips straight to reporting.
            if (raw != null && raw instanceof Map) {
                Map rawDefault = (Map) raw;
                MynaI18nTranslateResource translate = StringResolver.translateResource;
                if (translate.templateMap.get(key) == null) {
                    translate.templateMap.put(key, new TemplateEntry(null));
                }
                TemplateEntry entry = translate.templateMap.get(key);
                Map<String, LocaleEntry> local;
                // Make sure an "en" entry exists for this template.
                if (entry == null || (local = entry.locales) == null || local.get("en") == null) {
                    TemplateEntry entry3 = translate.templateMap.get(key);
                    Map<String, LocaleEntry> local2 = entry3 != null ? entry3.locales : null;
                    // A null locales map is left alone, so no "en" entry is created and the merge
                    // below finds nothing.
                    if (local2 != null) {
                        local2.put("en", new LocaleEntry(null));
                    }
                }
                TemplateEntry entry6 = translate.templateMap.get(key);
                Map<String, LocaleEntry> local3 = entry6 != null ? entry6.locales : null;
                LocaleEntry enRes = local3 != null ? local3.get("en") : null;
                Map rawEn = enRes != null ? enRes.values : null;
                if (rawEn != null) {
                    // Only keys that English lacks are added, and null values are skipped: default
                    // {a:"A", b:"B", c:null} merged into en {a:"X"} gives {a:"X", b:"B"}.
                    for (Map.Entry entry4 : (Set<Map.Entry>) rawDefault.entrySet()) {
                        if (!rawEn.containsKey(entry4.getKey())) {
                            Object value = entry4.getValue();
                            if (value != null) {
                                rawEn.put(entry4.getKey(), value);
                            }
                        }
                    }
                }
            }
        }
        // The event is reported even when the template or its i18n map is null, and null is passed
        // in that case.
        MynaHost host = MynaCore.host;
        if (host != null) {
            host.reportEvent(key, i18n);
        }
    }
}
