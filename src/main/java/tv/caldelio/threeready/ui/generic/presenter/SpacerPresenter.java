package tv.caldelio.threeready.ui.generic.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

/**
 * No-op presenter used to represent a spacing between item rows.
 */
public class SpacerPresenter extends BaseItemPresenter<Presenter.ViewHolder, Object> {

    /**
     * Zero by default. These are read only when a view holder is created, so later changes do not
     * resize existing spacers.
     */
    private int width;
    private int height;

    /**
     * Initialization.
     */
    public SpacerPresenter() {
        // No context is passed, so appContext stays null and nothing here may use it.
        super(null);
    }

    @Override
    public void bindViewHolder(Presenter.ViewHolder holder, Object item) {
    }

    /**
     * Set the spacer's height.
     * <p>
     *
     * @param height New height to be set.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Set the spacer's width.
     * <p>
     *
     * @param width Width to be set.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        View spacer = new View(parent.getContext());
        // Not focusable so focus navigation skips the gap.
        spacer.setFocusable(false);
        spacer.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        return new Presenter.ViewHolder(spacer);
    }
}
