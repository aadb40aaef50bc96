/*
 * Shows the playback controls for a tutorial video by giving a view binding to the player-controls
 * base class. newInstance puts the player data into the fragment arguments, and onCreate reads it
 * back. onCreateView inflates the binding before calling the superclass, so the overridden getters
 * such as getRootView find it set whenever the superclass calls them. Progress is refreshed only
 * while the playback details manager reports the tutorial player type with tutorial data equal to
 * this fragment's. When the view is torn down, the binding is cleared and the manager clears its
 * tutorial.
 */
package tv.caldelio.threeready.ui.startup.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding2.PlaybackActionsBinding;

import tv.caldelio.threeready.api.vod.model.TutorialPlayerData;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.ui.generic.fragment.PlayerControlsFragment;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView;
import tv.caldelio.threeready.ui.tv.view.SeekProgressBar;

import app.resources6.R;
import startup.StepCallback;

public class TutorialFragment extends PlayerControlsFragment {
    private static final String TAG = "tv.caldelio.threeready.ui.startup.fragment.c";
    /**
     * newInstance and onCreate must both use this key, or onCreate reads no data.
     */
    private static final String EXTRA_PLAYER_DATA_KEY = "EXTRA_TRAILER_PLAYER_DATA";

    /**
     * Null before onCreateView and after onDestroyView. isViewAttached reports this state, and
     * every view getter below dereferences the binding.
     */
    private PlaybackActionsBinding binding;

    private TutorialPlayerData playerData;

    private StepCallback callback;

    /**
     * The data goes into the arguments bundle so that it is restored with the fragment when it is
     * recreated.
     */
    public static TutorialFragment newInstance(TutorialPlayerData playerData) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_PLAYER_DATA_KEY, playerData);

        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // getArguments() is treated as non-null, which holds when the fragment was built through
        // newInstance.
        playerData = getArguments().getParcelable(EXTRA_PLAYER_DATA_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is not attached to the container here; the superclass returns the view the
        // fragment uses.
        binding = PlaybackActionsBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, isViewAttached returns false until a new view is created.
        binding = null;
        getPlaybackDetailsManager().clearTutorial();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    protected PlaybackActionView getPlaybackActionView() {
        return binding.actionView;
    }

    @Override
    protected void updateControls() {

    }

    public void setCallback(StepCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();

        // Progress above zero that has reached the duration means the tutorial played to its end,
        // e.g. progress 30 of duration 30. Progress 0 of duration 0 is excluded by the first test.
        if (getProgressBar().getProgress() > 0 && getProgressBar().getProgress() >= getProgressBar().getDuration()) {
            Log.d(TAG, "Playback done, returning to info fragment.");
        }
    }

    @Override
    public void release() {

    }

    @Override
    protected FontTextView getCurrentTimeView() {
        return binding.actions.startTimeText;
    }

    @Override
    protected FontTextView getRemainingTimeView() {
        return binding.actions.endTimeText;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected SeekProgressBar getProgressBar() {
        return binding.actions.seekBar;
    }

    @Override
    protected boolean isViewAttached() {
        return binding != null;
    }

    @Override
    protected void setTrackSelectionVisible(boolean visible) {

    }

    @Override
    protected boolean isPlaybackSeekable() {
        TutorialPlayerData tutorialPlayerData = getPlaybackDetailsManager().getTutorialPlayerData();
        // The tutorial counts as seekable only while the shared player runs as the tutorial player
        // and plays data equal to this fragment's. equals is called on playerData, so playerData
        // must be set by onCreate first.
        return getPlaybackDetailsManager().getPlayerType() == PlayerController2.PlayerType.TUTORIAL_PLAYER
                && playerData.equals(tutorialPlayerData);
    }

    @Override
    public void onPlaybackPrepared() {
        // A prepare event for any other playback leaves this progress bar untouched.
        if (isPlaybackSeekable()) {
            refreshProgress();
        }
    }

    @Override
    protected void clearPlayerViewListeners() {

    }

    @Override
    protected void setPlaybackAction(PlaybackEventAction action, boolean autoHide, boolean delay) {
        // Every action, whatever its type or flags, starts this fragment's tutorial.
        getPlaybackDetailsManager().startTutorial3(playerData);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress is also refreshed here, so the bar shows a tutorial that is already playing
        // when the view is created.
        if (isPlaybackSeekable()) {
            refreshProgress();
        }
    }
}
