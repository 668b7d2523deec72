/*
 * A grid span-size lookup that returns how many columns the item at a position spans, with the
 * rule set picked by the type code. getSpanSize sends types 0 to 2 to static handlers that cast
 * target to the gift panel assem, the music detail fragment or the add-yours fragment. Other codes
 * use SpanSizeLookup3's result.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment;
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailAwemeListFragment;

public class SpanSizeLookup2 extends SpanSizeLookup3 {
    // Selects which of the behaviours below this lookup uses.
    public final int type;
    public Object target;

    public SpanSizeLookup2(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Returns 4 for an AnchorActivityUiItem and 1 for anything else. That includes the case where
     * the recycler view or its state is missing, so a list that is not ready gives every item a
     * span of 1.
     */
    public static final int getSpanSizeGiftCenter(SpanSizeLookup2 lookup, int position) {
        PowerList list = ((GiftAnchorPanelGiftPageCenterAssem) lookup.target).recyclerView;
        ListState11<DiffItem2> state;
        Object item;
        if (list != null && (state = list.getState()) != null) {
            item = ListUtils17.getItemAt(position, state.getItems());
        } else {
            item = null;
        }
        return item instanceof AnchorActivityUiItem ? 4 : 1;
    }

    public static final int getSpanSizeMusicDetail(SpanSizeLookup2 lookup, int position) {
        try {
            // Maps the view type to a span measured in maxItemCount. Types 110005 and 110009 to
            // 110011 take the full row, 110006 to 110008 take half, and 110003 and ordinary items
            // take one column's share.
            int viewType = ((MusicDetailAwemeListFragment) lookup.target).adapter.getItemViewType(position);
            if (viewType != 110005 && viewType != 110009 && viewType != 110010 && viewType != 110011) {
                if (viewType != 110006 && viewType != 110007 && viewType != 110008) {
                    if (viewType == 110003) {
                        // Example: maxItemCount 6 with a square column count of 3 gives a span of
                        // 2, so three such items fill a row. Integer division drops any remainder.
                        return ((MusicDetailAwemeListFragment) lookup.target).maxItemCount / MusicDetailAwemeListFragment.getSquareColumnCount();
                    } else {
                        BaseLoadMoreAdapter mAdapter = ((MusicDetailAwemeListFragment) lookup.target).adapter;
                        // The footer sits at position getBasicItemCount and takes the full row
                        // only while mShowFooter is set.
                        return mAdapter.mShowFooter && position == mAdapter.getBasicItemCount() ? ((MusicDetailAwemeListFragment) lookup.target).maxItemCount : ((MusicDetailAwemeListFragment) lookup.target).maxItemCount / MusicDetailAwemeListFragment.getSquareColumnCount();
                    }
                } else {
                    return ((MusicDetailAwemeListFragment) lookup.target).maxItemCount / 2;
                }
            } else {
                return ((MusicDetailAwemeListFragment) lookup.target).maxItemCount;
            }
        } catch (ArrayIndexOutOfBoundsException ignore) {
            // A position the adapter cannot index gets half width instead of throwing.
            return ((MusicDetailAwemeListFragment) lookup.target).maxItemCount / 2;
        }
    }

    public static final int getSpanSizeAddYours(SpanSizeLookup2 lookup, int position) {
        // Position 0 always spans the full row.
        if (position == 0) {
            return ((AddYoursDetailAwemeListFragment) lookup.target).getMaxItemCount();
        } else {
            // itemCount stays 0 unless the card factory is an AddYoursDelegate whose presenter and
            // model are both non-null, in which case the model supplies the count.
            int itemCount = 0;
            AwemeCardFactory2 factory = ((AddYoursDetailAwemeListFragment) lookup.target).cardFactory;
            if (factory instanceof AddYoursDelegate) {
                AddYoursDelegate delegate = (AddYoursDelegate) factory;
                BasePresenter4 presenter = delegate.getPresenter$addyours_release();
                if (presenter != null) {
                    EmptyListModel model = (EmptyListModel) presenter.model;
                    if (model != null) {
                        itemCount = model.itemCount;
                    }
                }
            }

            // Positions 1 to itemCount take one span, and anything after them takes the full row.
            // Example: with itemCount 5, positions 1 to 5 take one span and positions from 6 on
            // take the full row. With itemCount 0, every position from 1 on takes the full row.
            return position >= itemCount + 1 ? ((AddYoursDetailAwemeListFragment) lookup.target).getMaxItemCount() : 1;
        }
    }

    @Override
    public final int getSpanSize(int position) {
        return switch (type) {
            case 0 -> SpanSizeLookup2.getSpanSizeGiftCenter(this, position);
            case 1 -> SpanSizeLookup2.getSpanSizeMusicDetail(this, position);
            case 2 -> SpanSizeLookup2.getSpanSizeAddYours(this, position);
            default -> super.getSpanSize(position);
        };
    }
}
