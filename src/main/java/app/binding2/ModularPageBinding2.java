/*
 * Binds a layout with a RelativeLayout root holding a progress bar and an
 * InteractiveModularPageView. Both inflate overloads inflate the layout detached, attach it to the
 * parent only if asked, and bind the inflated root. bind looks up the progress bar and then the
 * page, and throws naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.home.view.InteractiveModularPageView;

/**
 * View binding for a modular page with a progress bar.
 **/
public final class ModularPageBinding2 implements ViewBinding {

    /**
     * Set from the view given to bind, cast to RelativeLayout after both children are found.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /** Ref to the progress bar. */
    @NonNull
    public final ProgressBar progressBar;

    /** Ref to the modular page. */
    @NonNull
    public final InteractiveModularPageView modularPage;

    private ModularPageBinding2(
            @NonNull RelativeLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull InteractiveModularPageView modularPage
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.modularPage = modularPage;
    }

    @NonNull
    public static ModularPageBinding2 bind(@NonNull View rootView) {
        // If progress_bar is missing, modular_page is never looked up and this id is reported.
        int viewIdRef = R.id.progress_bar;

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (progressBar != null) {
            viewIdRef = R.id.modular_page;
            InteractiveModularPageView modularPage = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (modularPage != null) {
                // The cast runs last, so a root of the wrong type fails only after both lookups
                // have passed.
                return new ModularPageBinding2(
                        (RelativeLayout) rootView,
                        progressBar,
                        modularPage
                );
            }
        }

        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static ModularPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModularPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view the inflated root; when attachToParent is true,
        // parent must be non-null for addView.
        View rootView = inflater.inflate(R.layout.view_modular_page, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
