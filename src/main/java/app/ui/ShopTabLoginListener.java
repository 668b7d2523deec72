/*
 * After a successful login, reports the CHECK_LOGIN stage. It then acts only when the new-install
 * tracker asks for a mall check and the mall service shows neither the bottom nor the top mall
 * tab. In that case it walks the current activity stack to the first main host activity with a
 * home tab ability and either resets its tabs or restores a missing "Shop" tab through a launched
 * coroutine. It then reports RESET_TAB as FAIL or SUCCESS. Every duration is elapsed realtime
 * since the tracker's start time, and errors other than cancellation are reported and swallowed.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class ShopTabLoginListener implements AccountActionListener {
    /**
     * Single shared instance, so all logins go through one listener.
     */
    public static final ShopTabLoginListener INSTANCE = new ShopTabLoginListener();

    @Override
    public final void onAccountResult(int action, boolean isSuccess, int statusCode, User user) {
        try {
            // Only action 1 with success does any work; every other call skips straight to the
            // Unit result below.
            if (action == 1 && isSuccess) {
                NewInstallTracker newInstallTracker = NewInstallTracker.INSTANCE;
                // The start time is read once and every stage duration below measures from it;
                // with a start of 1000 and an elapsed realtime of 1450, the stage reports 450.
                long startTime = NewInstallTracker.startTime;
                newInstallTracker.getClass();
                ServiceLocator.getQueue();
                ServiceLocator.INSTANCE.track(NewInstallTracker.installKey);
                ShopTabReporter shopTabReporter = ShopTabReporter.INSTANCE;
                NewInstallStep newInstallStep = NewInstallStep.CHECK_LOGIN;
                CheckResult checkResult = CheckResult.SUCCESS;
                long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                shopTabReporter.getClass();
                // CHECK_LOGIN is always reported as SUCCESS here, before the mall check decides
                // whether any tab work follows.
                ShopTabReporter.reportStage(newInstallStep, checkResult, elapsedRealtime);
                // This tracker flag gates the whole tab repair path; when false, only the login
                // stage is reported.
                if (NewInstallTracker.shouldCheckMall) {
                    IECommerceMallService iECommerceMallService = ServiceManager.get().getService(IECommerceMallService.class);
                    boolean shouldShowMallTab = iECommerceMallService.shouldShowMallTab();
                    boolean shouldShowMallTopTab = iECommerceMallService.shouldShowMallTopTab();
                    // The repair path runs only when both mall tabs are hidden; if either one is
                    // shown, nothing further happens.
                    if (!shouldShowMallTab && !shouldShowMallTopTab) {
                        // Builds one entry per scene page, holding the resolved activity, or null
                        // when the page has no activity.
                        ScenePageHost[] topScene = ActivityStack.getActivities();
                        ArrayList<Activity> arrayList = new ArrayList<>(topScene.length);
                        int length = topScene.length;
                        for (int i = 0; i < length; i++) {
                            Activity activity = topScene[i].getActivity();
                            arrayList.add(activity != null ? ActivityResolver.resolve(activity) : null);
                        }
                        // Null entries from the step above fail both instanceof checks below and
                        // are skipped.
                        List<Activity> list = ListUtils.toList(arrayList);
                        if (list != null) {
                            for (Activity activity : list) {
                                // The activity has to be both an ActivityMarker and a HostActivity
                                // before a main activity scope is looked up from it.
                                if ((activity instanceof ActivityMarker) && (activity instanceof HostActivity)) {
                                    MainActivityScope scope = MainActivityScopes.fromActivity((HostActivity) activity);
                                    if (scope != null) {
                                        HomeTabAbility homeTabAbility = HomeTabAbilityKt.getHomeTabAbility(scope);
                                        if (homeTabAbility != null) {
                                            // Reset path: clears the lifecycle registry and
                                            // updates the dynamic delegate, then launches the
                                            // tab-select coroutine with the home tab ability.
                                            if (homeTabAbility.needsTabReset()) {
                                                ActivityLifecycleRegistry.instance.reset();
                                                AppComponentHolder.instance.getComponent().updateDynamicDelegate();
                                                AppDispatcher appDispatcher = CoroutineDispatchers.mainDispatcher;
                                                CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE.getContext()), null, null, new ShopTabSelectContinuation(homeTabAbility, null), 3);
                                                // needsTabReset() is read again right after the
                                                // launch: true reports RESET_TAB as FAIL, false as
                                                // SUCCESS, with the duration measured now.
                                                if (homeTabAbility.needsTabReset()) {
                                                    shopTabReporter = ShopTabReporter.INSTANCE;
                                                    newInstallStep = NewInstallStep.RESET_TAB;
                                                    CheckResult checkResult2 = CheckResult.FAIL;
                                                    elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                                                    shopTabReporter.getClass();
                                                    ShopTabReporter.reportStage(newInstallStep, checkResult2, elapsedRealtime);
                                                } else {
                                                    shopTabReporter = ShopTabReporter.INSTANCE;
                                                    newInstallStep = NewInstallStep.RESET_TAB;
                                                    CheckResult checkResult3 = CheckResult.SUCCESS;
                                                    elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                                                    shopTabReporter.getClass();
                                                    ShopTabReporter.reportStage(newInstallStep, checkResult3, elapsedRealtime);
                                                }
                                            } else if (homeTabAbility.isTabMissing("Shop")) {
                                                AppDispatcher appDispatcher2 = CoroutineDispatchers.mainDispatcher;
                                                // Launches the tab-status coroutine with the home
                                                // tab ability instead of doing the reset steps.
                                                CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE.getContext()), null, null, new ShopTabStatusContinuation(homeTabAbility, null), 3);
                                                // The missing-tab check is repeated right after the
                                                // launch: still missing reports RESET_TAB as FAIL,
                                                // otherwise SUCCESS.
                                                if (homeTabAbility.isTabMissing("Shop")) {
                                                    shopTabReporter = ShopTabReporter.INSTANCE;
                                                    newInstallStep = NewInstallStep.RESET_TAB;
                                                    CheckResult checkResult4 = CheckResult.FAIL;
                                                    elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                                                    shopTabReporter.getClass();
                                                    ShopTabReporter.reportStage(newInstallStep, checkResult4, elapsedRealtime);
                                                } else {
                                                    shopTabReporter = ShopTabReporter.INSTANCE;
                                                    newInstallStep = NewInstallStep.RESET_TAB;
                                                    CheckResult checkResult5 = CheckResult.SUCCESS;
                                                    elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                                                    shopTabReporter.getClass();
                                                    ShopTabReporter.reportStage(newInstallStep, checkResult5, elapsedRealtime);
                                                }
                                            }
                                            // Only the first activity with a home tab ability is handled.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Wraps Unit as the success result; the value is discarded.
            ResultBox.constructorImpl(Unit.INSTANCE);
        } catch (CancellationException e) {
            // Cancellation is rethrown instead of reported, so it keeps propagating to the caller.
            throw e;
        } catch (Throwable e) {
            // Any other throwable from the block, including failed service lookups or tab calls,
            // is reported and wrapped as a failure, and the listener returns normally.
            ErrorReporter.report(e);
            ResultBox.constructorImpl(new ResultFailure(e));
        }
    }
}
