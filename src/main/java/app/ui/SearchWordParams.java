/*
 * Parameter model for a bridge call carrying a search word. The getters map to keys in the
 * incoming call, and searchLogId, searchWord, searchWordId and searchWordPosition must be present.
 * Every key from attachProducts onward is optional and may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SearchWordParams extends XBaseParamModel {
    @BridgeKeyPath(isGetter = true, keyPath = "searchLogId", required = true)
    String getSearchLogId();

    @BridgeKeyPath(isGetter = true, keyPath = "searchWord", required = true)
    String getSearchWord();

    @BridgeKeyPath(isGetter = true, keyPath = "searchWordId", required = true)
    String getSearchWordId();

    /**
     * The only numeric field; every other key is read as a String.
     */
    @BridgeKeyPath(isGetter = true, keyPath = "searchWordPosition", required = true)
    Number getSearchWordPosition();

    /**
     * Optional keys from here to the end carry extra tracking, bubble and commerce data as plain
     * strings.
     */
    @BridgeKeyPath(isGetter = true, keyPath = "attachProducts", required = false)
    String getAttachProducts();

    @BridgeKeyPath(isGetter = true, keyPath = "bcm", required = false)
    String getBcm();

    @BridgeKeyPath(isGetter = true, keyPath = "bubbleTextType", required = false)
    String getBubbleTextType();

    @BridgeKeyPath(isGetter = true, keyPath = "promotionInfo", required = false)
    String getPromotionInfo();

    @BridgeKeyPath(isGetter = true, keyPath = "refreshTime", required = false)
    String getRefreshTime();

    @BridgeKeyPath(isGetter = true, keyPath = "bubbleType", required = false)
    String getBubbleType();

    @BridgeKeyPath(isGetter = true, keyPath = "btm", required = false)
    String getBtm();

    @BridgeKeyPath(isGetter = true, keyPath = "ecHintCouponInfo", required = false)
    String getEcHintCouponInfo();

    @BridgeKeyPath(isGetter = true, keyPath = "ecSearchExtraInfoFromMall", required = false)
    String getEcSearchExtraInfoFromMall();

    @BridgeKeyPath(isGetter = true, keyPath = "ecSearchWordExtraInfo", required = false)
    String getEcSearchWordExtraInfo();

    @BridgeKeyPath(isGetter = true, keyPath = "extraBusinessParams", required = false)
    String getExtraBusinessParams();
}
