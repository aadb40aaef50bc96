/*
 * Holds the views of the progress_button layout: title text, action button, progress bar and
 * subtitle text under a RelativeLayout root. inflate creates the layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up each child by id and constructs the binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ProgressButtonBinding implements ViewBinding {
  /**
   * bind casts rootView to RelativeLayout. Binding a view with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontTextView subtitleText;

  private ProgressButtonBinding(@NonNull RelativeLayout root, @NonNull FontTextView titleText,
      @NonNull Button actionButton, @NonNull ProgressBar progressBar,
      @NonNull FontTextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_button, parent, false);
    // The view is added after inflating detached. This keeps the inflate call identical for both
    // cases, with the flag deciding attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. The break skips
    // construction and falls through to the message built from the current id.
    missingId: {
      id = R.id.progress_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ProgressButtonBinding((RelativeLayout) rootView, titleText, actionButton,
          progressBar, subtitleText);
    }
    // Converts the numeric id into its resource name so the exception shows the missing view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
