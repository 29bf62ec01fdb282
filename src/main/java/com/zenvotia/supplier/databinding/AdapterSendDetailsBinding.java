/*
 * Wraps one inflated instance of the adapter_send_details layout and exposes its thirteen required
 * child views as typed final fields, so callers reach them without repeated lookups. Control
 * passes from either inflate overload into bind, which finds every child by id under the given
 * root and hands them all to the private constructor. bind can also be called on a view already
 * inflated from this layout elsewhere. A binding comes only from bind, so each public field is set
 * to a view that existed when it was built; if the layout lacks any of them, bind throws instead
 * of returning.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterSendDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEditSendDetails;

  @NonNull
  public final Button btnPrintSendDetails;

  @NonNull
  public final Button btnSendSendDetails;

  @NonNull
  public final ImageView ivSendFull;

  @NonNull
  public final ImageView ivVipSendDetails;

  @NonNull
  public final RecyclerView recyclerToolSendDetail;

  @NonNull
  public final TextView tvCreateNumSendDetails;

  @NonNull
  public final TextView tvCreatePriceSendDetails;

  @NonNull
  public final TextView tvNameSendDetails;

  @NonNull
  public final TextView tvSendNumSendDetails;

  @NonNull
  public final TextView tvSendPriceSendDetails;

  @NonNull
  public final TextView tvToolAddSendDetails;

  @NonNull
  public final TextView tvToolNumSendDetails;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private AdapterSendDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEditSendDetails, @NonNull Button btnPrintSendDetails,
      @NonNull Button btnSendSendDetails, @NonNull ImageView ivSendFull,
      @NonNull ImageView ivVipSendDetails, @NonNull RecyclerView recyclerToolSendDetail,
      @NonNull TextView tvCreateNumSendDetails, @NonNull TextView tvCreatePriceSendDetails,
      @NonNull TextView tvNameSendDetails, @NonNull TextView tvSendNumSendDetails,
      @NonNull TextView tvSendPriceSendDetails, @NonNull TextView tvToolAddSendDetails,
      @NonNull TextView tvToolNumSendDetails) {
    this.rootView = rootView;
    this.btnEditSendDetails = btnEditSendDetails;
    this.btnPrintSendDetails = btnPrintSendDetails;
    this.btnSendSendDetails = btnSendSendDetails;
    this.ivSendFull = ivSendFull;
    this.ivVipSendDetails = ivVipSendDetails;
    this.recyclerToolSendDetail = recyclerToolSendDetail;
    this.tvCreateNumSendDetails = tvCreateNumSendDetails;
    this.tvCreatePriceSendDetails = tvCreatePriceSendDetails;
    this.tvNameSendDetails = tvNameSendDetails;
    this.tvSendNumSendDetails = tvSendNumSendDetails;
    this.tvSendPriceSendDetails = tvSendPriceSendDetails;
    this.tvToolAddSendDetails = tvToolAddSendDetails;
    this.tvToolNumSendDetails = tvToolNumSendDetails;
  }

  /**
   * Returns the same root on every call; all the public child fields lie inside this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static AdapterSendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Passing parent still lets the inflater build
    // layout parameters for that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_send_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the binding returned is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with findViewById, which searches rootView and its descendants, in the order
   * the fields are declared. The labelled block lets one failure path serve all thirteen lookups,
   * because at a break id holds the id of the view just tried.
   */
  @NonNull
  public static AdapterSendDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_edit_send_details;
      Button btnEditSendDetails = rootView.findViewById(id);
      if (btnEditSendDetails == null) {
        break missingId;
      }

      id = R.id.btn_print_send_details;
      Button btnPrintSendDetails = rootView.findViewById(id);
      if (btnPrintSendDetails == null) {
        break missingId;
      }

      id = R.id.btn_send_send_details;
      Button btnSendSendDetails = rootView.findViewById(id);
      if (btnSendSendDetails == null) {
        break missingId;
      }

      id = R.id.iv_send_full;
      ImageView ivSendFull = rootView.findViewById(id);
      if (ivSendFull == null) {
        break missingId;
      }

      id = R.id.iv_vip_send_details;
      ImageView ivVipSendDetails = rootView.findViewById(id);
      if (ivVipSendDetails == null) {
        break missingId;
      }

      id = R.id.recycler_tool_send_detail;
      RecyclerView recyclerToolSendDetail = rootView.findViewById(id);
      if (recyclerToolSendDetail == null) {
        break missingId;
      }

      id = R.id.tv_create_num_send_details;
      TextView tvCreateNumSendDetails = rootView.findViewById(id);
      if (tvCreateNumSendDetails == null) {
        break missingId;
      }

      id = R.id.tv_create_price_send_details;
      TextView tvCreatePriceSendDetails = rootView.findViewById(id);
      if (tvCreatePriceSendDetails == null) {
        break missingId;
      }

      id = R.id.tv_name_send_details;
      TextView tvNameSendDetails = rootView.findViewById(id);
      if (tvNameSendDetails == null) {
        break missingId;
      }

      id = R.id.tv_send_num_send_details;
      TextView tvSendNumSendDetails = rootView.findViewById(id);
      if (tvSendNumSendDetails == null) {
        break missingId;
      }

      id = R.id.tv_send_price_send_details;
      TextView tvSendPriceSendDetails = rootView.findViewById(id);
      if (tvSendPriceSendDetails == null) {
        break missingId;
      }

      id = R.id.tv_tool_add_send_details;
      TextView tvToolAddSendDetails = rootView.findViewById(id);
      if (tvToolAddSendDetails == null) {
        break missingId;
      }

      id = R.id.tv_tool_num_send_details;
      TextView tvToolNumSendDetails = rootView.findViewById(id);
      if (tvToolNumSendDetails == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root is cast only after the
      // children are found, so a wrong root type surfaces as ClassCastException rather than the
      // missing-view error.
      return new AdapterSendDetailsBinding((RelativeLayout) rootView, btnEditSendDetails,
          btnPrintSendDetails, btnSendSendDetails, ivSendFull, ivVipSendDetails,
          recyclerToolSendDetail, tvCreateNumSendDetails, tvCreatePriceSendDetails,
          tvNameSendDetails, tvSendNumSendDetails, tvSendPriceSendDetails, tvToolAddSendDetails,
          tvToolNumSendDetails);
    }
    // Example: if R.id.btn_edit_send_details is found but R.id.btn_print_send_details is not, the
    // second check breaks with id set to the latter, and getResourceName turns it into a
    // package:id/btn_print_send_details string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
