package app.ui;

/**
 * Creates the three collaborators: a feed source, a user display and a users source.
 */
public interface SkylightFactory2 {
    SkylightDataSource createFeedSource();

    SkylightUserDisplay createUserDisplay();

    SkylightUsersSource createUsersSource();
}
