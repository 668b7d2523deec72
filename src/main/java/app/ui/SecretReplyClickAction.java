/*
 * Click listener on a secret-reply button that starts the view-list recording flow for one reply
 * and logs an analytics event. The listener holds the reply's base aweme id, question text and
 * response text. It wraps them in a new record param, creates a helper through the record service,
 * and calls asyncViewListSecretReply, which copies the three values back out.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesResponseStickerStruct;
import com.ss.android.ugc.aweme.sticker.SecretRepliesStickerRecordServiceImpl;

public final class SecretReplyClickAction extends BaseClickListener {
  public final TuxButton host;
  public final Long baseAwemeId;
  public final SecretReplyAdapter controller;
  public final String responseText;
  public final String questionText;

  public SecretReplyClickAction(
      TuxButton host,
      Long l,
      String str,
      String str2,
      SecretReplyAdapter controller
  ) {
    super();
    this.host = host;
    this.baseAwemeId = l;
    this.questionText = str;
    this.responseText = str2;
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {
    SecretRepliesStickerRecordServiceImpl.getInstance().createRecordHelper(
        host.getContext(),
        null,
        new SecretRepliesRecordParam(
            null,
            new SecretRepliesResponseStickerStruct(
                baseAwemeId,
                questionText,
                responseText
            )
        )
    ).asyncViewListSecretReply();
    // The entry source depends on the adapter's isAllRepliesPage flag, so the same listener
    // reports either the all-replies page or the views-list panel.
    String fromPage = controller.isAllRepliesPage ? "all_secret_replies_page" : "secret_reply_views_list_panel";
    EventParams7 p = new EventParams7();
    p.putString("enter_from", fromPage);
    EventTracker43.trackEventAll("add_secret_reply_to_story", p.params);
  }
}
