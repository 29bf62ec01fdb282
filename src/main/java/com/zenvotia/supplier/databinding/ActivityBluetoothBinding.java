/*
 * Binds the activity_bluetooth layout, whose RelativeLayout root holds one RecyclerView. inflate
 * creates the tree and calls bind, which finds that list by ID. bind then returns the list with
 * the root, or throws naming the ID if it is absent.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityBluetoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bluetoothRecycler;

  private ActivityBluetoothBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bluetoothRecycler) {
    this.rootView = rootView;
    this.bluetoothRecycler = bluetoothRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. The optional addView then places
    // it in the parent.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bluetooth_recycler;
      RecyclerView bluetoothRecycler = rootView.findViewById(id);
      if (bluetoothRecycler == null) {
        break missingId;
      }

      // With a single lookup, the labeled block only separates success from the one failure case.
      // The cast requires the root to be a RelativeLayout.
      return new ActivityBluetoothBinding((RelativeLayout) rootView, bluetoothRecycler);
    }
    // getResourceName turns bluetooth_recycler's numeric ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
