/*
 * An option value holding a start pair of floats and an optional end pair; the one-argument
 * constructor leaves the end pair null.
 */
package app.ui;

import kotlin.Pair;

public final class ScaleKeyParam implements CopyableSpec {
    public final Pair<Float, Float> from;
    public final Pair<Float, Float> to;

    public ScaleKeyParam(Pair<Float, Float> from, Pair<Float, Float> to) {
        this.from = from;
        this.to = to;
    }

    public ScaleKeyParam(Pair<Float, Float> from) {
        this(from, null);
    }

    @Override
    public ScaleKeyParam copy() {
        // Builds fresh pairs from the same boxed values and keeps a null end pair null. A null
        // from makes this throw.
        return new ScaleKeyParam(
            new Pair<Float, Float>(from.getFirst(), from.getSecond()),
            to == null ? null : new Pair<Float, Float>(to.getFirst(), to.getSecond())
        );
    }
}
