/*
 * Gives typed access to the settings_form layout, which uses only platform widgets: two TextViews,
 * a CheckBox, two Buttons and an EditText under a NestedScrollView root. Both inflate overloads
 * build the view tree and delegate to bind. bind checks the six views in a fixed order, each
 * lookup nested inside the one before. It builds the binding only if all six are present;
 * otherwise it throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

/**
 * View binding for the settings_form.xml layout.
 */
public final class SettingsFormBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to NestedScrollView, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView optionTitle;

    @NonNull
    public final TextView optionSummary;

    /**
     * The cast to CheckBox happens at the assignment in bind, so if the layout gives this id to
     * another widget type, bind throws a ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final CheckBox optionCheckBox;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final EditText optionInput;

    /**
     * Only bind reaches this constructor, and only after all six lookups have returned non-null.
     */
    private SettingsFormBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView optionTitle, @NonNull TextView optionSummary,
            @NonNull CheckBox optionCheckBox, @NonNull Button positiveButton,
            @NonNull Button negativeButton, @NonNull EditText optionInput) {
        this.rootView = rootView;
        this.optionTitle = optionTitle;
        this.optionSummary = optionSummary;
        this.optionCheckBox = optionCheckBox;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.optionInput = optionInput;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate the settings_form.xml layout to this object.
     */
    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must place getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false so the parent only contributes layout params.
        // Attaching is done by addView, which requires parent to be non-null when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.settings_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.option_title;
        // id is assigned before each lookup and not changed on failure. If both buttons are found
        // but option_input is absent, id is R.id.option_input when the exception is built, and
        // none of the earlier views are reported.
        TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
        if (optionTitle != null) {
            id = R.id.option_summary;
            TextView optionSummary = ViewBindings.findChildViewById(rootView, id);
            if (optionSummary != null) {
                id = R.id.option_check_box;
                CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (optionCheckBox != null) {
                    id = R.id.positive_button;
                    Button positiveButton = ViewBindings.findChildViewById(rootView, id);
                    if (positiveButton != null) {
                        id = R.id.negative_button;
                        Button negativeButton = ViewBindings.findChildViewById(rootView, id);
                        if (negativeButton != null) {
                            id = R.id.option_input;
                            EditText optionInput = ViewBindings.findChildViewById(rootView, id);
                            if (optionInput != null) {
                                // This is the only way out of bind without an exception. It
                                // requires all six views to be found and the root to be a
                                // NestedScrollView.
                                return new SettingsFormBinding((NestedScrollView) rootView,
                                        optionTitle, optionSummary, optionCheckBox, positiveButton,
                                        negativeButton, optionInput);
                            }
                        }
                    }
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // Converts the numeric id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
