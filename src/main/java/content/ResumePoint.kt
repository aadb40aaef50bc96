/*
 * Holds an optional label, position and duration used as an item's playbackInfo; every field may
 * be null.
 */
package content

class ResumePoint(
    val label: String? = null,
    val positionMs: Long? = null,
    val durationMs: Long? = null,
)
