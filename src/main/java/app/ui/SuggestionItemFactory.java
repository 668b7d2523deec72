/*
 * Stateless resolver that turns an ItemConfig into its component by id. The ids map to a
 * share-link item, a Facebook friends prompt or a contact suggestion setting. Any other config
 * type or id resolves to null.
 */
package app.ui;

public final class SuggestionItemFactory implements SingleComponentResolver {

    public static final SuggestionItemFactory INSTANCE = new SuggestionItemFactory();

    @Override
    public final ComponentSection resolveComponent(BuildContext2 buildContext, BaseFilterItem config) {
        ContactSuggestionSetting contactSuggestionSetting = null;
        if (!(config instanceof ItemConfig)) {
            config = null;
        }
        ItemConfig itemConfig = (ItemConfig)config;
        if (itemConfig != null) {
            // The id must be non-null, because hashCode is called on it directly.
            String str = itemConfig.id;
            // The switch first matches on the string hash and then confirms with equals, because
            // different strings can share a hash. A matching hash with a different id returns
            // null.
            switch (str.hashCode()) {
                case -1593374515:
                    if (str.equals("sug_to_who_share_link_item")) {
                        return new LinkAccountItem(buildContext, itemConfig);
                    }
                    return contactSuggestionSetting;
                case 1648438422:
                    if (str.equals("sug_to_fb_friends_item")) {
                        return new FacebookBindingPrompt(buildContext, itemConfig);
                    }
                    return contactSuggestionSetting;
                // This case has no return after its if, so a mismatched id falls out of the switch
                // to the final return, which is still null.
                case 1779684213:
                    if (str.equals("sug_to_contacts_item")) {
                        contactSuggestionSetting = new ContactSuggestionSetting(buildContext, itemConfig);
                        return contactSuggestionSetting;
                    }
            }
        }
        return contactSuggestionSetting;
    }
}
