/*
 * Binds a layout with a LinearLayout root holding two TextViews. Both inflate overloads inflate
 * the layout detached, attach it to the parent only if asked, and bind the inflated root. bind
 * finds the first text and then the second, and throws naming whichever is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

public final class TextPairBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Only bind calls this, after both text views have been found.
     */
    private TextPairBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TextPairBinding2 bind(@NonNull View rootView) {
        // If first_text is missing, second_text is never looked up and this id goes into the
        // message.
        int viewIdRef = R.id.first_text;

        TextView firstTextRef = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (firstTextRef != null) {
            viewIdRef = R.id.second_text;
            TextView secondTextRef = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (secondTextRef != null) {
                // The LinearLayout cast runs after both lookups succeed, so a root of the wrong
                // type fails here.
                return new TextPairBinding2((LinearLayout) rootView, firstTextRef, secondTextRef);
            }
        }

        String missingId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is then called on it.
        View rootView = inflater.inflate(R.layout.view_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
