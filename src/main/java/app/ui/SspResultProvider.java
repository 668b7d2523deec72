/*
 * Builds recording rules for an ad web model and a URL.
 */
package app.ui;

public interface SspResultProvider {
    RecordingRules buildResult(AdWebModel model, String url);
}
