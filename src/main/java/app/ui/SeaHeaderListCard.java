/*
 * List-item header holder that binds a content node into a header container view and hands that
 * view three parameter maps. Each bind writes the item's 1-based rank and its list position type
 * (single, first, middle or last) into a concurrent value store, which exists only after
 * createItemExtra has run. Page-state changes set a visible flag in the track params to 0.
 * Page-shown events set it to 1 and report an exposure through the track helper.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SeaHeaderListCard extends BaseHeadViewHolder implements SheetCallback5 {

    public final Map<String, Object> headerParams = new LinkedHashMap<>();

    /**
     * 埋点需要的参数
     */
    public final Map<String, Object> trackParams = new LinkedHashMap<>();

    /**
     * Assigned by createItemExtra and null until then; while it is null, bindItem skips writing
     * the rank and type.
     */
    public ConcurrentValueStore valueStore;

    public SeaHeaderListCard(ViewGroup parent, SearchTreeEntry sheetVM) {
        super(new SeaHeadContainerView(parent.getContext(), sheetVM, 6), sheetVM);
    }

    @Override
    public final ValueProvider6 createItemExtra() {
        ConcurrentValueStore extra = new ConcurrentValueStore();
        // The store handed out is also kept here, so later binds write into the same instance the
        // caller holds.
        this.valueStore = extra;
        return extra;
    }

    @Override
    public final void bindItem(Object content) {
        SeaPdpHeadContentItemNode vo = this.boundNode;
        // The adapter position is stored 0-based; the rank computed below adds one to it.
        trackParams.put("header_list_index", this.getBindingAdapterPosition());
        int listPos = this.getBindingAdapterPosition();
        // 1-based
        int listRank = listPos + 1;
        // Stays 1 when the list helper, its list state or the node list is missing, which
        // classifies the item as single.
        int listSize = 1; // single by default
        ISeaListHelper lh = this.getListHelper();
        if (lh != null) {
            SeaPdpHeadNodeInfo holderItemNode = lh.getListState();
            if (holderItemNode != null) {
                List<SeaPdpHeadContentItemNode> nodes = holderItemNode.nodes;
                if (nodes != null) listSize = nodes.size();
            }
        }
        String listType;
        // With 4 nodes, positions 0, 1, 2 and 3 give first, middle, middle and last. With 0 or 1
        // nodes, every position is single.
        if (listSize <= 1) listType = "single";
        else if (listPos == 0) listType = "first";
        else if (listPos == listSize - 1) listType = "last";
        else listType = "middle";
        {
            ConcurrentValueStore vs = this.valueStore;
            if (vs != null) {
                vs.values.put("position_rank", listRank);
                vs.values.put("position_type", listType);
            }
        }
        SeaHeadContainerView c = null;
        // Only a SeaHeadContainerView item view receives the maps and the bind; any other item
        // view is left as is.
        if (this.itemView instanceof SeaHeadContainerView) {
            c = (SeaHeadContainerView) this.itemView;
        }
        if (c != null) {
            Map<String, Object> hp = this.headerParams;
            ISeaHeadContainerHelper ch = this.getContainerHelper();
            Map<String, Object> hh;
            if (ch != null) hh = ch.getTrackParams();
            else hh = null;
            Map<String, Object> tp = this.trackParams;
            // The maps are assigned by reference, so later puts into trackParams, such as the
            // visible flag, are seen by the view.
            c.headerParams = hp;
            c.helperParams = hh;
            c.trackParams = tp;
        }
        // The holder's boundNode is bound rather than the content argument, and both the node and
        // the container view are required.
        if (vo != null && c != null) c.bind(this, vo);
    }

    @Override
    public final void onPageStateChanged(PageType19 pageType) {
        // Any page-state change marks the item as not visible.
        trackParams.put("visible", 0);
    }

    @Override
    public final void onPageShown(int flipPos, PageType19 pageType) {
        // Visible is set before the node check, so it becomes 1 even when no node is bound and no
        // exposure is reported.
        trackParams.put("visible", 1);
        SeaPdpHeadContentItemNode vo = boundNode;
        if (vo == null) return;
        ISeaTrackHelper th = getTrackHelper();
        if (th != null) {
            // Each exposure gets a fresh extra map that tags the photo type as review.
            HashMap<String, Object> extra = new LinkedHashMap<>();
            extra.put("photo_type", "review");
            th.trackItemExposure(vo, flipPos, pageType, extra);
        }
    }

    @Override
    public final void onShowError(Integer code, String message) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStateChanged(int state, String message) {
    }
}
