/*
 * Receives the loaded asynchronous AV service and uses it to open a recording or template screen,
 * one flow for each of twelve kinds. kind chooses the handler for every callback. owner and extra
 * carry the launch inputs, such as a Bundle of string extras, a RecordConfig.Builder, an Intent, a
 * Uri or a host page, plus the Activity or Context to start from. Only onLoad differs by kind;
 * onOK, onDismiss and onFailed forward every kind to the interface's default implementations.
 * Several loaders skip the launch when the target Activity is missing or finishing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.PhotoMvAnchorConfig;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;
import com.ss.android.ugc.aweme.topic.book.detail.BookDetailPage;
import com.ss.android.ugc.aweme.topic.movie.detail.MovieDetailPage;

import java.io.Serializable;

public class ServiceLoadTask implements IExternalService.ServiceLoadCallback {
    /**
     * Fixed at construction and must be 0 to 11. Any other value makes all four callbacks do
     * nothing.
     */
    public final int kind;
    /**
     * owner and extra are cast to different types per kind. For example, kind 0 expects a Bundle
     * and an Activity, and kind 9 expects an Activity and an Intent.
     */
    public Object owner;
    public Object extra;

    public ServiceLoadTask(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Each kind goes to exactly one loader, which receives the service together with this task's
     * payloads.
     */
    @Override
    public final void onLoad(AsyncAVService service, long loadTime) {
        switch (kind) {
            case 0: loadPugcAlbum(this, service, loadTime); break;
            case 1: loadRecordFromContext(this, service, loadTime); break;
            case 2: loadTemplatePreview(this, service, loadTime); break;
            case 3: loadReusePugcTemplate(this, service, loadTime); break;
            case 4: loadRecordFromBookDetail(this, service, loadTime); break;
            case 5: loadRecordFromMovieDetail(this, service, loadTime); break;
            case 6: loadSlideShowMv(this, service, loadTime); break;
            case 7: loadPreviewAsync(this, service, loadTime); break;
            case 8: loadRecordFromActivity(this, service, loadTime); break;
            case 9: loadRecordWithIntent(this, service, loadTime); break;
            case 10: loadRecordFromContextAlt(this, service, loadTime); break;
            case 11: loadRecordFromContextAlt2(this, service, loadTime); break;
        }
    }

    /**
     * Every kind calls its own okDefaultN method, and all twelve forward to the interface's
     * default onOK, so the result is the same for each kind.
     */
    @Override
    public final void onOK() {
        switch (kind) {
            case 0: okDefault0(this); break;
            case 1: okDefault1(this); break;
            case 2: okDefault2(this); break;
            case 3: okDefault3(this); break;
            case 4: okDefault4(this); break;
            case 5: okDefault5(this); break;
            case 6: okDefault6(this); break;
            case 7: okDefault7(this); break;
            case 8: okDefault8(this); break;
            case 9: okDefault9(this); break;
            case 10: okDefault10(this); break;
            case 11: okDefault11(this); break;
        }
    }

    /**
     * Follows the same pattern as onOK: each kind's dismissDefaultN forwards to the default
     * onDismiss.
     */
    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0: dismissDefault0(this); break;
            case 1: dismissDefault1(this); break;
            case 2: dismissDefault2(this); break;
            case 3: dismissDefault3(this); break;
            case 4: dismissDefault4(this); break;
            case 5: dismissDefault5(this); break;
            case 6: dismissDefault6(this); break;
            case 7: dismissDefault7(this); break;
            case 8: dismissDefault8(this); break;
            case 9: dismissDefault9(this); break;
            case 10: dismissDefault10(this); break;
            case 11: dismissDefault11(this); break;
        }
    }

    /**
     * Each kind's failedDefaultN forwards to the default onFailed, so failures get no handling
     * specific to a kind.
     */
    @Override
    public final void onFailed() {
        switch (kind) {
            case 0: failedDefault0(this); break;
            case 1: failedDefault1(this); break;
            case 2: failedDefault2(this); break;
            case 3: failedDefault3(this); break;
            case 4: failedDefault4(this); break;
            case 5: failedDefault5(this); break;
            case 6: failedDefault6(this); break;
            case 7: failedDefault7(this); break;
            case 8: failedDefault8(this); break;
            case 9: failedDefault9(this); break;
            case 10: failedDefault10(this); break;
            case 11: failedDefault11(this); break;
        }
    }

    /**
     * Kind 0. owner is a Bundle of launch extras and extra is the Activity. A missing extra
     * becomes an empty string, so the params never receive null.
     */
    public static final void loadPugcAlbum(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        String from = ((Bundle) data.owner).getString("enter_from"); if (from == null) from = "";
        String way = ((Bundle) data.owner).getString("shoot_way"); if (way == null) way = "";
        String method = ((Bundle) data.owner).getString("enter_method"); if (method == null) method = "";
        // When the activity is finishing, nothing is started. The strings are passed in the order
        // shoot way, enter from, enter method, which differs from the order they are read.
        if (!((Activity) data.extra).isFinishing()) {
            service.uiService().recordService().startPugcAlbum(
                    (Activity) data.extra, new StartCreateTemplateParams(way, from, method, 56));
        }
    }

    /**
     * Kind 1. The builder is built only when the service arrives, so any changes made to it before
     * loading finishes are included.
     */
    public static final void loadRecordFromContext(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Context) data.owner, ((RecordConfig.Builder) data.extra).build());
    }

    /**
     * Kind 2. Six keys default to an empty string when absent.
     */
    public static final void loadTemplatePreview(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        String templateId = ((Bundle) data.owner).getString("template_id"); if (templateId == null) templateId = "";
        String enterFrom = ((Bundle) data.owner).getString("enter_from"); if (enterFrom == null) enterFrom = "";
        String shootWay = ((Bundle) data.owner).getString("shoot_way"); if (shootWay == null) shootWay = "";
        String enterMethod = ((Bundle) data.owner).getString("enter_method"); if (enterMethod == null) enterMethod = "";
        String groupId = ((Bundle) data.owner).getString("group_id"); if (groupId == null) groupId = "";
        String schemaTag = ((Bundle) data.owner).getString("schema_tag"); if (schemaTag == null) schemaTag = "";
        // landing_back and landing_url stay nullable. Whether landing_back is present becomes the
        // boolean second argument of TemplatePreviewParams.
        String landingBack = ((Bundle) data.owner).getString("landing_back");
        String landingUrl = ((Bundle) data.owner).getString("landing_url");
        if (!((Activity) data.extra).isFinishing()) {
            TemplatePreviewParams config = new TemplatePreviewParams(
                    templateId, landingBack != null, shootWay,
                    schemaTag, enterFrom, enterMethod, groupId,
                    landingBack, landingUrl);
            service.uiService().recordService().startTemplatePreviewActivity((Activity) data.extra, config);
        }
    }

    /**
     * Kind 3 reads the same six keys as kind 2, plus shoot_extra_data.
     */
    public static final void loadReusePugcTemplate(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        String templateId = ((Bundle) data.owner).getString("template_id"); if (templateId == null) templateId = "";
        String enterFrom = ((Bundle) data.owner).getString("enter_from"); if (enterFrom == null) enterFrom = "";
        String shootWay = ((Bundle) data.owner).getString("shoot_way"); if (shootWay == null) shootWay = "";
        String enterMethod = ((Bundle) data.owner).getString("enter_method"); if (enterMethod == null) enterMethod = "";
        String groupId = ((Bundle) data.owner).getString("group_id"); if (groupId == null) groupId = "";
        String schemaTag = ((Bundle) data.owner).getString("schema_tag"); if (schemaTag == null) schemaTag = "";
        Serializable rawData = ((Bundle) data.owner).getSerializable("shoot_extra_data");
        // A missing value, or one of another Serializable type, yields null rather than a
        // ClassCastException.
        ShootExtraData shootExtraData = rawData instanceof ShootExtraData ? (ShootExtraData) rawData : null;
        String landingBack = ((Bundle) data.owner).getString("landing_back");
        String landingUrl = ((Bundle) data.owner).getString("landing_url");
        if (!((Activity) data.extra).isFinishing()) {
            // The argument order is not the same as in TemplatePreviewParams. Here the
            // landing_back flag comes seventh, after groupId, and shootExtraData is last.
            TemplateShootParams params = new TemplateShootParams(
                    templateId, shootWay, schemaTag, enterFrom, enterMethod,
                    groupId, landingBack != null, landingBack, landingUrl, shootExtraData);
            service.uiService().recordService().startReusePugcTemplateAlbum((Activity) data.extra, params);
        }
    }

    /**
     * Kind 4. When the page has no activity, the launch is silently skipped.
     */
    public static final void loadRecordFromBookDetail(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        Activity activity = ((BookDetailPage) data.owner).getActivity();
        if (activity == null) return;
        service.uiService().recordService().startRecord(
                activity, ((RecordConfig.Builder) data.extra).build());
    }

    /**
     * Kind 5 mirrors kind 4 for a MovieDetailPage owner.
     */
    public static final void loadRecordFromMovieDetail(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        Activity activity = ((MovieDetailPage) data.owner).getActivity();
        if (activity == null) return;
        service.uiService().recordService().startRecord(
                activity, ((RecordConfig.Builder) data.extra).build());
    }

    /**
     * Kind 6 builds a new RecordConfig instead of taking one from extra. creationId comes from the
     * AnchorCombineHandler, and the entry point strings are fixed.
     */
    public static final void loadSlideShowMv(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        RecordConfig.Builder config = new RecordConfig.Builder();
        config.creationId(((AnchorCombineHandler) data.owner).creationId);
        config.enterFrom("anchor_combine_page");
        config.shootWay("anchor_combine_mv");
        PhotoMvAnchorConfig photoMvConfig = new PhotoMvAnchorConfig();
        // slideshow_mv_id and template_type are read from the Uri held in extra through the
        // UriProtector query getter. Absent parameters are passed through as that getter returns
        // them.
        photoMvConfig.setSlideshowMvId(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter((Uri) data.extra, "slideshow_mv_id"));
        Music music = ((AnchorCombineHandler) data.owner).getMusicHolder().getMusic();
        // Without current music, the music model is set to null.
        photoMvConfig.setMusicModel(music != null ? music.convertToMusicModel() : null);
        photoMvConfig.setTemplateType(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter((Uri) data.extra, "template_type"));
        // The slideshow source comes from the handler, and the built config and anchor config are
        // passed together.
        service.uiService().recordService().startRecordSlideShowPhotoMV(
                ((AnchorCombineHandler) data.owner).getSlideShowSource(), config.build(), photoMvConfig);
    }

    // Continues in a coroutine bound to the host activity's lifecycle.
    public static final void loadPreviewAsync(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        // Kind 7. With a null activity or scope, the callback does nothing.
        HostActivity activity = ((ActivityHolder) data.owner).activity; if (activity != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            if (scope != null) {
                UiDispatcher dispatcher = DispatcherProvider.ui;
                // Launches AiLiveLoadAction on the main dispatcher with the owner, the service and
                // the View in extra. The lifecycle scope cancels the coroutine when the activity
                // is destroyed.
                CoroutineLauncher6.launch(scope, CoroutineDispatchers.mainDispatcher, null,
                        new AiLiveLoadAction((ActivityHolder) data.owner, service, (View) data.extra, null), 2);
            }
        }
    }

    /**
     * Kind 8. The same call as kind 1, but it starts from an Activity owner.
     */
    public static final void loadRecordFromActivity(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Activity) data.owner, ((RecordConfig.Builder) data.extra).build());
    }

    /**
     * Kind 9 passes a ready Intent instead of a RecordConfig.
     */
    public static final void loadRecordWithIntent(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Activity) data.owner, (Intent) data.extra);
    }

    /**
     * Kind 10 has the same body as kind 1.
     */
    public static final void loadRecordFromContextAlt(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Context) data.owner, ((RecordConfig.Builder) data.extra).build());
    }

    /**
     * Kind 11 also has the same body as kind 1.
     */
    public static final void loadRecordFromContextAlt2(ServiceLoadTask data, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Context) data.owner, ((RecordConfig.Builder) data.extra).build());
    }

    /**
     * Kind 0's OK handler and the matching dismiss and failed handlers below only delegate to the
     * interface defaults.
     */
    public static final void okDefault0(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    /**
     * Kind 0's dismiss handler delegates to the interface's default onDismiss.
     */
    public static final void dismissDefault0(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    /**
     * Kind 0's failure handler delegates to the interface's default onFailed.
     */
    public static final void failedDefault0(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault1(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault1(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault1(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault2(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault2(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault2(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault3(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault3(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault3(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault4(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault4(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault4(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault5(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault5(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault5(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault6(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault6(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault6(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault7(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault7(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault7(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault8(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault8(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault8(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault9(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault9(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault9(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    public static final void okDefault10(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault10(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    public static final void failedDefault10(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }

    /**
     * Kind 11 follows the same pattern as every other kind and delegates to the default onOK.
     */
    public static final void okDefault11(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(data);
    }

    public static final void dismissDefault11(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(data);
    }

    /**
     * This is the last failure handler, and it also delegates straight to the default onFailed.
     */
    public static final void failedDefault11(ServiceLoadTask data) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(data);
    }
}
