/*
 * Holds the data for one picked media item and converts it to a MediaModel. Every constructor
 * chains to the no-argument one, so each item starts with status 1, shootWay "unknown", pageIndex
 * and selectedIndex of -1, and a default sdkExtra. parseSdkExtra may later replace that sdkExtra
 * from JSON.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.sticker.EffectSdkExtra;
import com.ss.android.ugc.aweme.sticker.PlDataBean;

import java.util.ArrayList;

public final class StickerMediaItem {
   public int height;
   public String title;
   public String mimeType;
   public long duration;
   public int status;
   public int width;
   public String coverUri;
   public String itemId;
   public String localPath;
   public int pageIndex;
   public int sortIndex;
   public int selectedIndex;
   public String path;
   public String shootWay;
   public String fileName;
   public EffectSdkExtra sdkExtra;

   public StickerMediaItem() {
      // A default sdkExtra lets getImageKey read through it before any JSON has been parsed.
      this.sdkExtra = new EffectSdkExtra(new PlDataBean(new ArrayList<String>(), null, null, true, true, 0, 2, 5, -1, -1, -1, -1, 0, 0, false));
      this.status = 1;
      this.shootWay = "unknown";
      this.pageIndex = -1;
      this.selectedIndex = -1;
   }

   public StickerMediaItem(String path) {
      this();
      this.path = path;
   }

   public StickerMediaItem(String path, int sortIndex) {
      this(path);
      this.sortIndex = sortIndex;
   }

   public StickerMediaItem(String path, long duration) {
      this(path);
      this.duration = duration;
   }

   public final String getImageKey() {
      return this.sdkExtra.getPl().getImgK();
   }

   public final void parseSdkExtra(String json) {
      // Null or empty JSON keeps the current sdkExtra, and so does any parse exception, after it
      // is logged.
      if (TextUtils.isEmpty(json)) {
         return;
      }

      try {
         this.sdkExtra = (EffectSdkExtra)AppContextProvider6.gson().fromJson(json, EffectSdkExtra.class);
      } catch (Exception e) {
         ViewUtils5.logException(e);
      }
   }

   public final MediaModel toMediaModel() {
      MediaModel model = new MediaModel(-1L);
      model.setFilePath(this.path);
      model.fileName = this.fileName;
      model.width = this.width;
      model.height = this.height;
      model.duration = this.duration;
      String type = this.mimeType;
      // A null mimeType leaves the model's own value in place; the other fields are copied as they
      // are.
      if (type != null) {
         model.mimeType = type;
      }

      return model;
   }
}
