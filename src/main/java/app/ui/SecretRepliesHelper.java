/*
 * Starts secret-reply recording work through the external service. Each of the two entry points
 * builds a fresh SecretRepliesRecordParam and passes it to IExternalService.asyncService under the
 * key "SecretRepliesRecord", wrapped in a SecretReplyRecordLoader. The loader also receives this
 * helper and an entry-source string. The record parameter given to the constructor is used only
 * for viewing a reply list.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesResponseStickerStruct;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesStickerStruct;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.tiktok.lite.R;

public final class SecretRepliesHelper {
  public final Context context;
  public final SecretRepliesRecordParam recordParam;

  public SecretRepliesHelper(
      Context context,
      SecretRepliesRecordParam secretRepliesRecordParam
  ) {
    this.context = context;
    this.recordParam = secretRepliesRecordParam;
  }

  /**
   * The local recordParam shadows the field, so the field is not used here; the new param holds
   * only a sticker struct built from a string resource, and its response struct is null.
   */
  public void asyncSecretReply(String enterFrom) {
    SecretRepliesRecordParam recordParam = new SecretRepliesRecordParam(
        new SecretRepliesStickerStruct(
            context.getString(R.string.rsu)
        ),
        null
    );
    ServiceManager.get()
        .getService(IExternalService.class)
        .asyncService(
            "SecretRepliesRecord",
            new SecretReplyRecordLoader(
                this,
                enterFrom,
                recordParam
            )
        );
  }

  /**
   * Copies the base aweme id, question text and response text out of the field's response struct
   * into a new param whose sticker struct is null; the entry source is fixed to
   * "view_list_secret_reply".
   */
  public void asyncViewListSecretReply() {
    SecretRepliesResponseStickerStruct secretRepliesResponseStickerStruct =
        recordParam.getSecretRepliesResponseStickerStruct();
    Long l;
    // Each value becomes null when the field has no response struct, so a param without one yields
    // a struct of three nulls instead of failing.
    if (secretRepliesResponseStickerStruct == null) {
      l = null;
    } else {
      l = secretRepliesResponseStickerStruct.getBaseAwemeId();
    }
    SecretRepliesResponseStickerStruct secretRepliesResponseStickerStruct2 =
        recordParam.getSecretRepliesResponseStickerStruct();
    String questionText;
    if (secretRepliesResponseStickerStruct2 == null) {
      questionText = null;
    } else {
      questionText = secretRepliesResponseStickerStruct2.getQuestionText();
    }
    SecretRepliesResponseStickerStruct secretRepliesResponseStickerStruct3 =
        recordParam.getSecretRepliesResponseStickerStruct();
    String responseText;
    if (secretRepliesResponseStickerStruct3 == null) {
      responseText = null;
    } else {
      responseText = secretRepliesResponseStickerStruct3.getResponseText();
    }
    SecretRepliesRecordParam param = new SecretRepliesRecordParam(
        null,
        new SecretRepliesResponseStickerStruct(
            l,
            questionText,
            responseText
        )
    );
    ServiceManager.get()
        .getService(IExternalService.class)
        .asyncService(
            "SecretRepliesRecord",
            new SecretReplyRecordLoader(
                this,
                "view_list_secret_reply",
                param
            )
        );
  }
}
