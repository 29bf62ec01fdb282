/*
 * Binds one adapter_bluetooth layout and exposes its name text view and its right-side image as
 * fields. The inflate overloads end in bind. bind looks up both views by id and throws if either
 * is absent, so a returned binding never holds a null view.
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

public final class AdapterBluetoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemBluetoothName;

  @NonNull
  public final ImageView itemBluetoothRight;

  private AdapterBluetoothBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemBluetoothName, @NonNull ImageView itemBluetoothRight) {
    this.rootView = rootView;
    this.itemBluetoothName = itemBluetoothName;
    this.itemBluetoothRight = itemBluetoothRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which yields a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not the parent, because attachToRoot is false; a given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_bluetooth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_bluetooth_name;
      TextView itemBluetoothName = rootView.findViewById(id);
      if (itemBluetoothName == null) {
        break missingId;
      }

      id = R.id.item_bluetooth_right;
      ImageView itemBluetoothRight = rootView.findViewById(id);
      if (itemBluetoothRight == null) {
        break missingId;
      }

      // Works only when the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdapterBluetoothBinding((RelativeLayout) rootView, itemBluetoothName,
          itemBluetoothRight);
    }
    // getResourceName maps the saved int id back to its package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
