/*
 * Immutable set of inputs EnsureMessageStep uses to build a new message: type, content, scene,
 * source, privacy flag, extension maps, binary extras, local cache, attachments and a referenced
 * message.
 */
package app.ui;

import android.util.SparseArray;

import com.bytedance.im.core.proto.ReferenceInfo;

import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Parameters for constructing a message.
 */
public final class SendMsgParams {
    public final String clientMsgId;
    public final int msgType;
    public final MessageContent2 content;
    public final String scene;
    public final String source;
    public final boolean privacyFilter;
    public final ByteString persistentExtra;
    public final ByteString transientExt;
    public final Map<String, String> ext;
    public final Map<String, String> localExt;
    public final SparseArray<Object> localCache;
    public final List<Attachment> attachments;
    public final ReferenceInfo refMsg;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public SendMsgParams(String clientMsgId, int msgType, MessageContent2 content, String scene, String source, boolean privacyFilter, ByteString persistentExtra, ByteString transientExt, Map map, Map map2, SparseArray sparseArray, List list, ReferenceInfo referenceInfo, int defaultsMask) {
        // Source starts as the empty string and takes the passed value only when bit 16 is clear;
        // scene becomes empty when bit 8 is set.
        String resolvedSource = "";
        if ((defaultsMask & 8) != 0) {
            scene = "";
        }
        if ((defaultsMask & 16) == 0) {
            resolvedSource = source;
        }
        if ((defaultsMask & 32) != 0) {
            java.lang.System.currentTimeMillis();
        }
        // clientMsgId, msgType and content have no bit checked, so they are always taken as
        // passed.
        this.clientMsgId = clientMsgId;
        this.msgType = msgType;
        this.content = content;
        this.scene = scene;
        this.source = resolvedSource;
        // Bits 64 through 8192 map in field order to privacyFilter, which defaults to false, and
        // then to the nullable fields, which default to null. For example, mask 520 (8 + 512)
        // empties scene and nulls ext while keeping every other argument.
        this.privacyFilter = (defaultsMask & 64) != 0 ? false : privacyFilter;
        this.persistentExtra = (defaultsMask & 128) != 0 ? null : persistentExtra;
        this.transientExt = (defaultsMask & 256) != 0 ? null : transientExt;
        this.ext = (defaultsMask & 512) != 0 ? null : map;
        this.localExt = (defaultsMask & 1024) != 0 ? null : map2;
        this.localCache = (defaultsMask & 2048) != 0 ? null : sparseArray;
        this.attachments = (defaultsMask & 4096) != 0 ? null : list;
        this.refMsg = (defaultsMask & 8192) != 0 ? null : referenceInfo;
    }

}
