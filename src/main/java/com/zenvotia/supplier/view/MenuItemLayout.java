/*
 * Builds a reusable menu row by inflating a fixed layout into this frame, with setters that show
 * or hide a title, hint, icon, red badge, right arrow and one of two divider styles. Every
 * constructor leads to the three-argument one, which inflates the children, looks them up and then
 * passes each XML attribute through the same public setters, so XML and code set up the row the
 * same way. The setters rely on the child views having been found first.
 */
package com.zenvotia.supplier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotia.supplier.R;

public class MenuItemLayout extends FrameLayout {

    /*** 不显示分界线 */
    public static final int NO_LINE = 0;
    /*** 分界线 */
    public static final int DIVIDE_LINE = 1;
    /*** 分界区域 */
    public static final int DIVIDE_AREA = 2;


    private Context mContext;
    private TextView tv_title;
    private TextView tv_hint;
    /**
     * strTitle and strHint keep the last non-empty text, so hiding a view with empty input leaves
     * the old value in place.
     */
    private String strTitle;
    private String strHint;

    private ImageView img_icon;
    private int iconImgId;

    private ImageView img_redhint;
    private boolean isRedHint = false;

    private ImageView img_jump;
    private boolean isImageRight = false;

    private View mView;

    /**
     * Set only from XML in initView, because setDivideLine uses its own parameter and never
     * updates this field.
     */
    public int divideLineStyle = NO_LINE;


    public MenuItemLayout(Context context) {
        // A null attribute set makes obtainStyledAttributes return the declared defaults, so the
        // row starts with every optional part hidden.
        this(context, null);
    }

    public MenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTv_title(String title) {
        // Null or empty text hides the title instead of showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            strTitle = title;
            tv_title.setText(strTitle);
            tv_title.setVisibility(VISIBLE);
        } else {
            tv_title.setVisibility(GONE);
        }

    }

    public void setTv_hint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            strHint = hint;
            tv_hint.setText(strHint);
            tv_hint.setVisibility(VISIBLE);
        } else {
            tv_hint.setVisibility(GONE);
        }

    }

    /**
     * Returns the last non-empty hint, even if a later empty call hid the view.
     */
    public String getTv_hint() {
        return strHint;
    }

    public void setImg_icon(int imgId) {
        // -1 is the default that initView uses when no icon attribute is given, so it means hide
        // the icon.
        if (imgId != -1) {
            iconImgId = imgId;
            img_icon.setImageResource(iconImgId);
            img_icon.setVisibility(VISIBLE);
        } else {
            img_icon.setVisibility(GONE);
        }

    }

    public void setIsRedHint(boolean badge) {
        isRedHint = badge;
        if (isRedHint) {
            img_redhint.setVisibility(VISIBLE);
        } else {
            img_redhint.setVisibility(GONE);
        }

    }

    public void setIsImageRight(boolean b) {
        isImageRight = b;
        if (isImageRight) {
            img_jump.setVisibility(VISIBLE);
        } else {
            img_jump.setVisibility(GONE);
        }
    }

    public MenuItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the layout's views become children of this frame and mView is
        // this frame itself.
        mView = mInflater.inflate(R.layout.menuitem_layout, this, true);

        tv_title = mView.findViewById(R.id.menuitem_text_title);
        tv_hint = mView.findViewById(R.id.menuitem_text_hint);
        img_icon = mView.findViewById(R.id.menuitem_Imgicon);
        img_jump = mView.findViewById(R.id.menuitem_ImgJump);
        img_redhint = mView.findViewById(R.id.menuitem_red_hint);

        // The setters below must run after the findViewById calls above, since each one touches a
        // child view.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.MenuItemLayout);
        setTv_title(a.getString(R.styleable.MenuItemLayout_title_text));
        setTv_hint(a.getString(R.styleable.MenuItemLayout_hint_text));
        setImg_icon(a.getResourceId(R.styleable.MenuItemLayout_icon_src, -1));
        setIsRedHint(a.getBoolean(R.styleable.MenuItemLayout_red_hint, false));
        setIsImageRight(a.getBoolean(R.styleable.MenuItemLayout_right_img, false));

        divideLineStyle = a.getInt(R.styleable.MenuItemLayout_divide_line_style, NO_LINE);
        // Recycled once all values are read; setDivideLine uses the saved int, not the array.
        a.recycle();
        setDivideLine(divideLineStyle);
    }

    public void setDivideLine(int divideLineStyle) {
        View divideLine = findViewById(R.id.divide_line_view);
        View divideArea = findViewById(R.id.divide_area_view);

        // Both dividers are hidden first so that switching styles never leaves two visible; any
        // other value, such as 5, leaves both hidden.
        divideLine.setVisibility(GONE);
        divideArea.setVisibility(GONE);
        if (divideLineStyle == DIVIDE_LINE) {
            divideLine.setVisibility(VISIBLE);
        } else if (divideLineStyle == DIVIDE_AREA) {
            divideArea.setVisibility(VISIBLE);
        }



    }

}
