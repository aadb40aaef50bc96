/*
 * Gives each playback action a rule for how it settles against another action, returned as an
 * ActionResult. Each constant overrides resolve and switches on the compared action. Cancel
 * results say which of the two actions to drop, and Cumulate is returned for repeats of
 * FastForward, Rewind or Jump. The table is not symmetric: Jump.resolve(Pause) gives CancelOther,
 * while Pause.resolve(Jump) gives None, so callers must choose which action receives the call.
 */
package tv.caldelio.threeready.player.contract;

public enum PlaybackAction {
    /**
     * The switch has only a default branch, so Start cancels every compared action, including
     * another Start.
     */
    Start {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            // Cancel everything else.
            switch (compared) {
                default:
                    return ActionResult.CancelOther;
            }
        }
    },
    /**
     * Only a second Select is dropped; every other compared action is left alone with None.
     */
    Select {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Select:
                    return ActionResult.CancelOther;
                default:
                    break;
            }
            return ActionResult.None;
        }
    },
    /**
     * As with Select, only a duplicate Volume is cancelled.
     */
    Volume {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Volume:
                    return ActionResult.CancelOther;
                default:
                    break;
            }
            return ActionResult.None;
        }
    },
    /**
     * Pause and Resume cancel each other, so a pause followed by a resume leaves neither pending.
     * Freeze, Unfreeze and speed changes are replaced, while Start, Select, Volume, Jump, Stop,
     * Inactivate, Release and Blank give None.
     */
    Pause {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                // Resume and pause cancel each other.
                case Resume:
                    return ActionResult.CancelBoth;

                case Pause:
                case Freeze:
                case Unfreeze:
                case FastForward:
                case Rewind:
                    return ActionResult.CancelOther;

                default:
                    return ActionResult.None;
            }
        }
    },
    /**
     * Freeze and Unfreeze give CancelBoth in either order, and Unfreeze mirrors this case. Pause,
     * Resume, FastForward and Rewind are dropped.
     */
    Freeze {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Pause:
                case Resume:
                case FastForward:
                case Rewind:
                    return ActionResult.CancelOther;
                case Unfreeze:
                    return ActionResult.CancelBoth;
                default:
                    return ActionResult.None;
            }
        }
    },
    Unfreeze {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Pause:
                case Resume:
                case FastForward:
                case Rewind:
                    return ActionResult.CancelOther;
                case Freeze:
                    return ActionResult.CancelBoth;
                default:
                    return ActionResult.None;
            }
        }
    },
    /**
     * A second Resume is dropped rather than combined. Unlike Pause, Resume leaves Freeze and
     * Unfreeze in place.
     */
    Resume {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Pause:
                    return ActionResult.CancelBoth;
                case Resume:
                case FastForward:
                case Rewind:
                    return ActionResult.CancelOther;
                default:
                    return ActionResult.None;
            }
        }
    },
    /**
     * Two fast forwards give Cumulate instead of one cancelling the other. An opposing Rewind or a
     * Pause is dropped, and Rewind mirrors this logic.
     */
    FastForward {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case FastForward:
                    return ActionResult.Cumulate;
                case Pause:
                case Rewind:
                    return ActionResult.CancelOther;
                default:
                    return ActionResult.None;
            }
        }
    },
    Rewind {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Rewind:
                    return ActionResult.Cumulate;
                case Pause:
                case FastForward:
                    return ActionResult.CancelOther;
                default:
                    return ActionResult.None;
            }
        }
    },
    /**
     * Jumps cumulate with each other and drop a pending Pause, but leave FastForward and Rewind
     * untouched.
     */
    Jump {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Jump:
                    return ActionResult.Cumulate;
                case Pause:
                    return ActionResult.CancelOther;
                default:
                    return ActionResult.None;
            }
        }
    },
    /**
     * There is no switch, so every compared action is cancelled, as with Stop.
     */
    Inactivate {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            // Cancel everything else.
            return ActionResult.CancelOther;
        }
    },
    Stop {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            // Cancel everything else.
            return ActionResult.CancelOther;
        }
    },
    /**
     * Release cancels everything except Stop, which gets None, so a pending stop survives a
     * release.
     */
    Release {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Stop:
                    return ActionResult.None;
                default:
                    return ActionResult.CancelOther;
            }
        }
    },
    /**
     * Only a duplicate Blank is cancelled.
     */
    Blank {
        @Override
        public ActionResult resolve(PlaybackAction compared) {
            switch (compared) {
                case Blank:
                    return ActionResult.CancelOther;
                default:
                    return ActionResult.None;
            }
        }
    };

    /**
     * The receiver is the action being resolved and compared is the other one. Constants that
     * switch on compared throw NullPointerException when it is null.
     */
    public abstract ActionResult resolve(PlaybackAction compared);

}
