/*
 * Builds skylight rows from followed users and can put a live widget into the result. buildItems
 * maps each FollowingInterestUser to exactly one item, choosing a double or single big-avatar item
 * from the user's linked-mic room, and gives each item a position shifted back by one when a
 * header is present. appendFooter copies such a list and, when asked, puts a LiveWidgetItem at the
 * front.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.ArrayList;
import java.util.List;

public final class SkylightItemBuilder {
    /**
     * Despite the footer wording, the widget goes at index 0: an empty list gets it as its only
     * item, otherwise it overwrites the first item and the size stays the same. Example: [A, B]
     * with withWidget true and widgetState false gives [LiveWidgetItem(true), B].
     */
    public static final List<Object> appendFooter(List<? extends SkylightFollowingItem> list, boolean withWidget, boolean widgetState) {
        ArrayList arrayList = new ArrayList();
        // Copying first means the caller's list is never changed by the insertion below.
        arrayList.addAll(list);
        if (withWidget) {
            // The double negation means this branch runs when the copy is empty.
            if (!(!arrayList.isEmpty())) {
                // The widget receives the inverse of widgetState.
                arrayList.add(new LiveWidgetItem(!widgetState));
            } else {
                // The widget takes the place of the first item
                ListProtector.set(arrayList, 0, new LiveWidgetItem(!widgetState));
            }
        }
        return arrayList;
    }

    public static final List<SkylightFollowingItem> buildItems(List<FollowingInterestUser> items, boolean isLoading, boolean hasHeader) {
        SlimRoom.LinkMic linkMic;
        List<User> followedList;
        // Presized from the input's size, falling back to 10 when that size cannot be read.
        ArrayList<SkylightFollowingItem> destination = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object element : items) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping negative after Integer.MAX_VALUE items; if
            // throwIndexOverflow returns, throw null still stops the loop.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            FollowingInterestUser it = (FollowingInterestUser) element;
            // With a header, positions run one behind the list index; without one they match it.
            // Example: three users with hasHeader true get -1, 0 and 1.
            int offset = hasHeader ? 1 : 0;
            int position = index - offset;
            SlimRoom room = FollowingInterestCache.getRoom(it);
            // Rooms linking two or more followed users get the double avatar item
            boolean isDoubleInterest = false;
            // A null room, link mic or followedList, or fewer than two followed users, keeps the
            // single-avatar item.
            if (room != null && (linkMic = room.getLinkMic()) != null && (followedList = linkMic.followedList) != null
                    && followedList.size() >= 2) {
                isDoubleInterest = true;
            }
            // Each item receives the whole input list along with its own position.
            SkylightFollowingItem createInterestItem = createInterestItem(it, isDoubleInterest, items, position);
            destination.add(createInterestItem);
            index = nextIndex;
        }
        return destination;
    }

    /**
     * Picks LiveSkylightDoubleBigAvatarItem when isDoubleInterest is set and
     * LiveSkylightBigAvatarItem otherwise.
     */
    public static final SkylightFollowingItem createInterestItem(FollowingInterestUser recUser, boolean isDoubleInterest, List itemList, int index) {
        if (isDoubleInterest) {
            return new LiveSkylightDoubleBigAvatarItem(recUser, itemList, index);
        }
        return new LiveSkylightBigAvatarItem(recUser, itemList, index);
    }
}
