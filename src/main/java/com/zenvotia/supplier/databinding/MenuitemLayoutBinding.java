/*
 * Gives typed access to the seven child views of the menuitem_layout layout under a LinearLayout
 * root: two plain Views, three ImageViews and two TextViews. inflate creates the tree and passes
 * it to bind, which checks the ids in a fixed order and either returns a holder with every field
 * set or throws for the first id it cannot find. The constructor is private and is reached only
 * after all lookups succeed, so no field of an instance is null.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class MenuitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View because bind assigns it without a cast, so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View divideAreaView;

  @NonNull
  public final View divideLineView;

  @NonNull
  public final ImageView menuitemImgJump;

  @NonNull
  public final ImageView menuitemImgicon;

  @NonNull
  public final ImageView menuitemRedHint;

  @NonNull
  public final TextView menuitemTextHint;

  @NonNull
  public final TextView menuitemTextTitle;

  private MenuitemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divideAreaView,
      @NonNull View divideLineView, @NonNull ImageView menuitemImgJump,
      @NonNull ImageView menuitemImgicon, @NonNull ImageView menuitemRedHint,
      @NonNull TextView menuitemTextHint, @NonNull TextView menuitemTextTitle) {
    this.rootView = rootView;
    this.divideAreaView = divideAreaView;
    this.divideLineView = divideLineView;
    this.menuitemImgJump = menuitemImgJump;
    this.menuitemImgicon = menuitemImgicon;
    this.menuitemRedHint = menuitemRedHint;
    this.menuitemTextHint = menuitemTextHint;
    this.menuitemTextTitle = menuitemTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menuitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two divider views are found without a cast, so these lookups can fail only by
      // returning null. The later ones can also throw ClassCastException when the view found is
      // not an ImageView or TextView.
      id = R.id.divide_area_view;
      View divideAreaView = rootView.findViewById(id);
      if (divideAreaView == null) {
        break missingId;
      }

      id = R.id.divide_line_view;
      View divideLineView = rootView.findViewById(id);
      if (divideLineView == null) {
        break missingId;
      }

      id = R.id.menuitem_ImgJump;
      ImageView menuitemImgJump = (ImageView) rootView.findViewById(id);
      if (menuitemImgJump == null) {
        break missingId;
      }

      id = R.id.menuitem_Imgicon;
      ImageView menuitemImgicon = (ImageView) rootView.findViewById(id);
      if (menuitemImgicon == null) {
        break missingId;
      }

      id = R.id.menuitem_red_hint;
      ImageView menuitemRedHint = (ImageView) rootView.findViewById(id);
      if (menuitemRedHint == null) {
        break missingId;
      }

      id = R.id.menuitem_text_hint;
      TextView menuitemTextHint = (TextView) rootView.findViewById(id);
      if (menuitemTextHint == null) {
        break missingId;
      }

      // Example: if every id but menuitem_text_title is found, id holds R.id.menuitem_text_title
      // when the block is left, and the message names that id.
      id = R.id.menuitem_text_title;
      TextView menuitemTextTitle = (TextView) rootView.findViewById(id);
      if (menuitemTextTitle == null) {
        break missingId;
      }

      return new MenuitemLayoutBinding((LinearLayout) rootView, divideAreaView, divideLineView,
          menuitemImgJump, menuitemImgicon, menuitemRedHint, menuitemTextHint, menuitemTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
