/*
 * Preloads the first video of a default category when a page of templates loads. Only onPageLoaded
 * does work; the start, loaded and cancel callbacks are empty. The first asset is converted to a
 * data item and then to a Video, which a preloader obtained through the owner's dependency
 * container receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.services.mvtemplate.AVVideoViewComponentFactoryImpl;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import java.util.List;

public final class TemplatePreloadListener implements MixTemplateCallback {
    public final SceneTaskRunnable owner;

    public TemplatePreloadListener(SceneTaskRunnable sceneTaskRunnable) {
        this.owner = sceneTaskRunnable;
    }

    @Override
    public void onStart(Object obj) {
    }

    @Override
    public void onLoaded(List list, CategoryListResult categoryListResult, TemplateCategoryData templateCategoryData, List list2, TemplateGroup templateGroup) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPageLoaded(List list, Object obj, DefaultCategoryInfo defaultCategoryInfo) {
        AssetItem first;
        // Skips all work when the setting reads enabled or when no default category info is given.
        if (SettingsHolderT.enabled() || defaultCategoryInfo == null) {
            return;
        }
        List list2 = defaultCategoryInfo.assets;
        // A null asset list or a null first element ends here without preloading.
        if (list2 != null && (first = (AssetItem) ListUtils17.getFirst(list2)) != null) {
            SceneTaskRunnable sceneTaskRunnable = this.owner;
            Asset asset = first.asset;
            CutsameDataItem dataItem = AutoCutHelper.toDataItem(asset);
            if (dataItem != null) {
                Video video = CutsameItemMapper.toVideo(dataItem);
                DiContainer container = sceneTaskRunnable.diContainer;
                // Each link in the chain (container, video view factory, preloader) may be null,
                // and any null stops the preload silently.
                if (container == null) {
                    return;
                }
                AVVideoViewComponentFactoryImpl videoViewFactory = container.get(EventSourceFactory.class, null).getVideoViewFactory();
                if (videoViewFactory == null) {
                    return;
                }
                VideoPreloader create = videoViewFactory.create();
                if (create == null) {
                    return;
                }
                // The value 819200 is passed unchanged as the second preload argument.
                create.preloadVideo(video, 819200);
            }
        }
    }
}
