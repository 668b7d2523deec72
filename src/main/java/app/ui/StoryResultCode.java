/*
 * Base for fixed numeric story result codes; toString prints the simple name of the runtime Kotlin
 * class and then the code in parentheses, for example RetryState(101).
 */
package app.ui;

public abstract class StoryResultCode {
   public final int code;

   public StoryResultCode(int code) {
      this.code = code;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.acquire();
      builder.append(ReflectionFactoryHolder.getKotlinClass(this.getClass()).getSimpleName());
      builder.append('(');
      builder.append(this.code);
      builder.append(')');
      return StringBuilderUtils.toStringAndRelease(builder);
   }
}
