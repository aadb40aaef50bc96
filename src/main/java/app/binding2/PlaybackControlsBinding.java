/*
 * Binds the playback controls layout, whose RelativeLayout root holds a logo image, a logo text, a
 * PlaybackActionView and three included sub-layouts. bind finds each child by id. For the three
 * included ones it passes the found view straight to that sub-layout's binding class
 * (ControlsBinding, ProgressBinding, ReplayPlayerControlsBinding), so the whole tree is bound in
 * one call. The result exposes those nested bindings, which lets callers reach into each
 * sub-layout through its own typed fields.
 */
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

public final class PlaybackControlsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ControlsBinding broadcastPlayerButtonContainer;

    @NonNull
    public final ProgressBinding broadcastPlayerDetails;

    @NonNull
    public final ImageView playerLogo;

    @NonNull
    public final FontTextView playerLogoText;

    /**
     * Found by id and stored as it is, with no nested binding.
     */
    @NonNull
    public final PlaybackActionView playerPlaybackActionButton;

    @NonNull
    public final ReplayPlayerControlsBinding seekbarContainer;

    /**
     * Private, so instances come only from bind. Three of the arguments are binding objects, not
     * views.
     */
    private PlaybackControlsBinding(@NonNull RelativeLayout rootView,
            @NonNull ControlsBinding broadcastPlayerButtonContainer,
            @NonNull ProgressBinding broadcastPlayerDetails, @NonNull ImageView playerLogo,
            @NonNull FontTextView playerLogoText, @NonNull PlaybackActionView playerPlaybackActionButton,
            @NonNull ReplayPlayerControlsBinding seekbarContainer) {
        this.rootView = rootView;
        this.broadcastPlayerButtonContainer = broadcastPlayerButtonContainer;
        this.broadcastPlayerDetails = broadcastPlayerDetails;
        this.playerLogo = playerLogo;
        this.playerLogoText = playerLogoText;
        this.playerPlaybackActionButton = playerPlaybackActionButton;
        this.seekbarContainer = seekbarContainer;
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
        // The layout is R.layout.playback_controls, and attachToRoot is false, so a parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.playback_controls, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackControlsBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run buttons, details, logo, logo text, action button, seek bar. When several are
            // absent, only the first in this order is named.
            id = R.id.broadcast_player_button_container;
            View broadcastPlayerButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (broadcastPlayerButtonContainer == null) {
                break missingId;
            }
            // The nested bind runs as soon as its container is found. Any exception it throws
            // leaves this method at once, so player_logo and the later lookups are never reached.
            ControlsBinding binding2UibroadcastPlayerButtonContainer = ControlsBinding.bind(broadcastPlayerButtonContainer);

            id = R.id.broadcast_player_details;
            View broadcastPlayerDetails = ViewBindings.findChildViewById(rootView, id);
            if (broadcastPlayerDetails == null) {
                break missingId;
            }
            // Likewise, a failure here stops bind before player_logo is checked.
            ProgressBinding binding2UibroadcastPlayerDetails = ProgressBinding.bind(broadcastPlayerDetails);

            id = R.id.player_logo;
            // Plain lookups resume here. A missing logo, logo text or action button takes the
            // break and is named by its own id.
            ImageView playerLogo = ViewBindings.findChildViewById(rootView, id);
            if (playerLogo == null) {
                break missingId;
            }

            id = R.id.player_logo_text;
            FontTextView playerLogoText = ViewBindings.findChildViewById(rootView, id);
            if (playerLogoText == null) {
                break missingId;
            }

            id = R.id.player_playback_action_button;
            PlaybackActionView playerPlaybackActionButton = ViewBindings.findChildViewById(rootView, id);
            if (playerPlaybackActionButton == null) {
                break missingId;
            }

            id = R.id.seekbar_container;
            View seekbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContainer == null) {
                break missingId;
            }
            // broadcastPlayerButtonContainer, broadcastPlayerDetails and seekbarContainer hold these nested bindings, not the
            // views that were found.
            ReplayPlayerControlsBinding binding2UiseekbarContainer = ReplayPlayerControlsBinding.bind(seekbarContainer);

            // The root cast to RelativeLayout comes last, after every lookup and nested bind has
            // succeeded.
            return new PlaybackControlsBinding((RelativeLayout) rootView, binding2UibroadcastPlayerButtonContainer, binding2UibroadcastPlayerDetails, playerLogo, playerLogoText, playerPlaybackActionButton, binding2UiseekbarContainer);
        }
        // Only the lookups in this method reach this point through a break. An exception from
        // inside a nested bind call propagates unchanged instead of producing this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
