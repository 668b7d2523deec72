/*
 * On successful initialization it sets status 1 and assembles a sign-in card holding one item with
 * a fixed image, link and title. It wraps that card as a card list and submits it through the
 * requester's client. Failures are handled in the same way as in RecommendationInitTask.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.cubes.api.ImageItem;

public final class SignInInitTask implements CardTaskCallback {
  @Override
  public void onInitSuccess() {
    CubeManager.setStatus(1);

    SignInCardEntityHolder signInCardEntityHolder = new SignInCardEntityHolder();
    // If building the image, link or title throws, the error is logged and the card is still built
    // from whatever fields were set before the failure; the image is added first, then the uri and
    // title.
    try {
      CubeImage image =
          CubeManager.toCubeImage(
              new ImageItem("https://images.example/sign_in_card.png", 712, 1264));
      signInCardEntityHolder.entity.images.images.add(image);
      Uri uri = UriProtector.parse("clipster://login");
      SignInCardEntity entity = signInCardEntityHolder.entity;
      entity.uri = uri;
      entity.title = "Join Clipster to get more content";
    } catch (Exception e) {
      StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("SignInCardEntity.Builder() ERROR: ").append(e.getMessage()));
    }

    CubeRequester requester = CubeManager.requester;
    if (requester == null) {
      requester = null;
    }

    SignInCardBuilder signInCardBuilder = new SignInCardBuilder();
    SignInCardItem signInCardItem = new SignInCardItem(signInCardEntityHolder);
    // The item must be in the primary list before SignInCardHolder is constructed, since
    // SignInCard builds its CardLists in its constructor.
    signInCardBuilder.data.lists.primaryList.add(signInCardItem);
    SignInCardHolder signInCardHolder = new SignInCardHolder(signInCardBuilder);
    CubeClient client = requester.client;
    CardListBuilder cardListBuilder = new CardListBuilder();
    SignInCard card = signInCardHolder.card;
    cardListBuilder.list.add(card);

    // This is the same submit chain as the recommendation path, but with CubeErrorHandler and
    // CubeTaskRunner.EXECUTOR.
    client
        .submit(new CardListHolder2(cardListBuilder))
        .continueWith(ComputeScheduler.INSTANCE, new CubeErrorHandler())
        .execute(CubeTaskRunner.EXECUTOR);
  }

  @Override
  public void onInitFail2(InitError error) {
    // ERR_IPC_CALL_FAILS does nothing. Every other error reschedules, and errors other than
    // ERR_NOT_AVAILABLE are logged first.
    switch (error) {
      case ERR_IPC_CALL_FAILS:
        break;
      case ERR_NOT_AVAILABLE:
        CubesUpdateScheduler.scheduler.schedule(false, null);
        return;
      default:
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onInitFail(ERR_ELSE: ").append(error).append(')'));
        CubesUpdateScheduler.scheduler.schedule(false, null);
        return;
    }
  }
}
