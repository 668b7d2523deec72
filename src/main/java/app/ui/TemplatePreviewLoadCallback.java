/*
 * Once the AV service is loaded, builds a template anchor config from the music page context and
 * anchor struct, fills the shared ParamsBuilder with tracking fields, and starts the template
 * preview activity with both.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.UgcTemplateAnchorConfig;

public final class TemplatePreviewLoadCallback extends SimpleServiceLoadCallback {
    public final MusicPageContext controller;
    public final boolean fromPUgc;
    public final ParamsBuilder params;
    public final AnchorCommonStruct struct;
    public final String shootWay;

    public TemplatePreviewLoadCallback(MusicPageContext controller, boolean fromPUgc, ParamsBuilder params, AnchorCommonStruct struct, String shootWay) {
        this.controller = controller;
        this.fromPUgc = fromPUgc;
        this.params = params;
        this.struct = struct;
        this.shootWay = shootWay;
    }

    @Override
    public final void onLoad(AsyncAVService asyncAVService, long timeout) {
        UgcTemplateAnchorConfig config = new UgcTemplateAnchorConfig();
        config.setAweme(controller.getAweme());
        config.setFromPUgc(fromPUgc);
        config.setMainAnchorType(params.getString("main_anchor_type"));
        config.setTtTemplateType(struct.subType());
        // True only when fromPUgc is set and the struct type equals ANCHOR_AUTO_CUT's type.
        config.setPUGCTemplateFromAutoCutAnchor(fromPUgc && this.struct.getType() == AnchorType2.ANCHOR_AUTO_CUT.getTYPE());
        config.setEpTemplateInfo(AnchorTemplateHelper.buildEpTemplateInfo(struct));
        if (fromPUgc) {
            // The template music id is set only on the fromPUgc path; otherwise the config keeps
            // its default.
            config.setTemplateMusicId(AnchorTemplateHelper.getTemplateMusicId(struct));
        }
        config.setEnterMethod(controller.getMusicUrl());
        config.setRelationEnterMethod(controller.getMusicId());
        this.params.putSanitized("shoot_way", this.shootWay);
        this.params.putSanitized("enter_from", this.controller.getSessionId());
        this.params.putSanitized("group_id", this.controller.getAweme().getAid());
        this.controller.getAweme();
        AnchorTemplateHelper.putFeatureParams(this.params, this.struct);
        // Assumes aweme and its aigcInfo are non-null; the label type is stored as
        // from_aigc_theme_status.
        this.params.putInt(this.controller.getAweme().aigcInfo.getAIGCLabelType(), "from_aigc_theme_status");
        if (StringParser.isNotEmpty(this.controller.getMusicId())) {
            // Only a non-empty music id is written as enter_method.
            this.params.putString("enter_method", this.controller.getMusicId());
        }
        asyncAVService.uiService().recordService().startUgcTemplatePreviewActivity(this.controller.getActivity(), config, this.params);
    }
}
