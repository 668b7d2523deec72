/*
 * Runs the SMS verification-code step: createView inflates the layout, sets a fixed string on an
 * extra label, prepares a six-digit numeric code input, a countdown button and a disabled resend
 * button, then either reports an error or posts follow-up work. The code input calls back here:
 * onInputStarted reports the start, onCodeSubmitted shows the spinner and sends the code to
 * TwoStepAuthApi, and onCodeReset clears errors. requestSmsCode asks the server to send a code.
 * Both requests reply to TaskCallback10 on the main executor, with failures shown through
 * showError.
 */
package app.ui;

import Y.ClickListenerAdapter;
import Y.RunnableAdapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthApi;
import com.ss.android.ugc.tiktok.lite.R;

public final class SmsCodeStep extends AuthStep implements CodeInputCallback {
   public static final int TYPE_CODE = 0;
   public View resendButton;
   public LoadingCircleView loadingCircle;
   public boolean shouldClearCode;
   public CodeInputView codeInput;
   public TextView errorText;
   public CountdownButton2 countdownButton;
   public TextView hintText;
   public View errorContainer;

   @Override
   public final View createView() {
      // A new reporter tagged with the SMS step type is made on each createView and used by
      // onInputStarted.
      this.reporter = new StepReporter2(StepType.SMS);
      // The default layout applies only when the stub has no layout resource (zero or less).
      if (viewStub.getLayoutResource() <= 0) {
         viewStub.setLayoutResource(R.layout.wh);
      }

      View view = viewStub.inflate();
      loadingCircle = (LoadingCircleView) view.findViewById(R.id.v0i);
      hintText = (TextView) view.findViewById(R.id.v0e);
      codeInput = (CodeInputView) view.findViewById(R.id.v0h);
      resendButton = view.findViewById(R.id.v0j);
      countdownButton = (CountdownButton2) view.findViewById(R.id.v0k);
      errorContainer = view.findViewById(R.id.v0f);
      errorText = (TextView) view.findViewById(R.id.v0g);
      ((TextView) view.findViewById(R.id.v0l)).setText(R.string.fb8);
      // The empty suffix leaves the countdown label as the bare seconds count.
      String suffix = "";
      CountdownButton2 countdown = countdownButton;
      if (countdown == null) {
         countdown = null;
      }

      // 60 second countdown with a one second tick.
      countdown.idleText = "";
      countdown.totalMillis = 60000L;
      countdown.intervalMillis = 1000L;
      StringBuilder builder = new StringBuilder();
      // The first label is 60000 / 1000 = 60 with the empty suffix appended, so it reads "60".
      builder.append(String.valueOf(60000L / 1000L));
      builder.append(suffix);
      countdown.setText(builder.toString());
      countdown = countdownButton;
      (countdown == null ? null : countdown).setCallback(new SmsCountdownCallback(this));
      View resend = resendButton;
      (resend == null ? null : resend).setEnabled(false);
      resend = resendButton;
      View clickTarget = resend;
      if (resend == null) {
         clickTarget = null;
      }

      ViewUtils5.setClickListenerSafe(new ClickListenerAdapter(this, 28), clickTarget);
      CodeInputView input = codeInput;
      (input == null ? null : input).setEnabled(false);
      input = codeInput;
      (input == null ? null : input).prepareInput();
      input = codeInput;
      (input == null ? null : input).setNumericKeyboard();
      input = codeInput;
      (input == null ? null : input).setCallback(this);
      input = codeInput;
      (input == null ? null : input).setInputLength(6);
      // Null json shows "JSON is empty" instead of posting work; setupInputState still runs
      // afterwards.
      if (json == null) {
         this.showError(null, "JSON is empty");
      } else {
         MainThreadExecutor3.post(new RunnableAdapter(this, 8));
      }

      this.setupInputState();
      return view;
   }

   /**
    * Hides the error block (8 is View.GONE) and clears the typed code, so a submitted or reset
    * code leaves the field empty.
    */
   public final void hideError() {
      View container = errorContainer;
      View target = container;
      if (container == null) {
         target = null;
      }

      ViewUtils5.setVisibility(8, target);
      CodeInputView input = codeInput;
      (input == null ? null : input).clearInput();
   }

   /**
    * Stops the spinner and hides it with View.GONE (8).
    */
   public final void hideLoading() {
      LoadingCircleView circle = loadingCircle;
      (circle == null ? null : circle).stopSpinning();
      circle = loadingCircle;
      ViewUtils5.setViewVisibility(circle == null ? null : circle, 8);
   }

   public final void requestSmsCode() {
      String token = sessionToken;
      // The numbers passed to sendSmsCode are sent as they stand; the reply goes on the main
      // executor to TaskCallback10 built with this step and 12.
      TwoStepAuthApi.getInstance().sendSmsCode(token, 22, 1).continueWith(new TaskCallback10(this, 12), TaskExecutor9.MAIN_EXECUTOR, null);
   }

   @Override
   public final void onCodeReset() {
      // The field is wiped once per set flag, and the error is hidden on every reset.
      if (shouldClearCode) {
         CodeInputView input = codeInput;
         (input == null ? null : input).setText("");
         shouldClearCode = false;
      }

      this.hideError();
   }

   @Override
   public final void onInputStarted() {
      // Unlike the email step, no tracking event is sent here; only the reporter start is sent,
      // and only when hasText is true.
      if (this.hasText()) {
         StepReporter2 stepReporter = this.reporter;
         (stepReporter == null ? null : stepReporter).reportStart();
      }

   }

   @Override
   public final void onCodeSubmitted(String code, String extra) {
      // Resetting the flag stops the next onCodeReset from wiping the field unless the flag is set
      // again.
      this.shouldClearCode = false;
      LoadingCircleView circle = loadingCircle;
      // Visibility 0 is View.VISIBLE; the spinner runs until showError calls hideLoading.
      ViewUtils5.setViewVisibility(circle == null ? null : circle, 0);
      circle = loadingCircle;
      (circle == null ? null : circle).startSpinning();
      this.hideError();
      String token = sessionToken;
      // The verification reply reaches TaskCallback10 built with 11 on the main executor, where
      // requestSmsCode uses 12.
      TwoStepAuthApi.getInstance().verifySmsCode(1, StringNormalizer.normalize(null), StringNormalizer.normalize(code), 22, token).continueWith(new TaskCallback10(this, 11), TaskExecutor9.MAIN_EXECUTOR, null);
   }

   /**
    * Common failure path: errorCode may be null. It ends loading and the spinner, shows the
    * message in the error block, refocuses the input and calls onError if a listener is set.
    */
   public final void showError(Integer errorCode, String description) {
      this.setLoading(false);
      this.hideLoading();
      String message = this.buildErrorMessage(errorCode, description);
      View container = errorContainer;
      View target = container;
      if (container == null) {
         target = null;
      }

      ViewUtils5.setVisibility(0, target);
      TextView text = errorText;
      (text == null ? null : text).setText(message);
      CodeInputView input = codeInput;
      (input == null ? null : input).focusInput();
      LoginStepListener stepListener = this.listener;
      if (stepListener != null) {
         stepListener.onError();
      }

   }

   /**
    * Only forwards to AuthStep; views are found later in createView.
    */
   public SmsCodeStep(ActivityHost2 host, ViewStub stub, LoginStepListener stepListener) {
      super(host, stub, stepListener);
   }
}
