/*
 * Wire protobuf message that wraps a repeated list of StrippedMusic. StrippedMusicListAdapter
 * writes and reads it as tag 1.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class StrippedMusicList extends Message<StrippedMusicList, StrippedMusicListBuilder> {
   public static final ProtoAdapter<StrippedMusicList> ADAPTER = new StrippedMusicListAdapter();

   public List<StrippedMusic> stripped_music_list;

   public StrippedMusicList() {
      super(ADAPTER, ByteString.EMPTY);
      // StrippedMusicListAdapter.decode appends each item with add, so the list must accept
      // additions.
      this.stripped_music_list = ListUtils15.newMutableList();
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public StrippedMusicListBuilder newTypedBuilder() {
      return null;
   }
}
