/*
 * Wraps the stripe_module layout, whose root is itself the StripeModuleView, so bind performs no
 * child lookup and only checks and casts the root it is given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import tv.caldelio.threeready.ui.home.view.StripeModuleView;

/**
 * The stripe_module layout is a single StripeModuleView, so rootView and stripePresenterView refer to the
 * same object.
 */
public final class StripeModuleBinding implements ViewBinding {
    @NonNull
    private final StripeModuleView rootView;
    @NonNull
    public final StripeModuleView stripePresenterView;

    private StripeModuleBinding(@NonNull StripeModuleView rootView, @NonNull StripeModuleView stripePresenterView) {
        this.rootView = rootView;
        this.stripePresenterView = stripePresenterView;
    }

    @NonNull
    public static StripeModuleBinding bind(@NonNull View view) {
        // With no child to search for, this null check is the only validation, and it reports
        // "rootView" as the missing view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class throws a ClassCastException here.
        StripeModuleView stripePresenterView = (StripeModuleView) view;
        return new StripeModuleBinding(stripePresenterView, stripePresenterView);
    }

    @NonNull
    public static StripeModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StripeModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the StripeModuleView itself, which bind then
        // casts.
        View view = inflater.inflate(R.layout.stripe_module, parent, false);
        // With attachToParent true, parent must be non-null for addView to succeed.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public StripeModuleView getRoot() {
        return rootView;
    }
}
