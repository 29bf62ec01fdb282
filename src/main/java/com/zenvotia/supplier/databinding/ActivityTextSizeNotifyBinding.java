/*
 * Gives typed access to a RelativeLayout-rooted layout holding four ImageView and RelativeLayout
 * pairs plus one TextView. The inflate overloads create the view tree and pass its root to bind.
 * bind resolves the nine views by id in a fixed order and builds the binding through the private
 * constructor only when none is null. Otherwise it throws NullPointerException naming the first id
 * not found. The binding keeps the root for getRoot and exposes each child as a public final
 * field.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityTextSizeNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView textsizeBigIcon;

  @NonNull
  public final RelativeLayout textsizeBigRl;

  @NonNull
  public final ImageView textsizeSecondaryIcon;

  @NonNull
  public final RelativeLayout textsizeSecondaryRl;

  @NonNull
  public final ImageView textsizeSmallIcon;

  @NonNull
  public final RelativeLayout textsizeSmallRl;

  @NonNull
  public final ImageView textsizeStandardIcon;

  @NonNull
  public final RelativeLayout textsizeStandardRl;

  @NonNull
  public final TextView textsizeSubmit;

  /**
   * Private, so every binding comes from bind with nine non-null views.
   */
  private ActivityTextSizeNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView textsizeBigIcon, @NonNull RelativeLayout textsizeBigRl,
      @NonNull ImageView textsizeSecondaryIcon, @NonNull RelativeLayout textsizeSecondaryRl,
      @NonNull ImageView textsizeSmallIcon, @NonNull RelativeLayout textsizeSmallRl,
      @NonNull ImageView textsizeStandardIcon, @NonNull RelativeLayout textsizeStandardRl,
      @NonNull TextView textsizeSubmit) {
    this.rootView = rootView;
    this.textsizeBigIcon = textsizeBigIcon;
    this.textsizeBigRl = textsizeBigRl;
    this.textsizeSecondaryIcon = textsizeSecondaryIcon;
    this.textsizeSecondaryRl = textsizeSecondaryRl;
    this.textsizeSmallIcon = textsizeSmallIcon;
    this.textsizeSmallRl = textsizeSmallRl;
    this.textsizeStandardIcon = textsizeStandardIcon;
    this.textsizeStandardRl = textsizeStandardRl;
    this.textsizeSubmit = textsizeSubmit;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextSizeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so XML layout parameters on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextSizeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself. That matters
    // because bind casts this root to RelativeLayout, whereas attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_text_size_notify, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextSizeNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches the root and its descendants, and each result is cast to the field's
    // type, so a view of the wrong type with a matching id throws ClassCastException rather than
    // breaking out. Only a null result reaches the throw.
    missingId: {
      id = R.id.textsize_big_icon;
      ImageView textsizeBigIcon = (ImageView) rootView.findViewById(id);
      if (textsizeBigIcon == null) {
        break missingId;
      }

      id = R.id.textsize_big_rl;
      // The row containers are RelativeLayouts like the root, so each cast here requires the view
      // with this id to be a RelativeLayout too.
      RelativeLayout textsizeBigRl = (RelativeLayout) rootView.findViewById(id);
      if (textsizeBigRl == null) {
        break missingId;
      }

      id = R.id.textsize_secondary_icon;
      ImageView textsizeSecondaryIcon = (ImageView) rootView.findViewById(id);
      if (textsizeSecondaryIcon == null) {
        break missingId;
      }

      id = R.id.textsize_secondary_rl;
      RelativeLayout textsizeSecondaryRl = (RelativeLayout) rootView.findViewById(id);
      if (textsizeSecondaryRl == null) {
        break missingId;
      }

      id = R.id.textsize_small_icon;
      ImageView textsizeSmallIcon = (ImageView) rootView.findViewById(id);
      if (textsizeSmallIcon == null) {
        break missingId;
      }

      id = R.id.textsize_small_rl;
      RelativeLayout textsizeSmallRl = (RelativeLayout) rootView.findViewById(id);
      if (textsizeSmallRl == null) {
        break missingId;
      }

      id = R.id.textsize_standard_icon;
      ImageView textsizeStandardIcon = (ImageView) rootView.findViewById(id);
      if (textsizeStandardIcon == null) {
        break missingId;
      }

      id = R.id.textsize_standard_rl;
      RelativeLayout textsizeStandardRl = (RelativeLayout) rootView.findViewById(id);
      if (textsizeStandardRl == null) {
        break missingId;
      }

      id = R.id.textsize_submit;
      TextView textsizeSubmit = (TextView) rootView.findViewById(id);
      if (textsizeSubmit == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root itself must be a
      // RelativeLayout or this cast throws.
      return new ActivityTextSizeNotifyBinding((RelativeLayout) rootView, textsizeBigIcon,
          textsizeBigRl, textsizeSecondaryIcon, textsizeSecondaryRl, textsizeSmallIcon,
          textsizeSmallRl, textsizeStandardIcon, textsizeStandardRl, textsizeSubmit);
    }
    // For example, if textsize_small_rl is missing, the first five lookups succeed, id holds
    // textsize_small_rl's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
