/*
 * Binds the main menu layout: a RelativeLayout root holding a toolbar, the main menu, a progress
 * bar, a modular page and a sub menu. The toolbar is found as a plain view and wrapped in its own
 * FontTextViewBinding, so the toolbar field holds a nested binding rather than a view. Both
 * inflate overloads inflate the layout detached, attach it to the parent only if asked, and pass
 * the inflated root to bind. bind looks up the children in a fixed order and throws on the first
 * one missing.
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
import tv.caldelio.threeready.ui.menu.view.FlavoredMainMenuView;
import tv.caldelio.threeready.ui.menu.view.SubMenuView;

/**
 * View binding for the main menu layout with the menu, the sub menu and the modular page.
 **/
public final class MainMenuBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to RelativeLayout once all lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /** Ref to the binding of the toolbar. */
    @NonNull
    public final FontTextViewBinding toolbar;

    /** Ref to the main menu view. */
    @NonNull
    public final FlavoredMainMenuView mainMenu;

    /** Ref to the progress bar. */
    @NonNull
    public final ProgressBar progressBar;

    /** Ref to the modular page. */
    @NonNull
    public final InteractiveModularPageView modularPage;

    /** Ref to the sub menu view. */
    @NonNull
    public final SubMenuView subMenu;

    private MainMenuBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FontTextViewBinding toolbar,
            @NonNull FlavoredMainMenuView mainMenu,
            @NonNull ProgressBar progressBar,
            @NonNull InteractiveModularPageView modularPage,
            @NonNull SubMenuView subMenu
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.mainMenu = mainMenu;
        this.progressBar = progressBar;
        this.modularPage = modularPage;
        this.subMenu = subMenu;
    }

    @NonNull
    public static MainMenuBinding bind(@NonNull View rootView) {
        // viewIdRef is updated before each lookup. If the toolbar and main menu are found but the
        // progress bar is not, the message names progress_bar and later lookups are skipped.
        int viewIdRef = R.id.toolbar;

        // The toolbar is read as a plain View because it is handed whole to
        // FontTextViewBinding.bind, not stored directly.
        View subView = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (subView != null) {
            // The nested bind runs before the remaining lookups, so anything it throws comes
            // before this method's own checks on the later views.
            FontTextViewBinding toolbar = FontTextViewBinding.bind(subView);

            viewIdRef = R.id.main_menu;
            FlavoredMainMenuView mainMenu = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (mainMenu != null) {
                viewIdRef = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewIdRef);
                if (progressBar != null) {
                    viewIdRef = R.id.modular_page;
                    InteractiveModularPageView modularPage = ViewBindings.findChildViewById(rootView, viewIdRef);
                    if (modularPage != null) {
                        viewIdRef = R.id.sub_menu;
                        SubMenuView subMenu = ViewBindings.findChildViewById(rootView, viewIdRef);
                        if (subMenu != null) {
                            // The RelativeLayout cast runs only after all five lookups succeed; a
                            // root of another type fails here with ClassCastException.
                            return new MainMenuBinding(
                                    (RelativeLayout) rootView,
                                    toolbar,
                                    mainMenu,
                                    progressBar,
                                    modularPage,
                                    subMenu
                            );
                        }
                    }
                }
            }
        }

        // Reached only through a null lookup; the id stored last is the one reported.
        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the inflated root; attachToParent
        // true needs a non-null parent for addView.
        View rootView = inflater.inflate(R.layout.view_main_menu, parent, false);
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
