/*
 * Collects avatar expressions from a post's interactive stickers. collectExpressions keeps only
 * stickers whose avatar struct passes hasExpression, which needs a non-null id and a non-empty
 * expression list. It then takes the first expression of each kept sticker, so the result holds at
 * most one string per sticker, in sticker order.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class StickerExpressionUtils {

    /**
     * The struct itself must be non-null; an id alone is not enough, because the expression list
     * must also hold at least one element.
     */
    public static final boolean hasExpression(SocialAvatarStickerStruct struct) {
        if (struct.getId() != null) {
            List<String> expression = struct.getExpression();
            if (!(expression == null || expression.isEmpty())) {
                return true;
            }
        }

        return false;
    }

    @NotNull
    public static final List<String> collectExpressions(@NotNull Aweme aweme) {
        if (aweme.getInteractStickerStructs() == null) {
            // A null sticker list returns the EmptyReadOnlyList singleton instead of a fresh list.
            return EmptyReadOnlyList.INSTANCE;
        }
        List<InteractStickerStruct> stickers = aweme.getInteractStickerStructs();
        List<InteractStickerStruct> withExpression = new ArrayList<>();

        for (InteractStickerStruct sticker : stickers) {
            SocialAvatarStickerStruct ss = sticker.getSocialAvatarStickerStruct();
            if (ss != null && hasExpression(ss)) {
                withExpression.add(sticker);
            }
        }

        // first expression of every avatar sticker that has one
        List<String> expressions = new ArrayList<>();

        for (InteractStickerStruct it : withExpression) {
            SocialAvatarStickerStruct avatarSticker = it.getSocialAvatarStickerStruct();
            if (avatarSticker != null) {
                List<String> expression = avatarSticker.getExpression();
                if (expression != null) {
                    // Only the first entry counts, so a sticker with expressions a and b
                    // contributes just a; a null first entry contributes nothing.
                    String first = (String) ListUtils17.firstOrNull(expression);
                    if (first != null) {
                        expressions.add(first);
                    }
                }
            }
        }

        return expressions;
    }
}
