/*
 * Binds the details_overview layout, rooted at a DetailsOverviewConstraintLayout, to a top and a
 * bottom group of views: a markers view, an icons container and an info row in each. inflate
 * creates the layout detached, attaches it if asked, and hands it to bind. bind resolves the six
 * children in order and throws on the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.details.presenter.DetailsOverviewConstraintLayout;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

public final class DetailsOverviewBinding2 implements ViewBinding {
  @NonNull
  private final DetailsOverviewConstraintLayout rootView;

  /**
   * Holds the view with id details_overview_icons_bottom.
   */
  @NonNull
  public final OrderedIconsContainer detailsSeriesIconContainer;

  /**
   * Holds the view with id details_overview_icons_top.
   */
  @NonNull
  public final OrderedIconsContainer detailsIconContainer;

  @NonNull
  public final LinearLayout infoBottom;

  @NonNull
  public final LinearLayout infoTop;

  @NonNull
  public final ContentMarkersView markersBottom;

  /**
   * Holds the view with id details_overview_markers_top.
   */
  @NonNull
  public final ContentMarkersView detailsContentMarker;

  /**
   * Parameters follow bind's lookup order, top group first and then bottom. The two
   * ContentMarkersView, two OrderedIconsContainer and two LinearLayout parameters share types in
   * pairs, so a swap would compile silently.
   */
  private DetailsOverviewBinding2(@NonNull DetailsOverviewConstraintLayout rootView,
      @NonNull ContentMarkersView detailsContentMarker, @NonNull OrderedIconsContainer detailsIconContainer,
      @NonNull LinearLayout infoTop, @NonNull ContentMarkersView markersBottom,
      @NonNull OrderedIconsContainer detailsSeriesIconContainer, @NonNull LinearLayout infoBottom) {
    this.rootView = rootView;
    this.detailsContentMarker = detailsContentMarker;
    this.detailsIconContainer = detailsIconContainer;
    this.infoTop = infoTop;
    this.markersBottom = markersBottom;
    this.detailsSeriesIconContainer = detailsSeriesIconContainer;
    this.infoBottom = infoBottom;
  }

  @Override
  @NonNull
  public DetailsOverviewConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsOverviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsOverviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its root is returned. Attaching happens only through
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.details_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsOverviewBinding2 bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup target, so on a break it names the missing view. For
    // instance, a missing details_overview_info_top stops the search after three lookups, and the
    // message names that id.
    missingId: {
      id = R.id.details_overview_markers_top;
      ContentMarkersView detailsContentMarker = ViewBindings.findChildViewById(rootView, id);
      if (detailsContentMarker == null) {
        break missingId;
      }

      id = R.id.details_overview_icons_top;
      OrderedIconsContainer detailsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsIconContainer == null) {
        break missingId;
      }

      id = R.id.details_overview_info_top;
      LinearLayout infoTop = ViewBindings.findChildViewById(rootView, id);
      if (infoTop == null) {
        break missingId;
      }

      id = R.id.details_overview_markers_bottom;
      ContentMarkersView markersBottom = ViewBindings.findChildViewById(rootView, id);
      if (markersBottom == null) {
        break missingId;
      }

      id = R.id.details_overview_icons_bottom;
      OrderedIconsContainer detailsSeriesIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsSeriesIconContainer == null) {
        break missingId;
      }

      id = R.id.details_overview_info_bottom;
      LinearLayout infoBottom = ViewBindings.findChildViewById(rootView, id);
      if (infoBottom == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException when the root is any other view type.
      return new DetailsOverviewBinding2((DetailsOverviewConstraintLayout) rootView, detailsContentMarker,
          detailsIconContainer, infoTop, markersBottom, detailsSeriesIconContainer, infoBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
