/*
 * Component owning a dependency container from which it lazily injects the video edit model and an
 * optional social edit config. It also hands out a panel host built with the account service. The
 * properties array gives each delegate its property reference by index.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class StickerEditFragment2 extends BaseComponent2 implements MusicPanel2, DiContainerOwner {
    public static final KProperty<Object>[] properties;
    public MentionAssem callback;
    public ViewGroup container;
    public final DiContainer diContainer;
    public final PropertyDelegate editModelDelegate$delegate;
    public String text = "";
    public final PropertyDelegate socialNewEditConfigDelegate$delegate;

    static {
        // Index 0 is the edit model and index 1 is the social config. The getters below depend on
        // this order.
        KProperty[] propertyArray = new KProperty[2];
        propertyArray[0] = new PropertyReference1Impl(StickerEditFragment2.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        propertyArray[1] = new PropertyReference1Impl(StickerEditFragment2.class, "socialNewEditConfig", "getSocialNewEditConfig()Lcom/ss/android/ugc/aweme/social/creation/api/edit/exp/SocialNewEditConfig;", 0);
        properties = propertyArray;
    }

    public MusicPanel2 asApiComponent() {
        return this;
    }

    @Override
    public ComponentMarker getApiComponent() {
        // The result is discarded because asApiComponent returns this object anyway.
        asApiComponent();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) this.editModelDelegate$delegate.getValue(this, properties[0]);
    }

    public StickerEditFragment2(DiContainer diContainer) {
        // diContainer must be assigned before the delegates are built, because they read it
        // through getDiContainer.
        this.diContainer = diContainer;
        this.editModelDelegate$delegate = DiProvider.lazyInject(getDiContainer(), VideoPublishEditModel.class, null);
        // The social config uses lazyInjectOrNull while the edit model uses lazyInject.
        this.socialNewEditConfigDelegate$delegate = DiProvider.lazyInjectOrNull(getDiContainer(), SocialNewEditConfig.class, null);
    }

    public final SocialNewEditConfig getSocialNewEditConfig() {
        return (SocialNewEditConfig) this.socialNewEditConfigDelegate$delegate.getValue(this, properties[1]);
    }

    @Override
    public MentionPanel getMusicService() {
        // Each call builds a new host around this component and the current account service.
        return new StickerPanelHostImpl(this, ServiceLocator30.getInstance().getAccountService());
    }
}
