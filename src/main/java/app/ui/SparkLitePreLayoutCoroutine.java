/*
 * A coroutine body that forwards its captured pre-layout inputs to
 * SearchPreLayoutManager.preLayout in a single call, without suspending. The context and name come
 * from ValueBox holders. They are read when the body runs, not when the coroutine is built, so
 * writes made to those boxes in between are seen.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.excluded.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.core.utils.SparkLitePreLayoutHelper$preLayout$1", f = "SparkLitePreLayoutHelper.kt", l = {}, m = "invokeSuspend")
public final class SparkLitePreLayoutCoroutine extends SuspendLambda implements Function2 {
    // These are shared mutable holders. create copies the box references, not their contents, so
    // every instance reads the same element.
    public final ValueBox<Context> contextRef;
    public final DataSource10 dataSource;
    public final Fragment fragment;
    public final ValueBox<String> nameRef;
    public final Map<String, Object> params;
    public final PreLayoutScene scene;
    public final LifecycleCoroutineScope scope;
    public final String sceneId;
    public final String sourceTag;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SparkLitePreLayoutHelper@fd49.preLayout$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume value before anything is forwarded.
        ResultUtils.throwOnFailure(value);
        // getClass on INSTANCE only null-checks the singleton, because preLayout is called
        // statically.
        SearchPreLayoutManager.INSTANCE.getClass();
        // The box elements are read at this moment, so a null element is passed on as null.
        SearchPreLayoutManager.preLayout(this.contextRef.element, this.scope, this.fragment, this.nameRef.element, this.sceneId, this.params, this.dataSource, this.scene, this.sourceTag);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SparkLitePreLayoutHelper@fd49.preLayout$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SparkLitePreLayoutCoroutine(ValueBox<Context> contextRef, LifecycleCoroutineScope scope, Fragment fragment, ValueBox<String> nameRef, String sceneId,
            Map<String, ? extends Object> params, DataSource10 dataSource, PreLayoutScene scene, String sourceTag, Continuation<? super SparkLitePreLayoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.contextRef = contextRef;
        this.scope = scope;
        this.fragment = fragment;
        this.nameRef = nameRef;
        this.sceneId = sceneId;
        // The map is stored as given, with its value type widened to Object by an unchecked cast.
        this.params = (Map<String, Object>) params;
        this.dataSource = dataSource;
        this.scene = scene;
        this.sourceTag = sourceTag;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // All nine captured values are passed into the new instance in constructor order, and the
        // scope argument is dropped.
        return (Continuation<Unit>) (Continuation) new SparkLitePreLayoutCoroutine(this.contextRef, this.scope, this.fragment, this.nameRef, this.sceneId, this.params, this.dataSource, this.scene, this.sourceTag,
                (Continuation) continuation);
    }
}
