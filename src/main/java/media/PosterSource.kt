package media

/**
 * Something shown by its poster: an id, a name and the poster image URL (PosterItem).
 */
interface PosterSource {
    val id: String
    val name: String
    val posterUrl: String
}
