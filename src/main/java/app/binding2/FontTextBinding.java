/*
 * Binds the font_text layout, whose root is itself a FontTextView with no children to look up.
 * bind casts the given view and stores it twice, as the root and as textView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FontTextBinding implements ViewBinding {
    @NonNull
    private final FontTextView rootView;

    /**
     * Same object as getRoot().
     */
    @NonNull
    public final FontTextView textView;

    private FontTextBinding(@NonNull FontTextView rootView, @NonNull FontTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FontTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.font_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontTextBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView before the
        // cast is reached. A non-null view that is not a FontTextView throws ClassCastException
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FontTextBinding((FontTextView) rootView, (FontTextView) rootView);
    }
}
