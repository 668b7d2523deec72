/*
 * Starts record, template, photo-mode and auto-cut flows once the AV service has loaded, with kind
 * choosing the flow and three captured slots holding its inputs. Most record cases pass an
 * activity, a config (or a builder built here) and a music model to startRecord with a boolean
 * flag: false for kinds 0 and 11, true for kinds 2 and 6 to 10. Kind 1 notifies the template
 * strategy after opening its album. Kinds 4 and 5 open albums and then fill and report tracking
 * params.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mob.record.IRecordMobService;
import com.ss.android.ugc.aweme.multi.strategy.TemplateAnchorStrategy;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.AutoCutAnchorConfig;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.services.external.ui.config.PhotoModeTemplateAnchorConfig;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig;

import kotlin.jvm.functions.Function1;

// One service-load callback for several record and template entrances; kind selects which one runs.
public class TemplateLaunchCallback extends SimpleServiceLoadCallback {
    public final int kind;
    public Object captured0;
    public Object captured1;
    public Object captured2;

    /**
     * Slots are stored as given. Each case casts them to fixed types, so their order must match
     * the kind.
     */
    public TemplateLaunchCallback(Object p0, Object p1, Object p2, int kind) {
        this.kind = kind;
        this.captured0 = p0;
        this.captured1 = p1;
        this.captured2 = p2;
    }

    @Override
    public final void onLoad(AsyncAVService it, long loadTime) {
        switch (kind) {
            case 0:
                RecordConfig.Builder builder = (RecordConfig.Builder) captured1;
                Activity activity = (Activity) captured0;
                it.uiService().recordService().startRecord(activity, builder.build(), (MusicModel) captured2, false);
                return;
            case 1:
                Activity templateActivity = (Activity) captured0;
                // The strategy is notified with the same config only after the album has been
                // started.
                it.uiService().recordService().startTemplateAnchorAlbum(templateActivity, (TemplateAnchorConfig) captured1);
                TemplateAnchorStrategy.onTemplateAlbumStarted((TemplateAnchorConfig) captured1);
                return;
            case 2:
                // Kinds 2, 6, 7 and 8 receive a RecordConfig that is already built, while kinds 0,
                // 9, 10 and 11 build one from a captured builder.
                RecordConfig config = (RecordConfig) captured1;
                MusicModel musicInstal = (MusicModel) captured2;
                Activity startActs = (Activity) captured0;
                it.uiService().recordService().startRecord(startActs, config, musicInstal, true);
                return;
            case 3:
                ((Function1) captured0).invoke(300);
                RecordConfig.Builder recordBuilder = (RecordConfig.Builder) captured2;
                HostActivity hostActivity = (HostActivity) captured1;
                it.uiService().recordService().startRecord(hostActivity, recordBuilder.build());
                return;
            case 4:
                // The album opens from the maker's activity before any tracking params are filled,
                // so tracking does not delay the launch.
                it.uiService().recordService().startPhotoModeTemplateAlbum(((PhotoModeTemplateAnchorMaker) captured0).getActivity(), (PhotoModeTemplateAnchorConfig) captured1);
                ((ParamsBuilder) captured2).putValue(PublishSessionState.enterMethod, "from_aigc_theme_status");
                if (StringParser.isNotEmpty(((PhotoModeTemplateAnchorMaker) captured0).musicPageContext.getMusicId())) {
                    ((ParamsBuilder) captured2).putString("enter_method", ((PhotoModeTemplateAnchorMaker) captured0).musicPageContext.getMusicId());
                }
                // Reported as a "photo_trend_template" record under the config's creation id and
                // the maker's entry point. A null aweme id is sent as an empty string.
                ServiceManager.get().getService(IRecordMobService.class).reportTemplateRecord(new RecordMobParams(((PhotoModeTemplateAnchorConfig) captured1).getCreativeInfo().getCreationId(), "photo_trend_template", ((PhotoModeTemplateAnchorMaker) captured0).getEnterFrom(), ((PhotoModeTemplateAnchorMaker) captured0).getAweme().getAid() == null ? "" : ((PhotoModeTemplateAnchorMaker) captured0).getAweme().getAid(), null, null, null, 112), ((ParamsBuilder) captured2).map);
                return;
            case 5:
                // captured0 supplies the session and anchor struct, captured1 the album config,
                // and captured2 the params that collect tracking fields.
                it.uiService().recordService().startAutoCutAnchorAlbum(((AutoCutContext) captured0).session.getActivity(), (AutoCutAnchorConfig) captured1);
                AutoCutContext autoCut = (AutoCutContext) captured0;
                ParamsBuilder autoCutParams = (ParamsBuilder) captured2;
                autoCutParams.put("shoot_way", "autocut_anchor");
                // The creation id comes from the auto-cut config, so the report refers to the
                // album just opened.
                autoCutParams.put("creation_id", ((AutoCutAnchorConfig) captured1).getCreativeInfo().getCreationId());
                autoCutParams.put("enter_from", autoCut.session.getSessionId());
                // The aweme id is written both as group_id and, further down, as from_group_id.
                autoCutParams.put("group_id", autoCut.session.getAweme().getAid());
                autoCutParams.putValue(PublishSessionState.enterMethod, "from_aigc_theme_status");
                autoCut.session.getAweme();
                AnchorTemplateHelper.addAnchorParams(autoCutParams, autoCut.anchorStruct);
                autoCutParams.put("from_group_id", autoCut.session.getAweme().getAid());
                AnchorTemplateHelper.addAwemeParams(autoCutParams, autoCut.session.getAweme(), autoCut.session.getActivity());
                AnchorTemplateParams.addTemplateMobParams(autoCutParams, autoCut.anchorStruct);
                if (StringParser.isNotEmpty(((AutoCutContext) captured0).session.getMusicId())) {
                    ((ParamsBuilder) captured2).putString("enter_method", ((AutoCutContext) captured0).session.getMusicId());
                }
                // Unlike kinds 4 and 7, this sends a plain record report built only from the
                // params map.
                ServiceManager.get().getService(IRecordMobService.class).reportRecord(((ParamsBuilder) captured2).map);
                return;
            case 6:
                RecordConfig config3 = (RecordConfig) captured1;
                MusicModel inst3 = (MusicModel) captured2;
                // Kind 6 is the only pre-built-config case whose activity is cast to HostActivity.
                HostActivity host3 = (HostActivity) captured0;
                it.uiService().recordService().startRecord(host3, config3, inst3, true);
                return;
            case 7:
                RecordConfig recDropConfig = (RecordConfig) captured1;
                MusicModel recMusic = (MusicModel) captured2;
                Activity recAct = (Activity) captured0;
                it.uiService().recordService().startRecord(recAct, recDropConfig, recMusic, true);
                return;
            case 8:
                RecordConfig rec2Config = (RecordConfig) captured1;
                MusicModel recMusic2 = (MusicModel) captured2;
                Activity rec2Act = (Activity) captured0;
                it.uiService().recordService().startRecord(rec2Act, rec2Config, recMusic2, true);
                return;
            case 9:
                RecordConfig.Builder cb = (RecordConfig.Builder) captured1;
                MusicModel cm = (MusicModel) captured2;
                Activity ca = (Activity) captured0;
                it.uiService().recordService().startRecord(ca, cb.build(), cm, true);
                return;
            case 10:
                RecordConfig.Builder cb2 = (RecordConfig.Builder) captured1;
                MusicModel cm2 = (MusicModel) captured2;
                Activity ca2 = (Activity) captured0;
                it.uiService().recordService().startRecord(ca2, cb2.build(), cm2, true);
                // Kind 10 finishes the activity only after the recorder has been started from it.
                ca2.finish();
                return;
            case 11:
                RecordConfig.Builder finalBuilder = (RecordConfig.Builder) captured1;
                MusicModel finalMusic = (MusicModel) captured2;
                Activity finalActivity = (Activity) captured0;
                // Kind 11 matches kind 9 except that it passes false as the flag.
                it.uiService().recordService().startRecord(finalActivity, finalBuilder.build(), finalMusic, false);
                return;
            default:
                // Unknown kinds fall back to the base callback.
                super.onLoad(it, loadTime);
        }
    }
}
