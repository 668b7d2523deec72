package webcast.data.multi_guest_social_data;

/**
 * Stands for the live protocol's multi-guest avatar (a stub: the maker's protocol models are not
 * served): an avatar that a guest picked or generated, known by its id.
 */
public class Avatar {
    public long avatarId;
}
