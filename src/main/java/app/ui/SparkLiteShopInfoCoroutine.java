/*
 * Opens the shop showcase for the product shown on the page when a Spark Lite card asks for it.
 * This needs a hosting activity and a product pack that carries seller info. Seller fields such as
 * the link, name, rating, detail infos, performance and official label type are combined with the
 * entrance type, enter method, click area, selling point and btm entries from the call's map. All
 * of them are passed to PdpViewModel.launchShowcase. Success returns a map with an empty "schema"
 * value, and the two failure cases produce different error messages. invoke creates a fresh
 * instance for each call and runs the body synchronously.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopPerformance;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreOfficialLabel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder$onCreate$2", f = "PdpSparkLiteCardHolder.kt", l = {}, m = "invokeSuspend")
public final class SparkLiteShopInfoCoroutine extends CoroutineLambda implements TriFunction {
    public Object args;
    public Object value;
    public final PdpSparkLiteCardHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        BridgeResult result;
        HostActivity activity;
        SellerInfo sellerInfo;
        StoreOfficialLabel storeOfficialLabel;
        String labelTypeStr;
        TraceLogger.begin("PdpSparkLiteCardHolder@c8fa.onCreate$2");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Map map = (Map) this.args;
        PdpUrlHelper pdpUrlHelper = PdpUrlHelper.INSTANCE;
        PdpViewModel viewModel = this.holder.getViewModel();
        View itemView = this.holder.itemView;
        Fragment findFragment = ViewTagHelper.findFragment(itemView);
        if (findFragment != null && (activity = findFragment.getActivity()) != null) {
            ProductPackStruct productPackStruct = viewModel.productPack;
            // A page without a product pack or seller info fails with "jsb state error", which is
            // distinct from the missing-activity error.
            if (productPackStruct != null && (sellerInfo = productPackStruct.sellerInfo) != null) {
                String shopLink = sellerInfo.shopLink;
                // A missing shop link is sent as the empty string, while a null shop name is
                // passed through unchanged.
                if (shopLink == null) {
                    shopLink = "";
                }
                String shopName = sellerInfo.name;
                String rating = sellerInfo.rating;
                // The rating text is converted with FloatParser.toFlt only when it is present; a
                // null rating gives a null Float.
                Float flt = rating != null ? FloatParser.toFlt(rating) : null;
                Object entranceTypeValue = map != null ? map.get("entranceType") : null;
                // Map entries are read defensively: a null map, a missing key or a non-String
                // value each give null rather than throwing. This pattern repeats for enterMethod,
                // clickArea, sellingPoint and btm.
                String entranceType = entranceTypeValue instanceof String ? (String) entranceTypeValue : null;
                // The body content type always comes from the view model, never from the call's
                // map.
                int bodyContentType = viewModel.getBodyContentType();
                List<SellerDetailInfo> list = sellerInfo.sellerDetailInfos;
                Object enterMethodValue = map != null ? map.get("enterMethod") : null;
                String enterMethod = enterMethodValue instanceof String ? (String) enterMethodValue : null;
                Object clickAreaValue = map != null ? map.get("clickArea") : null;
                String clickArea = clickAreaValue instanceof String ? (String) clickAreaValue : null;
                Object sellingPointValue = map != null ? map.get("sellingPoint") : null;
                String sellingPoint = sellingPointValue instanceof String ? (String) sellingPointValue : null;
                ShopPerformance shopPerformance = sellerInfo.shopPerformance;
                StoreLabel storeLabel = sellerInfo.storeLabel;
                // The label type is taken from the store label's official label; if either of them
                // is absent, it is null.
                if (storeLabel != null && (storeOfficialLabel = storeLabel.officialLabel) != null) {
                    labelTypeStr = storeOfficialLabel.labelTypeStr;
                } else {
                    labelTypeStr = null;
                }
                Object btmValue = map != null ? map.get("btm") : null;
                // Arguments are positional, and the nulls fill parameters this handler does not
                // supply. When editing, keep every value in its slot and keep the final 958848
                // unchanged.
                PdpViewModel.launchShowcase(viewModel, activity, shopLink, shopName, flt, entranceType, labelTypeStr, bodyContentType, null, null, enterMethod, list, clickArea, sellingPoint, null, shopPerformance, null, btmValue instanceof String ? (String) btmValue : null, null, null, null, 958848);
                // Success carries an empty schema string in the same single-key map shape that the
                // schema handler returns.
                result = new SuccessResult(MapFactory.mapOf(new Pair<>("schema", "")), 2);
            } else {
                result = new ErrorResult(0, "jsb state error", null);
            }
        } else {
            result = new ErrorResult(0, "activity is null", null);
        }
        TraceLogger.end("PdpSparkLiteCardHolder@c8fa.onCreate$2");
        return result;
    }

    @Override
    public final Object invoke(Object args, Object value, Object continuation) {
        SparkLiteShopInfoCoroutine sparkLiteShopInfoCoroutine = new SparkLiteShopInfoCoroutine(this.holder, (CoroutineContinuation) continuation);
        sparkLiteShopInfoCoroutine.args = args;
        sparkLiteShopInfoCoroutine.value = value;
        return sparkLiteShopInfoCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public SparkLiteShopInfoCoroutine(PdpSparkLiteCardHolder pdpSparkLiteCardHolder, CoroutineContinuation<? super SparkLiteShopInfoCoroutine> continuation) {
        super(3, (CoroutineContinuation) continuation);
        this.holder = pdpSparkLiteCardHolder;
    }
}
