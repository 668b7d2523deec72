/*
 * ViewPager adapter whose pages are Scenes held in a SceneHost6 and reused through a per-position
 * tag instead of being rebuilt, with subclasses supplying new pages through createScene.
 * currentScene tracks the page that last received LLLL(true): updateSceneVisibility adopts the
 * page matching the pager's current item when none is set, and setPrimaryItem moves it, calling
 * LLLL(false) on the old page before LLLL(true) on the new one.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.scene.Scene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

public abstract class ScenePagerAdapter extends PagerAdapter {
    public UserVisibleHintGroupScene currentScene;
    public final SceneHost6 sceneHost;

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // A page object matches a view only when that view is the Scene's own mView, compared by
        // identity.
        return ((Scene) obj).mView == view;
    }

    public abstract UserVisibleHintGroupScene createScene(int i);

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object LJJII(int i, ViewGroup viewGroup) {
        UserVisibleHintGroupScene userVisibleHintGroupScene;
        int id = viewGroup.getId();
        if (id != -1) {
            // The tag depends only on the position, e.g. position 2 gives "android:switcher:2", so
            // a returning page finds its earlier Scene and is shown again.
            String tag = StringBuilderUtils.builderToString(StringBuilderUtils.newBuilder().append("android:switcher:").append((long) i));
            ViewPager viewPager = (ViewPager) viewGroup;
            UserVisibleHintGroupScene userVisibleHintGroupScene2 = (UserVisibleHintGroupScene) this.sceneHost.findSceneByTag(tag);
            if (userVisibleHintGroupScene2 != null) {
                updateSceneVisibility(viewPager, userVisibleHintGroupScene2, i);
                this.sceneHost.show(userVisibleHintGroupScene2);
                userVisibleHintGroupScene = userVisibleHintGroupScene2;
            } else {
                userVisibleHintGroupScene2 = createScene(i);
                updateSceneVisibility(viewPager, userVisibleHintGroupScene2, i);
                this.sceneHost.add(id, userVisibleHintGroupScene2, tag);
                userVisibleHintGroupScene = userVisibleHintGroupScene2;
            }
        } else {
            throw new IllegalArgumentException("ViewPager should have view id before use ScenePageAdapter");
        }
        return userVisibleHintGroupScene;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        UserVisibleHintGroupScene scene = (UserVisibleHintGroupScene) obj;
        UserVisibleHintGroupScene userVisibleHintGroupScene = this.currentScene;
        // Scenes are touched only when the primary page actually changes; a null new page leaves
        // currentScene null after the old one gets LLLL(false).
        if (scene != userVisibleHintGroupScene) {
            if (userVisibleHintGroupScene != null) {
                userVisibleHintGroupScene.LLLL(false);
            }
            if (scene != null) {
                scene.LLLL(true);
            }
            this.currentScene = scene;
        }
    }

    public ScenePagerAdapter(SceneHost6 sceneHost) {
        super();
        this.sceneHost = sceneHost;
    }

    public final void updateSceneVisibility(ViewPager viewPager, UserVisibleHintGroupScene userVisibleHintGroupScene, int i) {
        boolean b = false;
        // The first scene created or reused for the pager's current item becomes currentScene when
        // none is set yet.
        if (this.currentScene == null) {
            if (viewPager.getCurrentItem() == i) {
                b = true;
            }

        }
        if (b) {
            this.currentScene = userVisibleHintGroupScene;
        }
        // The current scene always ends with LLLL(true), preceded by LLLL(false) when LLJILJILJ is
        // set; any other scene with LLJILJILJ set gets LLLL(false).
        if (userVisibleHintGroupScene == this.currentScene) {
            if (userVisibleHintGroupScene.LLJILJILJ) {
                userVisibleHintGroupScene.LLLL(false);
            }
            userVisibleHintGroupScene.LLLL(true);
        } else if (userVisibleHintGroupScene.LLJILJILJ) {
            userVisibleHintGroupScene.LLLL(false);
        }
    }
}
