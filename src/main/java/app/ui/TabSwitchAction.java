/*
 * Action that takes no arguments and runs when the search fragment switches tabs. It finds the
 * previously selected page and the target page by position in the fragment's child manager, passes
 * the target a jump-source token, and records the target index as selected. A token is built from
 * the previous page only for SWITCH_TAB updates; other updates pass null. If the helper, the tab
 * type or either page is missing, the action stops without changing the selected index.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSwitchAction extends LambdaBase implements Function0 {

    public final EcSearchFragment fragment;
    public final int tabIndex;
    public final boolean switchSource;
    public final FeedUpdate feedUpdate;

    public TabSwitchAction(EcSearchFragment fragment, int tabIndex, boolean switchSource, FeedUpdate feedUpdate) {
        super(0);
        this.fragment = fragment;
        this.tabIndex = tabIndex;
        this.switchSource = switchSource;
        this.feedUpdate = feedUpdate;
    }

    public final Object invoke() {
        FragmentManagerUtils fragmentManagerUtils = this.fragment.fragmentManagerUtils;
        // Without the helper there is no selected index to compare against, so the action does
        // nothing.
        if (fragmentManagerUtils != null) {
            FragmentManager childFragmentManagerSafe = ChildFragmentManagers.getChildFragmentManagerSafe(this.fragment);
            int i = this.tabIndex;
            boolean z = this.switchSource;
            FeedUpdate feedUpdate = this.feedUpdate;

            final SearchMiddleTabType tabType = SearchTabUtils.getTabType(i);

            if (tabType != null) {
                // The page at the old selected index is the source page; if it is not found,
                // nothing happens and selectedIndex keeps its old value.
                Fragment findFragmentByPosition = FragmentManagerUtils.findFragmentByPosition(childFragmentManagerSafe, fragmentManagerUtils.selectedIndex);
                if (findFragmentByPosition != null) {
                    Fragment findFragmentByPosition2 = FragmentManagerUtils.findFragmentByPosition(childFragmentManagerSafe, i);
                    if (findFragmentByPosition2 != null) {
                        SearchMiddlePageCallback searchMiddlePageCallback = findFragmentByPosition2 instanceof SearchMiddlePageCallback ? (SearchMiddlePageCallback) findFragmentByPosition2 : null;
                        if (searchMiddlePageCallback != null) {
                            String str = null;
                            // The target's tab type picks which token identifier is used, and
                            // PageFinder.via makes the previous page the source of the jump.
                            if (feedUpdate == FeedUpdate.SWITCH_TAB) {
                                switch (tabType) {
                                    case NORMAL:
                                        str = BtmSDK.INSTANCE.createJumpSourceBtmToken("c61956.d90888", PageFinder.via(findFragmentByPosition), null);
                                        break;
                                    case AI:
                                        str = BtmSDK.INSTANCE.createJumpSourceBtmToken("c61956.d74728", PageFinder.via(findFragmentByPosition), null);
                                        break;
                                    default:
                                        throw new NoWhenBranchException();
                                }
                            }
                            // switchSource is passed as the showLoading argument.
                            searchMiddlePageCallback.onJumpSourceToken(str, z);
                        }
                        // Updated even when the target does not implement the callback, so the
                        // next switch uses this page as its source.
                        fragmentManagerUtils.selectedIndex = i;
                    }
                }
            }
        }
        // Returns Unit to satisfy Function0, whatever path was taken.
        return Unit.INSTANCE;
    }
}
