/*
 * Gives typed access to the views of the activity_add_tool layout: a button, two EditTexts and a
 * RecyclerView under a LinearLayout root. Both inflate overloads create the tree from that layout
 * and pass its root to bind. bind finds each of the four children by ID in a fixed order and
 * builds an immutable holder around them and the root.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityAddToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSubmitAddTool;

  @NonNull
  public final EditText etNameAddTool;

  @NonNull
  public final EditText etPriceAddTool;

  @NonNull
  public final RecyclerView rvAddTool;

  private ActivityAddToolBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSubmitAddTool, @NonNull EditText etNameAddTool,
      @NonNull EditText etPriceAddTool, @NonNull RecyclerView rvAddTool) {
    this.rootView = rootView;
    this.bntSubmitAddTool = bntSubmitAddTool;
    this.etNameAddTool = etNameAddTool;
    this.etPriceAddTool = etPriceAddTool;
    this.rvAddTool = rvAddTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_tool, parent, false);
    // Attaching happens only after inflation, so the tree is complete when bind runs on it. With
    // attachToParent false, the parent only shapes the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. Because id is updated just before
      // each search, the code after the block reports exactly the view that was not found.
      id = R.id.bnt_submit_add_tool;
      Button bntSubmitAddTool = rootView.findViewById(id);
      if (bntSubmitAddTool == null) {
        break missingId;
      }

      id = R.id.et_name_add_tool;
      EditText etNameAddTool = rootView.findViewById(id);
      if (etNameAddTool == null) {
        break missingId;
      }

      id = R.id.et_price_add_tool;
      EditText etPriceAddTool = rootView.findViewById(id);
      if (etPriceAddTool == null) {
        break missingId;
      }

      id = R.id.rv_add_tool;
      RecyclerView rvAddTool = rootView.findViewById(id);
      if (rvAddTool == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and getRoot later returns this same object.
      return new ActivityAddToolBinding((LinearLayout) rootView, bntSubmitAddTool, etNameAddTool,
          etPriceAddTool, rvAddTool);
    }
    // getResourceName gives the full name of the missing ID. For example, when only the list is
    // absent, the name ends in id/rv_add_tool, and the lookup failure becomes a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
