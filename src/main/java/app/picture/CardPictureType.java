package app.picture;

/**
 * The kind of card an image is loaded for; the glide shape selector picks the image view by it.
 */
public enum CardPictureType {
    DEFAULT,
    CARD_MOVIE,
    CARD_TV_EPISODE,
    CARD_VOD_SERIES,
    DETAILS_MOVIE
}
