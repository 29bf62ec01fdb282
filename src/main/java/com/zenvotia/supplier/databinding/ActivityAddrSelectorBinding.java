/*
 * Holds the three RecyclerViews of the activity_addr_selector layout, named for city, district and
 * province, beside its LinearLayout root. inflate creates the tree and delegates to bind, which is
 * also the entry point for a tree built elsewhere. Each field is final and set once in the private
 * constructor, so a binding refers to one tree for its whole life.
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

public final class ActivityAddrSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addrRecyelerviewCity;

  @NonNull
  public final RecyclerView addrRecyelerviewDistrict;

  @NonNull
  public final RecyclerView addrRecyelerviewProvince;

  private ActivityAddrSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addrRecyelerviewCity,
      @NonNull RecyclerView addrRecyelerviewDistrict,
      @NonNull RecyclerView addrRecyelerviewProvince) {
    this.rootView = rootView;
    this.addrRecyelerviewCity = addrRecyelerviewCity;
    this.addrRecyelerviewDistrict = addrRecyelerviewDistrict;
    this.addrRecyelerviewProvince = addrRecyelerviewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_addr_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is city, district, province. It decides which ID is named when several
      // are missing; with district and province both absent, the error names district.
      id = R.id.addr_recyelerview_city;
      RecyclerView addrRecyelerviewCity = rootView.findViewById(id);
      if (addrRecyelerviewCity == null) {
        break missingId;
      }

      id = R.id.addr_recyelerview_district;
      RecyclerView addrRecyelerviewDistrict = rootView.findViewById(id);
      if (addrRecyelerviewDistrict == null) {
        break missingId;
      }

      id = R.id.addr_recyelerview_province;
      RecyclerView addrRecyelerviewProvince = rootView.findViewById(id);
      if (addrRecyelerviewProvince == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityAddrSelectorBinding((LinearLayout) rootView, addrRecyelerviewCity,
          addrRecyelerviewDistrict, addrRecyelerviewProvince);
    }
    // The numeric ID left in id after the break is converted to its resource name so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
