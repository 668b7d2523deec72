/*
 * Updates the span of user power items in the skylight list with a new list of items, or launches
 * a status update job when no such item is present. It scans the recycler's current items for the
 * first and last UserPowerItem. It then passes the whole span between them, including any items in
 * between, to ListState11.updateItems. If the recycler view or its state is missing, nothing
 * happens. The invoke argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkylightScrollToItemAction extends LambdaBase implements Function1 {
    public final SkylightListViewModel model;
    public final List<DiffItem2> items;

    public SkylightScrollToItemAction(SkylightListViewModel skylightListViewModel, List<? extends DiffItem2> list) {
        super(1);
        this.model = skylightListViewModel;
        this.items = (List<DiffItem2>) list;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentRecyclerView recyclerView = this.model.recyclerView;
        if (recyclerView != null) {
            ListState11 state = recyclerView.getState();
            if (state != null) {
                // The items are cast to ArrayList, so any other list type fails here.
                ArrayList itemsSnapshot = (ArrayList) state.getItems();
                Iterator it = itemsSnapshot.iterator();
                // Forward scan: firstIndex ends at the first UserPowerItem, or at -1 if there is
                // none.
                int firstIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        firstIndex = -1;
                        break;
                    }
                    if (it.next() instanceof UserPowerItem) {
                        break;
                    }
                    firstIndex++;
                }

                // Backward scan from the end. After previous() returns a match, nextIndex() is the
                // index of that match.
                ListIterator iterator = itemsSnapshot.listIterator(itemsSnapshot.size());
                int lastIndex = -1;
                while (true) {
                    if (!iterator.hasPrevious()) {
                        break;
                    }
                    if (iterator.previous() instanceof UserPowerItem) {
                        lastIndex = iterator.nextIndex();
                        break;
                    }
                }

                // If the forward scan finds an item, the backward scan finds one too, so this
                // fails only when the list holds no power item.
                if (firstIndex != -1 && lastIndex != -1) {
                    // Example: power items at indices 2 and 5 give a count of 4, covering indices
                    // 2 through 5.
                    int count = lastIndex - firstIndex + 1;
                    if (count >= 1) {
                        // The recycler view and its state are read again from the view model
                        // rather than reused from the earlier locals.
                        CommentRecyclerView commentRecyclerView = this.model.recyclerView;
                        if (commentRecyclerView != null) {
                            ListState11<DiffItem2> state2 = commentRecyclerView.getState();
                            if (state2 != null) {
                                ListState11.updateItems(state2, firstIndex, count, this.items);
                            }
                        }
                    }
                } else {
                    // With no power item in the list, no items are changed. Instead a
                    // SkylightUpdateActiveStatusJob is launched in the view model's scope.
                    CoroutineLauncher6.launch(this.model.getAssemVMScope(), null, null, new SkylightUpdateActiveStatusJob(this.model, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
