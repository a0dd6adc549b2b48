/*
 * Binds the image_checkbox_preference layout: a RelativeLayout root holding a CheckBox, an
 * ImageView and a TextView. inflate creates the views without attaching them, adds them to the
 * parent only when asked, and passes the root to bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first missing one.
 */
package com.sytetro.garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytetro.garden.R;

public final class ImageCheckboxPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkImageCheckbox;

  @NonNull
  public final ImageView imImageCheckbox;

  @NonNull
  public final TextView textImageCheckbox;

  private ImageCheckboxPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkImageCheckbox, @NonNull ImageView imImageCheckbox,
      @NonNull TextView textImageCheckbox) {
    this.rootView = rootView;
    this.checkImageCheckbox = checkImageCheckbox;
    this.imImageCheckbox = imImageCheckbox;
    this.textImageCheckbox = textImageCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCheckboxPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCheckboxPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the call returns the inflated root itself rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.image_checkbox_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCheckboxPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break exits to the throw with the id that failed, so the
    // checkbox is reported before the image or text if several are missing.
    missingId: {
      id = R.id.check_image_checkbox;
      CheckBox checkImageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkImageCheckbox == null) {
        break missingId;
      }

      id = R.id.im_image_checkbox;
      ImageView imImageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imImageCheckbox == null) {
        break missingId;
      }

      id = R.id.text_image_checkbox;
      TextView textImageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textImageCheckbox == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ImageCheckboxPreferenceBinding((RelativeLayout) rootView, checkImageCheckbox,
          imImageCheckbox, textImageCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
