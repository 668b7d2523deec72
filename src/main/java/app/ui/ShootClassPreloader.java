/*
 * Warms up classes by loading and initializing them by name before they are used. startPreload
 * either hands the work to a coroutine launched on a scope built from the IO dispatcher or calls
 * preloadFallback on the current thread. preloadFallback reads two independent settings: one gates
 * this class's own list, the other gates the list in ShootClassPreloaderPart2; each list runs
 * under its own catch, so any Throwable is logged and reported through Npth instead of escaping.
 * preloadClasses is a straight sequence of Class.forName calls, with a single entry guarded on its
 * own.
 */
package app.ui;

import com.bytedance.crash.Npth;

public final class ShootClassPreloader {
    /**
     * The branch is chosen by AbSettingFlag.isEnabled(): when true, StartShootClsPreloaderLambda
     * is passed to the launcher on a scope from the IO dispatcher, and the shown code does not
     * wait for it; when false, preloadFallback runs synchronously and blocks the caller until both
     * settings are read and any enabled lists have loaded.
     */
    public static final void startPreload() {
        if (AbSettingFlag.isEnabled()) {
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.ioDispatcher), null, null, new StartShootClsPreloaderLambda(null), 3);
        } else {
            preloadFallback();
        }
    }

    /**
     * The two gates are checked one after the other and neither depends on the other: with the int
     * setting at 0 and the boolean true, only the Part2 list runs; with the int at 1 and the
     * boolean false, only the list below runs; and a failure in the first list does not stop the
     * second.
     */
    public static void preloadFallback() {
        // The int is read under the key start_shoot_preload_opt_exp with a default of 0; any value
        // above zero enables the first list, while 0 or any negative value skips it.
        if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "start_shoot_preload_opt_exp", true) > 0) {
            try {
                preloadClasses();
            } catch (Throwable t) {
                Logger6.error(LogLevelHolder.level, "StartShootClsPreloader fail");
                Npth.reportBizException("StartShootClsPreloader", t, "StartShootClsPreloader fail", BizExceptionExtras.get());
            }
        }
        // Reached whatever the first list did; a true value runs the Part2 list under its own
        // catch, which reports with a separate message but under the same StartShootClsPreloader
        // key, so both failures can be told apart in reports.
        if (((Boolean) LazySettingHolder.lazySetting.getValue()).booleanValue()) {
            try {
                ShootClassPreloaderPart2.preloadClasses();
            } catch (Throwable t) {
                Logger6.error(LogLevelHolder.level, "StartShootClsPreloaderPart2 fail");
                Npth.reportBizException("StartShootClsPreloader", t, "StartShootClsPreloaderPart2 fail", BizExceptionExtras.get());
            }
        }
    }


    /**
     * Each call runs the named class's static initializer on the current thread; the first failure
     * outside the one guarded entry ends the method, leaves every later name unloaded and passes
     * the error to preloadFallback's catch.
     */
    public static void preloadClasses() throws ClassNotFoundException {
        Class.forName("com.ss.android.ugc.aweme.main.bottomobserver.BottomPublishObserver");
        Class.forName("n7j.z5");
        Class.forName("lgn.m");
        Class.forName("lgn.d");
        Class.forName("com.ss.android.ugc.aweme.experiment.p7");
        Class.forName("uo9.a");
        Class.forName("com.bef.effectsdk.EffectSDKUtils");
        Class.forName("com.bef.effectsdk.ModelsList");
        Class.forName("com.ss.android.ugc.aweme.services.InternalRecordServiceImpl");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.model.DuetAndStitchRouterConfig");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity");
        Class.forName("j6j.v0");
        Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService");
        Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.service.CommerceToolsMissionService");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.AVChallenge");
        Class.forName("com.ss.android.ugc.aweme.commerce.tools.mission.Mission");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.model.RecordPresetResource");
        Class.forName("aon.f");
        Class.forName("aon.b");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordRootView");
        Class.forName("com.bytedance.creativex.recorder.gesture.api.VideoRecordGestureLayout");
        Class.forName("qon.a");
        Class.forName("qon.d");
        Class.forName("qon.b");
        Class.forName("ifh.q5");
        Class.forName("com.ss.android.ugc.aweme.utils.hg");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.DuetContext");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.RecordContext");
        Class.forName("com.ss.android.ugc.aweme.filter.StrArray");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ExtraSession");
        Class.forName("p2l.p");
        Class.forName("com.ss.android.ugc.gamora.recorder.bottom.u");
        Class.forName("u8f.a");
        Class.forName("spj.c");
        // Only this lookup has its own catch: if this class is missing or its initializer throws,
        // loading goes on with the next entry instead of ending the list, and the error is neither
        // logged nor reported.
        try {
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.RecordTaskManager");
        } catch (Throwable unused) {
            // ignore
        }
        Class.forName("hgn.a");
        Class.forName("krj.d");
        // A name that was already initialized earlier in this method is only looked up again here:
        // Class.forName returns the same Class object, and its static initializer does not run a
        // second time.
        Class.forName("uo9.a");
        Class.forName("sbh.m");
        Class.forName("zq9.a");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.PreloadMediaDataTask");
        Class.forName("gbk.a");
        Class.forName("mfo.p");
        Class.forName("mfo.w");
        Class.forName("mfo.q");
        Class.forName("mfo.t");
        Class.forName("mfo.g");
        Class.forName("mfo.s");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.f");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.e");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.CacheChooseMediaViewHolderTask");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.CleanHistoricalCreationFilesTask");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.c");
        Class.forName("mfo.o");

        // The blank lines split the list only visually; every group after them follows the same
        // failure rule, with the guarded lookup above as the only entry whose failure does not end
        // the method.
        Class.forName("mfo.j");
        Class.forName("mfo.a");
        Class.forName("mfo.b");
        Class.forName("mfo.f");
        Class.forName("mfo.v");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.b");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.task.b");
        Class.forName("mfo.r");
        Class.forName("mfo.i");
        Class.forName("com.ss.android.vesdk.VEVideoEncodeSettings");
        Class.forName("com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager");
        Class.forName("ifh.d0");
        Class.forName("com.bytedance.android.livesdk.livesetting.broadcast.LiveTabBusinessInterceptorBlockListSetting");
        Class.forName("m39.g");
        Class.forName("com.ss.android.ugc.aweme.experiment.zn");
        Class.forName("com.ss.android.ugc.aweme.experiment.p7");
        Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.l");
        Class.forName("com.ss.android.ugc.aweme.creative.file.CreativePathWorkspaceImpl");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.EditorProRecordVideoContext");
        Class.forName("com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam");
        Class.forName("com.ss.android.ugc.aweme.creative.model.stickers.MentionStickerParam");
        Class.forName("com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam");
        Class.forName("com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt");
        Class.forName("com.ss.android.ugc.aweme.services.InternalMaxDurationResolverImpl");
        Class.forName("com.bytedance.creativex.recorder.beauty.p");
        Class.forName("n6j.g");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.model.GameDuetResource");
        Class.forName("com.ss.android.ugc.aweme.creative.model.MicroAppModel");
        Class.forName("com.ss.android.ugc.aweme.creative.model.LiveModel");
        Class.forName("com.ss.android.ugc.aweme.comment.model.CommentVideoModel");
        Class.forName("com.ss.android.ugc.aweme.creative.model.AnchorTransData");
        Class.forName("com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel");
        Class.forName("ifh.f1");
        Class.forName("n7j.w3");

        Class.forName("com.ss.android.ugc.aweme.shortvideo.SafeHandler");
        Class.forName("ifh.jb");
        Class.forName("ifh.i8");
        Class.forName("com.ss.android.ugc.aweme.story.a");
        Class.forName("cik.a");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.editorpro.f");
        Class.forName("n7j.k7");
        Class.forName("lgn.a");
        Class.forName("lgn.d");
        Class.forName("lgn.m");
        Class.forName("lgn.d0");
        Class.forName("lgn.e0");
        Class.forName("lgn.o1");
        Class.forName("com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService");
        Class.forName("com.ss.android.ugc.aweme.experiment.p7");
        Class.forName("com.ss.android.ugc.aweme.experiment.zn");
        Class.forName("com.ss.android.ugc.aweme.experiment.ey");
        Class.forName("com.ss.android.ugc.aweme.experiment.ko0");
        Class.forName("sjc.h1");
        Class.forName("com.ss.android.ugc.aweme.framework.services.ServiceManager");
        Class.forName("com.ss.android.ugc.aweme.property.AVSettingsWrapper");
        Class.forName("com.ss.android.ugc.aweme.property.CreativeToolsCachingDurationValidity");
        Class.forName("ifh.ud");
        Class.forName("ifh.le");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene");

        Class.forName("com.ss.android.ugc.aweme.setting.performance.BottomPublishClickDebounceOpt");
        Class.forName("wak.d");
        Class.forName("com.ss.android.ugc.aweme.verify.FeedPropPinConfig");
        Class.forName("i2o.a");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene");
        // Final entry: reaching the end means every unguarded name was found and initialized, and
        // the method returns normally to preloadFallback.
        Class.forName("com.ss.android.ugc.aweme.adaptation.saa.SAAActivity");
    }

}
