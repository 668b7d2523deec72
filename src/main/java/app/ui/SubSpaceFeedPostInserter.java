/*
 * Inserts one newly created post near the top of the subscription space feed, then scrolls the
 * list to the top. Given an event wrapping a SpacePost, it shows a toast and builds TEXT or POLL
 * items through the presenter's static builders. It adds a divider when the view model asks for
 * one, picks the slot after the first IndicatorItem or else after the first HeaderItem6, then
 * inserts and notifies the adapter. The scroll runs whenever the post is non-null, even if the
 * presenter is missing or the type has no builder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubSpaceFeedPostInserter extends Lambda implements Function2 {
    public final SubSpaceFeedAssem this$0;

    public SubSpaceFeedPostInserter(SubSpaceFeedAssem subSpaceFeedAssem) {
        super(2);
        this.this$0 = subSpaceFeedAssem;
    }

    @Override
    public final Object invoke(Object view, Object arg) {
        // The first argument is not used; a null event or null content returns Unit with no
        // effect.
        EventWrapper event = (EventWrapper) arg;
        if (event != null) {
            SpacePost post = (SpacePost) event.content;
            if (post != null) {
                SubSpaceFeedAssem subSpaceFeedAssem = this.this$0;
                ToastUtils.show(com.ss.android.ugc.tiktok.lite.R.string.ps_);
                SpaceFeedPresenter spaceFeedPresenter = subSpaceFeedAssem.getViewModel().presenter;
                insert:
                {
                    if (spaceFeedPresenter != null) {
                        int postType = post.postType;
                        ArrayList<ItemInterface> arrayList;
                        if (postType == PostType.TEXT.getValue()) {
                            arrayList = SpaceFeedPresenter.buildTextItems(post);
                        } else {
                            if (postType != PostType.POLL.getValue()) {
                                // Leaving the labelled block skips insertion for other post types
                                // but still reaches the scroll below.
                                break insert;
                            }
                            arrayList = SpaceFeedPresenter.buildPollItems(post);
                        }
                        // The divider is appended after the post's items, inside the same inserted
                        // batch, so it separates the new post from the rows that follow.
                        if (spaceFeedPresenter.viewModel.needsDivider()) {
                            arrayList.add(new DividerItem5(null));
                        }
                        // new items go after the indicator, or after the header when there is no indicator
                        ListAdapterBase listAdapterBase = spaceFeedPresenter.adapter;
                        int i3 = -1;
                        // i ends as the first IndicatorItem index, or -1 when the adapter, its
                        // list or any indicator is missing.
                        int i;
                        indicatorSearch:
                        {
                            if (listAdapterBase != null) {
                                ArrayList<ItemInterface> arrayList4 = listAdapterBase.items;
                                if (arrayList4 != null) {
                                    i = 0;
                                    for (Object item : arrayList4) {
                                        if (!(item instanceof IndicatorItem)) {
                                            i++;
                                            continue;
                                        }
                                        break indicatorSearch;
                                    }
                                }
                            }
                            i = -1;
                        }
                        ListAdapterBase listAdapterBase2 = spaceFeedPresenter.adapter;
                        if (listAdapterBase2 != null) {
                            ArrayList<ItemInterface> arrayList5 = listAdapterBase2.items;
                            if (arrayList5 != null) {
                                int i4 = 0;
                                // The header scan always runs, even when an indicator was found;
                                // its result is used only as the fallback.
                                for (Object item : arrayList5) {
                                    if (item instanceof HeaderItem6) {
                                        i3 = i4;
                                        break;
                                    }
                                    i4++;
                                }
                            }
                        }
                        if (i < 0) {
                            i = i3;
                        }
                        // Worked cases: an indicator at 3 inserts at 4; no indicator with the
                        // header at 0 inserts at 1; neither found gives -1, clamped to 0, so
                        // insertion is still at 1.
                        if (i <= 0) {
                            i = 0;
                        }
                        // An empty build result skips both the insert and the notification.
                        if (arrayList.size() > 0) {
                            ListAdapterBase listAdapterBase3 = spaceFeedPresenter.adapter;
                            if (listAdapterBase3 != null) {
                                ArrayList<ItemInterface> arrayList6 = listAdapterBase3.items;
                                if (arrayList6 != null) {
                                    arrayList6.addAll(i + 1, arrayList);
                                }
                            }
                            RecyclerView.Adapter<?> recyclerAdapter = spaceFeedPresenter.adapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyItemRangeInserted(i + 1, arrayList.size());
                            }
                        }
                    }
                }
                RecyclerView recyclerView = subSpaceFeedAssem.recyclerView;
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
