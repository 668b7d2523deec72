/*
 * Picks sticker ids from an intent in priority order. The "extra_stickers" list wins when it is
 * non-empty. Otherwise the "id" extra is used when it is non-null and a0.LJJJ returns false for
 * it. Failing that, the "sticker_id" text passed with a comma delimiter to a0.LJJLI is used if the
 * result is non-empty. A second read of "id" comes next, and null is returned when nothing
 * applies.
 */
package app.ui;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class StickerIntentParser {
   public static final StickerIntentParser INSTANCE = new StickerIntentParser();

   public static ArrayList parseStickerIds(Intent intent) {
      ArrayList stickers = intent.getStringArrayListExtra("extra_stickers");
      List stickerIds = null;

      String id;
      // Any exception while reading an extra is treated as the extra being absent.
      try {
         id = intent.getStringExtra("id");
      } catch (Exception e) {
         id = null;
      }

      String stickerIdText;
      try {
         stickerIdText = intent.getStringExtra("sticker_id");
      } catch (Exception e) {
         stickerIdText = null;
      }

      if (stickerIdText != null) {
         stickerIds = a0.LJJLI(stickerIdText, new String[]{","}, 0, 6);
      }

      String fallbackId;
      try {
         fallbackId = intent.getStringExtra("id");
      } catch (Exception e) {
         fallbackId = null;
      }

      ArrayList result = stickers;
      if (stickers == null || stickers.isEmpty()) {
         if (id == null || a0.LJJJ(id)) {
            boolean empty;
            if (stickerIds != null && !stickerIds.isEmpty()) {
               empty = false;
            } else {
               empty = true;
            }

            if (!empty) {
               return ListConverter.convert(stickerIds);
            }

            if (fallbackId != null && !a0.LJJJ(fallbackId)) {
               empty = false;
            } else {
               empty = true;
            }

            if (!empty) {
               return ListUtils16.listOf(new String[]{fallbackId});
            }

            result = null;
         } else {
            // Example: with no "extra_stickers", an id of "42" and a sticker_id of "1,2", the
            // result is a one-element list holding "42".
            result = ListUtils16.listOf(new String[]{id});
         }
      }

      return result;
   }
}
