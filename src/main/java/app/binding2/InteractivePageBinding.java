/*
 * Binds the interactive page layout: an image, an included content block, a progress bar, a
 * modular page view and a sub-menu, all found beneath a RelativeLayout root. The included block is
 * not stored as a raw view but wrapped by FontTextViewBinding.bind, so callers reach its children
 * through that nested binding. inflate defers to bind, and bind either returns a holder with all
 * five parts or throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.home.view.InteractiveModularPageView;
import tv.caldelio.threeready.ui.menu.view.SubMenuView;

public final class InteractivePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Nested binding for the included pageContent view rather than the view itself.
   */
  @NonNull
  public final FontTextViewBinding contentLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final InteractiveModularPageView pageView;

  @NonNull
  public final SubMenuView subMenu;

  private InteractivePageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull FontTextViewBinding contentLayout, @NonNull ProgressBar progress,
      @NonNull InteractiveModularPageView pageView, @NonNull SubMenuView subMenu) {
    this.root = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.progress = progress;
    this.pageView = pageView;
    this.subMenu = subMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InteractivePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.interactive_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractivePageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.pageImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pageContent;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The nested bind runs before progressBar and the later views are looked up, so any failure
      // it raises surfaces ahead of the checks on those views.
      FontTextViewBinding binding_contentLayout = FontTextViewBinding.bind(contentLayout);

      id = R.id.progressBar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.modularPage;
      InteractiveModularPageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.subMenu;
      SubMenuView subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new InteractivePageBinding((RelativeLayout) rootView, image, binding_contentLayout,
          progress, pageView, subMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
