/*
 * EffectRepository8 backed by an EffectApi2. Tag checks send an effect's or category's id, tags
 * and tag update time to checkTagNeedUpdate with the caller's listener. Tag updates send the id
 * and update time to updateTag.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

public final class TagUpdateRequester implements EffectRepository8 {

    public final EffectApi2 effectApi;

    public TagUpdateRequester(EffectApi2 effectApi) {
        this.effectApi = effectApi;
    }

    @Override
    public final void checkCategoryTagUpdate(EffectCategoryModel effectCategoryModel, EffectCategoryCallback effectCategoryCallback) {
        // A null category or effect is skipped silently, so the supplied listener is never called.
        if (effectCategoryModel != null) {
            this.effectApi.checkTagNeedUpdate(effectCategoryModel.getId(), effectCategoryModel.getTags(), effectCategoryModel.getTagsUpdateTime(), effectCategoryCallback);
        }
    }

    @Override
    public final void checkTagUpdate(Effect effect, IIsTagNeedUpdatedListener iIsTagNeedUpdatedListener) {
        if (effect != null) {
            this.effectApi.checkTagNeedUpdate(effect.getId(), effect.getTags(), effect.getTagsUpdatedAt(), iIsTagNeedUpdatedListener);
        }
    }

    @Override
    public final void updateCategoryTags(EffectCategoryModel effectCategoryModel) {
        // The category must be non-null because its id is read directly; completion goes to the
        // shared CategoryTagUpdateListener.
        this.effectApi.updateTag(effectCategoryModel.getId(), effectCategoryModel.getTagsUpdateTime(), CategoryTagUpdateListener.INSTANCE);
    }

    @Override
    public final void updateEffectTags(Effect effect) {
        // Effect tag updates report to the do-nothing NoOpUpdateTagListener, so their outcome is
        // ignored.
        NoOpUpdateTagListener updateTagListener = NoOpUpdateTagListener.INSTANCE;
        if (effect != null) {
            this.effectApi.updateTag(effect.getId(), effect.getTagsUpdatedAt(), updateTagListener);
        }
    }
}
