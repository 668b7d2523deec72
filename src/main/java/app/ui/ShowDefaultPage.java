package app.ui;

/**
 * Event carrying the default page to show. equals compares the page by reference, and hashCode
 * delegates to the page's own hash.
 */
public final class ShowDefaultPage extends AbstractSingletonBase {
   public final DefaultPage defaultPage;

   public ShowDefaultPage(DefaultPage defaultPage) {
      this.defaultPage = defaultPage;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ShowDefaultPage)) {
         return false;
      } else {
         ShowDefaultPage other = (ShowDefaultPage)o;
         // Equal events must hold the same DefaultPage instance.
         return this.defaultPage == other.defaultPage;
      }
   }

   public int hashCode() {
      // defaultPage must be non-null, because its hashCode is called directly.
      return this.defaultPage.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("ShowDefaultPage(defaultPage=");
      builder.append(this.defaultPage);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
