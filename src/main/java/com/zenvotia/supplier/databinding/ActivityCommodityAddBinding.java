/*
 * Holds typed references to the 33 views that the activity_commodity_add layout must contain,
 * under a LinearLayout root: a SwitchButton, eight EditText fields, four ImageViews, two
 * RecyclerViews and eighteen TextViews. Callers either call inflate, which inflates that layout
 * and then hands the root to bind, or call bind directly on a view that is already inflated. bind
 * looks up every id in a fixed order and creates an instance only when all lookups succeed, so
 * every public field is final and non-null. The first id it cannot find stops the binding with a
 * NullPointerException that names that id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.zenvotia.supplier.view.SwitchButton;

/**
 * Immutable after construction: every field is final and is set once from views found under the
 * same root, so all references belong to a single view tree.
 */
public final class ActivityCommodityAddBinding implements ViewBinding {
    /**
     * Root of the bound tree and the view that getRoot returns; bind stores it by casting the view
     * it was given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Custom SwitchButton from the app's view package, found under R.id.commodity_switch; it is
     * the first lookup, so a layout without it fails before anything else is checked.
     */
    @NonNull
    public final SwitchButton commoditySwitch;

    @NonNull
    public final EditText editCommodityBuylimit;

    @NonNull
    public final EditText editCommodityName;

    @NonNull
    public final EditText editCommodityPromotion;

    @NonNull
    public final EditText editCommoditySpecifications;

    @NonNull
    public final EditText editCommodityStock;

    @NonNull
    public final EditText editCommodityUnit;

    @NonNull
    public final EditText editCommodityWholesale;

    /**
     * Declared as a TextView even though the other edit fields are EditText; bind looks it up as a
     * TextView, so an EditText or any other TextView subclass under R.id.edit_content also
     * satisfies it.
     */
    @NonNull
    public final TextView editContent;

    /**
     * Bound from R.id.edit_Keywords with a capital K, which is a different resource id from a
     * lowercase edit_keywords; a layout must use this exact spelling.
     */
    @NonNull
    public final EditText editKeywords;

    @NonNull
    public final ImageView ivCommodityCategory;

    @NonNull
    public final ImageView ivLevelMore;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivThumbnailClose;

    /**
     * Only the reference is held here; this class sets no adapter or layout manager on either
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView rlvCommodityDetailPic;

    @NonNull
    public final RecyclerView rlvCommodityPic;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCommodityBuyfrom;

    @NonNull
    public final TextView tvCommodityCategory;

    @NonNull
    public final TextView tvCommodityDetailPic;

    @NonNull
    public final TextView tvCommodityLevel;

    @NonNull
    public final TextView tvCommodityName;

    @NonNull
    public final TextView tvCommodityPic;

    @NonNull
    public final TextView tvCommodityPromotion;

    @NonNull
    public final TextView tvCommodityPromotionJoin;

    @NonNull
    public final TextView tvCommoditySpecifications;

    @NonNull
    public final TextView tvCommodityStock;

    @NonNull
    public final TextView tvCommoditySubmit;

    @NonNull
    public final TextView tvCommodityUnit;

    @NonNull
    public final TextView tvCommodityWholesale;

    @NonNull
    public final TextView tvKeywords;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvThumbnail;

    private ActivityCommodityAddBinding(@NonNull LinearLayout rootView,
                                        @NonNull SwitchButton commoditySwitch, @NonNull EditText editCommodityBuylimit,
                                        @NonNull EditText editCommodityName, @NonNull EditText editCommodityPromotion,
                                        @NonNull EditText editCommoditySpecifications,
                                        @NonNull EditText editCommodityStock, @NonNull EditText editCommodityUnit,
                                        @NonNull EditText editCommodityWholesale, @NonNull TextView editContent,
                                        @NonNull EditText editKeywords, @NonNull ImageView ivCommodityCategory,
                                        @NonNull ImageView ivLevelMore, @NonNull ImageView ivThumbnail,
                                        @NonNull ImageView ivThumbnailClose,
                                        @NonNull RecyclerView rlvCommodityDetailPic,
                                        @NonNull RecyclerView rlvCommodityPic, @NonNull TextView tvCategory,
                                        @NonNull TextView tvCommodityBuyfrom,
                                        @NonNull TextView tvCommodityCategory,
                                        @NonNull TextView tvCommodityDetailPic,
                                        @NonNull TextView tvCommodityLevel, @NonNull TextView tvCommodityName,
                                        @NonNull TextView tvCommodityPic, @NonNull TextView tvCommodityPromotion,
                                        @NonNull TextView tvCommodityPromotionJoin,
                                        @NonNull TextView tvCommoditySpecifications,
                                        @NonNull TextView tvCommodityStock, @NonNull TextView tvCommoditySubmit,
                                        @NonNull TextView tvCommodityUnit, @NonNull TextView tvCommodityWholesale,
                                        @NonNull TextView tvKeywords, @NonNull TextView tvLevel,
                                        @NonNull TextView tvThumbnail) {
        // Plain field assignments with no copying or checking; the views stay owned by the tree
        // under rootView.
        this.rootView = rootView;
        this.commoditySwitch = commoditySwitch;
        this.editCommodityBuylimit = editCommodityBuylimit;
        this.editCommodityName = editCommodityName;
        this.editCommodityPromotion = editCommodityPromotion;
        this.editCommoditySpecifications = editCommoditySpecifications;
        this.editCommodityStock = editCommodityStock;
        this.editCommodityUnit = editCommodityUnit;
        this.editCommodityWholesale = editCommodityWholesale;
        this.editContent = editContent;
        this.editKeywords = editKeywords;
        this.ivCommodityCategory = ivCommodityCategory;
        this.ivLevelMore = ivLevelMore;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailClose = ivThumbnailClose;
        this.rlvCommodityDetailPic = rlvCommodityDetailPic;
        this.rlvCommodityPic = rlvCommodityPic;
        this.tvCategory = tvCategory;
        this.tvCommodityBuyfrom = tvCommodityBuyfrom;
        this.tvCommodityCategory = tvCommodityCategory;
        this.tvCommodityDetailPic = tvCommodityDetailPic;
        this.tvCommodityLevel = tvCommodityLevel;
        this.tvCommodityName = tvCommodityName;
        this.tvCommodityPic = tvCommodityPic;
        this.tvCommodityPromotion = tvCommodityPromotion;
        this.tvCommodityPromotionJoin = tvCommodityPromotionJoin;
        this.tvCommoditySpecifications = tvCommoditySpecifications;
        this.tvCommodityStock = tvCommodityStock;
        this.tvCommoditySubmit = tvCommoditySubmit;
        this.tvCommodityUnit = tvCommodityUnit;
        this.tvCommodityWholesale = tvCommodityWholesale;
        this.tvKeywords = tvKeywords;
        this.tvLevel = tvLevel;
        this.tvThumbnail = tvThumbnail;
    }

    /**
     * Returns the same LinearLayout that bind received, so it is what an activity passes to
     * setContentView or a caller adds to a container.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated with no parent; LayoutInflater
     * then ignores the layout_* attributes on the XML root, because there is no parent to build
     * LayoutParams from.
     */
    @NonNull
    public static ActivityCommodityAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommodityAddBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to LayoutInflater only so that it builds matching LayoutParams;
        // attachment is always false here and is done by hand below, which keeps the inflated root
        // as the returned view rather than the parent.
        View root = inflater.inflate(R.layout.activity_commodity_add, parent, false);
        // attachToParent set to true needs a non-null parent; with a null parent this line calls
        // addView on null and throws a NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in the parent at this point, so if bind throws for a missing id, the
        // half-built view stays attached.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout that holds all 33 ids. The cast to
     * LinearLayout happens only after every lookup passes, so a wrong root type shows up as a
     * ClassCastException, but only when no id is missing.
     */
    @NonNull
    public static ActivityCommodityAddBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one ends the block
        // and its id is reported in the exception below.
        int id;
        // The label lets each failed check skip the return and reach the throw after the block; id
        // always holds the last id tried, which is exactly the one that was not found.
        missingId:
        {
            // findViewById checks rootView itself and its descendants; its generic result is cast
            // to the declared type on assignment, so a view of a different class under this id
            // throws ClassCastException instead of being treated as missing.
            id = R.id.commodity_switch;
            SwitchButton commoditySwitch = rootView.findViewById(id);
            if (commoditySwitch == null) {
                break missingId;
            }

            id = R.id.edit_commodityBuylimit;
            EditText editCommodityBuylimit = rootView.findViewById(id);
            if (editCommodityBuylimit == null) {
                break missingId;
            }

            id = R.id.edit_commodityName;
            EditText editCommodityName = rootView.findViewById(id);
            if (editCommodityName == null) {
                break missingId;
            }

            id = R.id.edit_commodityPromotion;
            EditText editCommodityPromotion = rootView.findViewById(id);
            if (editCommodityPromotion == null) {
                break missingId;
            }

            id = R.id.edit_commoditySpecifications;
            EditText editCommoditySpecifications = rootView.findViewById(id);
            if (editCommoditySpecifications == null) {
                break missingId;
            }

            id = R.id.edit_commodityStock;
            EditText editCommodityStock = rootView.findViewById(id);
            if (editCommodityStock == null) {
                break missingId;
            }

            id = R.id.edit_commodityUnit;
            EditText editCommodityUnit = rootView.findViewById(id);
            if (editCommodityUnit == null) {
                break missingId;
            }

            id = R.id.edit_commodityWholesale;
            EditText editCommodityWholesale = rootView.findViewById(id);
            if (editCommodityWholesale == null) {
                break missingId;
            }

            // Looked up as a TextView, so this check passes for any TextView subclass under
            // R.id.edit_content.
            id = R.id.edit_content;
            TextView editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            // Uses the capital-K id R.id.edit_Keywords; renaming it in the layout without changing
            // this line makes bind fail here.
            id = R.id.edit_Keywords;
            EditText editKeywords = rootView.findViewById(id);
            if (editKeywords == null) {
                break missingId;
            }

            id = R.id.iv_commodity_category;
            ImageView ivCommodityCategory = rootView.findViewById(id);
            if (ivCommodityCategory == null) {
                break missingId;
            }

            id = R.id.iv_level_more;
            ImageView ivLevelMore = rootView.findViewById(id);
            if (ivLevelMore == null) {
                break missingId;
            }

            // R.id.iv_Thumbnail and R.id.tv_Thumbnail further down are separate ids, and each must
            // be present.
            id = R.id.iv_Thumbnail;
            ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            // iv_Thumbnail_close is required here, so a layout that lacks it cannot be bound by
            // this class.
            id = R.id.iv_Thumbnail_close;
            ImageView ivThumbnailClose = rootView.findViewById(id);
            if (ivThumbnailClose == null) {
                break missingId;
            }

            id = R.id.rlv_commodityDetailPic;
            RecyclerView rlvCommodityDetailPic = rootView.findViewById(id);
            if (rlvCommodityDetailPic == null) {
                break missingId;
            }

            id = R.id.rlv_commodityPic;
            RecyclerView rlvCommodityPic = rootView.findViewById(id);
            if (rlvCommodityPic == null) {
                break missingId;
            }

            id = R.id.tv_Category;
            TextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_commodityBuyfrom;
            TextView tvCommodityBuyfrom = rootView.findViewById(id);
            if (tvCommodityBuyfrom == null) {
                break missingId;
            }

            id = R.id.tv_commodity_category;
            TextView tvCommodityCategory = rootView.findViewById(id);
            if (tvCommodityCategory == null) {
                break missingId;
            }

            id = R.id.tv_commodityDetailPic;
            TextView tvCommodityDetailPic = rootView.findViewById(id);
            if (tvCommodityDetailPic == null) {
                break missingId;
            }

            id = R.id.tv_commodity_level;
            TextView tvCommodityLevel = rootView.findViewById(id);
            if (tvCommodityLevel == null) {
                break missingId;
            }

            id = R.id.tv_commodityName;
            TextView tvCommodityName = rootView.findViewById(id);
            if (tvCommodityName == null) {
                break missingId;
            }

            id = R.id.tv_commodityPic;
            TextView tvCommodityPic = rootView.findViewById(id);
            if (tvCommodityPic == null) {
                break missingId;
            }

            id = R.id.tv_commodityPromotion;
            TextView tvCommodityPromotion = rootView.findViewById(id);
            if (tvCommodityPromotion == null) {
                break missingId;
            }

            id = R.id.tv_commodityPromotion_join;
            TextView tvCommodityPromotionJoin = rootView.findViewById(id);
            if (tvCommodityPromotionJoin == null) {
                break missingId;
            }

            id = R.id.tv_commoditySpecifications;
            TextView tvCommoditySpecifications = rootView.findViewById(id);
            if (tvCommoditySpecifications == null) {
                break missingId;
            }

            id = R.id.tv_commodityStock;
            TextView tvCommodityStock = rootView.findViewById(id);
            if (tvCommodityStock == null) {
                break missingId;
            }

            // tv_commoditySubmit is one of the required TextViews; without it, binding fails at
            // this step.
            id = R.id.tv_commoditySubmit;
            TextView tvCommoditySubmit = rootView.findViewById(id);
            if (tvCommoditySubmit == null) {
                break missingId;
            }

            id = R.id.tv_commodityUnit;
            TextView tvCommodityUnit = rootView.findViewById(id);
            if (tvCommodityUnit == null) {
                break missingId;
            }

            id = R.id.tv_commodityWholesale;
            TextView tvCommodityWholesale = rootView.findViewById(id);
            if (tvCommodityWholesale == null) {
                break missingId;
            }

            // Uses the capital-K id R.id.tv_Keywords, which is distinct from a lowercase
            // tv_keywords.
            id = R.id.tv_Keywords;
            TextView tvKeywords = rootView.findViewById(id);
            if (tvKeywords == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 33 views were found.
            id = R.id.tv_Thumbnail;
            TextView tvThumbnail = rootView.findViewById(id);
            if (tvThumbnail == null) {
                break missingId;
            }

            // The arguments must match the constructor's parameter order; because many
            // neighbouring parameters are TextView or EditText, swapping two of them would still
            // compile and would bind each field to the wrong view.
            return new ActivityCommodityAddBinding((LinearLayout) rootView, commoditySwitch,
                    editCommodityBuylimit, editCommodityName, editCommodityPromotion,
                    editCommoditySpecifications, editCommodityStock, editCommodityUnit,
                    editCommodityWholesale, editContent, editKeywords, ivCommodityCategory,
                    ivLevelMore, ivThumbnail, ivThumbnailClose, rlvCommodityDetailPic,
                    rlvCommodityPic, tvCategory, tvCommodityBuyfrom, tvCommodityCategory,
                    tvCommodityDetailPic, tvCommodityLevel, tvCommodityName, tvCommodityPic,
                    tvCommodityPromotion, tvCommodityPromotionJoin, tvCommoditySpecifications,
                    tvCommodityStock, tvCommoditySubmit, tvCommodityUnit, tvCommodityWholesale,
                    tvKeywords, tvLevel, tvThumbnail);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // so a layout that lacks tv_level gives a message ending in ":id/tv_level".
        String missingId = rootView.getResources().getResourceName(id);
        // The missing id is reported as a NullPointerException, which matches the @NonNull
        // contract of the fields that could not be filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
