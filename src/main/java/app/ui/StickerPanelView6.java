/*
 * A horizontal sticker strip inside a frame layout. The constructor builds a padded list of typing
 * sticker cells, attaches a scroll listener and leaves the view hidden. reportShowEvents walks the
 * visible positions and sends one show event per sticker id while that id stays on screen. It
 * forgets ids that leave the screen, so they are reported again when they come back. getData
 * extracts the current sticker items.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.sticker.typing.TypingStickerPowerCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerPanelView6 extends FrameLayout {
    /**
     * Null until setOnStickerClickListener is called.
     */
    public Function2<? super StickerItem, ? super Integer, Unit> stickerClickListener;
    public boolean visibleFlag;
    public final PowerList recyclerView;
    /**
     * Ids already reported while they stay visible. Each report pass prunes this set to the ids
     * visible in that pass.
     */
    public final Set<String> reportedIds;

    public StickerPanelView6(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        PowerList powerListView = new PowerList(context, (AttributeSet) null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height that fits the row.
        ViewUtils5.setLayoutParams(powerListView, new FrameLayout.LayoutParams(-1, -2));
        // Orientation 0 is HORIZONTAL and the layout is not reversed, so position 0 sits at the
        // start edge.
        powerListView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // Without an item animator, list updates apply at once with no change animations.
        powerListView.setItemAnimator(null);
        powerListView.setOverScrollMode(2);
        // Only typing sticker cells are registered, which matches the TypingStickerPowerItem
        // checks in reportShowEvents and getData.
        powerListView.registerCellTypes(TypingStickerPowerCell.class);
        Integer num = 8;
        // This sets 8 dp of padding, converted to pixels, at the start and end and none at the top
        // or bottom.
        powerListView.setPaddingRelative(
            DimenUtils3.toDimension(DpConverter2.dpToPx(num)),
            0,
            DimenUtils3.toDimension(DpConverter2.dpToPx(num)),
            0
        );
        // With clipping off, items scroll through the padded area instead of being cut at its
        // edge.
        powerListView.setClipToPadding(false);
        this.recyclerView = powerListView;
        this.reportedIds = new LinkedHashSet<>();
        addView(this.recyclerView);
        // The old visibility is read before hiding, so the helper receives both the previous value
        // and the new one (8, GONE).
        int visibility = getVisibility();
        setVisibility(8);
        AttachInfoRecomputeHelper.animateVisibility(visibility, 8, this);
        this.recyclerView.addOnScrollListener(new StickerPanelScrollListener(this, 0));
    }

    /**
     * Reads the visible range from the linear layout manager; a layout manager of any other type
     * makes the call do nothing.
     */
    public final void reportShowEvents() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // A result of -1 from either find call means nothing is visible. That case clears
                // reportedIds, so every sticker counts as new on the next pass.
                if (!
                    (
                        findFirstVisibleItemPosition == -1
                        || findLastVisibleItemPosition == -1
                    )
                ) {
                    // Ids seen during this pass, used afterwards to prune reportedIds.
                    Set set = new LinkedHashSet<>();
                    if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                        while (true) {
                            Object item = ListUtils17.getItem(
                                findFirstVisibleItemPosition,
                                this.recyclerView.getListItems()
                            );
                            // A sticker without any id is skipped, the loop goes on with the next position
                            itemCheck:
                            if (item instanceof TypingStickerPowerItem) {
                                TypingStickerPowerItem powerItem = (TypingStickerPowerItem) item;
                                if (powerItem != null) {
                                    StickerBase stickerBase = powerItem.sticker.getStickerBase();
                                    if (stickerBase != null) {
                                        // The third-party id takes priority, and the numeric id is
                                        // the fallback as a string; for example, id 42 becomes
                                        // "42".
                                        String stickerId = stickerBase.getThirdPartyStickerId();
                                        if (stickerId == null) {
                                            Long id = stickerBase.getId();
                                            if (id == null) {
                                                break itemCheck;
                                            }
                                            stickerId = id.toString();
                                        }
                                        // The id is recorded even when it was reported before, so
                                        // it survives the retainAll pruning below.
                                        set.add(stickerId);
                                        // Reports only on first sight, so a sticker that stays
                                        // visible across several passes produces a single event.
                                        if (!this.reportedIds.contains(stickerId)) {
                                            this.reportedIds.add(stickerId);
                                            EventReporter41 reporter = EventReporter41.instance;
                                            Aweme aweme = powerItem.aweme;
                                            String enterPage = powerItem.enterPage;
                                            String enterMethod = powerItem.enterMethod;
                                            String stickerTypeName = CommentStickerMapper.getStickerTypeName(stickerBase.getStickerType());
                                            // The loop advances findFirstVisibleItemPosition, so
                                            // this value is the current item's position, not the
                                            // first visible one.
                                            Integer num = findFirstVisibleItemPosition;
                                            reporter.getClass();
                                            ParamsBuilder builder = new ParamsBuilder();
                                            builder.putSanitized("event_module", "sticker");
                                            builder.putSanitized("event_page", enterPage);
                                            builder.putSanitized("enter_from", enterPage);
                                            builder.putSanitized("enter_method", enterMethod);
                                            builder.putSanitized(
                                                "group_id",
                                                aweme != null ? aweme.getAid() : null
                                            );
                                            builder.putSanitized(
                                                "author_id",
                                                aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null
                                            );
                                            FollowStatusHelper2 followHelper = FollowStatusHelper2.instance;
                                            User author = aweme != null ? aweme.getAuthor() : null;
                                            followHelper.getClass();
                                            // putInt takes the value first and the key second, the
                                            // reverse of putSanitized.
                                            builder.putInt(
                                                FollowStatusHelper2.getFollowStatus(author),
                                                "follow_status"
                                            );
                                            // Anything for which isStoryAweme returns false is
                                            // tagged "post".
                                            builder.putSanitized(
                                                "story_type",
                                                StoryFeedHelper.isStoryAweme(aweme) ? "story" : "post"
                                            );
                                            AwemeStatistics statistics;
                                            String isZeroComment;
                                            // is_zero_comment is "0" only when the comment count
                                            // is above zero. A null aweme, missing statistics or a
                                            // count of 0 all give "1".
                                            if (aweme != null
                                                && (statistics = aweme.getStatistics()) != null
                                                && statistics.getCommentCount() > 0L) {
                                                isZeroComment = "0";
                                            } else {
                                                isZeroComment = "1";
                                            }
                                            builder.putSanitized("is_zero_comment", isZeroComment);
                                            builder.putSanitized("sticker_type", stickerTypeName);
                                            builder.putSanitized("sticker_id", stickerId);
                                            // num is an autoboxed int and always non-null here, so
                                            // rec_order is the 1-based position: list position 0
                                            // reports 1.
                                            if (num != null) {
                                                builder.putInt(
                                                    num.intValue() + 1,
                                                    "rec_order"
                                                );
                                            }
                                            // The event is sent under a fixed name with the
                                            // parameters gathered above.
                                            EventReporter41.report(
                                                builder,
                                                "ttinter_comment_input_rec_panel_element_show"
                                            );
                                        }
                                    }
                                }
                            }
                            // The range is inclusive: visible positions 3 to 5 handle 3, 4 and 5,
                            // then stop.
                            if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                                break;
                            }
                            findFirstVisibleItemPosition += 1;
                        }
                    }
                    // Drops ids not visible in this pass, so a sticker that scrolls out and back
                    // in is reported again.
                    this.reportedIds.retainAll(set);
                } else {
                    this.reportedIds.clear();
                }
            }
        }
    }
    /**
     * Returns a new list of the non-null stickers held by typing sticker items, in list order.
     * Other item types are skipped, and an empty list gives an empty result.
     */
    public final List<StickerItem> getData() {
        List<ListItem> items =
            this.recyclerView.getListItems();
        ArrayList<StickerItem> result = new ArrayList<>();
        for (ListItem diffItem : items) {
            if (diffItem instanceof TypingStickerPowerItem) {
                TypingStickerPowerItem powerItem = (TypingStickerPowerItem) diffItem;
                if (powerItem != null) {
                    StickerItem sticker = powerItem.sticker;
                    if (sticker != null) {
                        result.add(sticker);
                    }
                }
            }
        }
        return result;
    }
    public final void setOnStickerClickListener(
        Function2<? super StickerItem, ? super Integer, Unit> listener
    ) {
        // Replaces any earlier listener, and passing null clears it.
        this.stickerClickListener = listener;
    }
}
