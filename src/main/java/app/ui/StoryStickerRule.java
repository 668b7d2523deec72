/*
 * A story component rule that selects StoryStickerComponent when the item's Aweme carries at least
 * one interact sticker struct.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerComponent;

import java.util.List;

public final class StoryStickerRule implements StoryComponentRule {
    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryStickerComponent.class);
    }

    @Override
    public final boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState) {
        List<InteractStickerStruct> interactStickerStructs = videoItemParams.getAweme().getInteractStickerStructs();
        // A null sticker list is swapped for the shared empty list, so an Aweme without stickers
        // gives false instead of throwing NullPointerException.
        if (interactStickerStructs == null) {
            interactStickerStructs = EmptyList2.INSTANCE;
        }
        return !interactStickerStructs.isEmpty();
    }
}
