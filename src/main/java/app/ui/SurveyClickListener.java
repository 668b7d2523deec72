/*
 * Routes every click on a survey answer panel to one action chosen by the clicked view's id, using
 * the SurveyOptionHolder it was built with for context, views and tracking ids. The dismiss area
 * does nothing, the input row opens a text input sheet, the clear icon empties the typed text, and
 * skip hides the overlay. Submit either sends the typed text as an academy query or posts the
 * stored SurveyAnswer. Close and any unmatched id report a close event. Submit, close and
 * unmatched ids all end by clearing shared statics, resetting the holder's views and notifying its
 * card listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.android.live.broadcast.model.SubmitSurveyAnswerRequest;
import com.bytedance.android.live.broadcast.model.SurveyAnswer;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One instance exists per SurveyOptionHolder and is shared by every clickable view that holder
 * binds, so each decision rests on v's id alone.
 */
public final class SurveyClickListener implements View.OnClickListener {
    public final SurveyOptionHolder holder;

    public SurveyClickListener(SurveyOptionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int id2 = v.getId();
        // Taps on the dismiss area are consumed here so they do not fall through to the close path
        // at the end of the method.
        if (id2 == R.id.d5p) {
            return;
        }

        // Opens the input sheet seeded with the current inputText, passing the holder, which
        // implements TextCallback, along with its tracking ids; nothing opens while context is
        // null.
        if (id2 == R.id.kdh) {
            SurveyOptionHolder optionHolder = this.holder;
            Context context = optionHolder.context;
            if (context != null) {
                InputBottomSheetDialog dialog = new InputBottomSheetDialog(context, true, optionHolder.inputText, optionHolder, optionHolder.seriesId, optionHolder.pageType, optionHolder.logId);
                dialog.setOnDismissListener(SurveyDismissListener.INSTANCE);
                dialog.show();

                DialogUtils.register(dialog);
                PopupMonitorServiceImpl.INSTANCE.getClass();
                PopupMonitorServiceImpl.monitorDialog(dialog);
                DialogTracker.track(dialog);
            }
            return;
        }

        // Both the visible TextView and the inputText mirror are cleared, so the next input sheet
        // also opens empty.
        if (id2 == R.id.doa) {
            TextView textView = this.holder.inputView;
            if (textView != null) {
                textView.setText("");
            }
            this.holder.inputText = "";
            return;
        }

        if (id2 == R.id.cjn) {
            SurveyStore store = SurveyStore.INSTANCE;
            SurveyOptionHolder optionHolder = this.holder;
            Long seriesId = optionHolder.seriesId;
            String pageType = optionHolder.pageType;
            String logId = optionHolder.logId;
            store.getClass();
            // The holder's tracking ids are copied into SurveyStore statics before submitting, so
            // anything reading SurveyStore afterwards sees this panel's ids.
            SurveyStore.logId = logId;
            SurveyStore.pageType = pageType;
            SurveyStore.seriesId = seriesId;
            View openView = this.holder.openInputView;
            boolean hasText = false;
            // Typed text counts only when the input row is VISIBLE (0) and holds at least one
            // character; leftover text in a hidden row is treated as no text.
            if (openView != null && openView.getVisibility() == 0) {
                AppCompatTextView inputView = this.holder.inputView;
                if (inputView != null) {
                    CharSequence text = inputView.getText();
                    if (text != null && text.length() > 0) {
                        hasText = true;
                    }
                }
            }
            // missedAnswer ends up equal to hasText: true sends the free text as a query, false
            // falls back to the selected option's SurveyAnswer.
            boolean missedAnswer = true;
            if (!hasText) {
                missedAnswer = false;
            }
            if (missedAnswer) {
                SurveyOptionHolder optionHolder1 = this.holder;
                Context context2 = optionHolder1.context;
                AppCompatTextView inputView2 = optionHolder1.inputView;
                // inputView was already checked non-null while computing hasText, so the null case
                // of this ternary does not arise on this path.
                String text3 = String.valueOf(inputView2 != null ? inputView2.getText() : null);
                // LinkedHashMap keeps the parameters in insertion order; live_academy_option is
                // the value SurveyOptionBinder stored when the option was tapped.
                HashMap map = new LinkedHashMap();
                map.put("entrance", "LIVE_Academy");
                map.put("qr_id", String.valueOf(7202594730163689989L));
                map.put("appkey", "tiktok-android");
                map.put("live_academy_option", SurveyStore.selectedOption);
                map.put("content", text3);
                AppContextHolder.INSTANCE.getClass();
                map.put("app_version", AppContextHolder.getAppVersion());
                ServiceManager.get().getService(ILiveOuterService.class).getLiveApi().queryAcademy(map, new AcademyQueryCallback(context2));
            } else {
                SurveyOptionHolder optionHolder2 = this.holder;
                Context context3 = optionHolder2.context;
                String logId2 = optionHolder2.logId;
                String videoId2 = optionHolder2.videoId;
                // Without a stored answer nothing is submitted, but the reset steps below still
                // run.
                SurveyAnswer answer = SurveyStore.answer;
                if (answer != null) {
                    List answers = Collections.singletonList(answer);
                    HashMap<String, String> map2 = new LinkedHashMap<>();
                    // Null task and video ids are sent as empty strings rather than left out of
                    // the map.
                    if (logId2 == null) {
                        logId2 = "";
                    }
                    map2.put("taskID", logId2);
                    map2.put("videoID", videoId2 != null ? videoId2 : "");
                    SubmitSurveyAnswerRequest submitSurveyAnswerRequest = new SubmitSurveyAnswerRequest("academy_video", answers, map2);
                    ServiceManager.get().getService(ILiveOuterService.class).getLiveApi().submitSurvey(submitSurveyAnswerRequest, new SurveySubmitCallback(context3));
                }
            }

            // The reset runs right after the request is issued, without waiting for its callback.
            // Unlike the close paths, SurveyStore.reset() is not called here. The cache fields go
            // back to null, except cachedContent, which becomes "".
            this.holder.resetState();
            SurveyAnswerCache.cachedQuestion = null;
            SurveyAnswerCache.cachedOption = null;
            SurveyAnswerCache.cachedAnswer = null;
            SurveyAnswerCache.cachedSubOption = null;
            SurveyAnswerCache.cachedOptionIndex = null;
            SurveyAnswerCache.cachedSubOptionIndex = null;
            SurveyAnswerCache.cachedAweme = null;
            SurveyAnswerCache.cachedContent = "";
            SurveyCardCallbacks callbacks = this.holder.listener;
            if (callbacks != null) {
                callbacks.reset();
            }
            return;
        }

        // Skip hides the overlay with GONE (8) and calls onSkipped only when an overlay exists; no
        // other holder state is reset, so inputText survives a skip.
        if (id2 == R.id.ink) {
            SurveyOptionHolder optionHolder = this.holder;
            View overlayView = optionHolder.overlayView;
            if (overlayView != null) {
                ViewUtils.setVisibility(8, overlayView);
                SurveyCardCallbacks callbacks = optionHolder.listener;
                if (callbacks != null) {
                    callbacks.onSkipped();
                }
            }
            return;
        }

        // Close reports a "close" event carrying the option index last stored by
        // SurveyOptionBinder, then clears SurveyStore, SurveyAnswerCache and the holder's views
        // before telling the card to reset.
        if (id2 == R.id.jk7) {
            SurveyTracker tracker = SurveyTracker.INSTANCE;
            SurveyStore store = SurveyStore.INSTANCE;
            store.getClass();
            String optionIndex = SurveyStore.optionIndex;
            SurveyOptionHolder optionHolder = this.holder;
            Long seriesId2 = optionHolder.seriesId;
            String pageType2 = optionHolder.pageType;
            String logId3 = optionHolder.logId;
            tracker.getClass();
            SurveyTracker.reportEvent(false, false, false, "", optionIndex, "close", "", "", seriesId2, pageType2, logId3);

            SurveyOptionHolder optionHolder3 = this.holder;
            optionHolder3.getClass();
            store.getClass();
            SurveyStore.reset();
            SurveyAnswerCache.cachedQuestion = null;
            SurveyAnswerCache.cachedOption = null;
            SurveyAnswerCache.cachedAnswer = null;
            SurveyAnswerCache.cachedSubOption = null;
            SurveyAnswerCache.cachedOptionIndex = null;
            SurveyAnswerCache.cachedSubOptionIndex = null;
            SurveyAnswerCache.cachedAweme = null;
            SurveyAnswerCache.cachedContent = "";
            optionHolder3.resetState();
            SurveyCardCallbacks callbacks2 = this.holder.listener;
            if (callbacks2 != null) {
                callbacks2.reset();
            }
        } else {
            // Any other id, including the anchor view that SurveyOptionBinder also wires to this
            // listener, takes the same path as the close icon.
            SurveyTracker tracker = SurveyTracker.INSTANCE;
            SurveyStore store = SurveyStore.INSTANCE;
            store.getClass();
            String optionIndex2 = SurveyStore.optionIndex;
            SurveyOptionHolder optionHolder4 = this.holder;
            Long seriesId3 = optionHolder4.seriesId;
            String pageType3 = optionHolder4.pageType;
            String logId4 = optionHolder4.logId;
            tracker.getClass();
            SurveyTracker.reportEvent(false, false, false, "", optionIndex2, "close", "", "", seriesId3, pageType3, logId4);

            SurveyOptionHolder optionHolder5 = this.holder;
            optionHolder5.getClass();
            store.getClass();
            SurveyStore.reset();
            SurveyAnswerCache.cachedQuestion = null;
            SurveyAnswerCache.cachedOption = null;
            SurveyAnswerCache.cachedAnswer = null;
            SurveyAnswerCache.cachedSubOption = null;
            SurveyAnswerCache.cachedOptionIndex = null;
            SurveyAnswerCache.cachedSubOptionIndex = null;
            SurveyAnswerCache.cachedAweme = null;
            SurveyAnswerCache.cachedContent = "";
            optionHolder5.resetState();
            SurveyCardCallbacks callbacks3 = this.holder.listener;
            if (callbacks3 != null) {
                callbacks3.reset();
            }
        }
    }
}
