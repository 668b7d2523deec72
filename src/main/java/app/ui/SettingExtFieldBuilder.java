/*
 * Mutable holder for field_id, conv_ext and version during decode or edits. build requires none of
 * them, so any field never set reaches SettingExtField as null, along with the collected unknown
 * fields.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.squareup.wire.Message;

import okio.ByteString;

public final class SettingExtFieldBuilder extends Message.Builder<SettingExtField, SettingExtFieldBuilder> {
    public ByteString convExt;
    public Integer fieldId;
    public Long version;

    @Override // com.squareup.wire.Message.Builder
    public SettingExtField build() {
        return new SettingExtField(this.fieldId, this.convExt, this.version, buildUnknownFields());
    }
}
