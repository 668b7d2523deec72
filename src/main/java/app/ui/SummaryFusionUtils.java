/*
 * Static helpers over a FusionCard2's blocks. One finds the summary source of the first block of
 * type 7 in the fusion block list. The other goes through every sub-video of the landing page and
 * fusion blocks and appends search extra params to each through AwemeExtKt.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities;

import java.util.Iterator;
import java.util.List;

public final class SummaryFusionUtils {

    /**
     * Returns the summary source of the first fusion block of type 7.
     */
    public static <T extends PovBlock> SourceFromEntities findSummarySources(FusionCard2<T> fusionCard) {
        // Returns null when the list is missing, when no block has type 7, or when that block's
        // summary source is null. Blocks with a null type are skipped.
        SourceFromEntities sourceFromEntities = null;
        List<T> blocks = fusionCard.getFusionBlockList();
        if (blocks != null) {
            T block = null;
            Iterator<T> iterator = blocks.iterator();
            while (iterator.hasNext()) {
                T item = iterator.next();
                Integer type = item.getType();
                if (type != null && type.intValue() == 7) {
                    block = item;
                    break;
                }
            }
            if (block != null) {
                sourceFromEntities = block.getSummarySource();
            }
            return sourceFromEntities;
        }
        return sourceFromEntities;
    }

    public static <T extends PovBlock> void appendSearchParams(FusionCard2<T> fusionCard, String tokenType) {
        List blocks = fusionCard.getFusionBlockList();
        if (blocks == null) {
            blocks = EmptyList2.INSTANCE;
        }

        List top1Blocks = fusionCard.getLandingPageBlockList();
        if (top1Blocks == null) {
            top1Blocks = EmptyList2.INSTANCE;
        }

        // A null list on either side counts as empty. Landing page blocks come first, then fusion
        // blocks.
        List<PovBlock> allBlocks = (List<PovBlock>) ListUtils17.plus(top1Blocks, blocks);
        for (PovBlock povBlock : allBlocks) {
            List<Aweme> videos = povBlock.getSubVideos();
            if (videos != null) {
                // The index restarts at 0 for each block, so a block with two videos tags them "0"
                // and "1", and the next block starts again at "0".
                int index = 0;
                Iterator<Aweme> iterator = videos.iterator();
                while (iterator.hasNext()) {
                    Aweme aweme = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the video counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    // Every video gets its block's subtitle, its index within that block and
                    // avoid_click_sug set to "1". token_type is added only when a token type is
                    // given.
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "multi_summary_sub_title", povBlock.getSubTitle());
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "multi_summary_sub_index", String.valueOf(index));
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "avoid_click_sug", "1");
                    if (tokenType != null) {
                        AwemeExtKt.appendExtraParamUseInSearch(aweme, "token_type", tokenType);
                    }
                    index = nextIndex;
                }
            }
        }
    }
}
