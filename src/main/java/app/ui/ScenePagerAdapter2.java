/*
 * Pager adapter that shows one CoverVideoScene per media item, creating each lazily on first
 * request and caching it by position. Each new scene receives its item, the shared dependency
 * container, a position argument and the owning panel as its player listener. BounceViewPager also
 * calls getOrCreateScene directly to measure page 0. getItemPosition returns -1 for every object.
 */
package app.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

import java.util.ArrayList;
import java.util.List;

public final class ScenePagerAdapter2<T extends MediaItem2> extends PagerAdapterBase {
    public final List<CoverVideoScene> scenes = new ArrayList<>();
    public final List<T> mediaItems = new ArrayList<>();
    public final PlayerListener listener;
    /**
     * Read only when a scene is created, so it must be set before the first request; scenes
     * already cached keep the value they got.
     */
    public DiContainer diContainer;

    public ScenePagerAdapter2(SceneHost3 host, TemplatePanelView owner) {
        super(host);
        // The owning panel becomes the player listener of every scene.
        this.listener = owner;
    }

    public final T getItem(int position) {
        // An empty list or an out-of-range position gives null rather than throwing.
        if (ListUtils12.isListEmpty(mediaItems)) return null;
        if (position >= 0 && position < mediaItems.size()) {
            return ListProtector.get(mediaItems, position);
        }
        return null;
    }

    @Override
    public final Object instantiateItem(int position, ViewGroup container) {
        return getOrCreateScene(position);
    }

    @Override
    public final int getCount() {
        return mediaItems.size();
    }

    /**
     * The cache index always matches the position. Positions not yet requested hold null in
     * scenes until their scene is created.
     */
    public final UserVisibleHintGroupScene getOrCreateScene(int position) {
        // A null padding entry counts as a miss, so that scene is created now.
        CoverVideoScene cached = position < scenes.size() ? ListProtector.get(scenes, position) : null;
        if (cached != null) {
            return cached;
        } else {
            // The position must be a valid item index here; unlike getItem, no range check is
            // made.
            T mediaItem = ListProtector.get(mediaItems, position);
            CoverVideoScene coverVideoScene = new CoverVideoScene();
            coverVideoScene.mediaItem = mediaItem;
            coverVideoScene.diContainer = diContainer;
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            coverVideoScene.mArguments = arguments;
            coverVideoScene.listener = listener;
            // Pads with nulls so set() can reach the position: requesting 3 on an empty cache adds
            // four entries and fills index 3.
            while (scenes.size() <= position) {
                scenes.add(null);
            }
            scenes.set(position, coverVideoScene);
            return coverVideoScene;
        }
    }

    @Override
    public final int getItemPosition(Object obj) {
        GuideSettingsStore.init();
        return -1;
    }
}
