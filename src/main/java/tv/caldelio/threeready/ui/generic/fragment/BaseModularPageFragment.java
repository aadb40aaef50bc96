/*
 * Shared setup and teardown for modular page screens. Each subclass supplies the container and the
 * empty-message view. createModularPageView inflates a fresh ModularPageView, stops and removes
 * whatever pages the container already held, adds the new view and registers this fragment as its
 * load listener. onDestroy reverses this: it hides the empty view, resets and detaches the
 * container, cancels loading on every ModularPageView child, and drops the adapter while the
 * context is still alive.
 */
package tv.caldelio.threeready.ui.generic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import page.PageId;
import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.home.view.InteractiveModularPageView;
import tv.caldelio.threeready.ui.home.view.ModularPageView;
import tv.caldelio.threeready.ui.utils.ThemeDrawables;

/**
 * Base class containing common methods to initialize a modular page.
 */
public abstract class BaseModularPageFragment extends BaseFragment implements ModularPageView.PageLoadListener {

    protected final String logTag3 = LogTag.tagFor(getClass());

    protected final Translator stringResolver2 = Components.get(Translator.class);
    /**
     * Resolved from Components when the fragment is constructed, not per call.
     */
    protected final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    protected ModularPageView modularPageView;
    protected InteractiveModularPageView modularPageContainer;
    @Nullable
    protected TextView emptyView;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nothing was built, so there is nothing to tear down.
        if (modularPageContainer == null) {
            return;
        }

        hideEmptyView();
        // resetViews and setAdapter(null) run only while the context is alive. detachListeners and
        // cancelLoading always run.
        if (ThemeDrawables.isContextAlive(getContext())) {
            modularPageContainer.resetViews();
        }
        modularPageContainer.detachListeners();
        // Cancels loading on every ModularPageView in the container, not only on the one held in
        // modularPageView.
        for (int i = 0; i < modularPageContainer.getChildCount(); i++) {
            if (!(modularPageContainer.getChildAt(i) instanceof ModularPageView)) {
                continue;
            }

            ((ModularPageView) modularPageContainer.getChildAt(i)).cancelLoading();
        }
        if (modularPageView != null && ThemeDrawables.isContextAlive(getContext())) {
            modularPageView.setAdapter(null);
        }
    }

    @Override
    public void requestInitialFocus() {
        // Brings focus back to the last focused view before calling the base hook, which does
        // nothing in BaseFragment.
        if (focusedView != null) {
            focusedView.requestFocus();
        }

        super.requestInitialFocus();
    }

    protected ModularPageView createModularPageView() {
        // The view is inflated without a parent, so its XML root layout params are dropped. They
        // are set here to fill a FrameLayout.
        modularPageView = (ModularPageView) LayoutInflater.from(requireContext())
                .inflate(R.layout.modular_page_view, null);
        modularPageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Replaces any earlier container with the one the subclass creates now.
        modularPageContainer = createPageView();

        hideEmptyView();

        // If the container already holds pages, their adapters are cleared and their loads
        // cancelled before the views are removed, so no old page keeps loading into detached
        // views.
        for (int i = 0; i < modularPageContainer.getChildCount(); i++) {
            if (!(modularPageContainer.getChildAt(i) instanceof ModularPageView)) {
                continue;
            }

            ModularPageView modularPageView = (ModularPageView) modularPageContainer.getChildAt(i);
            modularPageView.setAdapter(null);
            modularPageView.cancelLoading();
        }

        modularPageContainer.removeAllViews();
        // The container is re-initialised after it is emptied. The new page view is then added
        // last.
        modularPageContainer.initViews(getContext());
        modularPageContainer.addView(modularPageView);

        modularPageView.setPageLoadListener(this);

        return modularPageView;
    }

    protected abstract void handleSelectedMenu(@NonNull PageId pageId);

    protected void onPageSelected(@NonNull String pageId) {
    }

    protected abstract TextView createEmptyView();

    protected abstract InteractiveModularPageView createPageView();

    protected void hideEmptyView() {
        if (emptyView == null) {
            return;
        }

        emptyView.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        if (emptyView == null) {
            return;
        }

        // The message text comes from a translation key, so it follows the current language.
        emptyView.setText(stringResolver2.translate("EMPTY_CONTENT_PAGES_GLOBAL"));
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores focus to the last focused view as soon as the view exists again.
        if (focusedView != null) {
            focusedView.requestFocus();
        }

        emptyView = createEmptyView();

        // The cast assumes the LayoutConfig registered in Components is an UnsafeLayoutConfig. Any
        // other type throws ClassCastException.
        UnsafeLayoutConfig layoutConfig = (UnsafeLayoutConfig) Components.get(LayoutConfig.class);

        if (emptyView != null) {
            // Only applied when the subclass returns an empty view. A null view is allowed.
            emptyView.setTextColor(layoutConfig.getSecondaryTextColorLight());
        }
    }

    protected void showEmptyContentMessage() {
        if (emptyView == null) {
            return;
        }

        emptyView.setText(stringResolver2.translate("EMPTY_CONTENT_PAGES_GLOBAL"));
        emptyView.setVisibility(View.VISIBLE);
    }
}
