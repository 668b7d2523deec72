/*
 * Strategy interface that ImageDataBuilder queries for every template-specific value: template,
 * size, thumbnails, fallback link, masking, CTAs, captions and click handling. getTemplate may
 * return null, and the builder passes that null on to the methods taking a template.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface TemplateDataProvider<T extends BaseTemplate> {

    /* 是否启用加载状态 */
    boolean isLoadingStateEnabled();

    // 模板数据提供方法
    @Nullable
    T getTemplate(@NotNull ChatMessage4 message);

    @NotNull
    ResolutionComponent getResolution(@NotNull ChatMessage4 message, T template);

    @NotNull
    List<String> getThumbnailUrls(@NotNull ChatMessage4 message, T template);

    /**
     * A non-null result makes the builder choose the fallback load state and bottom bar, unless
     * the content is fresh or, for the bar, a safety mask is forced.
     */
    GenericFallbackInfo getLinkComponent(T template);

    @NotNull
    String getScene();

    boolean isSafetyMasked(@NotNull ChatMessage4 message);

    // 图片加载配置
    @NotNull
    ImageTransform createImageLoadConfig(@NotNull ChatMessage4 message, boolean isMasked);

    // CTA标记相关
    @NotNull
    List<CtaMarker> getCtaMarkers(@NotNull Fragment fragment, @NotNull ChatMessage4 message, @NotNull SessionInfo sessionInfo,
                                  T template, boolean isMasked, String linkText, boolean isPreview);

    /**
     * Used for the primary CTA list of non-pending messages and for the bottom bar when thumbnails
     * are empty and the message is not sending.
     */
    @NotNull
    List<CtaMarker> getFallbackCtas();

    void bindView(View view, Fragment fragment, ChatMessage4 message, SessionInfo sessionInfo, BaseTemplate template);

    // 加载状态管理
    @NotNull
    ImageLoadingState getLoadReason();

    // 错误提示相关
    boolean shouldShowDeletedTip();

    // 标题和描述
    @Nullable
    String getCaption(T template);

    // 点击事件
    @NotNull ClickListener3 getCtaClickListener(@NotNull Fragment fragment, @NotNull ChatMessage4 message, @NotNull SessionInfo sessionInfo,
                                                T template);
}
