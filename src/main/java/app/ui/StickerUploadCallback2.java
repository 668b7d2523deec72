/*
 * Declares the upload-flow callback that the trays hold. The trays call onSubmit when an item is
 * bound, onProgress from the panel click listener when the experiment is on, and onComplete at the
 * end of each tray click.
 */
package app.ui;

import java.util.Map;

public interface StickerUploadCallback2 {
   String getCreationId();

   String getShootWay();

   void onCancel();

   void onClose();

   void onComplete();

   void onDismiss();

   void onEffectSelected(String effectId, boolean selected);

   void onOpenGallery();

   void onPreview();

   void onProgress(int state, int count);

   void onReport(int code, String first, String second, String third, String fourth, String fifth);

   void onResult(MediaParams params);

   void onSelectionMap(Map selectionMap);

   void onShowPanel();

   void onStart();

   void onSubmit(String coverUri, String itemId, String source);

   void onUpload(int count, int total, String first, String second, boolean firstFlag, boolean secondFlag);
}
