package app.ui;

import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerItem;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig;

import java.util.List;

/** Maps sticker types from business config to sticker kind identifiers. */
public final class StickerTypeMapper {

  /**
   * Maps sticker items from the business config to their corresponding kind strings.
   *
   * @param config The preshown sticker scene config
   * @return A set of sticker kind identifiers
   */
  public static final SmallArraySet<String> mapStickerTypes(PreshownStickerSceneConfig config) {
    // The set keeps each kind only once, however many items share it.
    SmallArraySet<String> set = new SmallArraySet<>(0);
    // A null item list gives an empty set.
    List<PreshownStickerItem> items = config.preshownStickerItem;
    if (items != null) {
      for (PreshownStickerItem item : items) {
        String kind;
        // The Tenor check comes first, so it wins over the type comparisons below.
        if (StickerTypeChecker.isTenorSticker(item.stickerType)) {
          kind = StickerKind.TENOR.getValue();
        } else {
          Integer stickerType = item.stickerType;
          int aimojiType = StickerType.AIMOJI_STICKER_STATIC.getType();
          // A null sticker type skips both type comparisons and falls back to STICKER.
          if (stickerType != null && stickerType.intValue() == aimojiType) {
            kind = StickerKind.AIMOJI.getValue();
          } else {
            Integer currentType = item.stickerType;
            int aiselfType = StickerType.AISELF_STICKER.getType();
            kind = currentType != null && currentType.intValue() == aiselfType
                ? StickerKind.AISELF.getValue()
                : StickerKind.STICKER.getValue();
          }
        }
        set.add(kind);
      }
    }
    return set;
  }
}
