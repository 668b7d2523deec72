/*
 * Maps a diff item to a view state. A StickerContentItem has its sticker item wrapped in a
 * StickerBaseItem, and anything else gets a plain StickerItemViewState. The flag is then set on
 * either kind.
 */
package app.ui;

public final class StickerItemViewStateMapper {

	public static final StickerItemViewState toViewState(DiffItem2 diffItem2) {
        StickerItemViewState viewState;
        if (diffItem2 instanceof StickerContentItem) {
            viewState = new StickerBaseItem(((StickerContentItem) diffItem2).stickerItem);
        } else {
            viewState = new StickerItemViewState();
        }
        // Set only for items of the recent and popular sections
        boolean flag;
        // && binds tighter than ||, so flag is false for anything that is not a StickerListItem2
        // and for any section other than RECENT or POPULAR.
        if (!(diffItem2 instanceof StickerListItem2) || ((StickerListItem2) diffItem2).getSectionType() != SectionType3.RECENT && ((StickerListItem2) diffItem2).getSectionType() != SectionType3.POPULAR) {
            flag = false;
        } else {
            flag = true;
        }
        viewState.flag = flag;
        return viewState;
    }
}
