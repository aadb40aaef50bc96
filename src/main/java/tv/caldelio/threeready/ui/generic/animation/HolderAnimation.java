package tv.caldelio.threeready.ui.generic.animation;

import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter2;

/**
 * Special class which holds the state of a holder's animation.
 * Contains the progress of the specific animation.
 *
 */
public abstract class HolderAnimation<THolder extends BaseCardPresenter2.ViewHolder> implements Runnable {

    /**
     * Subclasses run as a Runnable; progress starts at 0 and is advanced by them.
     */
    protected THolder holder;
    protected int progress;

    protected HolderAnimation(THolder holder) {
        this.holder = holder;
        this.progress = 0;
    }

    @Override
    public abstract void run();
}
