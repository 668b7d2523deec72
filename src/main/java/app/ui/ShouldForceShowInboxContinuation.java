/*
 * Continuation for the suspending shouldForceShowInboxOption of PrivacySettingsDepServiceImpl.
 * When the coroutine resumes, invokeSuspend stores the delivered value in result and calls that
 * method again with this object. The method can then continue from the state it saved here instead
 * of starting over.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.privacy.impl.PrivacySettingsDepServiceImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.compliance.privacy.impl.PrivacySettingsDepServiceImpl", f = "PrivacySettingsDepServiceImpl.kt", l = {285}, m = "shouldForceShowInboxOption")
public final class ShouldForceShowInboxContinuation extends SuspendContinuationImpl {

    public Object result;

    public int label;

    public final PrivacySettingsDepServiceImpl service;

    public ShouldForceShowInboxContinuation(PrivacySettingsDepServiceImpl privacySettingsDepServiceImpl, CoroutineContinuation<? super ShouldForceShowInboxContinuation> continuation) {
        super(continuation);
        this.service = privacySettingsDepServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrivacySettingsDepServiceImpl@a08c.shouldForceShowInboxOption$1");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption. By Kotlin's coroutine
        // convention, the suspending method checks and clears this bit to tell a resume from a
        // fresh call that must create its own continuation.
        this.label |= 0x80000000;
        Object shouldForceShowInboxOption = this.service.shouldForceShowInboxOption(null, this);
        // Returns either the method's final value or its suspension marker, and the caller handles
        // both the same way.
        TraceLogger.end("PrivacySettingsDepServiceImpl@a08c.shouldForceShowInboxOption$1");
        return shouldForceShowInboxOption;
    }
}
