package tv.caldelio.threeready.ui.generic.branding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType;
import tv.caldelio.threeready.api.config.model.generic.Config;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;
import tv.caldelio.threeready.ui.generic.utils.AnimationUtils2;

/**
 * Controller class which handles the player minimize and maximize functionality.
 * Used to maximize the player and reset it to full screen.
 *
 */
public class PlayerBrandingController {

    static final String TAG = LogTag.tagFor(PlayerBrandingController.class);

    /**
     * Milliseconds, shared by minimize and maximize animations.
     */
    private static final int ANIMATION_DURATION = 200;

    private final Activity activity;
    private final ImageView backgroundView;

    private AnimatorSet minimizeAnimator;
    private AnimatorSet maximizeAnimator;

    public PlayerBrandingController(Activity activity) {
        this.activity = activity;
        backgroundView = activity.findViewById(R.id.content_background);
    }

    /**
     * Minimize the player according to the player config position.
     */
    private void minimizePlayer(LayoutConfig playerLayout, boolean withTranslation) {
        Log.d(TAG, "Minimizing player according to branded config.");

        View playerView = activity.findViewById(R.id.player_view);
        View overlay = activity.findViewById(R.id.player_overlay);

        // Minimize the player according to the player config.
        float screenHeight = DeviceInfoUtils.getScreenHeight(activity);
        float screenWidth = DeviceInfoUtils.getScreenWidth(activity);

        Resources resources = activity.getResources();
        float translationX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, playerLayout.getScale(), resources.getDisplayMetrics());
        float translationY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, playerLayout.getSpeed(), resources.getDisplayMetrics());
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, playerLayout.getRatio(), resources.getDisplayMetrics());
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, playerLayout.getAspectRatio(), resources.getDisplayMetrics());

        // Calculate the absolute position of the player.
        translationX = -screenWidth / 2 + translationX + width / 2;
        translationY = -screenHeight / 2 + translationY + height / 2;

        float scaleX = width / screenWidth;
        float scaleY = height / screenHeight;

        if (playerLayout.isVisible()) {
            Log.d(TAG, "Minimizing player with translation");

            // Stops a running maximize so both animators never drive the same properties.
            AnimationUtils2.cancel(maximizeAnimator);

            // While a minimize is still running a new one is not started, so a changed target is
            // ignored until it ends.
            if (minimizeAnimator == null || !minimizeAnimator.isRunning()) {
                // The config is visible play an animation based on the possition config.
                minimizeAnimator = new AnimatorSet();
                ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(playerView, View.TRANSLATION_X, playerView.getTranslationX(), translationX);
                ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(playerView, View.TRANSLATION_Y, playerView.getTranslationY(), translationY);
                ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(playerView, View.SCALE_X, playerView.getScaleX(), scaleX);
                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(playerView, View.SCALE_Y, playerView.getScaleY(), scaleY);

                if (withTranslation) {
                    // Raising Z only when requested, which the caller does for branded
                    // backgrounds.
                    ObjectAnimator zAnimation = ObjectAnimator.ofFloat(playerView, View.TRANSLATION_Z, playerView.getTranslationZ(), 1f);
                    minimizeAnimator.playTogether(translationXAnimation, translationYAnimation, scaleXAnimation, scaleYAnimation, zAnimation);
                } else {
                    minimizeAnimator.playTogether(translationXAnimation, translationYAnimation, scaleXAnimation, scaleYAnimation);
                }
                minimizeAnimator.setDuration(ANIMATION_DURATION);
                minimizeAnimator.start();
            }
        } else {
            Log.d(TAG, "Minimizing player without translation.");

            // The config is invisible place the player to the final position without animation.
            playerView.setTranslationX(translationX);
            playerView.setTranslationY(translationY);
            playerView.setTranslationZ(1f);
            playerView.setScaleX(scaleX);
            playerView.setScaleY(scaleY);
            overlay.setAlpha(1f);
        }
    }

    /**
     * Cancels running animation for the player view.
     */
    public void cancelAnimations() {
        AnimationUtils2.cancel(maximizeAnimator, minimizeAnimator);
    }

    /**
     * Update the player background according to fragment config.
     * @param fragment The fragment where the player view needs to be updated.
     */
    public void updatePlayerBackground(BaseFragment fragment) {
        // Null fragment leaves the player untouched.
        if (fragment == null) {
            return;
        }

        LayoutConfig viewTypeConfig = Components.get(Config.class).getLayoutConfig();

        // Handle player view types.
        BackgroundPlayerType playerBehaviorType = fragment.getBackgroundPlayerType();

        // Use the player type from the layout config if the fragment has the same one.
        boolean isBrandedBackground = viewTypeConfig.getPlayerType() != playerBehaviorType;
        if (!isBrandedBackground) {
            playerBehaviorType = viewTypeConfig.getPlayerType();
        }

        Log.d(TAG, "handlePlayerBackgroundChange on fragment[" + fragment.getFragmentClassName() + "]"
                + " isBrandedBackground[" + isBrandedBackground + "] playerType[" + playerBehaviorType + "] "
                + fragment.getPageConfig());

        // No player type means no change to the player at all.
        if (playerBehaviorType == null) {
            return;
        }

        switch (playerBehaviorType) {
            case MINI_PLAYER:
                Log.d(TAG, "This fragment needs the player to be minimized.");
                // Do not minimize the player again if it is already minimized and the background is not branded.
                if (!isBrandedBackground && isPlayerMinimized()) {
                    break;
                }

                // Minimize the player according to the layout config.
                minimizePlayer(viewTypeConfig, isBrandedBackground);
                break;

            case FULL_PLAYER:
                Log.d(TAG, "This fragment needs the player to be maximized.");

                // Maximize the player if needed.
                if (isPlayerMinimized()) {
                    maximizePlayer(false);
                }
                break;

            default:
                Log.d(TAG, "Player type not implemented or the fragment wants to disable the player.");
                break;
        }
    }

    /**
     * @return True if the player is minimized else false.
     */
    public boolean isPlayerMinimized() {
        // Any non-zero X translation counts as minimized.
        return activity.findViewById(R.id.player_view).getTranslationX() != 0f;
    }

    /**
     * Maximize the player to fullscreen.
     * @param hideBackground True to hide the background else false.
     */
    public void maximizePlayer(boolean hideBackground) {
        Log.d(TAG, "Maximize player : " + hideBackground);
        // Geometry and overlay only change when the player counts as minimized.
        if (isPlayerMinimized()) {
            View playerView = activity.findViewById(R.id.player_view);
            View overlay = activity.findViewById(R.id.player_overlay);

            LayoutConfig viewTypeConfig = Components.get(LayoutConfig.class);
            if (viewTypeConfig.isVisible()) {
                Log.d(TAG, "Maximizing player with translation.");

                // Z is dropped immediately, before the rest animates back.
                playerView.setTranslationZ(0f);
                // Stops a running minimize so both animators never drive the same properties.
                AnimationUtils2.cancel(minimizeAnimator);

                // While a maximize is still running a new one is not started, so a different
                // hideBackground value does not change its overlay target.
                if (maximizeAnimator == null || !maximizeAnimator.isRunning()) {
                    // The config is visible play an animation based on the config position.
                    maximizeAnimator = new AnimatorSet();

                    ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(playerView, View.TRANSLATION_X, playerView.getTranslationX(), 0f);
                    ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(playerView, View.TRANSLATION_Y, playerView.getTranslationY(), 0f);
                    ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(playerView, View.SCALE_X, playerView.getScaleX(), 1f);
                    ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(playerView, View.SCALE_Y, playerView.getScaleY(), 1f);

                    ObjectAnimator alphaAnimator;
                    if (hideBackground) {
                        alphaAnimator = ObjectAnimator.ofFloat(overlay, View.ALPHA, overlay.getAlpha(), 0f);
                    } else {
                        alphaAnimator = ObjectAnimator.ofFloat(overlay, View.ALPHA, overlay.getAlpha(), 1f);
                    }

                    maximizeAnimator.playTogether(translationXAnimation, translationYAnimation, scaleXAnimation, scaleYAnimation, alphaAnimator);
                    maximizeAnimator.setDuration(ANIMATION_DURATION);
                    maximizeAnimator.start();
                }

            } else {
                Log.d(TAG, "Maximizing player without translation.");

                // The config is invisible place the player to the final position without animation.
                playerView.setTranslationX(0f);
                playerView.setTranslationY(0f);
                playerView.setTranslationZ(0f);
                playerView.setScaleX(1f);
                playerView.setScaleY(1f);
                overlay.setAlpha(0f);
            }
        }

        // Set the content background visibility.
        if (hideBackground) {
            Log.d(TAG, "maximize called with hideOverlay, hiding content background");
            backgroundView.setVisibility(View.GONE);
        } else {
            Log.d(TAG, "maximize called whout hideOverlay, showing content background");
            backgroundView.setVisibility(View.VISIBLE);
        }
    }
}
