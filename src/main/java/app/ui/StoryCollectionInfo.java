/*
 * Immutable, serializable holder that links a story collection Aweme with one story Aweme, an
 * insert-user wrapper and a single-mode flag. Each field is set once in the constructor and is
 * readable either directly or through its getter. Serializing it succeeds only if the Aweme and
 * wrapper values it holds are themselves serializable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.Serializable;

public final class StoryCollectionInfo implements Serializable {
    public static final int $stable = 8;
    public final Aweme storyCollectionAweme;
    public final Aweme storyAweme;
    public final StoryInsertUserWrapper insertUserWrapper;
    /**
     * Carries the caller's mode choice unchanged; nothing in this class reads it.
     */
    public final boolean singleMode;

    public StoryCollectionInfo(Aweme storyCollectionAweme, Aweme storyAweme, StoryInsertUserWrapper insertUserWrapper, boolean singleMode) {
        this.storyCollectionAweme = storyCollectionAweme;
        this.storyAweme = storyAweme;
        this.insertUserWrapper = insertUserWrapper;
        this.singleMode = singleMode;
    }

    public final Aweme getStoryAweme() {
        return this.storyAweme;
    }

    public final Aweme getStoryCollectionAweme() {
        return this.storyCollectionAweme;
    }

    public final StoryInsertUserWrapper getInsertUserWrapper() {
        return this.insertUserWrapper;
    }

    public final boolean isSingleMode() {
        return this.singleMode;
    }
}
