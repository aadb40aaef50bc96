package tv.caldelio.threeready.api.tv.model

/**
 * A broadcast that has all its fields populated.
 */
interface CompleteBroadcast : Broadcast, CompleteContentItem
