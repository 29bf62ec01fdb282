/*
 * Gives typed access to one layout's views: a Button and ten MenuItemLayout rows under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each view by id under the
 * root and hands all of them to the private constructor. bind returns a binding with every field
 * set, or throws NullPointerException naming the first id it could not find. The fields are final,
 * so a binding never changes once built.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.zenvotia.supplier.view.MenuItemLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginoutSetting;

  @NonNull
  public final MenuItemLayout menuVersion;

  @NonNull
  public final MenuItemLayout settingCache;

  @NonNull
  public final MenuItemLayout settingFeeback;

  @NonNull
  public final MenuItemLayout settingHelp;

  @NonNull
  public final MenuItemLayout settingLogout;

  @NonNull
  public final MenuItemLayout settingMineTextsizeNotify;

  @NonNull
  public final MenuItemLayout settingNotifyMobile;

  @NonNull
  public final MenuItemLayout settingNotifyPwd;

  @NonNull
  public final MenuItemLayout settingPhone;

  @NonNull
  public final MenuItemLayout settingPolicy;

  /**
   * Private, so instances come only from bind, which null-checks every argument before calling
   * here.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginoutSetting, @NonNull MenuItemLayout menuVersion,
      @NonNull MenuItemLayout settingCache, @NonNull MenuItemLayout settingFeeback,
      @NonNull MenuItemLayout settingHelp, @NonNull MenuItemLayout settingLogout,
      @NonNull MenuItemLayout settingMineTextsizeNotify,
      @NonNull MenuItemLayout settingNotifyMobile, @NonNull MenuItemLayout settingNotifyPwd,
      @NonNull MenuItemLayout settingPhone, @NonNull MenuItemLayout settingPolicy) {
    this.rootView = rootView;
    this.btnLoginoutSetting = btnLoginoutSetting;
    this.menuVersion = menuVersion;
    this.settingCache = settingCache;
    this.settingFeeback = settingFeeback;
    this.settingHelp = settingHelp;
    this.settingLogout = settingLogout;
    this.settingMineTextsizeNotify = settingMineTextsizeNotify;
    this.settingNotifyMobile = settingNotifyMobile;
    this.settingNotifyPwd = settingNotifyPwd;
    this.settingPhone = settingPhone;
    this.settingPolicy = settingPolicy;
  }

  /**
   * Returns the root that bind received, already narrowed to LinearLayout by the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are dropped, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attachment
    // stays false so that inflate returns the layout's own root rather than the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still holding the failing id. Reaching the
    // return means all eleven views were found. Each cast throws ClassCastException if the view
    // with that id has a different type.
    missingId: {
      id = R.id.btn_loginout_setting;
      Button btnLoginoutSetting = (Button) rootView.findViewById(id);
      if (btnLoginoutSetting == null) {
        break missingId;
      }

      id = R.id.menu_version;
      MenuItemLayout menuVersion = (MenuItemLayout) rootView.findViewById(id);
      if (menuVersion == null) {
        break missingId;
      }

      id = R.id.setting_cache;
      MenuItemLayout settingCache = (MenuItemLayout) rootView.findViewById(id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.setting_feeback;
      MenuItemLayout settingFeeback = (MenuItemLayout) rootView.findViewById(id);
      if (settingFeeback == null) {
        break missingId;
      }

      id = R.id.setting_help;
      MenuItemLayout settingHelp = (MenuItemLayout) rootView.findViewById(id);
      if (settingHelp == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      MenuItemLayout settingLogout = (MenuItemLayout) rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_mine_textsizeNotify;
      MenuItemLayout settingMineTextsizeNotify = (MenuItemLayout) rootView.findViewById(id);
      if (settingMineTextsizeNotify == null) {
        break missingId;
      }

      id = R.id.setting_notifyMobile;
      MenuItemLayout settingNotifyMobile = (MenuItemLayout) rootView.findViewById(id);
      if (settingNotifyMobile == null) {
        break missingId;
      }

      id = R.id.setting_notifyPwd;
      MenuItemLayout settingNotifyPwd = (MenuItemLayout) rootView.findViewById(id);
      if (settingNotifyPwd == null) {
        break missingId;
      }

      id = R.id.setting_phone;
      MenuItemLayout settingPhone = (MenuItemLayout) rootView.findViewById(id);
      if (settingPhone == null) {
        break missingId;
      }

      id = R.id.setting_policy;
      MenuItemLayout settingPolicy = (MenuItemLayout) rootView.findViewById(id);
      if (settingPolicy == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLoginoutSetting, menuVersion,
          settingCache, settingFeeback, settingHelp, settingLogout, settingMineTextsizeNotify,
          settingNotifyMobile, settingNotifyPwd, settingPhone, settingPolicy);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // setting_cache is absent, the first two lookups succeed, id holds setting_cache's id, and the
    // message names that resource rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
