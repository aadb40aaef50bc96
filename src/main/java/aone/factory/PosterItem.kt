/*
 * Plain holder that supplies an id, name and poster URL as a PosterSource.
 */
package aone.factory

import media.PosterSource

class PosterItem(
    override val id: String,
    override val name: String,
    override val posterUrl: String,
) : PosterSource
