/*
 * Base listener whose callbacks all do nothing except onBytesReady, which forwards to onFinish.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

/**
 * Listener for template loading events.
 */
public abstract class TemplateLoadListener {
    public void onStart() {}

    public void onProgress(String progress) {}

    public void onPreload(String extraInfo) {}

    public void onBundleReady(TemplateBundle bundle) {}

    public void onFailure(String error) {}

    /**
     * A subclass overriding this without calling super will not have onFinish invoked from here.
     */
    public void onBytesReady(byte[] template, ResourceResponse2 fetcher, ResourceResponse3 request) {
        onFinish();
    }

    @StrategyMarker
    public void onFinish() {}
}
