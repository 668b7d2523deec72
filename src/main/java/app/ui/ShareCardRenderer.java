/*
 * Builds a share end card from a decoded avatar image. onResult acts only when the data source is
 * finished and holds a BitmapImage with a bitmap. It takes the card size from the video probe or
 * the share model and lays out avatar, nickname, handle and logo with sizes scaled from a 375-wide
 * reference. It then saves the bitmap. The layout branches on aspect ratio (portrait, square or
 * landscape) and on the Instagram flag.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

/**
 * Draws the end card (round avatar, name and @handle over a black background, logo at the bottom)
 * and saves it to the task's end image path.
 */
public final class ShareCardRenderer implements FetchResultCallback {
   public final EndCardTask task;
   public final String nickname;

   public ShareCardRenderer(EndCardTask task, String nickname) {
      this.task = task;
      this.nickname = nickname;
   }

   @Override
   public final void onResult(ImageDataSource<ImageReference<DecodedImage>> dataSource) {
      if (dataSource.isFinished()) {
         ImageReference<DecodedImage> result = dataSource.getResult();
         if (result != null && result.get() instanceof BitmapImage) {
            Bitmap underlyingBitmap = ((BitmapImage) result.get()).getUnderlyingBitmap();
            if (underlyingBitmap != null) {
               // The handle prefers the unique id and falls back to the short id when that is
               // empty. "@" is prepended, so an id "abc" shows as "@abc".
               String author = TextUtils.isEmpty(task.shareModel.author.getUniqueId())
                  ? task.shareModel.author.getShortId()
                  : task.shareModel.author.getUniqueId();
               String format = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(author));
               // The output path is assigned before the size check, so it is set even when no
               // image gets saved.
               task.endImagePath = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                  .append(EndCardTask.outputDir).append(File.separator).append("end.png"));
               int width = task.shareModel.video.getWidth();
               int height = task.shareModel.video.getHeight();
               int[] videoInfo = new int[10];
               // The share model's sizes are replaced by the first two entries of the probe result
               // only when the probe returns status 0.
               int status = TransformSync.getVideoInfo(task.shareModel.inputPath, videoInfo);
               // Vertical offset that keeps the content inside the centered square used for Instagram
               int instagramOffset = 0;
               if (status == 0) {
                  width = videoInfo[0];
                  height = videoInfo[1];
               }

               UgcResult ugcResult = new UgcResult();
               EndCardTask task = this.task;
               Context context = task.context;
               String nickname = this.nickname;
               boolean isInstagram = task.shareModel.isInstagram;

               // If either dimension is zero or negative, nothing is drawn or saved.
               if (width > 0 && height > 0) {
                  float ratio = (float)width * 1.0F / height;
                  if (isInstagram && height > width) {
                     instagramOffset = (height - width) / 2;
                  }

                  ugcResult.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                  // scale maps the 375-unit layout to pixels. A 1080-wide video gives 2.88, so the
                  // avatar becomes 56 × 2.88 ≈ 161 pixels.
                  float scale = (float)width / 375.0F;
                  int ratioCompare = Float.compare(ratio, 1.0F);
                  Canvas canvas = new Canvas(ugcResult.bitmap);
                  canvas.drawColor(-16777216);
                  float avatarTop;
                  // For portrait, non-Instagram 1080×1920, the top is 1920 × 0.32 = 614.4. For
                  // portrait Instagram, the offset is (1920 − 1080) / 2 = 420 and the top is 420 +
                  // 0.24 × 1080 = 679.2. Square cards use 0.24 of the height and landscape cards
                  // 0.18.
                  if (ratioCompare < 0) {
                     avatarTop = isInstagram ? instagramOffset + 0.24F * width : height * 0.32F;
                  } else {
                     avatarTop = height * (ratioCompare == 0 ? 0.24F : 0.18F);
                  }

                  float avatarSize = scale * 56.0F;
                  // Instagram landscape cards use a fixed 112-pixel avatar regardless of scale.
                  if (isInstagram && ratio > 1.0F) {
                     avatarSize = 112.0F;
                  }

                  RectF avatarRect = new RectF(
                     (width - avatarSize) / 2.0F,
                     avatarTop,
                     (width + avatarSize) / 2.0F,
                     avatarTop + avatarSize
                  );
                  Paint paint = new Paint(1);
                  paint.setColor(0);
                  paint.setAntiAlias(true);
                  paint.setFilterBitmap(true);
                  paint.setDither(true);
                  paint.setColor(-1);
                  // A white disk 3 pixels larger in radius is drawn first, so it shows as a ring
                  // around the avatar drawn over it.
                  canvas.drawCircle((float)(width / 2), avatarTop + avatarSize / 2.0F, avatarSize / 2.0F + 3, paint);
                  Bitmap avatar;
                  // The avatar canvas is a square whose side is the shorter edge of the decoded
                  // bitmap.
                  if (underlyingBitmap.getWidth() > underlyingBitmap.getHeight()) {
                     avatar = Bitmap.createBitmap(underlyingBitmap.getHeight(), underlyingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                  } else {
                     avatar = Bitmap.createBitmap(underlyingBitmap.getWidth(), underlyingBitmap.getWidth(), Bitmap.Config.ARGB_8888);
                  }

                  Canvas avatarCanvas = new Canvas(avatar);
                  Paint avatarPaint = new Paint();
                  Rect avatarSrcRect = new Rect(0, 0, underlyingBitmap.getWidth(), underlyingBitmap.getHeight());
                  float avatarRadius = underlyingBitmap.getWidth() > underlyingBitmap.getHeight()
                     ? (float)(underlyingBitmap.getHeight() / 2)
                     : (float)(underlyingBitmap.getWidth() / 2);
                  avatarPaint.setAntiAlias(true);
                  avatarCanvas.drawARGB(0, 0, 0, 0);
                  avatarPaint.setColor(-12434878);
                  // The disk is drawn first, and SRC_IN then keeps bitmap pixels only where the
                  // disk is. Source and destination rects match, so nothing is scaled: a 200×300
                  // image keeps its top 200×200 area, cut to a circle of radius 100.
                  avatarCanvas.drawCircle(avatarRadius, avatarRadius, avatarRadius, avatarPaint);
                  avatarPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                  avatarCanvas.drawBitmap(underlyingBitmap, avatarSrcRect, avatarSrcRect, avatarPaint);
                  // Only here is the round avatar scaled, into avatarRect.
                  canvas.drawBitmap(avatar, null, avatarRect, null);
                  // nicknameY is a text baseline 20 reference units below the avatar's bottom
                  // edge.
                  float nicknameY = avatarTop + avatarSize + 20.0F * scale;
                  Paint namePaint = new TextPaint(1);
                  TypefaceBuilder fontBuilder = new TypefaceBuilder();
                  fontBuilder.setWeight(82);
                  namePaint.setTypeface(fontBuilder.getTypeface());
                  namePaint.setTextSize(18.0F * scale);
                  namePaint.setColor(ThemeUtils.getColor(R.attr.bw, context));
                  float maxNameWidth = width * 0.77F;
                  float nameWidth = namePaint.measureText(nickname);
                  if (nameWidth > maxNameWidth) {
                     int charSize = nickname.length();
                     // Truncation estimates an average character width and drops three extra
                     // characters to make room for the ellipsis. For example, width 500 against a
                     // limit of 400 over 20 characters averages 25, so 100 / 25 + 3 = 7 characters
                     // go, leaving 13 plus "...".
                     int removeLen = (int)((nameWidth - maxNameWidth) / (nameWidth / charSize)) + 3;
                     nickname = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(nickname.substring(0, nickname.length() - removeLen)).append("..."));
                  }

                  Rect nameBounds = new Rect();
                  namePaint.getTextBounds(nickname, 0, nickname.length(), nameBounds);
                  float nameX = (float)(width - nameBounds.width()) / 2.0F;
                  int nameH = nameBounds.height();
                  canvas.drawText(nickname, nameX, nicknameY, namePaint);
                  // The handle baseline sits one measured nickname height plus a gap below the
                  // nickname baseline.
                  float atY = nicknameY + (float)nameH;
                  float gap;
                  if (ratioCompare < 0) {
                     if (!isInstagram) {
                        gap = scale * 4.0F;
                     } else {
                        gap = 12.0F;
                     }
                  } else {
                     gap = ratioCompare == 0 ? scale * 6.0F : scale * 3.0F;
                  }

                  float handleY = atY + gap;
                  Paint handlePaint = new TextPaint(1);
                  TypefaceBuilder idFontBuilder = new TypefaceBuilder();
                  idFontBuilder.setWeight(81);
                  handlePaint.setTypeface(idFontBuilder.getTypeface());
                  handlePaint.setTextSize(scale * 13.0F);
                  handlePaint.setColor(ThemeUtils.getColor(R.attr.e8, context));
                  Rect handleBounds = new Rect();
                  handlePaint.getTextBounds(format, 0, format.length(), handleBounds);
                  float handleX = (float)(width - handleBounds.width()) / 2.0F;
                  canvas.drawText(format, handleX, handleY, handlePaint);
                  Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.c1u);
                  int logoWidth = logo.getWidth();
                  int logoHeight = logo.getHeight();
                  int logoTargetWidth;
                  int logoTargetHeight;
                  if (ratioCompare < 0) {
                     // The target height only sets the bottom margin, while the drawn height
                     // follows the logo's own aspect ratio. For portrait 1080×1920, the target
                     // width is 1080 × 94 / 375 = 270 and the margin is 1920 × 40 / 667 = 115.
                     logoTargetWidth = width * 94 / 375;
                     logoTargetHeight = height * 40 / 667;
                  } else if (ratioCompare == 0) {
                     logoTargetWidth = width * 72 / 374;
                     logoTargetHeight = height * 16 / 677;
                  } else {
                     logoTargetWidth = width * 75 / 375;
                     logoTargetHeight = height * 12 / 667;
                  }

                  // On Instagram cards the margin also includes instagramOffset, which lifts the
                  // logo into the centered square.
                  int logoMargin = isInstagram ? logoTargetHeight + instagramOffset : logoTargetHeight;
                  int adjustedWidth = (int)((float)(width - logoTargetWidth) / 2.0F);
                  int logoBottom = height - (logoMargin + 16);
                  // For example, a 300×100 logo drawn at a target width of 270 gets a height of
                  // 100 / 300 × 270 = 90.
                  int logoTop = logoBottom - (int)((float)logoHeight * 1.0F / (float)logoWidth * (float)logoTargetWidth);
                  Rect logoDest = new Rect(adjustedWidth, logoTop, adjustedWidth + logoTargetWidth, logoBottom);
                  canvas.drawBitmap(logo, null, logoDest, null);
                  BitmapUtils.recycle(logo);
                  if (ugcResult != null) {
                     ugcResult.save(task.endImagePath);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onFailure() {
   }
}
