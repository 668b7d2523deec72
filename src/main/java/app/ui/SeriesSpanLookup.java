/*
 * Returns a span value for each position across several unrelated hosts, overriding LJFF from
 * _13iB. The type set at construction picks the class the host field is cast to and the rule used.
 * Types 0, 1, 4 and 5 read the host list's fixed count, and some also read its items. Type 2
 * divides by a lazily held value, type 3 reads an adapter's item count and type 6 reads a
 * GridLayoutManager's item count. A host of the wrong class for its type throws ClassCastException
 * on the first call.
 */
package app.ui;

import X._13iB;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.NoPaymentSeriesPanelSquareAssem;
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentListAssem;
import com.ss.android.ugc.aweme.nimblecard.components.image.ui.NimbleImageListAssem;
import com.ss.android.ugc.aweme.series.commonfeed.overlay.PaidContentOverlayV2;
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleAssem;
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenteSubPageAssem;

public class SeriesSpanLookup extends _13iB {
    public final int type;
    public Object host;

    public SeriesSpanLookup(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final int LJFF(int position) {
        switch (this.type) {
            case 0:
                // Positions past the fixed count get 3. Inside it, series items and the two banner
                // kinds get 3 and every other item gets 1.
                if (position >= ((NoPaymentSeriesPanelSquareAssem) this.host).getListView().getState().getFixedCount()) {
                    return 3;
                }
                DiffItem2 item = ((NoPaymentSeriesPanelSquareAssem) this.host).getListView().getState().getItemAt(position);
                if (!(item instanceof SeriesItem3) && !(item instanceof SeriesBannerItem) && !(item instanceof PaidContentRecommendFreeToWatchBanner)) {
                    return 1;
                }
                return 3;
            case 1:
                // Only overview items inside the fixed count get 1; everything else, including
                // every position past the fixed count, gets 3.
                if (position >= ((DramaCategoryContentListAssem) this.host).getListView().getState().getFixedCount() || !(((DramaCategoryContentListAssem) this.host).getListView().getState().getItemAt(position) instanceof MiniDramaCenterNewStyleOverViewItem)) {
                    return 3;
                }
                return 1;
            case 2:
                // Every Nth position gets the extra columns plus one, where N is the lazy value.
                // With N = 4, positions 3, 7 and 11 are widened. A lazy value of 0 throws
                // ArithmeticException.
                if ((position + 1) % ((Number) ((NimbleImageListAssem) this.host).paramsLazy.getValue()).intValue() == 0) {
                    return ((NimbleImageListAssem) this.host).getExtraColumns() + 1;
                }
                return 1;
            case 3:
                RecyclerAdapter recyclerAdapter = ((PaidContentOverlayV2) this.host).boardsAbility;
                // A null adapter counts as zero items, so the last-item test below never matches
                // and every position gets 1.
                int itemCount = 0;
                if (recyclerAdapter != null) {
                    itemCount = recyclerAdapter.getItemCount();
                }
                // Only the last item of an odd count gets 2. With 5 items, position 4 gets 2 and
                // positions 0 to 3 get 1.
                if (position == itemCount - 1 && itemCount % 2 != 0) {
                    return 2;
                }
                return 1;
            case 4:
                // Types 4 and 5 share one rule: positions inside the fixed count get 1 and later
                // ones get 3.
                if (position < ((MiniDramaCenterNewStyleAssem) this.host).getListView().getState().getFixedCount()) {
                    return 1;
                }
                return 3;
            case 5:
                if (position < ((SeriesCenteSubPageAssem) this.host).getListView().getState().getFixedCount()) {
                    return 1;
                }
                return 3;
            case 6:
                // The first and last positions get 2. With a single item, both tests point at
                // position 0.
                if (position == 0 || position == ((GridLayoutManager) this.host).getItemCount() - 1) {
                    return 2;
                }
                return 1;
            default:
                return super.LJFF(position);
        }
    }
}
