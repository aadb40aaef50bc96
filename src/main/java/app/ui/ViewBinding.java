package app.ui;

import android.view.View;

import androidx.annotation.o0_2;

/**
 * Shared interface so callers can reach a binding's root view without its concrete type.
 */
public interface ViewBinding {
    /** Returns the root {@link View} of the binding. */
    @o0_2
    View getRoot();
}
