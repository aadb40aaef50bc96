package tv.caldelio.threeready.player.contract;

/**
 * Describes the result of resolving an action against another action.
 */
public enum ActionResult {
    /**
     * Returned whenever no cancel or cumulate rule applies.
     */
    None,
    /**
     * True if the element which is the subject of the action
     * should be cancelled. E.g. the prev action should be removed.
     */
    CancelOther,

    /**
     * True if both the previous and the current action
     * should be cancelled.
     */
    CancelBoth,

    /**
     * True if the current action should be cancelled.
     */
    CancelSelf,
    /**
     * Returned only when FastForward, Rewind or Jump meets the same action.
     */
    Cumulate
}
