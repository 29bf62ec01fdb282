/*
 * Gives typed, non-null access to the eight views of the login layout, whose root is a
 * NestedScrollView. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each view by id and stores them in final fields of a new binding, or stops with a
 * NullPointerException naming the first id it cannot find. The root is kept privately and returned
 * from getRoot, so the caller attaches it unless a parent is passed with attachToParent set.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which returns it typed as
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CheckBox checkboxLoginEye;

    @NonNull
    public final EditText editLoginAccount;

    @NonNull
    public final EditText editLoginPwd;

    @NonNull
    public final ImageView ivLoginSubmit;

    @NonNull
    public final LinearLayout llLoginLogo;

    @NonNull
    public final RelativeLayout rlLoginPwd;

    @NonNull
    public final TextView tvLoginPwd;

    @NonNull
    public final TextView tvRegist;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field of a
     * constructed binding is null.
     */
    private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox checkboxLoginEye,
            @NonNull EditText editLoginAccount, @NonNull EditText editLoginPwd, @NonNull ImageView ivLoginSubmit,
            @NonNull LinearLayout llLoginLogo, @NonNull RelativeLayout rlLoginPwd, @NonNull TextView tvLoginPwd,
            @NonNull TextView tvRegist) {
        this.rootView = rootView;
        this.checkboxLoginEye = checkboxLoginEye;
        this.editLoginAccount = editLoginAccount;
        this.editLoginPwd = editLoginPwd;
        this.ivLoginSubmit = ivLoginSubmit;
        this.llLoginLogo = llLoginLogo;
        this.rlLoginPwd = rlLoginPwd;
        this.tvLoginPwd = tvLoginPwd;
        this.tvRegist = tvRegist;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and stays unattached
        // until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root
        // rather than the parent, and bind needs that root. A true attachToParent needs a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Any failed lookup breaks out past the return and leaves id at the missing resource.
        // Example: if only tv_regist is absent, seven lookups succeed, id ends as tv_regist, and
        // the exception names it.
        missingId: {
            id = R.id.checkbox_login_eye;
            CheckBox checkboxLoginEye = rootView.findViewById(id);
            if (checkboxLoginEye == null) {
                break missingId;
            }

            id = R.id.edit_login_account;
            EditText editLoginAccount = rootView.findViewById(id);
            if (editLoginAccount == null) {
                break missingId;
            }

            id = R.id.edit_login_pwd;
            EditText editLoginPwd = rootView.findViewById(id);
            if (editLoginPwd == null) {
                break missingId;
            }

            id = R.id.iv_login_submit;
            ImageView ivLoginSubmit = rootView.findViewById(id);
            if (ivLoginSubmit == null) {
                break missingId;
            }

            id = R.id.ll_login_logo;
            LinearLayout llLoginLogo = rootView.findViewById(id);
            if (llLoginLogo == null) {
                break missingId;
            }

            id = R.id.rl_login_pwd;
            RelativeLayout rlLoginPwd = rootView.findViewById(id);
            if (rlLoginPwd == null) {
                break missingId;
            }

            id = R.id.tv_login_pwd;
            TextView tvLoginPwd = rootView.findViewById(id);
            if (tvLoginPwd == null) {
                break missingId;
            }

            id = R.id.tv_regist;
            TextView tvRegist = rootView.findViewById(id);
            if (tvRegist == null) {
                break missingId;
            }

            // The cast requires bind's argument to be the NestedScrollView root itself; a view of
            // any other type throws ClassCastException here.
            return new ActivityLoginBinding((NestedScrollView) rootView, checkboxLoginEye, editLoginAccount,
                    editLoginPwd, ivLoginSubmit, llLoginLogo, rlLoginPwd, tvLoginPwd, tvRegist);
        }
        // Reached only by break. This local may share the label's name because Java keeps labels
        // in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
