/*
 * Launches skylight report coroutines on one shared scope built on the default dispatcher, without
 * waiting for them. Each method wraps the launch outcome in a Result-style value and discards it,
 * so a throw from launch is caught and dropped instead of reaching the caller.
 */
package app.ui;

public final class SkylightReportLauncher {

    public static final SkylightReportLauncher INSTANCE = new SkylightReportLauncher();
    /**
     * Created once with the class and shared by both launch methods.
     */
    public static final ScopeHolder scopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher);

    public static void launchSkylightReport(int adId, String adExtra) {
        try {
            Result2.constructor_impl(CoroutineLauncher6.launch(scopeHolder, null, null, new ReportInnerCellClickContinuation(adId, adExtra, null), 3));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * i is the zero-based rank and str the author id, which may be null; both go to
     * SkylightCellShowReport unchanged.
     */
    public static void launchSkylightCellShowReport(int i, String str) {
        try {
            Result2.constructor_impl(CoroutineLauncher6.launch(scopeHolder, null, null, new SkylightCellShowReport(i, str, null), 3));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
