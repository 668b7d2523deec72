/*
 * Counts stickers and builds comma-separated duration strings for sticker lists, each entry a
 * value divided by 1000 and formatted with three decimals. Each builder filters stickers in list
 * order, by type 2, by a list of excluded types, or by a given sticker type without AI caption
 * tags, and joins the formatTimeRange output for each match. A negative duration yields null, as
 * does a null model in the first two builders, and no matches yield an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StickerTimeFormatter {
    /**
     * Counts stickers whose type is none of 8, 4, 7, 9 or 2; a null model or null sticker list
     * gives 0. For example, types [1, 2, 3] give 2.
     */
    public static final int countEligibleStickers(InfoStickerModel model) {
        if (model == null) {
            return 0;
        }

        int count = 0;
        List<StickerItemModel> stickers = model.stickers;
        if (stickers != null) {
            for (StickerItemModel sticker : stickers) {
                int code = sticker.type;
                if (code != 8 &&
                        code != 4 &&
                        code != 7 &&
                        code != 9 &&
                        code != 2
                        ) {
                    ++count;
                }
            }
        }
        return count;
    }

    public static final String formatTypedTimeRanges(InfoStickerModel model, int duration) {
        if (model == null) {
            return null;
        } else if (duration < 0) {
            return null;
        }

        List<StickerItemModel> stickers = model.stickers;
        List<StickerItemModel> lastThirds = new ArrayList<>();

        for (StickerItemModel sticker : stickers) {
            // Selects only type-2 stickers, keeping their list order.
            if ((sticker.type == 2)) {
                lastThirds.add(sticker);
            }
        }

        String firstFourth = "";
        boolean isEmpty = lastThirds.isEmpty();
        // An empty selection becomes null, so the join loop is skipped and the empty string is
        // returned.
        if (isEmpty) {
            lastThirds = null;
        }

        if (lastThirds != null) {
            int size = lastThirds.size();
            int i = 0;
            for (StickerItemModel item : lastThirds) {
                int index = i++;
                // index turns negative only if the int counter wraps, and that case ends in a
                // throw.
                if (index < 0) {
                    ListUtils16.throwCountOverflow();
                    throw null;
                } else {

                    firstFourth = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(firstFourth)
                            .append(formatTimeRange(item.startTime, item.endTime, duration))
                    );
                    // A comma follows every entry but the last, so two stickers spanning 1500 and
                    // 2000 give "1.500,2.000".
                    if (index < size - 1) {
                        firstFourth = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(firstFourth)
                                .append(',')
                        );

                    }
                }
            }
        }
        return firstFourth;
    }

    public static final String formatTimeRange(int start, int end, int duration) {
        // Uses end minus start when start is at least 0, end is above 0 and end does not exceed
        // duration; otherwise uses the whole duration. For example, start 500, end 2000 and
        // duration 3000 give 1.500, while end 4000 gives 3.000. Start above end is not rejected,
        // so start 2000 and end 1000 give -1.000.
        if (start >= 0 && end > 0 && end <= duration) {
            return ViewUtils5.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf((end - start) / 1000.0f)}, 1));
        }
        return ViewUtils5.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(duration / 1000.0f)}, 1));
    }

    public static final String formatTimeRangesExcluding(InfoStickerModel model, int duration, List<Integer> excludeTypes) {
        if (model == null) {
            return null;
        } else if (duration < 0) {
            return null;
        }

        List<StickerItemModel> stickers = model.stickers;
        List<StickerItemModel> lastThirds = new ArrayList<>();

        for (StickerItemModel sticker : stickers) {
            // Keeps stickers whose type is not in excludeTypes, so excluding [2] from types [1, 2,
            // 3] keeps the first and third.
            if (!excludeTypes.contains(sticker.type)) {
                lastThirds.add(sticker);
            }
        }

        String firstFourth = "";
        boolean isEmpty = lastThirds.isEmpty();
        if (isEmpty) {
            lastThirds = null;
        }

        if (lastThirds != null) {
            int size = lastThirds.size();
            int i = 0;

            for (StickerItemModel item : lastThirds) {
                int index = i++;
                if (index < 0) {
                    ListUtils16.throwCountOverflow();
                    throw null;
                } else {

                    firstFourth = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(firstFourth)
                            .append(formatTimeRange(item.startTime, item.endTime, duration))
                    );
                    // Same join rule as the type-2 builder: a comma between entries and none after
                    // the last.
                    if (index < size - 1) {
                        firstFourth = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(firstFourth)
                                .append(',')
                        );
                    }
                }
            }
        }
        return firstFourth;
    }

    public static final String formatTimeRangesByType(StickerNewEngineModel model, StickerType4 stickerType, int duration) {
        if (duration < 0) {
            return null;
        }

        // The model itself is not null-checked here; it goes straight to getAllStickers.
        List<StickerModel> allStickers = StickerModelsKt.getAllStickers(model);
        List<StickerModel> matching = new ArrayList<>();

        for (StickerModel sticker : allStickers) {
            // A sticker must have the exact given type and must not be an AI caption tag.
            if (sticker.getStickerType() == stickerType && !(sticker instanceof AICaptionTagStickerModel)) {
                matching.add(sticker);
            }
        }

        // With no matches the loop never runs and the empty string is returned, with no null step
        // as in the other builders.
        String result = "";
        int i = 0;
        for (StickerModel item : matching) {
            int index = i++;
            if (index < 0) {
                ListUtils16.throwCountOverflow();
                throw null;
            }
            // AI caption tags are not part of the time list
            if (!(item instanceof AICaptionTagStickerModel)) {
                result = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(result)
                        .append(formatTimeRange((int) item.getBaseModel().getStartTime(),
                                (int) item.getBaseModel().getEndTime(), duration))
                );
                // matching already holds only non-tag stickers, so comparing against its size puts
                // a comma after every entry but the last.
                if (index < matching.size() - 1) {
                    result = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(result)
                            .append(',')
                    );
                }
            }
        }
        return result;
    }

}
