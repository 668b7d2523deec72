/*
 * Processor for "target_bundle": a String value comes back unchanged as the new load target, and
 * anything else gives null.
 */
package app.ui;

public final class TargetBundleProcessor implements ParamProcessor {
    @Override
    public final String process(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }
}
