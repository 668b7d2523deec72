/*
 * Answers the publish page's questions about the Spark share option and records the user's choice.
 * The show, select and default-select checks require photo creation mode on the scene's edit
 * model; canSparkSelected builds on canSparkShow and adds privacy and country checks, and
 * needDefaultSelectSpark builds on canSparkSelected. Two one-time flags in the spark_publish_share
 * Keva repo make tips and default selection return true once, then false. Selection changes go
 * into the edit model's spark publish model and queue a serial task on the scene.
 */
package app.ui;

import app.runnables.SceneTaskRunnable;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.publish.SparkPublishModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage;
import com.ss.android.ugc.aweme.services.optimization.InjectLayoutInflater;
import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SparkPublishShareProvider implements IPublishShareProvider {
    public final VideoPublishContainerScene scene;

    @Override
    public final boolean enableSettingItemOpt() {
        if (!PublishEditHelper3.isPhotoCreationMode(this.scene.editModel) || !PhotoModePostPageSettings.isSettingItemOptEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public final InjectLayoutInflater inflater() {
        return ServiceManager.get().getService(ILayoutPreloadServiceForEditPage.class).createInjectLayoutInflater();
    }

    @Override
    public final boolean canSparkShow() {
        if (!PublishEditHelper3.isPhotoCreationMode(this.scene.editModel) || ServiceLocator31.obtain().getCurUser().isAccuratePrivateAccount()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean needShowSparkTips() {
        // Read-then-clear: the first call returns the default true and stores false, so later
        // calls return false.
        boolean needShow = Keva.getRepo("spark_publish_share").getBoolean("key_need_default_show_tips", true);
        if (needShow) {
            Keva.getRepo("spark_publish_share").storeBoolean("key_need_default_show_tips", false);
        }
        return needShow;
    }

    @Override
    public final boolean needDefaultSelectSpark() {
        if (!PublishEditHelper3.isPhotoCreationMode(this.scene.editModel)) {
            return false;
        }
        SettingsManager.LIZLLL();
        if (!SettingsManager.LIZ("enable_default_select_spark_share", false) || !ServiceLocator30.get().getAccountService().isLogin() || !canSparkSelected()) {
            return false;
        }
        // A draft saved with Spark selected restores that selection without touching the one-time
        // flag.
        boolean needSelect = this.scene.editModel.mIsFromDraft && this.scene.editModel.creativeModel.sparkPublishModel.sparkChannelSelected;
        if (needSelect) {
            return needSelect;
        }
        // Otherwise the one-time flag grants a default selection only on its first check.
        needSelect = Keva.getRepo("spark_publish_share").getBoolean("key_need_default_selected", true);
        if (needSelect) {
            Keva.getRepo("spark_publish_share").storeBoolean("key_need_default_selected", false);
        }
        return needSelect;
    }

    @Override
    public final boolean canSparkSelected() {
        CountryListProvider countryListProvider = this.scene.countryListProvider;
        List<String> countryList;
        // A missing country provider is treated like an empty list, which allows every country.
        if (countryListProvider == null) {
            countryList = new ArrayList<>();
        } else {
            countryList = countryListProvider.getCountryList();
        }
        // An empty country list does not restrict the selection
        boolean countryAllowed;
        if (countryList.isEmpty()) {
            countryAllowed = true;
        } else {
            countryAllowed = false;
            for (String country : countryList) {
                // Each configured country is matched case-insensitively as a substring of the
                // shared country setting; for example "US" matches a setting of "us,ca", and any
                // single match allows selection.
                if (ConfigProviders.getPrimaryProvider().getString(31744, "spark_shared_country_list", "", true)
                        .toLowerCase(Locale.getDefault()).contains(country.toLowerCase(Locale.getDefault()))) {
                    countryAllowed = true;
                }
            }
        }
        // Selection also needs Spark to be showable and the post not limited to subscribers.
        return canSparkShow() && !this.scene.editModel.creativeModel.privacySettingModel.isSubscribeOnly && countryAllowed;
    }

    @Override
    public final void onSparkSelectChanged(boolean sparkChannelSelected) {
        SparkPublishModel sparkPublishModel = this.scene.editModel.creativeModel.sparkPublishModel;
        sparkPublishModel.sparkChannelSelected = sparkChannelSelected;
        // Selecting while the scene has a pending draft size only clears that flag, skipping the
        // anchor update and task for this one change.
        if (!sparkChannelSelected || !this.scene.hasPendingDraftSize) {
            // The anchor flag mirrors the selection, and a SceneTaskRunnable with code 59 is
            // queued on a serial executor tagged TAG.
            sparkPublishModel.hasSparkAnchor = sparkChannelSelected;
            VideoPublishContainerScene videoPublishContainerScene = this.scene;
            TaskConfigBuilder configBuilder = TaskFactory.create(PoolType.SERIAL);
            configBuilder.tag = "TAG";
            ExecutorHolder11.getExecutor(configBuilder.build()).submit(new SceneTaskRunnable(videoPublishContainerScene, 59));
            if (sparkChannelSelected) {
                return;
            }
            // Deselecting also posts an event carrying the photo Spark anchor type.
            EventBus2.post(new TypedEvent(AnchorType4.PHOTO_SPARK_ANCHOR.getTYPE()));
            return;
        }
        this.scene.hasPendingDraftSize = false;
    }

    public SparkPublishShareProvider(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }
}
