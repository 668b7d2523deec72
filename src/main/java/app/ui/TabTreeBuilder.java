/*
 * Builds the page's view tree from a MixDslModel and attaches it to the page's card container. It
 * stores the model on the tree root, numbers each card model by position and adds as a child every
 * card that the host's tab layout manages to build. If the model has at least one tab, it then
 * numbers the tabs and adds a single MixTabComponent after the cards. Finally, each child is bound
 * to and laid out in the card container, in insertion order.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixBasicInfoModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixDslModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabInfoModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabTreeBuilder extends Lambda implements Function0<Unit> {
    public final MixDslModel $model;
    public final MixPage this$0;

    public TabTreeBuilder(MixPage $outer, MixDslModel model) {
        super(0);
        this.this$0 = $outer;
        this.$model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MixViewTree root = this.this$0.getPageModel();
        MixDslModel model = this.$model;
        root.dslModel = model;
        MixBasicInfoModel basicInfo = model.basicInfo;
        int cardCount = 0;
        if (basicInfo != null) {
            List<MixCardModel> cards = basicInfo.cards;
            if (cards != null) {
                int index = 0;
                for (Object item : cards) {
                    int nextIndex = index + 1;
                    // The index can only go negative after int overflow, and throwIndexOverflow
                    // throws, so the throw null after it is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MixCardModel card = (MixCardModel) item;
                    // Each card model receives its list position even when build returns null, so
                    // indexes match the DSL list and can skip values among the built children: for
                    // cards a, b and c with b not built, the children are a(0) and c(2).
                    card.cardIndex = index;
                    MixPageCard dslCard = root.tabHost.getTabLayout().build(root.context, card);
                    if (dslCard != null) {
                        root.children.add(dslCard);
                        // The parent is set before onCreate, so it is already in place when the
                        // card's onCreate runs.
                        dslCard.setParent(root.rootNode);
                        dslCard.onCreate();
                    }
                    index = nextIndex;
                }
            }
        }
        MixTabInfoModel tabInfo = model.tabInfo;
        List<MixTabModel> tabs;
        int size;
        if (tabInfo != null && (tabs = tabInfo.tabs) != null) {
            size = tabs.size();
        } else {
            size = 0;
        }
        // A single tab gives false and two or more give true. Missing tab info counts as 0 tabs.
        root.hasMultipleTabs = size > 1;
        MixTabInfoModel tabInfo1 = model.tabInfo;
        if (tabInfo1 != null) {
            List<MixTabModel> tabs1 = tabInfo1.tabs;
            // An empty or missing tab list adds no tab component at all, even when cards exist.
            if (tabs1 != null && !tabs1.isEmpty()) {
                int index = 0;
                for (Object item : model.tabInfo.tabs) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MixTabModel tab = (MixTabModel) item;
                    tab.index = index;
                    index = nextIndex;
                }
                Context context = root.context;
                EmptyTreeNode rootNode = root.rootNode;
                MixTabInfoModel tabInfo2 = model.tabInfo;
                TabHostNode tabHost = root.tabHost;
                MixBasicInfoModel basicInfo2 = model.basicInfo;
                if (basicInfo2 != null) {
                    List<MixCardModel> cards = basicInfo2.cards;
                    if (cards != null) {
                        // cardCount is the number of card models in the DSL, not the number
                        // actually built, and it stays 0 when basicInfo or its cards are missing.
                        cardCount = cards.size();
                    }
                }
                MixTabComponent mixTabComponent = new MixTabComponent(context, rootNode, tabInfo2, tabHost, cardCount);
                root.children.add(mixTabComponent);
                // The tab component's parent is assigned directly to its field, whereas cards use
                // setParent.
                mixTabComponent.parentNode = root.rootNode;
                mixTabComponent.onCreate();
            }
        }
        List<TreeNodeView> children = this.this$0.getPageModel().children;
        MixPage page = this.this$0;
        // Each child is bound before it is laid out, in insertion order, so all cards come first
        // and the tab component comes last.
        for (TreeNodeView node : children) {
            node.bindView(page.getCardContainer());
            node.layoutView(page.getCardContainer());
        }
        return Unit.INSTANCE;
    }
}
