/*
 * Contract for a billboard view. It can show a loading state, render a billboard list or page at
 * an index with a callback, and load a billboard for an action type with its data, tracking params
 * and an optional code.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;

import java.util.List;

public interface SeaLiveBillboardView extends BillboardTag {

    void setLoading(boolean loading);

    void showBillboards(List<SeaLiveBillboard> billboards, Number index, BillboardDisplayCallback displayCallback);

    void showBillboardPage(List billboards, Number index, BillboardPageCallback pageCallback);

    void loadBillboard(int manual,
                       BillboardActionType actionType,
                       Object data,
                       SeaLiveBillboardTrackParams trackParams,
                       Integer code, BillboardDisplayCallback displayCallback);
}
