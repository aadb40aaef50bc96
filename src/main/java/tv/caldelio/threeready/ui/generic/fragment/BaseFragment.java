/*
 * Base fragment for the app's screens. The constructor pulls the layout config, translator and
 * theme preferences from Components. While a view exists, a global focus listener remembers the
 * last focused view inside this fragment so that restoreFocus can return to it; the listener is
 * added in onViewCreated and removed in onDestroyView. updateBackground paints the root view from
 * the page's layout config, or the global one, as a plain color, a Glide-loaded image URL or a
 * drawable resource. The key, focus and visibility hooks do nothing or return false here, so
 * subclasses override only what they need.
 */
package tv.caldelio.threeready.ui.generic.fragment;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import app.theme.ThemePrefs;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType;
import tv.caldelio.threeready.api.config.model.generic.Config;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig;
import tv.caldelio.threeready.api.config.model.page.PageConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.epg.fragment.MiniEpgFragment;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.utils.ThemeDrawables;

public class BaseFragment extends Fragment {

    public static final int DEFAULT_BACKGROUND_COLOR = Color.BLACK;
    public static final String ENTRY_POINT_ARG = "FRAGMENT_ENTRY_POINT_ARG";

    /**
     * Built from the runtime class, so each subclass logs under its own tag.
     */
    private final String logTag = LogTag.tagFor(getClass());
    private ThemePrefs featureConfig;
    protected Application application;

    /**
     * The global layout, used as the fallback when the page config defines no layout of its own.
     */
    private final LayoutConfig layoutConfig;
    private final Translator stringResolver;
    /**
     * Read once, when the fragment is constructed. A theme change made after that is not seen by
     * this instance.
     */
    private boolean useAltBackground;

    public View focusedView;
    /**
     * Kept in a field so that the exact same listener object can be removed in onDestroyView. A
     * fresh method reference would not match the registered one, and the removal would do nothing.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;
    /**
     * Created lazily by updateBackground and reused, so each later call can cancel the load
     * started by the previous one.
     */
    private Target<Drawable> backgroundTarget;

    public BaseFragment() {
        layoutConfig = Components.get(LayoutConfig.class);
        stringResolver = Components.get(Translator.class);

        featureConfig = Components.get(ThemePrefs.class);
        useAltBackground = featureConfig.isLightTheme();

        focusChangeListener = this::onGlobalFocusChanged;
    }
    /**
     * Catch and store the last focused view.
     */
    private void onGlobalFocusChanged(View oldFocus, View newFocus) {
        View view = getView();

        // When the root view itself takes focus, the previously stored child is kept.
        if (view == newFocus) {
            return; // Focus on self, do not change focused view.
        }

        // Only descendants of this fragment's view are recorded. If focus moves to a view outside
        // this fragment, focusedView still points to the last view inside it.
        if (view instanceof ViewGroup &&
                ThemeDrawables.isDescendantOf((ViewGroup) view, newFocus)) {
            focusedView = newFocus;
        }
    }

    public static String getCanonicalClassName(Class<? extends BaseFragment> clazz) {
        // Class.getCanonicalName returns null for anonymous and local classes.
        return clazz.getCanonicalName();
    }

    public static List<String> getCanonicalClassNames(List<Class<? extends BaseFragment>> classes) {
        // Keeps the input order and any duplicates.
        List<String> names = new ArrayList<>();
        for (Class<? extends BaseFragment> clazz : classes) {
            names.add(getCanonicalClassName(clazz));
        }
        return names;
    }

    /**
     * Get the layout config for the current page.
     * If none is defined it returns the global one.
     *
     * @param fallback the layout to be used if there is no config for this page.
     * @return The LayoutConfig for the page.
     */
    @NonNull
    public LayoutConfig getLayoutConfigOrDefault(@NonNull LayoutConfig fallback) {
        // Each getPageConfig call looks up Config again and resolves the page by getPageId.
        if (getPageConfig() != null && getPageConfig().getLayout() != null) {
            return getPageConfig().getLayout();
        }

        return fallback;
    }

    public PageConfig getPageConfig() {
        // Returns null when no Config is registered. Otherwise the lookup uses this fragment's
        // page id.
        if (Components.get(Config.class) != null) {
            return Components.get(Config.class).getContentConfig()
                    .getPageConfig(getPageId());
        }
        return null;
    }

    /**
     * @return The id of the page that this class represents.
     * The id is used to get the page config.
     */
    public String getPageId() {
        return "";
    }

    /**
     * @return The class name based on the current fragment.
     */
    public String getFragmentClassName() {
        // Uses the runtime class, so a subclass reports its own name.
        return getCanonicalClassName(this.getClass());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getView() != null && getView().getViewTreeObserver() != null) {
            getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
        }

        if (backgroundTarget != null) {
            // Uses the same application context that started the load. Clearing cancels any
            // pending image request, and the target's onResourceCleared resets the background.
            Glide.with(requireContext().getApplicationContext()).clear(backgroundTarget);
            backgroundTarget = null;
        }
    }

    /**
     * @return If the current fragment is resumed, not hidden and its view is shown.
     */
    public boolean isShownAndActive() {
        // All four conditions must hold. View.isShown also requires every ancestor to be visible.
        return isResumed() && !isHidden() && getView() != null && getView().isShown();
    }

    /**
     * @return True if the current page contains a fullscreen player.
     */
    public boolean isFullscreenPlayer() {
        return false;
    }

    public void requestInitialFocus() {
    }

    public boolean handleFocusChange(boolean focus) {
        // Returning false means the event or change was not consumed here.
        return false;
    }

    public boolean handleKeyDown(KeyEvent event) {
        return false;
    }

    public boolean handleKeyUp(KeyEvent event) {
        return false;
    }

    public boolean handleKeyLongPress(KeyEvent event) {
        return false;
    }

    public void onFragmentShown() {
    }

    /**
     * Called on each user interaction (key press or touch) while the fragment is shown.
     */
    public void onUserInteraction() {
    }

    /**
     * Return the focus to the last focused view.
     */
    public void restoreFocus() {
        if (focusedView != null) {
            // Does nothing until a descendant has received focus at least once.
            focusedView.requestFocus();
        }
    }

    /**
     * Does nothing when there is no view. Otherwise the config label decides the background: an
     * empty label gives a color, a label that translates to a valid URL is loaded through Glide,
     * and any other text is looked up as a drawable name.
     */
    public void updateBackground() {
        View view = getView();

        if (view == null) {
            return;
        }

        if (backgroundTarget == null) {
            backgroundTarget = new BackgroundDrawableTarget(getView());
        }

        final Context context = requireContext().getApplicationContext();
        // Cancels any earlier image load first, so a late image cannot overwrite the background
        // chosen below.
        Glide.with(context).clear(backgroundTarget);

        UnsafeLayoutConfig backgroundConfig = getLayoutConfigOrDefault(layoutConfig);
        final String definition = backgroundConfig.getLabel();

        // For example, with a light theme and no label, the background is getBackgroundColorLight.
        // A MiniEpgFragment always uses the dark overlay color instead.
        if (TextUtils.isEmpty(definition)) {
            int backgroundColor = backgroundConfig.getOverlayBackgroundColorDark();
            // Mini EPG keeps the default color.
            if (!(this instanceof MiniEpgFragment)) {
                backgroundColor = useAltBackground
                        ? backgroundConfig.getBackgroundColorLight() : backgroundConfig.getBackgroundColorDark();
            }

            Log.d(logTag, "setting background color[" + backgroundColor + "]");
            view.setBackgroundColor(backgroundColor);
        } else {
            // The label is a translation key. Its translated text is either an image URL or a
            // drawable name.
            final String description = stringResolver.translate(definition);
            if (URLUtil.isValidUrl(description)) {
                Log.d(logTag, "setting background image[" + description + "]");
                Glide.with(context).load(description).into(backgroundTarget);
            } else {
                final int drawableId = ThemeDrawables.getDrawableIdByName(description, context);
                // An id of 0 means no drawable has that name, and the background is left
                // untouched.
                if (drawableId != 0) {
                    Log.d(logTag, "setting background resource[" + description + "]");
                    view.setBackgroundResource(drawableId);
                }
            }
        }
    }

    /**
     * Glide target that sets the loaded drawable as the view background, so it works on any View
     * rather than only an ImageView.
     */
    private static final class BackgroundDrawableTarget extends CustomViewTarget<View, Drawable> {
        public BackgroundDrawableTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Uses the error drawable if Glide supplies one. Otherwise the background is removed.
            if (errorDrawable != null) {
                view.setBackground(errorDrawable);
            } else {
                view.setBackgroundResource(0);
            }
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
            // Called when the request is cleared or cancelled. It shows the placeholder if there
            // is one, or no background.
            if (placeholder != null) {
                view.setBackground(placeholder);
            } else {
                view.setBackgroundResource(0);
            }
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            view.setBackground(resource);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getView() != null) {
            if (getView().getViewTreeObserver() != null) {
                // The listener is registered once per view creation and unregistered in
                // onDestroyView.
                getView().getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
            }
            updateBackground();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast depends on the activity's application context being the Application object.
        application = (Application) requireActivity().getApplicationContext();
    }

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean isOfClass(Class<? extends BaseFragment> checkedClass) {
        // Compares exact canonical names, so an instance of a subclass of checkedClass does not
        // match.
        return getFragmentClassName().equals(getCanonicalClassName(checkedClass));
    }

    public BackgroundPlayerType getBackgroundPlayerType() {
        // Returns null when there is no page config, no layout, or no player type in that layout.
        PageConfig pageConfig = getPageConfig();
        if (pageConfig != null && pageConfig.getLayout() != null) {
            pageConfig.getLayout();
            BackgroundPlayerType backgroundPlayerType = pageConfig.getLayout().getPlayerType();
            if (backgroundPlayerType != null) {
                return backgroundPlayerType;
            }
        }
        return null;
    }
}
