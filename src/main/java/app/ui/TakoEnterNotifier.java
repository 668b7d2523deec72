package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

public final class TakoEnterNotifier {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Stores the disclaimer agreement and, when agreed, logs the event through the message ability.
     *
     * @param disclaimerAgreed  whether the user agreed to the disclaimer
     * @param enterParams       parsed enter params
     * @param messageAbility    nullable ability for logging events
     */
    public static void dispatchEnter(boolean disclaimerAgreed, TakoEnterParams enterParams, IMessageAbility messageAbility) {
        // The agreement is stored for both true and false, before any logging happens.
        TakoPrefs.setDisclaimerAgreed(TakoPrefs.INSTANCE, disclaimerAgreed);
        if (disclaimerAgreed && messageAbility != null) {
            // The event is logged only on agreement with an ability present. Its second argument
            // is 2 for a pinned message and 1 otherwise.
            messageAbility.logEvent(2, TakoEnterPolicy.isPinnedMessage(enterParams) ? 2 : 1, "", "");
        }
    }
}
