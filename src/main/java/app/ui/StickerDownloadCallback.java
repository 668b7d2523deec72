/*
 * Handles the outcome of a sticker download. On failure it reports an error-toast event when a
 * studio status is available, logs, and launches an error task with the fragment manager. When a
 * file is ready it saves it to the media store under a name derived from a hash of the time and
 * user id, launches a C2PA metadata task on the stored path, then logs and reports success. If
 * saving yields no Uri, it takes the failure path with a different task.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.text.Charsets;
import kotlin.text.a0;

public final class StickerDownloadCallback extends BaseDownloadCallback {
    public final Context context;
    public final EnterFrom4 enterFrom;
    /**
     * Passed to the error, success and failure tasks launched after each outcome.
     */
    public final FragmentManager fragmentManager;
    /**
     * Sticker whose id goes into the saved-to-album event and which is handed to the metadata
     * task.
     */
    public final StickerItem item;
    /**
     * Used only in the success log message.
     */
    public final String urlToDownload;

    public StickerDownloadCallback(Context context2, StickerItem stickerItem, String str, EnterFrom4 enterFrom2, FragmentManager fragmentManager2) {
        this.context = context2;
        this.item = stickerItem;
        this.urlToDownload = str;
        this.enterFrom = enterFrom2;
        this.fragmentManager = fragmentManager2;
    }

    @Override // X.BaseDownloadCallback
    public final void onFailed(Throwable th) {
        MixStudioHelper.INSTANCE.getClass();
        // The repository, its status flow and the flow's value may each be absent; the error toast
        // is reported only when all exist, but logging and the error task run regardless.
        MixStudioStatusRepository mixStudioStatusRepository = (MixStudioStatusRepository) MixStudioHelper.repositoryState.getValue();
        if (mixStudioStatusRepository != null) {
            ValueState<AliveButtonListener> statusFlow = mixStudioStatusRepository.getStatusFlow();
            if (statusFlow != null) {
                AliveButtonListener value = statusFlow.getValue();
                if (value != null) {
                    EnterFrom4 enterFrom2 = this.enterFrom;
                    ImagineStudioReport.INSTANCE.getClass();
                    ImagineStudioReport.reportResultPanelErrorToast(enterFrom2, ImagineStudioReport.mapElementType(value), AppendStickerAction.DOWNLOAD_STICKER, null);
                }
            }
        }
        MixStudioHelper.getLogger().log("MixStudioShareViewModel", "sticker download failure");
        CoroutineDispatcherBase coroutineDispatcher = CoroutineDispatchers.Main;
        // The error task runs in a scope built from the IO dispatcher and receives the fragment
        // manager.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new DownloadErrorTask(this.fragmentManager, null), 3);
    }

    @Override // X.BaseDownloadCallback
    public final void onFileReady(File file) {
        String str;
        UriUtils6 uriUtils6 = UriUtils6.INSTANCE;
        Context context2 = this.context;
        // A null file gives a null path, which is still passed to insertImageUri.
        if (file != null) {
            str = file.getPath();
        } else {
            str = null;
        }
        MixStudioHelper.INSTANCE.getClass();
        // A missing user id becomes empty, so the seed still has the form millis_userId.
        String curUserId = ((AccountUserService) ServiceLocator31.resolve()).getCurUserId();
        if (curUserId == null) {
            curUserId = "";
        }
        // Example: at 42 ms with user id u1 the seed is 42_u1; with no user id it is 42_.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(System.currentTimeMillis());
        newBuilder.append('_');
        newBuilder.append(curUserId);
        String seed = StringBuilderUtils.build(newBuilder);
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        String hashPrefix = "00000000";
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = seed.getBytes(Charsets.UTF_8);
            // The digest is read as a positive BigInteger and rendered in base 16; the first 8
            // characters of the result become the prefix of a name such as
            // <prefix>_imagine_studio_sticker.
            hashPrefix = a0.LJJJJI(64, new BigInteger(1, instance.digest(bytes)).toString(16)).substring(0, 8);
        } catch (Exception unused) {
            // Keeps the zero prefix when hashing fails
        }
        newBuilder2.append(hashPrefix);
        newBuilder2.append("_imagine_studio_sticker");
        // The file is inserted as image/webp under that name; a null Uri sends control to the
        // failure handling at the end of the method.
        Uri insertImageUri = UriUtils6.insertImageUri(context2, str, StringBuilderUtils.build(newBuilder2), false, "image/webp", 96);
        if (insertImageUri != null) {
            MixStudioHelper mixStudioHelper = MixStudioHelper.INSTANCE;
            Context context3 = this.context;
            mixStudioHelper.getClass();
            // The _data column of the inserted row is queried to get the file system path of the
            // stored image.
            String[] strArr = {"_data"};
            ContentResolver contentResolver = context3.getContentResolver();
            EncodedString encodedString = new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0DPP/MoJBwQCsbA87ez4xhfL+r7lEVkJS09a2Bhha020meA=", null);
            Cursor queryContent = TextUtils6.queryContent(contentResolver, insertImageUri, strArr, null, null, null, encodedString);
            if (queryContent != null) {
                String string = null;
                try {
                    // Only the first row is read; an empty cursor leaves the path null and skips
                    // the metadata task.
                    if (queryContent.moveToFirst()) {
                        string = queryContent.getString(queryContent.getColumnIndexOrThrow("_data"));
                    }
                } catch (Throwable th) {
                    // On an error the cursor is closed with the cause and the error rethrown;
                    // otherwise it is closed after reading.
                    CloseableUtils.closeQuietly(queryContent, th);
                    throw th;
                }
                CloseableUtils.closeQuietly(queryContent, null);
                if (string != null) {
                    StickerItem stickerItem = this.item;
                    try {
                        // The stored path is passed twice, together with the sticker item, to a
                        // task on the IO dispatcher; if launching it throws, the error is logged
                        // and the success flow continues.
                        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new EmbedC2paMetadataTask(string, stickerItem, string, null), 3);
                    } catch (Exception e) {
                        MixStudioHelper.getLogger().log("MixStudioShareViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Failed to embed C2PA metadata for sticker: ").append(e.getMessage())));
                    }
                }
            }
            MixStudioHelper.INSTANCE.getClass();
            MixStudioStatusRepository mixStudioStatusRepository = (MixStudioStatusRepository) MixStudioHelper.repositoryState.getValue();
            ValueState<AliveButtonListener> statusFlow = mixStudioStatusRepository != null ? mixStudioStatusRepository.getStatusFlow() : null;
            AliveButtonListener value = statusFlow != null ? statusFlow.getValue() : null;
            StickerBase stickerBase = this.item.getStickerBase();
            Long valueOf = stickerBase != null ? stickerBase.getId() : null;
            EnterFrom4 enterFrom2 = this.enterFrom;
            // The saved-to-album event is logged only when both the status value and the sticker
            // id exist; the success log and task run either way.
            if (!(value == null || valueOf == null)) {
                long longValue = valueOf.longValue();
                ImagineStudioReport.INSTANCE.getClass();
                ContentType2 mapElementType = ImagineStudioReport.mapElementType(value);
                String valueOf2 = String.valueOf(longValue);
                ParamsBuilder builder = new ParamsBuilder();
                // Parameters go in through putSanitized: enter_from from the enter-from mapping,
                // the element type, and the id as a decimal string.
                builder.putSanitized("enter_from", StickerEventReporter3.enterFromOf(enterFrom2).getParam());
                builder.putSanitized("element", mapElementType.getParam());
                builder.putSanitized("sticker_id", valueOf2);
                EventLogger13.trackEventAll("imagine_studio_show_saved_to_album_toast", builder.params);
            }
            MixStudioHelper.getLogger().log("MixStudioShareViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sticker download success, urlToDownload: ").append(this.urlToDownload)));
            CoroutineDispatcherBase coroutineDispatcher = CoroutineDispatchers.Main;
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new DownloadSuccessTask(this.fragmentManager, null), 3);
            // Returning here limits the failure handling below to the null-Uri case.
            return;
        }
        MixStudioHelper.INSTANCE.getClass();
        MixStudioStatusRepository mixStudioStatusRepository2 = (MixStudioStatusRepository) MixStudioHelper.repositoryState.getValue();
        if (mixStudioStatusRepository2 != null) {
            ValueState<AliveButtonListener> statusFlow2 = mixStudioStatusRepository2.getStatusFlow();
            if (statusFlow2 != null) {
                AliveButtonListener value2 = statusFlow2.getValue();
                if (value2 != null) {
                    EnterFrom4 enterFrom3 = this.enterFrom;
                    ImagineStudioReport.INSTANCE.getClass();
                    // Same error reporting as onFailed, but the task launched afterwards is
                    // DownloadFailedTask rather than DownloadErrorTask.
                    ImagineStudioReport.reportResultPanelErrorToast(enterFrom3, ImagineStudioReport.mapElementType(value2), AppendStickerAction.DOWNLOAD_STICKER, null);
                }
            }
        }
        MixStudioHelper.getLogger().log("MixStudioShareViewModel", "sticker download failure");
        CoroutineDispatcherBase coroutineDispatcher2 = CoroutineDispatchers.Main;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new DownloadFailedTask(this.fragmentManager, null), 3);
    }
}
