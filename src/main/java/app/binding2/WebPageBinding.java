/*
 * Binds the web_page layout, which has a FrameLayout root, a FrameLayout container child and a
 * WebView. inflate creates the layout, optionally adds it to a parent, and calls bind. bind finds
 * the container and the WebView by id and returns the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Found by id as a child, so it is a different FrameLayout from root even though both have the
   * same type.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webView;

  private WebPageBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull WebView webView) {
    this.root = root;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up first, so when both views are missing the error names
      // web_container.
      id = R.id.web_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout. The two lookups above guarantee both child fields are
      // non-null.
      return new WebPageBinding((FrameLayout) rootView, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
