/*
 * Wraps a named play list in a SceneEvent2 and dispatches it to DataCenterManager under the
 * set-play-list key. The method is final, so subclasses such as PageSelectedSetter keep this
 * behavior.
 */
package app.ui;

import java.util.List;

public class StrategySceneSetter implements PreloadSession {
    @Override
    public final void setPlayList(String name, List<PlayerVideo> list) {
        SceneEvent2 preloadPlayListEvent = new SceneEvent2(name, list);
        DataCenterManager h = DataCenterManager.getInstance();
        h.dispatchEvent(preloadPlayListEvent, "StrategyScene_SET_PLAY_LIST");
    }
}
