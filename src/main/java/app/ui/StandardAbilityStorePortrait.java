/*
 * Suspend lambda that copies remote portrait feature values from the profile into local storage
 * for a StandardAbility. It first writes string features for each provider in the ability's
 * emptyFilter collection, then parses and stores long features for each entry of longPortraits. It
 * makes no suspending calls, so it runs straight through and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: StandardAbility.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.userportrait.impl.service.standard.StandardAbility$storeRemotePortrait$1", f = "StandardAbility.kt", l = {}, m = "invokeSuspend")
public final class StandardAbilityStorePortrait extends SuspendLambda implements Function2 {
    public final StandardAbility ability;

    public StandardAbilityStorePortrait(StandardAbility standardAbility, Continuation<? super StandardAbilityStorePortrait> continuation) {
        super(2, (Continuation) continuation);
        this.ability = standardAbility;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same ability; the first argument is not
        // kept.
        return (Continuation<Unit>) (Continuation) new StandardAbilityStorePortrait(this.ability, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Invoking creates that instance and runs its body at once, with Unit as the input.
        return ((StandardAbilityStorePortrait) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StandardAbility@4d49.storeRemotePortrait$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        for (ImFeatureProvider imFeatureProvider : (Iterable<ImFeatureProvider>) this.ability.emptyFilter) {
            String value = AdaptivePortraitProvider.profile.getFeatureValue(null);
            // Null values are skipped, which leaves any previously stored string untouched.
            if (value != null) {
                // lazily create the provider's storage once
                FeatureStringStorage storage = imFeatureProvider.storage;
                if (storage == null) {
                    // Locks on the provider itself, so its storage field is checked and set by one
                    // thread at a time.
                    synchronized (imFeatureProvider) {
                        storage = imFeatureProvider.storage;
                        if (storage == null) {
                            storage = new FeatureStringStorage();
                            imFeatureProvider.storage = storage;
                        }
                    }
                }
                ((FeatureStoreImpl) storage.lazyStore.getValue()).keva.storeString(storage.key, value);
            }
        }
        for (LongPortraitEntry longPortraitEntry : this.ability.longPortraits) {
            String longText = AdaptivePortraitProvider.profile.getFeatureValue(longPortraitEntry.key);
            if (longText != null) {
                // Only text that parses as a long is stored: "15" is saved as 15, while "1.5" is
                // skipped.
                Long longOrNull = StringNumberConversions4.toLongOrNull(longText);
                if (longOrNull != null) {
                    longPortraitEntry.store(longOrNull);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StandardAbility@4d49.storeRemotePortrait$1");
        return unit;
    }
}
