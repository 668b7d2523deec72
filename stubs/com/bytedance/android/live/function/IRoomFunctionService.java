// Stands for the live SDK's room function service (a stub: the maker's live SDK is not served):
// the functions of a live room (drawing, the gift gallery, polls and votes, the interaction layer)
// by the room's data channel. Bound in the app's service registry where a room runs.
package com.bytedance.android.live.function;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface IRoomFunctionService {
    boolean isDrawFunctionOn(DataChannel dataChannel);

    boolean isDrawFunctionActive(DataChannel dataChannel);

    boolean isGiftGalleryEnabled(DataChannel dataChannel);

    boolean isFunctionBlocked(DataChannel dataChannel);

    boolean isInteractionVisible();

    long getCurrentRoomId();

    void onDataChannelReady(DataChannel dataChannel);

    void onDataReset(DataChannel dataChannel);

    void loadVote(DataChannel dataChannel);

    void initPublicScreenConfiguration();

    void showPollPanel();

    void clearGiftState();

    void stopInteraction();

    void resetRoomState();

    void releaseResources();

    void onBroadcastDestroy();
}
