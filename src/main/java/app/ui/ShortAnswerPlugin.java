/*
 * A TextSpanProvider plugin that claims the "short-answer" tag and answers each createNodeRenderer
 * call with a new ShortAnswerNodeRenderer built on the given visitor; pluginCtx and args are not
 * used. Two plugins are equal when their enabled flags match, and hashCode comes from that flag
 * alone, keeping the two consistent.
 */
package app.ui;

import java.util.Collection;

public final class ShortAnswerPlugin extends TextSpanProvider {

    public final boolean enabled;
    public static final int DEFAULT_ID = 0;

    public ShortAnswerPlugin(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Collection<String> getSupportedTags() {
        String[] tags = new String[]{"short-answer"};
        return ListUtils16.listOf(tags);
    }

    @Override
    public final Object createNodeRenderer(
            final ObjectVisitor visitor,
            PluginContext pluginCtx,
            ArrayMergeArgs args
    ) {
        return new ShortAnswerNodeRenderer(visitor);
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof ShortAnswerPlugin)) {
            return false;
        }

        ShortAnswerPlugin target = (ShortAnswerPlugin) other;
        return this.enabled == target.enabled;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.enabled);
    }
}
