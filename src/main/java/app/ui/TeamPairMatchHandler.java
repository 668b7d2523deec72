/*
 * Reacts to one kind of random-match link message. When the message carries match content with the
 * expected type and source codes, it switches the invite mode to team pair and builds a Room for
 * the other party from the content's room id and user. It then tracks a link-mic event for that
 * room and asks the multi-host service to join that party's group. Every other message is ignored.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class TeamPairMatchHandler implements LinkMessageHandler {
  public final PairManager pairManager;
  
  public final CohostSession session;
  
  public TeamPairMatchHandler(PairManager pairManager, IMultiHostService multiHostService) {
    this.pairManager = pairManager;
    // The multi-host service is kept as the session used later for joinGroup.
    this.session = multiHostService;
  }
  
  @Override
  public final void onMessage(LinkMessage linkMessage) {
    LinkerRandomMatchContent linkerRandomMatchContent = linkMessage.randomMatchContent;
    // Content must be present and both codes must match; otherwise nothing changes.
    if (linkerRandomMatchContent != null && linkMessage.messageType == 201 && (int) linkerRandomMatchContent.sourceType == 58) {
      LiveMatchHelper liveMatchHelper = LiveInteractServices.getLiveMatchHelper();
      InteractState interactState = liveMatchHelper.getInteractState();
      interactState.setInviteMode(InviteType.TEAM_PAIR);
      linkerRandomMatchContent = linkMessage.randomMatchContent;
      long roomId;
      User user;
      // Content is read again from the message; if it is missing, the room id is 0 and there is no
      // user.
      if (linkerRandomMatchContent != null) {
        roomId = linkerRandomMatchContent.roomId;
        user = linkerRandomMatchContent.user;
      } else {
        roomId = 0L;
        user = null;
      } 
      Room room = new Room();
      long ownerUserId = 0L;
      room.setId(roomId);
      room.setOwner(user);
      // Owner user id stays 0 when the content has no user.
      if (user != null)
        ownerUserId = user.getId(); 
      room.setOwnerUserId(ownerUserId);
      LinkMicEventTracker.trackLinkmic(room, LinkmicType.QUICK_LINKMIC.getValue(), null, null, null, null, null, null, null, null, false, 2044);
      Logger.info("TeamPairStep2MatchMessageHandler", "Get TeamPairStep2MatchEvent. Try to join other party's group");
      InviteRequest inviteRequest = TeamPairJoinGroupRequestBuilder.buildRequest(linkMessage, "");
      // The callback receives this handler and the room built above, so the join result refers to
      // the same party.
      this.session.joinGroup(inviteRequest, new TeamPairJoinGroupCallback(this, room));
    } 
  }
}
