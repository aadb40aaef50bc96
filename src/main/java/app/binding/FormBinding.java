/*
 * Gives typed access to the thirteen required child views of the form layout, under a FrameLayout
 * root. Both inflate overloads create the view tree and pass it to bind. bind checks the views one
 * at a time in a fixed order, each lookup nested inside the success of the one before. The binding
 * is built only when all thirteen are found; the first missing view stops the chain and causes an
 * exception that names it. Unlike some sibling bindings, no field here reuses the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * View binding for the form.xml layout.
 */
public final class FormBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of another
     * type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FontTextView labelView;

    @NonNull
    public final FontTextView valueView;

    @NonNull
    public final FontTextView hintView;

    /**
     * findChildViewById is generic, so the cast to LinearLayout happens at the assignment in bind.
     * If the layout gives this id to another view type, bind fails with a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout fieldContainer;

    @NonNull
    public final FontTextView fieldTitleView;

    @NonNull
    public final ImageView fieldIconView;

    /**
     * The two inputs are separate EditText fields with different ids, found in the order first,
     * then second.
     */
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final FontTextView errorView;

    @NonNull
    public final FontTextView helperView;

    @NonNull
    public final FontTextView captionView;

    @NonNull
    public final FontTextView footerView;

    /**
     * Only bind reaches this constructor, and only after all thirteen lookups have returned
     * non-null, so every public field holds a live view from the same tree.
     */
    private FormBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconView, @NonNull FontTextView labelView,
            @NonNull FontTextView valueView, @NonNull FontTextView hintView,
            @NonNull LinearLayout fieldContainer, @NonNull FontTextView fieldTitleView,
            @NonNull ImageView fieldIconView, @NonNull EditText firstInput,
            @NonNull EditText secondInput, @NonNull FontTextView errorView,
            @NonNull FontTextView helperView, @NonNull FontTextView captionView,
            @NonNull FontTextView footerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.fieldContainer = fieldContainer;
        this.fieldTitleView = fieldTitleView;
        this.fieldIconView = fieldIconView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.errorView = errorView;
        this.helperView = helperView;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the form.xml layout to this object.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params.
        // addView then does the attaching, which requires parent to be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Every inflate path ends in bind, so an inflated tree that lacks a required view throws
        // here instead of returning a partial binding.
        return bind(view);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.form_icon;
        // The order of the lookups decides which id is reported when several views are missing.
        // Only the first one in this chain is ever named.
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.form_label;
            FontTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                id = R.id.form_value;
                FontTextView valueView = ViewBindings.findChildViewById(rootView, id);
                if (valueView != null) {
                    id = R.id.form_hint;
                    FontTextView hintView = ViewBindings.findChildViewById(rootView, id);
                    if (hintView != null) {
                        id = R.id.form_field_container;
                        LinearLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
                        if (fieldContainer != null) {
                            id = R.id.form_field_title;
                            FontTextView fieldTitleView = ViewBindings.findChildViewById(rootView, id);
                            if (fieldTitleView != null) {
                                id = R.id.form_field_icon;
                                ImageView fieldIconView = ViewBindings.findChildViewById(rootView, id);
                                if (fieldIconView != null) {
                                    // id is updated before each lookup. If form_first_input is the
                                    // first view not found, id stays at R.id.form_first_input, and
                                    // the message ends with its package:id/form_first_input style
                                    // name from getResourceName.
                                    id = R.id.form_first_input;
                                    EditText firstInput = ViewBindings.findChildViewById(rootView, id);
                                    if (firstInput != null) {
                                        id = R.id.form_second_input;
                                        EditText secondInput = ViewBindings.findChildViewById(rootView, id);
                                        if (secondInput != null) {
                                            id = R.id.form_error;
                                            FontTextView errorView = ViewBindings.findChildViewById(rootView, id);
                                            if (errorView != null) {
                                                id = R.id.form_helper;
                                                FontTextView helperView = ViewBindings.findChildViewById(rootView, id);
                                                if (helperView != null) {
                                                    id = R.id.form_caption;
                                                    FontTextView captionView = ViewBindings.findChildViewById(rootView, id);
                                                    if (captionView != null) {
                                                        id = R.id.form_footer;
                                                        FontTextView footerView = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerView != null) {
                                                            // This point is reached only when every nested check
                                                            // has passed, which is the single success path out
                                                            // of bind.
                                                            return new FormBinding((FrameLayout) rootView,
                                                                    iconView, labelView, valueView, hintView,
                                                                    fieldContainer, fieldTitleView, fieldIconView,
                                                                    firstInput, secondInput, errorView,
                                                                    helperView, captionView, footerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view by resource name.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
