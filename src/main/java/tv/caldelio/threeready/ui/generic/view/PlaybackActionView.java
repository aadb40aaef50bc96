package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;

/**
 * Icon on the player controls that shows the playback action in effect: play while the content
 * plays, pause while it is paused.
 */
public class PlaybackActionView extends AppCompatImageView {

    /**
     * The actions the view can show.
     */
    public enum Action {
        PLAY,
        PAUSE
    }

    public PlaybackActionView(Context context) {
        this(context, null);
    }

    public PlaybackActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAction(Action.PLAY);
    }

    /**
     * Shows the icon of the given action.
     */
    public void setAction(Action action) {
        setImageResource(action == Action.PAUSE ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
