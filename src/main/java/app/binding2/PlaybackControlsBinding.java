package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView;

/**
 * Binds playback_controls. Three children are included layouts and are exposed as their own
 * bindings, not as raw views.
 */
public final class PlaybackControlsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PlayerControlsBinding2 headerLayout;

    @NonNull
    public final ContentMarkersBinding footerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final PlaybackActionView playbackView;

    @NonNull
    public final ReplayPlayerControlsBinding actionsLayout;

    private PlaybackControlsBinding(@NonNull RelativeLayout rootView,
            @NonNull PlayerControlsBinding2 headerLayout,
            @NonNull ContentMarkersBinding footerLayout, @NonNull ImageView imageView,
            @NonNull FontTextView titleText, @NonNull PlaybackActionView playbackView,
            @NonNull ReplayPlayerControlsBinding actionsLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.playbackView = playbackView;
        this.actionsLayout = actionsLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the root is added by addView,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.playback_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackControlsBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run header, footer, image, title, playback view, actions. When several are
            // absent, only the first in this order is named.
            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates before the remaining lookups run.
            PlayerControlsBinding2 binding2UiheaderLayout = PlayerControlsBinding2.bind(headerLayout);

            id = R.id.footer_layout;
            View footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // Likewise, a failure here stops bind before playback_image is checked.
            ContentMarkersBinding binding2UifooterLayout = ContentMarkersBinding.bind(footerLayout);

            id = R.id.playback_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.playback_title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.playback_view;
            PlaybackActionView playbackView = ViewBindings.findChildViewById(rootView, id);
            if (playbackView == null) {
                break missingId;
            }

            id = R.id.actions_layout;
            View actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            // headerLayout, footerLayout and actionsLayout hold these nested bindings, not the
            // views that were found.
            ReplayPlayerControlsBinding binding2UiactionsLayout = ReplayPlayerControlsBinding.bind(actionsLayout);

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have succeeded.
            return new PlaybackControlsBinding((RelativeLayout) rootView, binding2UiheaderLayout, binding2UifooterLayout, imageView, titleText, playbackView, binding2UiactionsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
