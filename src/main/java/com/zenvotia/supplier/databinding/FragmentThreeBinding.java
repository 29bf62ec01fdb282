/*
 * Holds the fragment_three layout, a ConstraintLayout root with no child views bound by id.
 * inflate builds the tree from the layout resource and passes it to bind. bind does no id lookups,
 * just a null check and a cast that throws ClassCastException if the root is another type.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

import java.util.Objects;

public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentThreeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentThreeBinding((ConstraintLayout) rootView);
  }
}
