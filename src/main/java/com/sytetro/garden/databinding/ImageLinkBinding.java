/*
 * Binds the image_link layout: a RelativeLayout root holding an ImageView and a TextView. inflate
 * creates the views without attaching them and adds them to the parent only on request. bind then
 * resolves both children and throws a NullPointerException that names the first id it cannot find.
 */
package com.sytetro.garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytetro.garden.R;

public final class ImageLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imImageLink;

  @NonNull
  public final TextView textImageLink;

  private ImageLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imImageLink,
      @NonNull TextView textImageLink) {
    this.rootView = rootView;
    this.imImageLink = imImageLink;
    this.textImageLink = textImageLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, which bind needs. A true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.image_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first. If both views are missing, the error reports im_image_link.
      id = R.id.im_image_link;
      ImageView imImageLink = ViewBindings.findChildViewById(rootView, id);
      if (imImageLink == null) {
        break missingId;
      }

      id = R.id.text_image_link;
      TextView textImageLink = ViewBindings.findChildViewById(rootView, id);
      if (textImageLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ImageLinkBinding((RelativeLayout) rootView, imImageLink, textImageLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
