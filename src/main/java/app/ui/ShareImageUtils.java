/*
 * Renders share images and stores them in the shared image collection. overlayViewOnBitmap draws
 * an inflated layout, scaled to the image size, onto a mutable copy of the image.
 * saveBitmapToGallery inserts a MediaStore row, writes a JPEG at quality 90 and clears the pending
 * flag. It then resolves the stored file path through getPathFromUri and returns that path, or
 * null on any failure.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

public final class ShareImageUtils {
    public static final ShareImageUtils instance = new ShareImageUtils();

    public static Bitmap overlayViewOnBitmap(Context context, Bitmap bitmap) {
        // Canvas needs a mutable bitmap, so it draws onto an ARGB_8888 copy and the caller's
        // bitmap is left unchanged.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapCopy);
        InflatedFrameLayout inflatedFrameLayout = new InflatedFrameLayout(context);
        // A spec of 0 with mode 0 is UNSPECIFIED, so the layout measures to its own natural size.
        inflatedFrameLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        inflatedFrameLayout.layout(0, 0, inflatedFrameLayout.getMeasuredWidth(), inflatedFrameLayout.getMeasuredHeight());
        // The view is rendered into a separate bitmap of that measured size, which is then drawn
        // onto the copy.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(inflatedFrameLayout.getMeasuredWidth(), inflatedFrameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        inflatedFrameLayout.draw(new Canvas(bitmapCreateBitmap));
        float px = DpConverter.dpToPx(750);
        // The layout is treated as designed for a 750dp square, and the smaller of the two axis
        // ratios is used so the overlay fits both dimensions. For example, if 750dp is 1500px and
        // the image is 1080x1920, the factor is min(0.72, 1.28) = 0.72.
        float fMin = Math.min(bitmapCopy.getWidth() / px, bitmapCopy.getHeight() / px);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        Matrix matrix = new Matrix();
        matrix.postScale(fMin, fMin);
        matrix.postTranslate(0.0f, 0.0f);
        // The overlay is drawn with its top-left corner at the image origin, using the scale from
        // the matrix.
        canvas.drawBitmap(bitmapCreateBitmap, matrix, paint);
        canvas.save();
        canvas.restore();
        return bitmapCopy;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        EncodedText encodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKOmgYouA3z2U6AxTnRauIAHlSiRoeVKvQ9OnA9csQBl/CdQ=", null);
        // The query asks only for the _data column, which holds the file path for the row.
        Cursor cursorQueryContent = ApiCallHooks.queryContent(context.getContentResolver(), uri, new String[]{"_data"}, null, null, null, encodedText);
        if (cursorQueryContent != null) {
            String string = null;
            try {
                // An empty cursor leaves the result null. A missing column makes
                // getColumnIndexOrThrow throw, and that exception propagates after the cursor is
                // closed.
                if (cursorQueryContent.moveToFirst()) {
                    string = cursorQueryContent.getString(cursorQueryContent.getColumnIndexOrThrow("_data"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableUtils.closeFinally(cursorQueryContent, th);
                }
            }
            CloseableUtils.closeFinally(cursorQueryContent, null);
            return string;
        }
        return null;
    }

    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        Uri uri;
        String pathFromUri;
        OutputStream outputStream;
        ContentValues contentValues = new ContentValues();
        instance.getClass();
        // The name uses the same hash-code-plus-milliseconds scheme as
        // ImageSaveHelper.createImageFileName, built inline here.
        contentValues.put("_display_name", StringBuilderUtils.finishBuilder(StringBuilderUtils.newBuilder().append(bitmap.hashCode()).append(System.currentTimeMillis()).append(".jpg")));
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("width", Integer.valueOf(bitmap.getWidth()));
        contentValues.put("height", Integer.valueOf(bitmap.getHeight()));
        // API 29 and above place the file with relative_path and the pending flag. Older versions
        // get an absolute _data path in the public Pictures directory.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
            contentValues.put("is_pending", (Integer) 1);
        } else {
            StringBuilder builderNewBuilder = StringBuilderUtils.newBuilder();
            contentValues.put("_data", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + StringBuilderUtils.finishBuilder(builderNewBuilder.append(bitmap.hashCode()).append(System.currentTimeMillis()).append(".jpg")));
        }
        ContentResolver contentResolver = context.getContentResolver();
        try {
            uri = ApiCallHooks.insert(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKOmgYouA3z2U6AxTnRauIAHlSiRoeVKvQ9OnA9csQBl/CdQ=", null));
        } catch (Exception unused) {
            uri = null;
        }
        // A failed or refused insert yields null without touching the collection.
        if (uri == null) {
            return null;
        }
        try {
            outputStream = ContentResolverHelper.openOutputStream(contentResolver, uri);
        } catch (Exception unused2) {
            // The row was already created, so it is deleted when no stream can be opened for it.
            contentResolver.delete(uri, null, null);
            return null;
        }
        if (outputStream == null) {
            return null;
        }
        try {
            boolean zCompress = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            // The pending flag is cleared, and the path is looked up, only when compress reports
            // success; a false result returns null.
            if (zCompress && Build.VERSION.SDK_INT >= 29) {
                contentValues.clear();
                contentValues.put("is_pending", (Integer) 0);
                ApiCallHooks.updateContent(contentResolver, uri, contentValues, null, null, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKOmgYouA3z2U6AxTnRauIAHlSiRoeVKvQ9OnA9csQBl/CdQ=", null));
            }
            if (zCompress) {
                pathFromUri = getPathFromUri(context, uri);
            } else {
                pathFromUri = null;
            }
        } catch (Exception unused3) {
            pathFromUri = null;
            // On an exception during the write or the lookup, the row is removed and null is
            // returned.
            contentResolver.delete(uri, null, null);
        } finally {
            try {
                // The stream is closed on every path after opening, and close errors are ignored.
                outputStream.close();
            } catch (Exception unused4) {
            }
        }
        return pathFromUri;
    }
}
