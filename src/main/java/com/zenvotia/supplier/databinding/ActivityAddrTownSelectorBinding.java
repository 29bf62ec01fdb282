/*
 * Maps the activity_addr_town_selector layout to a binding with two RecyclerViews, named town and
 * village, under a LinearLayout root. inflate turns the layout into a view tree and passes the
 * root to bind. bind resolves both lists by ID and returns them in an immutable object, or throws
 * if one is absent.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityAddrTownSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addrRecyelerviewTown;

  @NonNull
  public final RecyclerView addrRecyelerviewVillage;

  private ActivityAddrTownSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addrRecyelerviewTown,
      @NonNull RecyclerView addrRecyelerviewVillage) {
    this.rootView = rootView;
    this.addrRecyelerviewTown = addrRecyelerviewTown;
    this.addrRecyelerviewVillage = addrRecyelerviewVillage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrTownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrTownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate with attachToRoot false returns the layout's own root rather than the
    // parent, which bind needs for its cast and lookups. The optional addView then attaches that
    // root.
    View root = inflater.inflate(R.layout.activity_addr_town_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrTownSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only two lookups, a missing town list is reported before the village list is even
      // searched.
      id = R.id.addr_recyelerview_town;
      RecyclerView addrRecyelerviewTown = rootView.findViewById(id);
      if (addrRecyelerviewTown == null) {
        break missingId;
      }

      id = R.id.addr_recyelerview_village;
      RecyclerView addrRecyelerviewVillage = rootView.findViewById(id);
      if (addrRecyelerviewVillage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityAddrTownSelectorBinding((LinearLayout) rootView, addrRecyelerviewTown,
          addrRecyelerviewVillage);
    }
    // Reaching this line means one lookup returned null, and id still holds that view's ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
