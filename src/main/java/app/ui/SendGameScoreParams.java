package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelMarker
public interface SendGameScoreParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "conversationId", required = false)
    String getConversationId();

    @BridgeField(isGetter = true, keyPath = "emojiText", required = false)
    String getEmojiText();

    @BridgeField(isGetter = true, keyPath = "emojiType", required = false)
    Number getEmojiType();

    @BridgeField(isGetter = true, keyPath = "gameId", required = false)
    Number getGameId();

    @BridgeField(isGetter = true, keyPath = "score", required = false)
    Number getScore();

    @BridgeField(isGetter = true, keyPath = "uidList", primitiveClassType = String.class, required = false)
    List<String> getUidList();
}
