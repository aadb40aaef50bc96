/*
 * Tracks a scroll position placed far from zero and a window around it, kept in lowerBound and
 * upperBound. It marks the state as animating whenever the position reaches either edge of that
 * window. reset must run first, because pageSize starts at zero and getVisibleRange divides by it.
 * After that, shift moves the position and updateWindow moves the window.
 */
package tv.caldelio.threeready.ui.gridepg.grid.view;

import android.util.Pair;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.local.LocalConfig;

/**
 * Handles the scroll position of the epg grid.
 */
public final class GridScrollPosition implements Component {

    private final LocalConfig localConfig = Components.get(LocalConfig.class);
    /**
     * Number of items kept on each side of the scroll step, read once from the cache settings.
     */
    private final int extraPadding = localConfig.getCacheSettings().getInitialCapacity();

    private int position;
    private int pageSize;
    private int lowerBound;
    private int upperBound;
    private boolean animating;

    private boolean needsReload() {
        return position <= lowerBound || getEndPosition() >= upperBound;
    }

    private int getEndPosition(){
        return position + localConfig.getAppSettings().getScrollStep();
    }

    private void setAnimating(boolean animating) {
        if (animating != this.animating) {
            this.animating = animating;
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public Pair<Integer, Integer> getVisibleRange() {
        // Example: with pageSize 10, position 1073741822 and a padding of 5, start is 1073741817 %
        // 10 = 7, the slot within a page.
        int start = (position - extraPadding) % pageSize;
        int size = localConfig.getAppSettings().getScrollStep() + 2 * extraPadding;
        return new Pair<>(start, size);
    }

    public int getStartOffset() {
        return position - extraPadding;
    }

    public void reset(int pageSize, int offset) {
        this.pageSize = pageSize;
        // Start near the middle of the int range, aligned to the page size.
        int midPosition = Integer.MAX_VALUE / 2;
        // With pageSize 10, 1073741823 minus its remainder 3 gives 1073741820, a multiple of the
        // page size, so offset alone fixes the slot within the page.
        midPosition -= midPosition % pageSize;
        position = midPosition + offset;
        lowerBound = position - extraPadding;
        upperBound = getEndPosition() + extraPadding;
        setAnimating(true);
    }

    public void shift(int value) {
        position += value;
        setAnimating(needsReload());
    }

    /**
     * Only a start equal to the current lowerBound re-checks animating, and it does so against the
     * old bounds, before the window is rebuilt from start.
     */
    public void updateWindow(int start) {
        if (start == lowerBound) {
            setAnimating(needsReload());
        }

        lowerBound = start;
        upperBound = start + localConfig.getAppSettings().getScrollStep() + 2 * extraPadding;
    }
}
