/*
 * Scoring setup: the items to score, a list of weights and a base score, all fixed at
 * construction.
 */
package app.ui;

import java.util.List;

public final class ScoreConfig {
    public final ScoreItem2[] items;
    public final List<Float> weights;
    public final float baseScore;

    public ScoreConfig(ScoreItem2[] items, List<Float> weights, float baseScore) {
        this.items = items;
        this.weights = weights;
        this.baseScore = baseScore;
    }
}
