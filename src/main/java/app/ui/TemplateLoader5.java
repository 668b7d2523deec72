package app.ui;

import Y.ARunnableS13S2100000_31;
import Y.ARunnableS97S0200000_31;

import com.zenlafen.tasm.LynxTemplateRender;
import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.TemplateData;
import com.zenlafen.tasm.performance.PerformanceController;
import com.zenlafen.tasm.utils.CallStackUtil;

import java.util.Map;

/**
 * Loads a fetched template and hands it to a {@link LynxTemplateRender}.
 */
public final class TemplateLoader5 implements ResourceCallback3 {

    public final LynxTemplateRender render;
    public final String templateUrl;

    /** Bundle-based template to render. */
    public TemplateRequest bundleConfig;
    /** String-based template data. */
    public String templateString;
    /** {@link TemplateData} to be associated with the template. */
    public TemplateData templateData;
    /** Hash-map template data. */
    public Map<String, Object> templateMap;


    public TemplateLoader5(LynxTemplateRender render, String url, TemplateRequest cfg) {
        this.render = render;
        this.templateUrl = url;
        this.bundleConfig = cfg;
    }

    public TemplateLoader5(LynxTemplateRender render, String url, String templateString) {
        this.render = render;
        this.templateString = templateString;
        this.templateUrl = url;
    }

    public TemplateLoader5(LynxTemplateRender render, String url, TemplateData data) {
        this.render = render;
        this.templateData = data;
        this.templateUrl = url;
    }

    public TemplateLoader5(LynxTemplateRender render, String url, Map data) {
        this.render = render;
        this.templateMap = data;
        this.templateUrl = url;
    }

    /**
     * Failure callback: reports the error together with the current call stack.
     *
     * @param error error message describing the failure
     */
    @Override
    public void onFailed(String error) {
        // The stack is captured on the calling thread before the hop to the main thread, so it
        // shows the fetch path that failed.
        String stack = CallStackUtil.LIZ(new Throwable("Fetch template resource failed"));
        MainThreadExecutor18.execute(new ARunnableS13S2100000_31(this, error, stack, 0));
    }

    /** Handles the fetched template bytes. */
    @Override
    public void onSuccess(final byte[] bytes) {
        MainThreadExecutor18.execute(new ARunnableS97S0200000_31(this, bytes, 18));
    }

    /** Renders a parsed {@link TemplateBundle}, either with template data or through the request. */
    public void applyBundle(TemplateBundle tb) {
        if (!tb.LJ()) {
            onFailed("template bundle is invalid.");
            return;
        }

        // Both devtool calls need mDevTool to be non-null; without a devtool both are skipped.
        if (this.render.mDevTool != null) {
            this.render.mDevTool.LIZ(this.templateUrl);
        }
        if (this.render.mDevTool != null) {
            this.render.mDevTool.LIZJ(tb, this.templateData, this.templateUrl);
        }

        this.render.LJJJJI.LJIILIIL("prepareTemplateEnd", null);

        // Data source priority is templateData, then templateMap, then templateString. Each
        // constructor sets only one of them.
        if (bundleConfig == null) {
            TemplateData finalTemplateData;
            if (templateData != null) {
                // Use provided template data.
                finalTemplateData = templateData;
            } else if (templateMap != null) {
                // Use provided map data.
                finalTemplateData = TemplateData.LJI(this.templateMap);
            } else {
                // Fall back to templateString.
                String dataStr = this.templateString != null ? this.templateString : "";
                finalTemplateData = TemplateData.LJII(dataStr);
            }

            this.render.LJJLI(tb, finalTemplateData, this.templateUrl);
        } else {
            // Perf tracing of loadBundle covers only the request path.
            PerfTrace perfTrace = PerfTrace.create("loadBundle", "loadBundleStart", this.render.LJJJJI.LJ);
            PerformanceController pc = this.render.LJJJJI;
            if (pc.LJ) {
                pc.LJIILIIL("loadBundleStart", null);
            }

            // Writes into the request held by this loader, so applying a second bundle overwrites
            // the first.
            this.bundleConfig.bundle = tb;

            this.render.LJJLIIIJILLIZJL(bundleConfig, perfTrace);
        }
    }
}
