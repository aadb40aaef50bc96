/*
 * Gives typed access to the search_bar layout: a nested LinearImageBinding for an included
 * sub-layout and a BackButtonDisabledEditText input, under a RelativeLayout root. The inflate
 * overloads build the view tree and pass it to bind. bind finds the included view, binds it
 * through LinearImageBinding.bind and then finds the input, throwing an exception that names the
 * first required id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.BackButtonDisabledEditText;

/**
 * View binding for the search_bar.xml layout.
 */
public final class SearchBarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a binding object rather than a view. It is built from the view found under
     * R.id.search_bar, so its child views belong to the same tree as rootView.
     */
    @NonNull
    public final LinearImageBinding searchBar;

    @NonNull
    public final BackButtonDisabledEditText searchInput;

    private SearchBarBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearImageBinding searchBar,
            @NonNull BackButtonDisabledEditText searchInput) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the search_bar.xml layout to this object.
     */
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView attaches the view afterwards and
        // requires parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.search_bar;
        // This lookup is typed as a plain View because it is handed on to LinearImageBinding.bind
        // instead of being stored.
        View searchBarView = ViewBindings.findChildViewById(rootView, id);
        if (searchBarView != null) {
            // Anything that LinearImageBinding.bind throws propagates out of this bind unchanged.
            // The message at the end only covers the two ids looked up here.
            LinearImageBinding searchBar = LinearImageBinding.bind(searchBarView);
            id = R.id.search_input;
            BackButtonDisabledEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                // The root is cast to RelativeLayout here, so a root of another type fails with a
                // ClassCastException even when both lookups succeed.
                return new SearchBarBinding((RelativeLayout) rootView,
                        searchBar, searchInput);
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // id is either R.id.search_bar or R.id.search_input, whichever lookup returned null first.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
