/*
 * Initializes the Starship SDK. It first runs the library steps for "starship_sdk", then calls
 * runStrategy, then gets the client container, and last registers the test data provider and the
 * counter data store. The library steps come before any StarshipWrapper2 or container call.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.starship.StarshipCxxContainer;
import com.bytedance.android.starship.StarshipCxxContainerImpl;
import com.bytedance.android.starship.wrapper.StarshipWrapper2;
import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StarshipInitTask extends Lambda implements Function0 {
    public StarshipInitTask() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoadSoLancet.LIZIZ("starship_sdk");
        // The time taken before Librarian.LJ is passed to LoadSoLancet.LIZJ afterward, with the
        // same library name.
        long uptimeMillis = SystemClock.uptimeMillis();
        Librarian.LJ("starship_sdk");
        LoadSoLancet.LIZJ(uptimeMillis, "starship_sdk");
        LoadSoLancet.LIZ("starship_sdk");
        StarshipWrapper2.Companion.getClass();
        // The strategy call takes zero and empty arguments as written.
        StarshipWrapper2.runStrategy(0, "", "", 0);
        StarshipContainerCompanion companion = StarshipCxxContainer.Companion;
        StarshipCxxContainer.Type type = StarshipCxxContainer.Type.STARSHIP_CLIENT;
        companion.getClass();
        StarshipContainerProvider provider = StarshipCxxContainerImpl.Companion;
        // Through StarshipContainerProvider, every call gets the same instance for
        // STARSHIP_CLIENT.
        StarshipCxxContainerImpl container = provider.getInstance(type);
        TestDataProvider dataProvider = StarshipStrategyReporter.metricsHolder;
        // The data provider is registered through a static call under the name "TestDataProvider",
        // while the counter is attached only to the client container.
        StarshipCxxContainerImpl.registerDataProvider("TestDataProvider", dataProvider);
        container.registerDataStore(StarshipStrategyReporter.counter);
        return Unit.INSTANCE;
    }
}
