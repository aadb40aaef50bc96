/*
 * inflate adds the menu_selector2 views into a caller-supplied parent, and bind then finds
 * menu_icon and menu_selector_line among that parent's children, keeping the parent itself as the
 * root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.menu.view.MenuSelectorLineView;

public final class MenuSelectorBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final MenuSelectorLineView selectorLine;

    private MenuSelectorBinding2(@NonNull View rootView, @NonNull ImageView menuIcon,
            @NonNull MenuSelectorLineView selectorLine) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.selectorLine = selectorLine;
    }

    @NonNull
    public static MenuSelectorBinding2 bind(@NonNull View view) {
        int id = R.id.menu_icon;
        ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (menuIcon != null) {
            id = R.id.menu_selector_line;
            MenuSelectorLineView selectorLine = (MenuSelectorLineView) ViewBindings.findChildViewById(view, id);
            if (selectorLine != null) {
                return new MenuSelectorBinding2(view, menuIcon, selectorLine);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout is merged into the given parent, which then serves as the root.
    @NonNull
    public static MenuSelectorBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail at once with a NullPointerException whose
        // message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, since a non-null root
        // makes attachToRoot default to true.
        inflater.inflate(R.layout.menu_selector2, parent);
        // bind receives the parent, so the lookups cover all of the parent's children, including
        // any it held before this call.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
