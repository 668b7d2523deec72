/*
 * Maps an integer back to a MutualFeedScene.
 */
package app.ui;

public final class StickerSceneMapper {

    /**
     * Checks PRIVATE's value first, then GROUP's. Any value matching neither falls back to
     * PRIVATE, so the result is never null.
     */
    public static MutualFeedScene fromValue(int value) {
        MutualFeedScene mutualFeedScene2;
        MutualFeedScene mutualFeedScene1 = MutualFeedScene.MUTUAL_FEED_SCENE_PRIVATE;
        int i = mutualFeedScene1.getValue();
        if (value == i) {
            return mutualFeedScene1;
        }

        MutualFeedScene mutualFeedScene = MutualFeedScene.MUTUAL_FEED_SCENE_GROUP;
        i = mutualFeedScene.getValue();
        if (value == i) {
            mutualFeedScene2 = mutualFeedScene;
        } else {
            mutualFeedScene2 = mutualFeedScene1;
        }
        return mutualFeedScene2;
    }
}
