/*
 * Pager adapter that backs each page with a scene held by a SceneHost6. To create a page, it looks
 * up a scene by a tag built from the page's item id and reuses it, or else creates an
 * ImageEditItemScene for that image and adds it. Both paths then set the scene's visibility hint.
 * currentScene tracks the primary scene: the old one gets its hint turned off and the new one gets
 * it turned on.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.scene.Scene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class ScenePageAdapter extends PagerAdapter {
    public UserVisibleHintGroupScene currentScene;
    public final SceneHost6 sceneHost;

    public ScenePageAdapter(SceneHost6 sceneHost6) {
        this.sceneHost = sceneHost6;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object LJJII(int i, ViewGroup viewGroup) {
        // This result decides whether MethodIDManager.LJ runs on exit; it is checked on both the
        // throw path and the normal return.
        boolean traced = MethodIDManager.LJI(202380);
        int id = viewGroup.getId();
        // The container needs a view id because new scenes are added to it under that id.
        if (id == -1) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("ViewPager should have view id before use ScenePageAdapter");
            if (traced) {
                MethodIDManager.LJ();
            }
            throw illegalArgumentException;
        }
        ImageAlbumPagerAdapter imageAlbumPagerAdapter = (ImageAlbumPagerAdapter) this;
        String itemKey = imageAlbumPagerAdapter.getItemKey(i);
        String key = itemKey == null ? "" : itemKey;
        Object storedId = ((LinkedHashMap) imageAlbumPagerAdapter.itemIds).get(key);
        // The item id comes from the key map and falls back to the position, and a null key is
        // looked up as the empty string; item id 5 gives the tag "android:switcher:5".
        long itemId = ((Number) (storedId == null ? Long.valueOf(i) : storedId)).longValue();
        String str = StringBuilderPool.release(StringBuilderPool.acquire().append("android:switcher:").append(itemId));
        CollageViewPager collageViewPager = (CollageViewPager) viewGroup;
        UserVisibleHintGroupScene scene = (UserVisibleHintGroupScene) this.sceneHost.findSceneByTag(str);
        if (scene != null) {
            updateSceneVisibility(collageViewPager, scene, i);
            this.sceneHost.show(scene);
        } else {
            List<SingleImageData> imageList = imageAlbumPagerAdapter.imageList;
            // Positions wrap with modulo the list size, so position 7 in a list of 5 edits image
            // 2; the scene is also registered by image id when that id is present.
            ImageEditItemScene imageEditItemScene = new ImageEditItemScene(ListProtector.get(imageList, i % imageList.size()), imageAlbumPagerAdapter.cropSettings, imageAlbumPagerAdapter.editSettings, imageAlbumPagerAdapter.drawSettings, imageAlbumPagerAdapter.creativeInfo, imageAlbumPagerAdapter.sceneConfig, imageAlbumPagerAdapter.configHolder);
            scene = imageEditItemScene;
            imageEditItemScene.position = i;
            List<SingleImageData> currentImages = imageAlbumPagerAdapter.imageList;
            String id2 = ListProtector.get(currentImages, i % currentImages.size()).getId();
            if (id2 != null) {
                imageAlbumPagerAdapter.sceneById.put(id2, scene);
            }
            updateSceneVisibility(collageViewPager, scene, i);
            this.sceneHost.add(id, scene, str);
        }
        if (traced) {
            MethodIDManager.LJ();
        }
        return scene;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Scene) obj).mView == view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void LJJIJ(ViewGroup viewGroup, int i, Object obj) {
        // The hints change only when a different scene becomes primary; a null object turns off
        // the old scene's hint and clears currentScene.
        UserVisibleHintGroupScene userVisibleHintGroupScene = (UserVisibleHintGroupScene) obj;
        UserVisibleHintGroupScene previousScene = this.currentScene;
        if (userVisibleHintGroupScene != previousScene) {
            if (previousScene != null) {
                previousScene.LLLL(false);
            }
            if (userVisibleHintGroupScene != null) {
                userVisibleHintGroupScene.LLLL(true);
            }
            this.currentScene = userVisibleHintGroupScene;
        }
    }

    public final void updateSceneVisibility(CollageViewPager collageViewPager, UserVisibleHintGroupScene userVisibleHintGroupScene, int i) {
        // The scene placed at the pager's current item becomes currentScene if none is set yet.
        if (this.currentScene == null && collageViewPager.getCurrentItem() == i) {
            this.currentScene = userVisibleHintGroupScene;
        }
        if (userVisibleHintGroupScene == this.currentScene) {
            // When LLJILJILJ is set, the current scene gets LLLL(false) before LLLL(true); any
            // other scene gets LLLL(false), and only when LLJILJILJ is set.
            if (userVisibleHintGroupScene.LLJILJILJ) {
                userVisibleHintGroupScene.LLLL(false);
            }
            userVisibleHintGroupScene.LLLL(true);
        } else if (userVisibleHintGroupScene.LLJILJILJ) {
            userVisibleHintGroupScene.LLLL(false);
        }
    }
}
