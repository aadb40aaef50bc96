/*
 * Binds resizable_card2, whose root is a ResizableCardView, and exposes only that root, with no
 * child fields. bind null-checks and casts the view, so a view of any other type fails with
 * ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class ResizableCardBinding2 implements ViewBinding {
    @NonNull
    private final ResizableCardView rootView;

    private ResizableCardBinding2(@NonNull ResizableCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ResizableCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResizableCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResizableCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is resizable_card2. parent, when given, only supplies layout params, and the
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.resizable_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResizableCardBinding2 bind(@NonNull View rootView) {
        // The null check makes a null view fail with the message rootView instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ResizableCardBinding2((ResizableCardView) rootView);
    }
}
