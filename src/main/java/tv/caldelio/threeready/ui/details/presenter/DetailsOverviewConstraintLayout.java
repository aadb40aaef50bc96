/*
 * Passes focus requests to one of two child containers, primaryParentLayout or
 * secondaryParentLayout. They are looked up by id on the first request and cached. The layout
 * itself is focusable and takes focus before its descendants, so requests reach this override
 * first.
 */
package tv.caldelio.threeready.ui.details.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;

/**
 * A {@link ConstraintLayout} that has a primary and secondary actions.
 * When no child has focus, the first visible one is requested focus by {@link #requestFocus(int, Rect)}.
 * If both are gone the focus is refused, otherwise {@link ConstraintLayout#requestFocus(int, Rect)} is fired.
 */
public class DetailsOverviewConstraintLayout extends ConstraintLayout {

    private View primaryView = null;
    private View secondaryView = null;

    public DetailsOverviewConstraintLayout(@NonNull Context context) {
        super(context);
        setupFocusable();
    }

    public DetailsOverviewConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupFocusable();
    }

    public DetailsOverviewConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupFocusable();
    }

    private void setupFocusable() {
        // Offers focus to this layout before its children, so requestFocus below can redirect it.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setFocusable(true);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (primaryView == null) {
            // The lookup waits until focus is requested, after the children exist. It stays null
            // and is retried next time if the id is absent.
            primaryView = findViewById(R.id.primaryParentLayout);
        }
        if (secondaryView == null) {
            secondaryView = findViewById(R.id.secondaryParentLayout);
        }

        // Redirects only when no child holds focus. A visible, unfocused primary wins, then a
        // visible, unfocused secondary, and both GONE refuses focus. Other mixes, such as
        // INVISIBLE views, fall through to super.
        if (getFocusedChild() == null) {
            if (primaryView != null && primaryView.getVisibility() == View.VISIBLE && !primaryView.hasFocus()) {
                return primaryView.requestFocus();
            } else if (secondaryView != null && secondaryView.getVisibility() == View.VISIBLE && !secondaryView.hasFocus()) {
                return secondaryView.requestFocus();
            } else if (primaryView != null && primaryView.getVisibility() == View.GONE &&
                    secondaryView != null && secondaryView.getVisibility() == View.GONE) {
                return false;
            }
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
