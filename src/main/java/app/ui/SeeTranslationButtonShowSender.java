/*
 * Sends a see-translation button show event for the translation view model's current video item,
 * acting as a function reference bound to that view model. Invoking it with a scope builds one
 * ButtonShowParams from the item's event type, aweme type and aweme id, a fixed "feed" source, the
 * caption on/off state and the view model's user type. It then dispatches that under the
 * translation log category.
 */
package app.ui;

import com.ss.android.ugc.aweme.cla.et.newet.SeeTranslationButtonShowEvent;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.translation.viewmodel.TranslationStatusViewModel;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeTranslationButtonShowSender extends FunctionReferenceBase implements Function1 {
    public SeeTranslationButtonShowSender(TranslationStatusViewModel translationStatusViewModel) {
        super(1, translationStatusViewModel, TranslationStatusViewModel.class, "sendSeeTranslationButtonShow", "sendSeeTranslationButtonShow(Lcom/bytedance/provider/VScope;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        SearchTreeEntry searchTreeEntry = (SearchTreeEntry) scope;
        TranslationStatusViewModel translationStatusViewModel = (TranslationStatusViewModel) this.receiver;
        VideoItemParams videoItemParams = (VideoItemParams) translationStatusViewModel.getItem();
        // When the view model has no item, nothing is sent and Unit is still returned.
        if (videoItemParams != null) {
            boolean logEnabled = (Boolean) TranslationLogSettings.logEnabled.getValue();
            // The caption field is "on" when captions are enabled and "off" otherwise, and the
            // logEnabled setting is passed into the event config.
            EventBaseKt.dispatch(SeeTranslationButtonShowEvent.class, searchTreeEntry, new EventConfig2(EventCategory.TRANSLATION_LOG, logEnabled, 12), Collections.singletonList(new ButtonShowParams(videoItemParams.mEventType, videoItemParams.getAweme().getAwemeType(), videoItemParams.getAweme().getAid(), "feed", !CaptionKevaServiceHolder.getCaptionKevaService().isCaptionEnabled() ? "off" : "on", translationStatusViewModel.userType)));
        }
        return Unit.INSTANCE;
    }
}
