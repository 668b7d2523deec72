/*
 * Reports a "set" click from the suggested-questions fragment and opens a page built by
 * OptinNavigator. It chooses three question string resources by industryType and resolves them to
 * text. It then takes the current step's skuId and passes those, the view model's initialPage, the
 * R.string.xak title and the show entrance to buildSuggestedQuestionsSchema. The schema's hash is
 * recorded, and a schema built again from the same arguments is opened through the action handler
 * service.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingSuggestedQuestionsFragment;
import com.google.gson.Gson;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuggestedQuestionsSubmit extends LambdaBase implements Function0 {
    public final PcsOnboardingSuggestedQuestionsFragment fragment;

    public SuggestedQuestionsSubmit(PcsOnboardingSuggestedQuestionsFragment pcsonboardingsuggestedquestionsfragment) {
        super(0);
        fragment = pcsonboardingsuggestedquestionsfragment;
    }

    @Override
    public final Object invoke() {
        List questionIds;
        int industryType = fragment.industryType;
        // Types 1 to 6 each have a fixed trio of ids; any other value, including 0 or a negative,
        // takes the default trio. Four of the six named trios include R.string.xkd.
        switch (industryType) {
            case 1:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xk9), Integer.valueOf(R.string.xkd), Integer.valueOf(R.string.xk_)
                });
                break;

            case 2:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xka), Integer.valueOf(R.string.xkb), Integer.valueOf(R.string.xkc)
                });
                break;

            case 3:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xk7), Integer.valueOf(R.string.xk8), Integer.valueOf(R.string.xkd)
                });
                break;

            case 4:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xkh), Integer.valueOf(R.string.xki), Integer.valueOf(R.string.xkd)
                });
                break;

            case 5:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xkj), Integer.valueOf(R.string.xkd), Integer.valueOf(R.string.xkk)
                });
                break;

            case 6:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xke), Integer.valueOf(R.string.xkf), Integer.valueOf(R.string.xkg)
                });
                break;

            default:
                questionIds = ListUtils16.listOf(new Integer[] {
                    Integer.valueOf(R.string.xkl), Integer.valueOf(R.string.xkm), Integer.valueOf(R.string.xkn)
                });
                break;
        }
        Fragment fragment1 = fragment;
        // The capacity is taken from questionIds, with 10 passed as the default; each branch
        // supplies three ids.
        ArrayList questions = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(questionIds, 10));
        for (Number number : (List<Number>) questionIds) {
            // Ids are resolved in list order, so each branch's id order is the question order
            // handed to the schema builder.
            questions.add(fragment1.getString(number.intValue()));
        }
        String title = fragment.getString(R.string.xak);
        SMBOptInStep step = fragment.getViewModel().currentStep;
        long skuId;
        // With no current step, skuId is 0; otherwise it is the step's own skuId.
        if (step != null)
            skuId = step.skuId;
        else
            skuId = 0L;
        String showEntrance = fragment.getViewModel().getPageParams().getShowEntrance();
        Gson gson = OptinNavigator.gson;
        String schema = OptinNavigator.buildSuggestedQuestionsSchema(skuId, questions, fragment.getViewModel().initialPage, title, showEntrance);
        fragment.reportClick("set");
        // The recorder receives the schema's hashCode, the show entrance and an empty map; the
        // schema opened below comes from identical arguments.
        fragment.redirectRecorder.record(schema.hashCode(), showEntrance, MapUtilsKt.emptyMap());
        String openSchema = OptinNavigator.buildSuggestedQuestionsSchema(skuId, questions, fragment.getViewModel().initialPage, title, showEntrance);
        // Without an app context, the click and the record still happen but nothing is opened.
        Context context = AppThreadUtils.getAppContext();
        if (context != null)
            ServiceLocator26.getService(IActionHandlerService.class).handle(context, openSchema);
        return Unit.INSTANCE;
    }
}
