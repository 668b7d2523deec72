/*
 * Forwards the social-sticker scene registration interface to an implementation chosen once, in
 * the constructor. The constructor asks ServiceRegistry2 for a registered service, and if none
 * comes back it falls back to a default implementation cached in the static
 * ServiceRegistry2.socialStickerRegister field, creating that default on first need. INSTANCE is
 * built during class initialization, but the constructor is public, and each new proxy repeats the
 * lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.social.sticker.editcomponent.EditStickerSceneSocialStickerRegisterImpl;
import com.ss.android.ugc.aweme.social.sticker.service.IEditStickerSceneSocialStickerRegister;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 内部转调真正的注册实现
 */
public final class SocialStickerRegisterProxy implements IEditStickerSceneSocialStickerRegister {
    /**
     * Final and assigned only in the constructor, so a service registered after this proxy is
     * built is never picked up by it.
     */
    public final IEditStickerSceneSocialStickerRegister delegate;

    // 单例
    public static final SocialStickerRegisterProxy INSTANCE = new SocialStickerRegisterProxy();

    public SocialStickerRegisterProxy() {
        IEditStickerSceneSocialStickerRegister impl =
            (IEditStickerSceneSocialStickerRegister) ServiceRegistry2.getService(IEditStickerSceneSocialStickerRegister.class, false);
        if (impl == null) {
            // 未取到服务时，双重检查懒加载默认实现
            if (ServiceRegistry2.socialStickerRegister == null) {
                // Locking on the interface's Class object and checking again inside the lock stops
                // two racing constructors from both creating a default here.
                synchronized (IEditStickerSceneSocialStickerRegister.class) {
                    if (ServiceRegistry2.socialStickerRegister == null) {
                        ServiceRegistry2.socialStickerRegister = new EditStickerSceneSocialStickerRegisterImpl();
                    }
                }
            }
            // Read after the lock is released, so a default created by another thread is used as
            // well.
            impl = ServiceRegistry2.socialStickerRegister;
        }
        delegate = impl;
    }

    /**
     * This override and the three below pass their arguments straight to delegate, adding no
     * checks or extra work.
     */
    @Override public void registerSceneListener(AttachedComponent attachedComponent, Function2<? super BindableItem,? super EditorState3,Unit> function2) {
        delegate.registerSceneListener(attachedComponent, function2);
    }
    @Override public void unregisterSceneListener(AttachedComponent attachedComponent) {
        delegate.unregisterSceneListener(attachedComponent);
    }
    @Override public void bindSceneHost(AttachedComponent attachedComponent, DiContainer diContainer, SceneHost6 scene, VideoPublishEditModel model) {
        delegate.bindSceneHost(attachedComponent, diContainer, scene, model);
    }
    @Override public void releaseScene(AttachedComponent attachedComponent) {
        delegate.releaseScene(attachedComponent);
    }
}
