/*
 * Share-panel entry that saves a photo-mode item and picks one of three flows by image count and
 * by whether a single image may also be saved as a video. performDownload reads the panel source
 * from the share package, prepares a logged share request and a weakly bound image downloader, and
 * goes on only on a HostActivity that ShareHostChecker does not reject. One image without the
 * video option is downloaded directly, and one image with it shows a two-option bottom sheet after
 * a popup event. Any other count opens PhotoModeDownloadFragment in a sheet and turns on feed
 * auto-scroll. isSingleImage and canSaveAsVideo also steer the permission dialog and the
 * sort-weight resource.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.FypAutoScrollService;
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeACLShare;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.photodownload.PhotoModeDownloadFragment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SinglePhotoDownloadItem extends DownloadAction2 implements SharePanelItem {
  public static final int DEFAULT_FLAGS = 0;
  public final Activity activity;
  public final Aweme aweme;
  public final String eventType;
  public final String downloadMethod;
  /**
   * sourceTag goes to every flow, while extraTag reaches only the multi-image fragment.
   */
  public final String sourceTag;
  public final String extraTag;
  /**
   * Position forwarded to every download flow alongside the tags.
   */
  public final int position;
  /**
   * Answers with this item's eventType when asked.
   */
  public final PhotoItemFileNameSupplier fileNameSupplier;

  public SinglePhotoDownloadItem(Activity activity, Aweme aweme, String eventType, String downloadMethod,
      String sourceTag, String extraTag, int position) {
    this.activity = activity;
    this.aweme = aweme;
    this.eventType = eventType;
    this.downloadMethod = downloadMethod;
    this.sourceTag = sourceTag;
    this.extraTag = extraTag;
    this.position = position;
    this.fileNameSupplier = new PhotoItemFileNameSupplier(this);
  }

  @Override public void startDownload(Activity activity, Context context, Aweme aweme,
      SharePackage sharePackage, String eventType, String downloadMethod,
      EventTypeProvider2 eventTypeSupplier, boolean skipDuplicate) {
    // Clears the shared pending flag before delegating, and always passes false for skipDuplicate
    // whatever the caller asked.
    DownloadState8.pending = false;
    super.startDownload(activity, context, aweme, sharePackage, eventType, downloadMethod,
        eventTypeSupplier, false);
  }

  @Override public void onAttach() {}

  @Override public int getDefaultPosition() {
    return 0;
  }

  @Override public int getIconRes() {
    return R.raw.icon_arrow_down_to_line_bold;
  }

  @Override public int getIconResAlt() {
    return R.raw.icon_2pt_arrow_to_bottom;
  }

  @Override public float getAlpha() {
    return -1.0F;
  }

  @Override public boolean shouldShowPermissionDialog() {
    // True when, below API 33, write-storage permission is not granted (check result not 0), or
    // when a single image can also be saved as a video, or when the item is not exactly one image;
    // e.g. API 30 with permission granted, one image and no video option gives false.
    return (Build.VERSION.SDK_INT < 33
        && PermissionChecker5.check(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
        || (this.isSingleImage() && this.canSaveAsVideo())
        || !this.isSingleImage();
  }

  @Override public boolean isSecondaryAction() {
    return false;
  }

  @Override public ShareActionType getShareTarget() {
    return ShareActionType.ShareButton;
  }

  @Override public int getLabelRes() {
    // 1 while disabled, 0 when enable() allows downloading.
    return !this.enable() ? 1 : 0;
  }

  @Override public void bindLabel(TextView textView) {
    ShareActionHelper.bindLabel(this, textView);
  }

  @Override public void onShareStart(Context context, BaseSharePackage basePackage) {
    // Starts through the startDownload override above; the package must be a SharePackage or the
    // cast throws.
    this.startDownload(
        this.activity,
        context,
        this.aweme,
        (SharePackage) basePackage,
        this.downloadMethod,
        this.eventType,
        this.fileNameSupplier,
        false);
  }

  @Override public void onReset() {}

  @Override public boolean isVisible() {
    return true;
  }

  @Override public boolean isSelected() {
    return true;
  }

  @Override public boolean isRecommended() {
    return false;
  }

  @Override public int getPriority() {
    return 100;
  }

  @Override public String key() {
    return "save_photo";
  }

  @Override public boolean enable() {
    // Same rule as the now-save entry: enabled only when the download setting's show type equals
    // 2, false when the ACL info or setting is null.
    AwemeACLShare aclShare = aweme.awemeACLShareInfo;
    boolean enabled = false;
    if (aclShare != null) {
      ACLCommonShare downloadGeneral = aclShare.getDownloadGeneral();
      if (downloadGeneral != null && downloadGeneral.getShowType() == 2) {
        enabled = true;
      }
    }
    return enabled;
  }

  @Override public void performDownload(Context context, DownloadActionCallback callback) {
    // Resolve download source from extras
    BaseSharePackage basePackage = callback.sharePackage;
    BaseBundle extras;
    String downloadSource;
    // A null package, null extras or a missing panel_source all fall back to share_panel.
    if (basePackage == null || (extras = basePackage.extras) == null
        || (downloadSource = extras.getString("panel_source")) == null) {
      downloadSource = "share_panel";
    }

    // Build share request for photo download
    ShareRequestBuilder3 shareRequest = new ShareRequestBuilder3();
    shareRequest.sharePackage = callback.sharePackage;
    // The log URL is built from the resolved source, and the schema comes from the same router.
    shareRequest.setUrlForLog(SchemeRouter.INSTANCE.buildUrl(downloadSource));
    shareRequest.schema = SchemeRouter.INSTANCE.getSchema();
    // The request gets a callback that ignores onShare.
    shareRequest.callback = new NoOpShareCallback();
    // The share is logged before the host check, so logging happens even when no flow runs.
    ShareLogger.logShare(callback.sharePackage);

    // Create image downloader with weak reference to activity
    ImageDownloader3 photoDownloader = new ImageDownloader3(
        new WeakReference<>(activity),
        callback.downloadListener);

    // Continue only on a host activity that the host checker does not reject
    Activity hostActivity = activity;
    // Nothing more happens unless the activity is a HostActivity and ShareHostChecker.check
    // returns false; each branch below uses the weakly bound downloader created above.
    if (hostActivity instanceof HostActivity && !ShareHostChecker.check(hostActivity)) {
      // isSingleImage means exactly one image; zero or several images go to the fragment branch.
      boolean singleImage = this.isSingleImage();
      if (singleImage) {
        boolean canSaveVideo = this.canSaveAsVideo();
        // Without the video option there is nothing to choose, so the image downloads at once.
        if (!canSaveVideo) {
          // Download single image directly
          SingleImageDownloadHelper.download(
              new SingleImageDownloadHelper(),
              photoDownloader,
              aweme,
              eventType,
              downloadMethod,
              sourceTag,
              callback.sharePackage,
              position,
              false,
              0,
              384);
        } else {
          // Show bottom action sheet with options
          SingleImageDownloadHelper helper = new SingleImageDownloadHelper();
          HostActivity host = (HostActivity) this.activity;
          Aweme av = aweme;
          String downloadMethodVal = downloadMethod;
          String eventTypeVal = eventType;
          String sourceTagVal = sourceTag;
          SharePackage spPackage = callback.sharePackage;
          int posVal = position;

          // Track download_popup_show
          EventParams3 eventParams3 = new EventParams3();
          // Event fields tolerate a null item: group_id and aweme_type become null.
          eventParams3.putSanitized("group_id", av != null ? av.getAid() : null);
          Integer awemeTypeVal = av != null ? av.getAwemeType() : null;
          if (awemeTypeVal == null) {
            eventParams3.putObject(null, "aweme_type");
          } else {
            eventParams3.putObject(awemeTypeVal, "aweme_type");
          }
          // pic_cnt counts the image list, staying 0 when the item, its photo info or its list is
          // missing.
          int picCount = 0;
          if (av != null) {
            PhotoModeImageInfo photoImageInfo = av.getPhotoModeImageInfo();
            if (photoImageInfo != null) {
              List<PhotoModeImageUrlModel> imageList = photoImageInfo.getImageList();
              if (imageList != null) {
                picCount = imageList.size();
              }
            }
          }
          eventParams3.putInt(picCount, "pic_cnt");
          eventParams3.putSanitized("download_method", downloadMethodVal);
          String regionVal = null;
          if (av != null) {
            User au = av.getAuthor();
            if (au != null) {
              // country_name is the author's region, null when there is no author.
              regionVal = au.getRegion();
            }
          }
          eventParams3.putSanitized("country_name", regionVal);
          EventLogger13.trackEventAll("download_popup_show", eventParams3.params);

          // Both titles switch to the alternative resources when DeviceChecker.check() is true.
          int saveImageTextRes = DeviceChecker.check() ? R.string.ccj : R.string.kbm;
          int saveVideoTextRes = DeviceChecker.check() ? R.string.cck : R.string.qxu;

          // Sheet options for saving as image or as video
          BottomActionSheet actionSheet = new BottomActionSheet();
          MenuItem2 saveImageItem = new MenuItem2();
          saveImageItem.setTitleRes(saveImageTextRes);
          // Only the save-image action also receives the host activity.
          SaveImageToSheetAction saveImageAction = new SaveImageToSheetAction(helper, av, downloadMethodVal, photoDownloader, eventTypeVal, sourceTagVal, spPackage, posVal, host);
          saveImageItem.setClickListener(saveImageAction);

          MenuItem2 saveVideoItem = new MenuItem2();
          saveVideoItem.setTitleRes(saveVideoTextRes);
          SaveVideoToSheetAction saveVideoAction = new SaveVideoToSheetAction(helper, av, downloadMethodVal, photoDownloader, eventTypeVal, sourceTagVal, spPackage, posVal);
          saveVideoItem.setClickListener(saveVideoAction);

          MenuItem2[] items = new MenuItem2[]{saveImageItem, saveVideoItem};
          // Options appear in this order: save image, then save video.
          actionSheet.addOptions(items);

          // Sheet listeners
          SingleImageSheetListener sheetListener = new SingleImageSheetListener(helper, av, downloadMethodVal);
          BaseSheet sheet = actionSheet.sheet;
          // The sheet listener and the shared dismiss listener are set on the underlying sheet
          // before build and show.
          sheet.LL = sheetListener;
          sheet.LLILL = ShareDismissListener2.INSTANCE;
          // Shown through the host's fragment manager, or its default, under a fixed tag.
          actionSheet.build().show(SAFExtensionKt.getSafFragmentManagerOrDefault(host), "single_image_mode_download");
        }
      } else {
        // Multi-image photo mode download
        HostActivity host = (HostActivity) this.activity;
        Aweme av = aweme;
        // Only this branch uses the share request, wrapped for the fragment.
        SharePackageHolder sp = new SharePackageHolder(shareRequest);
        String eventTypeVal = eventType;
        String downloadMethodVal = downloadMethod;
        String sourceTagVal = sourceTag;
        String extraTagVal = extraTag;
        int posVal = position;
        PhotoModeDownloadFragment downloadFragment = new PhotoModeDownloadFragment(
            av, sp, eventTypeVal, downloadMethodVal, photoDownloader, sourceTagVal, extraTagVal, posVal);
        // Create and show TuxSheet
        SheetBuilder2 sheetBuilder = new SheetBuilder2(false, 0);
        // The sheet is given state 0, the download fragment as content and a dismiss listener,
        // then shown under the fragment's name.
        sheetBuilder.setState(0);
        TuxSheet tuxSheet = sheetBuilder.sheet;
        tuxSheet.LLJILJILJ = downloadFragment;
        tuxSheet.LLJJJIL = false;
        tuxSheet.LLILL = ShareDismissListenerB.INSTANCE;
        tuxSheet.show(SAFExtensionKt.getSafFragmentManagerOrDefault(host), "PhotoModeDownloadFragment");
        // Auto-scroll is switched on after the sheet is shown, and only if the service is
        // registered.
        FypAutoScrollService autoScrollService = ServiceManager.get().getService(FypAutoScrollService.class);
        if (autoScrollService != null) {
          autoScrollService.setAutoScroll(true);
        }
      }
    }
  }

  @Override public void onShareDispatch(Context context, BaseSharePackage basePackage) {
    ShareActionHelper.onShareDispatch(context, basePackage, this);
  }

  @Override public void onShareCancel(Context context, BaseSharePackage basePackage) {}

  @Override public void onItemClick(View view, BaseSharePackage basePackage) {
    ShareActionHelper.onItemClick(this, view, basePackage);
  }

  @Override public void onItemLongClick(View view, BaseSharePackage basePackage) {
    ShareActionHelper.onItemLongClick(this, view, basePackage);
  }

  @Override public void onItemPreview(View view, BaseSharePackage basePackage) {}

  @Override public String label() {
    return "";
  }

  @Override public int compareWith(ShareDisplayContext shareDisplayContext) {
    return ShareActionHelper.compareWith(shareDisplayContext);
  }

  @Override public void bindIcon(ImageView imageView, View view, int i) {}

  @Override public boolean isHidden() {
    return false;
  }

  @Override public String getExtraText() {
    return "";
  }

  @Override public ShareItemStyle getStyle() {
    return ShareItemStyle.NORMAL;
  }

  @Override public int getSortWeight() {
    // Resource choice: the failure-state pair when that state is enabled and active, else the
    // single-image-with-video pair, else the default pair; within each pair DeviceChecker.check()
    // picks the first. Both later pairs return the same resource when the check is true.
    if (DownloadFailureState.isEnabled() && DownloadFailureState.isActive()) {
      if (DeviceChecker.check()) {
        return R.string.ccn;
      }
      return R.string.ixq;
    }
    if (isSingleImage() && canSaveAsVideo()) {
      if (DeviceChecker.check()) {
        return R.string.ccf;
      }
      return R.string.rg2;
    }
    if (DeviceChecker.check()) {
      return R.string.ccf;
    }
    return R.string.ym9;
  }

  /**
   * Whether a single image can be saved as a video: the feature must be enabled and the item
   * needs either music or a playable video address.
   */
  public boolean canSaveAsVideo() {
    // When the photo-mode service has the feature off, the answer is false whatever the item
    // holds.
    if (ServiceManager.get().getService(IExternalService.class).photoModeService().enableSaveSingleImageAsVideo()) {
      // Music alone is enough; without it the item needs a video whose play address has at least
      // one URL, e.g. no music and an empty URL list gives false.
      if (aweme.getMusic() == null) {
        Video video = aweme.getVideo();
        if (video == null) {
          return false;
        }
        UrlModel playAddr = video.getPlayAddr();
        if (playAddr == null) {
          return false;
        }
        List<String> urlList = playAddr.getUrlList();
        if (urlList == null || urlList.isEmpty()) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public boolean isSingleImage() {
    PhotoModeImageInfo photoImageInfo = aweme.getPhotoModeImageInfo();
    if (photoImageInfo != null) {
      List<PhotoModeImageUrlModel> imageList = photoImageInfo.getImageList();
      // Only exactly one entry counts; missing info, a missing or empty list, or several images
      // give false.
      if (imageList != null && imageList.size() == 1) {
        return true;
      }
    }
    return false;
  }
}
