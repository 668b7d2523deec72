/*
 * A click listener for one suggested-reply view. Each click launches a SuggestedReplyTextViewJob
 * on a newly created IO-dispatched scope, passing the assem, position, text and text view captured
 * at construction. onClick returns at once and the work runs asynchronously.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.IMSuggestedReplyMsgAssem;

public final class SuggestedReplyClickListener implements View.OnClickListener {
    public final IMSuggestedReplyMsgAssem assem;
    public final int position;
    public final String suggestedText;
    public final TuxTextView textView;

    public SuggestedReplyClickListener(IMSuggestedReplyMsgAssem iMSuggestedReplyMsgAssem, int i, String str, TuxTextView tuxTextView) {
        this.assem = iMSuggestedReplyMsgAssem;
        this.position = i;
        this.suggestedText = str;
        this.textView = tuxTextView;
    }

    @Override
    public final void onClick(View view) {
        Builders.async$default(CoroutineScopeFactory.createScope(AppDispatchers.IO), null, null, new SuggestedReplyTextViewJob(this.assem, this.position, this.suggestedText, this.textView, null), 3);
    }
}
