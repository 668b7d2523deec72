/*
 * Opens the address selector for the task coupon popup. triggerScene serializes the product's
 * cached rewards and resolves a next request scene from the product pack through
 * NextRequestSceneFinder. It then calls showAddressSelector, which forwards all arguments with
 * this trigger to TriggerContextDefaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Trigger for the task coupon, with the product's rewards and the pack's next request scene.
 */
public final class TaskCouponTrigger implements TriggerContext {

    public static final int defaultCode = 0;

    /**
     * getId returns this field, so the popup id is fixed per instance.
     */
    public final PopUpType triggerType = PopUpType.TASK_COUPON;

    @Override
    public PopUpType getId() {
        return triggerType;
    }

    @Override
    public void onTrigger(SeaPdpViewModel pdpViewModel, String s) {
        TriggerContextDefaults.onTrigger(this, pdpViewModel, s);
    }

    @Override
    public void triggerScene(SeaPdpViewModel pdpViewModel, SceneRequest requestScene, String scrollDirection, JSONObject algorithmJSON) {
        String productId = pdpViewModel.getProductId();
        // Rewards for the current product id come from ProductRewardsCache and are sent as JSON in
        // the cleanStyleTag argument.
        Map rewards = ProductRewardsCache.getRewards(productId);

        ProductPackStruct pack = pdpViewModel.productPack;

        // Null is forwarded when there is no pack or no scene list.
        String nextRequestScene = null;
        if (pack != null) {
            List<NextRequestScene> scenes = pack.nextRequestScenes;
            if (scenes != null) {
                nextRequestScene = NextRequestSceneFinder.find(scenes, requestScene);
            }
        }

        // Only the rewards JSON, the TASK_COUPON value and the scene are set; the scroll direction
        // and the other arguments are null.
        showAddressSelector(pdpViewModel, JsonUtils3.toJson(rewards), PopUpType.TASK_COUPON.getValue(), null, null, nextRequestScene, null, null);

    }

    @Override
    public void showAddressSelector(SeaPdpViewModel pdpViewModel, String cleanStyleTag, Integer triggerType,
            String stagingUrl, List<Region> userContributionVideo, String nextRequestScene,
            String scrollDirection, String algorithmParams) {

        TriggerContextDefaults.showAddressSelector(this, pdpViewModel, cleanStyleTag, triggerType, stagingUrl,
                userContributionVideo, nextRequestScene, scrollDirection, algorithmParams);

    }
}
