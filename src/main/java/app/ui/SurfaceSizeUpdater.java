/*
 * Two-argument callback that sizes the editor's video surface to a given display width and height.
 * It rescales stickers to the height and works out the surface's top margin from the nav bar
 * height, the activity and the entry flags. It then applies the surface size with that margin and
 * updates the preview's top margin. Finally it logs the sizes and reports a resize event.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.nle.editor_jni.PairIntInt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSizeUpdater extends LambdaBase implements Function2 {
    public final PairIntInt videoSize;
    public final EPSceneLegacyComponent component;
    public final EditSessionInfo enterParams;
    public final EditorContext2 editorHost;

    public SurfaceSizeUpdater(PairIntInt videoSize, EPSceneLegacyComponent component, EditSessionInfo enterParams, EditorContext2 editorHost) {
        super(2);
        this.videoSize = videoSize;
        this.component = component;
        this.enterParams = enterParams;
        this.editorHost = editorHost;
    }

    @Override
    public Object invoke(Object displayWidth, Object displayHeight) {
        // Both arguments must be Numbers; anything else fails the cast with a ClassCastException.
        int w = ((Number) displayWidth).intValue();
        int h = ((Number) displayHeight).intValue();
        ToolsLog.print(
            StringBuilderPool.release(StringBuilderPool.acquire().append("EditorProScene init video w ")
                .append(videoSize.getFirst()).append(" h ").append(videoSize.getSecond())
                .append(" display w ").append(w).append(" h ").append(h))
        );
        StickerEngineApi stickerHostProtocol = component.getStickerEngineApi();
        if (stickerHostProtocol != null) {
            stickerHostProtocol.updateStickerScale(h, 0f, 0f);
        }
        EditorViewHolder holder = component.host.viewHolder;
        // Without a view holder or its navBarInfo, the default nav bar height is used.
        int navBarHeight = holder != null && holder.navBarInfo != null
            ? holder.navBarInfo.getNavBarHeight()
            : PreviewHost.DEFAULT_NAV_BAR_HEIGHT;
        Activity activity = ActivityResolver3.getActivity(component);
        boolean createdFromEditNow = enterParams.isCreatedFromEditNow();
        Boolean photo9To16 = enterParams.isPhoto9To16();
        int calculateSurfaceMarginTop =
            EditorUiHelper.calculateSurfaceMarginTop(
                navBarHeight,
                activity,
                createdFromEditNow,
                photo9To16 != null ? photo9To16 : false
            );
        // Unlike PreviewHeightChangeListener, the margin is computed here rather than read from
        // the guide, and the resize runs on every call.
        SurfaceSizeApplier.apply(editorHost, videoSize.getFirst(), videoSize.getSecond(), w, h, component.getPreviewSurface().getSurfaceView(), calculateSurfaceMarginTop);
        component.getPreviewSurface().updateTopMargin(calculateSurfaceMarginTop);
        Logger7.info(
            "EditorProSceneV2",
            StringBuilderPool.release(StringBuilderPool.acquire().append("updateSurfaceSizeInternal w ")
                .append(videoSize.getFirst()).append(" h ").append(videoSize.getSecond())
                .append(" display w ").append(w).append(" h ").append(h)
                .append(" marginTop=").append(calculateSurfaceMarginTop))
        );
        // The resize event is reported on every invocation, after the surface has been updated.
        ReportUtils2.report(editorHost, "enter_ep_resize_new");
        return Unit.INSTANCE;
    }
}
