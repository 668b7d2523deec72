/*
 * Shows a paged list of template items with video previews, a title header, cut-same cover details
 * and a start button. Templates enter through setTemplates, which either appends to the adapter's
 * items or replaces them and refills the header from the first item. onShow then reveals the
 * content, enables swiping and sets the start button from the current item's download state.
 * prepareTemplate either resolves or downloads the current MV effect or hands the item to the
 * click listener. mAdapter and mCurrentItem are read by most methods, and setDiContainer must run
 * before prepareTemplate because it supplies the context and mob parameters.
 */
package app.ui;

import Y.ATListenerS429S0100000_7;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.ui.click.ShootClickListener;
import app.ui.click3.TrackingClickListener;
import app.ui.clickwrap.ClickListenerWrapper;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.scene.Scene;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.creative.model.template.MvModel;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.templatecore.templatedata.MvThemeData;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模板推荐列表页面
 */
public class TemplatePanelView extends FrameLayout implements TemplatePlaybackCallback {

    /**
     * 背景颜色
     */
    private static final String BACKGROUND_MASK_COLOR = "#C0000000";

    /**
     * 主 Activity
     */
    public HostActivity hostContext;

    /**
     * LoadingView
     */
    public ProgressBarLayout mLoadingView;
    /**
     * 整个内容面板
     */
    public View mContentLayout;

    /**
     * 标题
     */
    public TextView mTitle;

    /**
     * 具体名称
     */
    public TextView mSubTitle;

    /**
     * 开始录制
     */
    public RecordButton3 mStartBtn;

    /**
     * 去参考预览
     */
    public View mCutSameLayout;

    /**
     * 封面蒙层
     */
    public View mCoverMaskView;

    /**
     * 封面描述
     */
    public TextView mDescriptionView;
    /**
     * 参考封面
     */
    public RemoteImageView mCoverImage;
    /**
     * 推荐模板标签
     */
    public TextView mTag;

    /**
     * Banner that is shown only when the creative entrance test is on and none of the four account
     * or upload conditions from the constructor hold; clicks go to ShootClickListener with index
     * 1.
     */
    public View mVipBannerView;

    public RelativeLayout mTabLayout;
    /**
     * 模板预览整体
     */
    public View mHeader;
    /**
     * ViewPager的layout
     */
    public View mViewPagerLayout;
    /**
     * ViewPager
     */
    public BounceViewPager mViewPager;
    /**
     * ViewPager的adapter
     */
    public ScenePagerAdapter2 mAdapter;
    /**
     * ViewPager 单页的宽
     */
    public int mCachedItemWidth;
    /**
     * ViewPager 的页面切换效果
     */
    public ScalePageTransformer mTransformer;
    /**
     * 当前页索引
     */
    public int mCurrentItem;
    public int mLastItem;
    /**
     * Tab icon bound to ShootClickListener with index 2; its image is replaced only when the tab
     * strategy value equals 2.
     */
    public IconView mTabIcon;
    /**
     * 埋点参数
     */
    public MvPerformanceMobParams mCreationInfo;

    /**
     * 页面间距
     */
    public int mPageMargin;
    /**
     * 模板列表变化
     */
    public boolean mListDataSizeChanged;
    /**
     * 渐现动画
     */
    public ObjectAnimator mFadeInAnim;
    /**
     * 渐隐动画
     */
    public ObjectAnimator mFadeOutAnim;
    /**
     * 滑动事件源
     */
    public SelectSource mSelectSource;
    /**
     * Receives item clicks and selections; prepareTemplate and onShow cast it to
     * TemplateClickHandler, so any other implementation throws ClassCastException there.
     */
    public CutsameListener mThemeClickListener;
    public DiContainer diContainer;
    public EventSource eventSource;
    /**
     * Shared holder for the effect platform; setMvEffectPlatform fills it, updateStartButtonState
     * reads it for download state and prepareTemplate uses it to fetch effects.
     */
    public final EffectDownloadHolder mvEffectHolder = new EffectDownloadHolder();
    /**
     * Written only by onRenderFrame, and only for page 0, and exposed read-only through
     * getFirstPosRenderFrameLiveData.
     */
    public final MutableLiveData<FeedItem4> firstRenderFrame = new MutableLiveData<>();

    public TemplatePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Unwraps the ContextWrapper chain until a host activity resolves; if none is found,
        // hostContext stays null.
        while (context instanceof ContextWrapper) {
            HostActivity activity = TuxDialogHelper.resolveHost(context);
            if (activity != null) {
                this.hostContext = activity;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // The theme color is read now but applied to the start button only at the end of
        // construction.
        int color = ThemeUtils.getThemeColor(R.attr.zd, context);

        setClipChildren(false);
        //设置背景色
        setBackgroundColor(ColorProtector.parseColor(BACKGROUND_MASK_COLOR));
        ViewUtils5.inflate(R.layout.dac, ViewUtils5.getInflater(context), this);
        mTitle = findViewById(R.id.x3d);
        mSubTitle = findViewById(R.id.x3_);
        mStartBtn = findViewById(R.id.vb2);
        mContentLayout = findViewById(R.id.eke);

        mCutSameLayout = findViewById(R.id.b44);
        mCoverMaskView = findViewById(R.id.b40);
        mDescriptionView = findViewById(R.id.b46);
        mCoverImage = findViewById(R.id.b3x);
        mTag = findViewById(R.id.b42);
        mVipBannerView = findViewById(R.id.ew_);
        mTabLayout = findViewById(R.id.xbt);
        // The banner is visible only if user type is not 3, the user is not logged in, the account
        // is not secret and template upload is enabled, because templateUploadAb is the negated
        // flag.
        boolean isRegisteredCastromgmt = ServiceLocator30.getInstance().getAccountService().getCurrentUser().getUserType() == 3;
        boolean accountLogin = ServiceLocator30.getInstance().getAccountService().isLoggedIn();//账户是否登录
        boolean isSecret = ServiceLocator30.getInstance().getAccountService().getCurrentUser().isSecret();//隐私账户
        boolean templateUploadAb = !UgcTemplateUploadAb.isUgcTemplateUploadEnabled();//pugc模板上传
        boolean b = (isRegisteredCastromgmt) || (accountLogin) || (isSecret) || (templateUploadAb);

        if (CreativeEntranceAbTest.isCreativeToolEntranceEnabled() && !b) {
            ViewUtils5.setVisibility(View.VISIBLE, mVipBannerView);
        } else {
            ViewUtils5.setVisibility(View.GONE, mVipBannerView);
        }
        mLoadingView = findViewById(R.id.n30);
        mHeader = findViewById(R.id.pgh);
        mViewPagerLayout = findViewById(R.id.viewpager_layout);
        // Sets the initial label from the same flag-dependent resource that updateStartButton and
        // resetStartButton use.
        mStartBtn.setText(mStartBtn.getContext().getResources().getString(getStartRecordTextRes()));
        // Index 0 marks the start button; the optional wrapper is applied before the tracking
        // listener wraps it, so tracking sees the wrapped listener.
        View.OnClickListener listener = new ShootClickListener(this, 0);
        if (FeatureFlags134.enabled) {
            listener = new ClickListenerWrapper(listener);
        }
        TrackingClickListener trackingListener = new TrackingClickListener(listener);
        // The offline-mode injection runs before the click listener is set, so the tracking
        // listener is the one installed last.
        if (OfflineModeChecker.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(mStartBtn);
        }
        mStartBtn.setOnClickListener(trackingListener);
        View.OnClickListener onClickListener = new ShootClickListener(this, 1);
        ViewUtils5.bindClickListener(onClickListener, mVipBannerView);

        mTabIcon = findViewById(R.id.od8);

        // Integer test value with default 0; only the value 2 changes the tab icon.
        int tabAbStrategy = SharedPreferencesProvider.getInstanceWithABTest()
                .getIntValue(31744, 0, "studio_normal_enter_template_tab", true);
        if(tabAbStrategy == 2){
            mTabIcon.setImageResource(R.drawable.bzb);
        }

        // The typeface is applied only when the factory returns one, otherwise the button keeps
        // its default.
        Typeface typeface = TypefaceFactory2.createTypeface(500, 17.0F, 0.0F, 16.0F);
        if (typeface != null) {
            mStartBtn.setTypeface(typeface);
        }
        ViewUtils5.bindIconClickListener(mTabIcon, new ShootClickListener(this, 2));

        mTitle.setSelected(true);
        mSubTitle.setSelected(true);

        FrameLayout.LayoutParams headerLayoutParams = ((FrameLayout.LayoutParams) mHeader.getLayoutParams());
        // Places the header below the status bar plus 68.5dp, so the gap grows with the device's
        // status bar height.
        headerLayoutParams.topMargin = (int) (ScreenUtils.getStatusBarHeight(getContext()) + ViewVisibility4.dpToPx(68.5f, getContext()));
        ViewUtils5.setLayoutParams(mHeader, headerLayoutParams);
        mViewPager = findViewById(R.id.o24);
        // Keeps three pages on each side of the current one alive, so neighbouring scenes exist
        // for transforms and width lookups.
        mViewPager.setOffscreenPageLimit(3);
        //设置scroll动画时长
        FixedDurationScroller scroller = new FixedDurationScroller(mViewPager.getContext());
        // Replaces ViewPager's private mScroller field through reflection so page scrolls use
        // FixedDurationScroller; if reflection throws, the exception is logged and the default
        // scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        // Set after installation on the same scroller instance, so the 500 ms duration still takes
        // effect when reflection succeeded.
        scroller.scrollDuration = 500;

        //设置viewpager
        mTransformer = new ScalePageTransformer(0.6f);
        // Margin in pixels is also added to the item width in handleSelectEvent to convert a page
        // index to a scroll offset.
        mPageMargin = (int) ViewVisibility4.dpToPx(16f, hostContext);
        mViewPager.setPageMargin(mPageMargin);
        mViewPager.setPageTransformer(true, mTransformer);
        mViewPager.setBounceScrollListener(new BounceScrollCallback(this));
        mViewPager.addOnPageChangeListener(new PageChangeDispatcher(this, 1));
        //处理click事件
        mViewPager.setHandleClickChange(true);
        // Touches on the area around the pager go to a listener created with this view and index
        // 0.
        mViewPagerLayout.setOnTouchListener(new ATListenerS429S0100000_7(this, 0));

        mStartBtn.setBackgroundColor(color);
    }

    private int getItemWidth() {
        // Caches the measured width of scene 0's root view; while the scene is missing or not yet
        // measured the result is 0 and the lookup is retried on the next call.
        if (mCachedItemWidth <= 0) {
            CoverVideoScene scene = ((CoverVideoScene) mAdapter.getOrCreateScene(0));
            if (scene != null) {
                View mediaLayout = scene.rootView;
                mCachedItemWidth = mediaLayout != null ? mediaLayout.getMeasuredWidth() : 0;
            }
        }
        return mCachedItemWidth;
    }

    /**
     * "开始录制"按钮的文字
     */
    private int getStartRecordTextRes() {
        // Boolean test value with default false picks between two label resources for the start
        // button.
        boolean value = SharedPreferencesProvider.getInstanceWithABTest().getBooleanValue(31744, "studio_template_tab_single_main_btn", true, false);
        if (value) {
            return R.string.yfc;
        } else {
            return R.string.qw6;
        }
    }

    /**
     * 更新开始按钮 UI 和状态
     *
     * @param enable:是否可以使用开始
     */
    public final void updateStartButton(boolean enable) {
        //更新按钮文案
        if (enable) {
            // Enabled restores the normal label and makes the button clickable; disabled shows a
            // separate waiting label and blocks clicks.
            mStartBtn.setText(mStartBtn.getContext().getResources().getString(getStartRecordTextRes()));
            mStartBtn.setClickable(true);
        } else {
            String string = mStartBtn.getContext().getResources().getString(R.string.dm1);
            mStartBtn.setText(string);
            mStartBtn.setClickable(false);
        }
    }

    /**
     * 获取对应索引下标的Scene
     *
     * @param page 索引
     */
    public final CoverVideoScene getSceneAt(int page) {
        // Returns null for an empty adapter or an out-of-range page instead of letting the adapter
        // create a scene.
        if (mAdapter.getCount() > 0 && page >= 0 && page < mAdapter.getCount()) {
            return (CoverVideoScene) mAdapter.getOrCreateScene(page);
        } else {
            return null;
        }
    }

    public final void resumeCurrentVideo() {
        CoverVideoScene scene = getSceneAt(mCurrentItem);
        // Resumes only a paused player that has a video; the cached flag, cleared load report and
        // new start time let the scene's later load reporting start fresh.
        if (scene != null && scene.videoPlayer != null && !scene.videoPlayer.isPlaying() && scene.video != null) {
            scene.videoCached = scene.videoPlayer != null && scene.videoPlayer.getCacheSize(scene.video) > 0;
            scene.videoPlayer.tryResume(scene.video, "");
            scene.loadReported = false;
            scene.playStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Playback callbacks other than onRenderFrame do nothing in this view.
     */
    @Override
    public final void onPlayPause(String msg) {
    }

    @Override
    public final void onPlayStop(String msg) {
    }

    @Override
    public final void onSeekEnd(String msg, boolean success) {
    }

    @Override
    public final void onResumePlay(String msg) {
    }

    @Override
    public final void onPlayCompleted(String msg) {
    }

    @Override
    public final void onVideoSizeChanged(String msg, int type, int width) {
    }

    @Override
    public final void onTemplateEvent(PlaybackErrorInfo info) {
    }

    @Override
    public final void onRenderFrame(TemplateSource2 source) {
        // Only a frame rendered while page 0 is current is published, which matches the
        // first-position LiveData name.
        if (mCurrentItem != 0) {
            return;
        }

        FeedItem4 feed = mAdapter.getItem(mCurrentItem);
        if (feed == null) {
            return;
        }
        // LiveData.setValue must be called on the main thread; observers receive the page-0 item.
        firstRenderFrame.setValue(feed);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Events with two or more pointers are reported as handled without reaching the children,
        // so multi-touch cannot drive the pager or buttons.
        return event.getPointerCount() >= 2 || super.dispatchTouchEvent(event);
    }

    //Mob Info
    public void setDiContainer(DiContainer diContainer) {
        this.diContainer = diContainer;
        // Requires mAdapter to be non-null, because the container is also passed to the adapter
        // below; a null shootWay is stored as an empty string.
        ShortVideoContext context = diContainer.resolve(ShortVideoContext.class, null);
        String enterFrom = context.getEnterFrom();
        ShortVideoContext context1 = this.diContainer.resolve(ShortVideoContext.class, null);
        String shootWay = context1.shootWay;
        if (shootWay == null) {
            shootWay = "";
        }
        mCreationInfo = new MvPerformanceMobParams(0L, 0, 0, "", enterFrom, shootWay, "");
        mAdapter.diContainer = diContainer;
        // A new event source is created from the container's factory on every call.
        eventSource = diContainer.resolve(EventSourceFactory.class, null).create();
    }

    public void setMvEffectPlatform(EffectPlatform2 effectPlatform) {
        mvEffectHolder.effectPlatform = effectPlatform;
    }

    public void setMvThemeClickListener(CutsameListener listener) {
        mThemeClickListener = listener;
    }

    /**
     * 设置模板列表
     *
     * @param themeList 模板列表
     * @param reset     是否是刷新场景：
     */
    public final void setTemplates(List<? extends FeedItem4> themeList, boolean reset) {
        // With commerce enabled, only selectable items are kept; a list left empty by filtering
        // returns below without touching the adapter.
        if (AVCommerceServiceImpl.getInstance().isCommerceEnabled()) {
            if (ListUtils12.isListEmpty(themeList)) {
                return;
            }
            List<FeedItem4> itemList = new ArrayList<>();
            for (FeedItem4 item : themeList) {
                if (item.isSelectable()) {
                    itemList.add(item);
                }
            }
            themeList = itemList;
        } else if (themeList == null) {
            return;
        }

        boolean b = themeList.size() == 0;
        if (b) {
            return;
        }
        int dataCount = getDataCount();
        // Appends when the adapter already has data, the size-changed flag is clear and reset is
        // false; for example 10 existing items plus 5 new ones give 15. The append path returns
        // early, so the header is not refilled.
        if (dataCount != 0 && !mListDataSizeChanged && !reset) { //不为空，并且不是重置的情况
            //加载更多
            if (!ListUtils12.isListEmpty(themeList)) {
                mAdapter.items.addAll(themeList);
                mAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            // Refresh path: the adapter is set again and its items are replaced, so with reset
            // true the same 5 new items leave exactly 5.
            mViewPager.setAdapter(mAdapter);
            //刷新操作
            if (!ListUtils12.isListEmpty(themeList)) {
                ItemsRefreshHelper.onBeforeRefresh();
                mAdapter.items.clear();
                mAdapter.items.addAll(themeList);
                mAdapter.notifyDataSetChanged();
            }
        }

        if (ListUtils12.isListEmpty(themeList)) {
            return;
        }
        FeedItem4 item = ListProtector.get(themeList, 0);
        if (item == null) {
            return;
        }

        // The title shows the first item's share URL, or is cleared when that is empty.
        if (!TextUtils.isEmpty(item.getShareUrl())) {
            mTitle.setText(item.getShareUrl());
        } else {
            mTitle.setText("");
        }
        // The subtitle is updated only when the title is non-empty; otherwise the previous
        // subtitle text remains.
        if (!TextUtils.isEmpty(item.getTitle(hostContext))) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append(item.getTitle(hostContext));
            builder.append("");
            mSubTitle.setText(StringBuilderUtils.build(builder));
        }

        // Cut-same and PUGC items are cast to CutsameDataItem to show cover and description; other
        // types hide the section with INVISIBLE, which keeps its layout space.
        if (item.getExtra() == TemplateType.CUT_SAME
                || item.getExtra() == TemplateType.PUGC_TEMPLATE) {
            CutsameDataItem albumTheme = ((CutsameDataItem) item);

            ViewUtils5.setVisibility(ShowCapcutIcon.isEnabled() ? View.VISIBLE : View.INVISIBLE, mCutSameLayout);
            // The tag is hidden only when both the cover URL and the description are empty.
            if (TextUtils.isEmpty(albumTheme.getCoverUrl())
                    && TextUtils.isEmpty(albumTheme.getDescription())) {
                ViewUtils5.setTextVisibility(mTag, View.GONE);
            } else {
                ViewUtils5.setTextVisibility(mTag, View.VISIBLE);
            }

            // The cover mask is shown and the image loaded only for a non-empty cover URL; with an
            // empty URL the previous image view content is left as is.
            if (TextUtils.isEmpty(albumTheme.getCoverUrl())) {
                ViewUtils5.setVisibility(View.GONE, mCoverMaskView);
            } else {
                ViewUtils5.setVisibility(View.VISIBLE, mCoverMaskView);
                ImageLoader10.loadImage(mCoverImage, albumTheme.getCoverUrl(), -1, -1);
            }
            mDescriptionView.setText(albumTheme.getDescription());
        } else {
            ViewUtils5.setVisibility(View.INVISIBLE, mCutSameLayout);
        }
    }

    public LiveData<FeedItem4> getFirstPosRenderFrameLiveData() {
        return firstRenderFrame;
    }

    /**
     * 根据当前 MV 模板的下载情况, 更新按钮上的提示文案
     */
    public final void updateStartButtonState(FeedItem4 feed) {
        // A null or invalid item and any non-MV item leave the button enabled; an MV item disables
        // it only while its effect is downloading.
        boolean isValid = feed != null && feed.isValid();
        boolean updating = false;
        if (!isValid) {
            updateStartButton(true);
        } else {
            TemplateType type = feed.getExtra();
            if (type == TemplateType.MV_TEMPLATE) {
                //处理出现的文案
                Effect effect = ((MvThemeData) feed).effect;
                EffectPlatform2 effectPlatform = mvEffectHolder.effectPlatform;
                if (effectPlatform != null && effect != null) {
                    try {
                        updating = effectPlatform.isDownloading(effect);
                    } catch (Exception e) {
                        updating = false;
                    }
                }
            } else {
                updateStartButton(true);
                return;
            }
            updateStartButton(!updating);
        }
    }

    /**
     * 开始录制，下载资源
     */
    public final void prepareTemplate() {
        // Records the current page as the template tab index before any other step, even when the
        // item turns out to be null.
        MvModel mvModel = diContainer.resolve(ShortVideoContext.class, null).creativeModel.mvModel;

        int page = mCurrentItem;
        mvModel.templateTabIndex = page;

        FeedItem4 feed = mAdapter.getItem(page);
        // The scene can be null here and is passed to the callback as is.
        CoverVideoScene scene = getSceneAt(page);
        if (feed == null) {
            return;
        }

        TemplateType type = feed.getExtra();
        if (type == TemplateType.MV_TEMPLATE) {

            MvThemeData mvTemplate = (MvThemeData) feed;
            Effect effect = mvTemplate.effect;
            HashMap<String, String> mobParams = new HashMap<>();

            // Mob parameters include shoot way and creation id only after setDiContainer has built
            // mCreationInfo.
            if (mCreationInfo != null) {
                mobParams.put("shoot_way", mCreationInfo.shootWay);
                mobParams.put("creation_id", mCreationInfo.creationId);
            }
            mobParams.put("from", ChannelConstants.FROM);
            if (effect != null) {
                mobParams.put("template_id", effect.getEffectId());
            }

            EffectDownloadHolder holder = mvEffectHolder;
            MvEffectFetchCallback callback = new MvEffectFetchCallback(this, scene, page, mvTemplate);
            if (holder.effectPlatform != null && effect != null) {
                if (effect.getUnzipPath() != null) {
                    String unzipPath = effect.getUnzipPath();
                    // 资源已解压且完整时直接使用，不再下载
                    if (FileHelper.exists(unzipPath) && TEVideoUtils.nativeCheckMVResourceIntegrity(unzipPath) == 0) {
                        callback.onSuccess(effect);
                        return;
                    }
                }
                EffectPlatform2 effectPlatform = holder.effectPlatform;
                EffectFetchListener fetchListener = new EffectFetchListener(holder, callback);
                // Otherwise the effect is fetched with an "mv" request; the listener wraps the
                // holder and the callback, so results arrive through the callback.
                effectPlatform.fetchEffect(effect, new EffectFetchRequest("mv", fetchListener, false, mobParams));
                return;
            }
            // Without an effect platform or an effect, the callback fails at once with error code
            // -10001.
            callback.onFail(effect, new ExceptionResult(-10001));
            return;
        }
        // Non-MV items are forwarded to the click handler with action 1 and the current page
        // index.
        if (mThemeClickListener != null) {
            int pageIndex = mCurrentItem;
            ((TemplateClickHandler) mThemeClickListener).onItemClicked(feed, 1, pageIndex);
        }
    }

    public final void resetStartButton() {
        mStartBtn.setText(mStartBtn.getContext().getResources().getString(getStartRecordTextRes()));
        // Restores the default label but leaves the button unclickable, unlike
        // updateStartButton(true).
        mStartBtn.setClickable(false);
    }

    public final void onShow(boolean playBefore) {
        if (mLoadingView != null) {
            ViewUtils5.setLoadingVisibility(mLoadingView, View.GONE);
        }
        ViewUtils5.setVisibility(View.VISIBLE, mContentLayout);
        ViewUtils5.setTextVisibility(mSubTitle, View.VISIBLE);
        ViewUtils5.setTextVisibility(mTitle, View.VISIBLE);

        //显示并且开启滑动
        mViewPager.setNoScroll(false);

        if (mAdapter != null) {
            FeedItem4 feed = mAdapter.getItem(mCurrentItem);
            updateStartButtonState(feed);
        } else {
            updateStartButton(true);
        }

        if (playBefore) {
            mStartBtn.playAnimation();
        }
        // Clearing the flag means the next non-reset setTemplates call appends instead of
        // replacing.
        mListDataSizeChanged = false;

        // Selection is always reported for item 0 at position 0, whatever the current page, and
        // only for MV, cut-same and PUGC types; a missing item is logged as an error.
        if (mThemeClickListener != null) {
            FeedItem4 itemTheme = mAdapter.getItem(0);
            TemplateClickHandler clickHandler = (TemplateClickHandler) mThemeClickListener;
            if (itemTheme == null) {
                ServiceLocator30.getInstance().getLogService().logError("ITemplate should not be null");
            } else if (itemTheme.getExtra() == TemplateType.MV_TEMPLATE
                    || itemTheme.getExtra() == TemplateType.CUT_SAME
                    || itemTheme.getExtra() == TemplateType.PUGC_TEMPLATE) {
                clickHandler.onItemSelected(itemTheme, 0);
            }
        }
    }

    public String getCurTemplateId() {
        FeedItem4 feed = mAdapter.getItem(mCurrentItem);
        return feed == null ? "" : feed.getMvId();
    }

    public int getCurTemplateType() {
        FeedItem4 feed = mAdapter.getItem(mCurrentItem);
        // With no current item the type falls back to CUT_SAME's value, and getCurTemplateId falls
        // back to an empty string.
        TemplateType type = feed != null ? feed.getExtra() : TemplateType.CUT_SAME;
        return type.getValue();
    }

    public int getDataCount() {
        return mAdapter.getCount();
    }

    @Subscribe
    public void handleSelectEvent(PageEvent2 evet) {
        // A START event fixes the event source; later events from a different source are dropped
        // until another START arrives.
        if (evet.type == ScrollAction2.START) {//开始滑动记录事件源
            mSelectSource = evet.selectSource;
        } else {//其他事件
            if (mSelectSource != null && evet.selectSource != mSelectSource) {//判断了数据源
                return;
            }

        }

        switch (evet.selectSource) {
            case ICON_LIST:
                if (evet.type == ScrollAction2.SCROLL) {//处于滑动中
                    float offset = evet.scrollOffset;
                    // The scroll position is index plus offset times item width plus margin; for
                    // example index 2, offset 0.5, width 300 and margin 48 give 2.5 × 348 = 870
                    // pixels.
                    float absOffsetIndex = evet.index + offset;

                    mViewPager.scrollTo((int) (absOffsetIndex * (getItemWidth() + mPageMargin)), 0);

                    int position = evet.index;
                    // The current item snaps to the event's index only when the offset is below
                    // 0.01, that is, when the scroll is close to that page.
                    if (position != mViewPager.getCurrentItem() && offset < 0.01) {
                        mViewPager.setCurrentItem(position);
                    }

                    Scene fisrtScene = mAdapter.getOrCreateScene(position);
                    if (fisrtScene == null) {
                        return;
                    }
                    // The page at the index is transformed with the offset and the next page with
                    // 1 − offset, so both move together during the icon-list scroll; there is no
                    // next page on the last index.
                    mTransformer.transform(fisrtScene.mView, offset);

                    int curPos = position + 1;
                    if (curPos < mAdapter.getCount()) {
                        Scene secondScene = mAdapter.getOrCreateScene(curPos);
                        mTransformer.transform(secondScene.mView, 1.0f - offset);
                    }
                }
                break;
            default:
                break;
        }
    }
}
