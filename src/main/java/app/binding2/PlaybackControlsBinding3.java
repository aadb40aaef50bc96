/*
 * Binds the playback_controls3 layout under a RelativeLayout root. It holds four direct child
 * views (image, icon, text and action) plus three included sections that get their own bindings.
 * Building this binding therefore also builds a PlaybackStartControlsBinding, a
 * PlaybackEndControlsBinding and a PlaybackProgressBinding, each from the section root found by
 * id. Lookups run in a fixed order and stop at the first missing id, and both inflate overloads
 * inflate the layout and end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView;

/**
 * References for playback_controls3. startControls, endControls and progress are bindings of
 * included layouts, each built from the included root view found here.
 */
public final class PlaybackControlsBinding3 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final PlaybackStartControlsBinding startControls;
    @NonNull
    public final PlaybackEndControlsBinding endControls;
    @NonNull
    public final ImageView playbackImage;
    @NonNull
    public final ImageView playbackIcon;
    @NonNull
    public final FontTextView playbackText;
    @NonNull
    public final PlaybackActionView playbackAction;
    @NonNull
    public final PlaybackProgressBinding progress;

    private PlaybackControlsBinding3(@NonNull RelativeLayout rootView, @NonNull PlaybackStartControlsBinding startControls,
            @NonNull PlaybackEndControlsBinding endControls, @NonNull ImageView playbackImage,
            @NonNull ImageView playbackIcon, @NonNull FontTextView playbackText,
            @NonNull PlaybackActionView playbackAction, @NonNull PlaybackProgressBinding progress) {
        this.rootView = rootView;
        this.startControls = startControls;
        this.endControls = endControls;
        this.playbackImage = playbackImage;
        this.playbackIcon = playbackIcon;
        this.playbackText = playbackText;
        this.playbackAction = playbackAction;
        this.progress = progress;
    }

    @NonNull
    public static PlaybackControlsBinding3 bind(@NonNull View view) {
        int id = R.id.playback_start_controls;
        // Kept as plain View because its only use is as the root handed to the nested bind.
        View startControlsView = ViewBindings.findChildViewById(view, id);
        if (startControlsView != null) {
            // Any exception the nested bind throws leaves this method at once, before
            // playback_end_controls is looked up.
            PlaybackStartControlsBinding startControls = PlaybackStartControlsBinding.bind(startControlsView);
            id = R.id.playback_end_controls;
            View endControlsView = ViewBindings.findChildViewById(view, id);
            if (endControlsView != null) {
                PlaybackEndControlsBinding endControls = PlaybackEndControlsBinding.bind(endControlsView);
                id = R.id.playback_image;
                ImageView playbackImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (playbackImage != null) {
                    id = R.id.playback_icon;
                    ImageView playbackIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (playbackIcon != null) {
                        id = R.id.playback_text;
                        FontTextView playbackText = (FontTextView) ViewBindings.findChildViewById(view, id);
                        if (playbackText != null) {
                            id = R.id.playback_action;
                            PlaybackActionView playbackAction = (PlaybackActionView) ViewBindings.findChildViewById(view, id);
                            if (playbackAction != null) {
                                // playback_progress is checked last, so its nested bind runs only
                                // after every other part, including both control sections, has
                                // been built.
                                id = R.id.playback_progress;
                                View progressView = ViewBindings.findChildViewById(view, id);
                                if (progressView != null) {
                                    PlaybackProgressBinding progress = PlaybackProgressBinding.bind(progressView);
                                    // The root cast comes after all nested bindings exist, so a
                                    // root that is not a RelativeLayout fails with a
                                    // ClassCastException only at this point.
                                    return new PlaybackControlsBinding3((RelativeLayout) view, startControls, endControls,
                                            playbackImage, playbackIcon, playbackText, playbackAction, progress);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id only tracks lookups made in this method, so the message here names one of the seven
        // ids above and never an id inside an included layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PlaybackControlsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackControlsBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the RelativeLayout root itself, which bind then
        // casts. With attachToParent true, the root is added through addView, which needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.playback_controls3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
