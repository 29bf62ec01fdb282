/*
 * Holds one page of goods records as a list of item records plus a separate block of paging
 * counters. The classes are plain mutable holders with getters and setters and no logic: nothing
 * validates, copies or derives a value, so each getter returns exactly the number or reference
 * last stored. An int that was never set reads as 0, and a reference that was never set reads as
 * null. The item list and the paging block are independent, so nothing keeps the list size in step
 * with the counters.
 */
package com.zenvotia.supplier.bean;

import java.util.List;

public class GoodsManagerBean {
    /**
     * Null until setItems is called. The list is kept by reference, so a change made through the
     * caller's list or through getItems is seen by both.
     */
    private List<ItemsDTO> items;
    /**
     * Holds the paging counters for the page in items. The accessors keep the leading underscore
     * in their names, as get_meta and set_meta.
     */
    private MetaDTO _meta;

    /**
     * Returns the stored list itself, not a copy, so callers iterating it must handle null when no
     * list was ever set.
     */
    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * May return null if set_meta was never called, so read the counters only after a null check.
     */
    public MetaDTO get_meta() {
        return _meta;
    }

    public void set_meta(MetaDTO _meta) {
        this._meta = _meta;
    }

    /**
     * Flat record of one goods entry. A record on which nothing was set reads as all zeros for the
     * int fields and null for every String, List and Object field.
     */
    public static class ItemsDTO {
        private int id;
        private int shop_id;
        private int category_id;
        private int admin_order;
        private String name;
        /**
         * Both image and detail are stored and returned as the same list instance with no copy,
         * and either may be null or empty.
         */
        private List<String> image;
        private List<String> detail;
        private String describe;
        private String unit;
        private String specification;
        /**
         * Kept as a bare int with no unit or scale applied here, and nothing checks its sign or
         * relates it to recharge_member_price.
         */
        private int price;
        private int recharge_member_price;
        private int is_recharge_member_favourable;
        /**
         * stock_count, sold_count and least_buy_count are independent. For example, a
         * least_buy_count of 5 with a stock_count of 2 is stored without complaint.
         */
        private int stock_count;
        private int sold_count;
        private int least_buy_count;
        private int is_review;
        private int review_user_id;
        /**
         * All datetime fields stay as raw Strings. Nothing parses them, so their format is
         * whatever was stored, and they may be null.
         */
        private String review_datetime;
        private String review_fail_reason;
        private int is_available;
        private int available_user_id;
        private String available_datetime;
        private int is_promote;
        private int is_promote_review;
        private int is_delete;
        private String create_datetime;
        private String update_datetime;

        /**
         * Has a getter at getThumb_image but no setter in this class, so code that fills records
         * only through setters leaves it null.
         */
        private String thumb_image;
        private int tmp_old_id;
        private int is_image_downloaded;
        private int is_detail_downloaded;
        /**
         * Fields declared as Object may hold any runtime type or null. A caller must test the
         * type, for example with instanceof Number or instanceof String, before casting, because a
         * cast to the wrong type throws ClassCastException.
         */
        private Object shopToolsId;
        private Object isShopTools;
        private int rate;

        /**
         * first_category_id is an Object, while category_id above is an int. The two are not
         * linked here, so one can be set without the other.
         */
        private Object first_category_id;
        private Object is_hot;
        private Object fresh;
        /**
         * followed_id and is_rate are ints like the other flags, so they read 0 when unset, which
         * cannot be told apart from an explicit 0.
         */
        private int followed_id;
        private int is_rate;
        private Object goods_level;


        /**
         * category_name is a String, while the other name fields below are Object. Only this one
         * can be used as text without a type check.
         */
        private String category_name;
        private Object tools_name;
        private Object first_category_name;
        private Object goods_level_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getAdmin_order() {
            return admin_order;
        }

        public void setAdmin_order(int admin_order) {
            this.admin_order = admin_order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getDetail() {
            return detail;
        }

        public void setDetail(List<String> detail) {
            this.detail = detail;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getRecharge_member_price() {
            return recharge_member_price;
        }

        public void setRecharge_member_price(int recharge_member_price) {
            this.recharge_member_price = recharge_member_price;
        }

        public int getIs_recharge_member_favourable() {
            return is_recharge_member_favourable;
        }

        public void setIs_recharge_member_favourable(int is_recharge_member_favourable) {
            this.is_recharge_member_favourable = is_recharge_member_favourable;
        }

        public int getStock_count() {
            return stock_count;
        }

        public void setStock_count(int stock_count) {
            this.stock_count = stock_count;
        }

        public int getSold_count() {
            return sold_count;
        }

        public void setSold_count(int sold_count) {
            this.sold_count = sold_count;
        }

        public int getLeast_buy_count() {
            return least_buy_count;
        }

        public void setLeast_buy_count(int least_buy_count) {
            this.least_buy_count = least_buy_count;
        }

        public int getIs_review() {
            return is_review;
        }

        public void setIs_review(int is_review) {
            this.is_review = is_review;
        }

        public int getReview_user_id() {
            return review_user_id;
        }

        public void setReview_user_id(int review_user_id) {
            this.review_user_id = review_user_id;
        }

        public String getReview_datetime() {
            return review_datetime;
        }

        public void setReview_datetime(String review_datetime) {
            this.review_datetime = review_datetime;
        }

        public String getReview_fail_reason() {
            return review_fail_reason;
        }

        public void setReview_fail_reason(String review_fail_reason) {
            this.review_fail_reason = review_fail_reason;
        }

        public int getIs_available() {
            return is_available;
        }

        public void setIs_available(int is_available) {
            this.is_available = is_available;
        }

        public int getAvailable_user_id() {
            return available_user_id;
        }

        public void setAvailable_user_id(int available_user_id) {
            this.available_user_id = available_user_id;
        }

        public String getAvailable_datetime() {
            return available_datetime;
        }

        public void setAvailable_datetime(String available_datetime) {
            this.available_datetime = available_datetime;
        }

        public int getIs_promote() {
            return is_promote;
        }

        public void setIs_promote(int is_promote) {
            this.is_promote = is_promote;
        }

        public int getIs_promote_review() {
            return is_promote_review;
        }

        public void setIs_promote_review(int is_promote_review) {
            this.is_promote_review = is_promote_review;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public String getUpdate_datetime() {
            return update_datetime;
        }

        public void setUpdate_datetime(String update_datetime) {
            this.update_datetime = update_datetime;
        }

        public int getTmp_old_id() {
            return tmp_old_id;
        }

        public void setTmp_old_id(int tmp_old_id) {
            this.tmp_old_id = tmp_old_id;
        }

        public int getIs_image_downloaded() {
            return is_image_downloaded;
        }

        public void setIs_image_downloaded(int is_image_downloaded) {
            this.is_image_downloaded = is_image_downloaded;
        }

        public int getIs_detail_downloaded() {
            return is_detail_downloaded;
        }

        public void setIs_detail_downloaded(int is_detail_downloaded) {
            this.is_detail_downloaded = is_detail_downloaded;
        }

        public Object getShopToolsId() {
            return shopToolsId;
        }

        public void setShopToolsId(Object shopToolsId) {
            this.shopToolsId = shopToolsId;
        }

        public Object getIsShopTools() {
            return isShopTools;
        }

        public void setIsShopTools(Object isShopTools) {
            this.isShopTools = isShopTools;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public Object getFirst_category_id() {
            return first_category_id;
        }

        public void setFirst_category_id(Object first_category_id) {
            this.first_category_id = first_category_id;
        }

        public Object getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(Object is_hot) {
            this.is_hot = is_hot;
        }

        public Object getFresh() {
            return fresh;
        }

        public void setFresh(Object fresh) {
            this.fresh = fresh;
        }

        public int getFollowed_id() {
            return followed_id;
        }

        public void setFollowed_id(int followed_id) {
            this.followed_id = followed_id;
        }

        public int getIs_rate() {
            return is_rate;
        }

        public void setIs_rate(int is_rate) {
            this.is_rate = is_rate;
        }

        public Object getGoods_level() {
            return goods_level;
        }

        public void setGoods_level(Object goods_level) {
            this.goods_level = goods_level;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public Object getTools_name() {
            return tools_name;
        }

        public void setTools_name(Object tools_name) {
            this.tools_name = tools_name;
        }

        public Object getFirst_category_name() {
            return first_category_name;
        }

        public void setFirst_category_name(Object first_category_name) {
            this.first_category_name = first_category_name;
        }

        public Object getGoods_level_name() {
            return goods_level_name;
        }

        public void setGoods_level_name(Object goods_level_name) {
            this.goods_level_name = goods_level_name;
        }

        /**
         * Reads key_word, which is declared further down. Java resolves fields anywhere in the
         * class body, so the order of declaration does not matter here.
         */
        public String getKey_word() {
            return key_word;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        /**
         * Has only a getter and no setter, so like thumb_image it stays null unless something
         * other than the setters assigns it.
         */
        private String key_word;


    }

    /**
     * Paging counters that are stored only. None is computed from another, and no method checks
     * that they agree with each other or with the size of items.
     */
    public static class MetaDTO {
        /**
         * Nothing derives pageCount from totalCount and perPage. If a caller stores totalCount 45
         * and perPage 20, pageCount stays at whatever was set, 0 if never set, rather than 3.
         */
        private int totalCount;
        private int pageCount;
        /**
         * Nothing checks currentPage against pageCount, so a value above pageCount, or 0 when
         * unset, is returned as stored.
         */
        private int currentPage;
        /**
         * A perPage of 0, which is also its unset value, makes any division by it throw
         * ArithmeticException, so guard it before computing a page count.
         */
        private int perPage;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Returns the stored value, which may differ from getItems().size() because the two are
         * set separately.
         */
        public int getPerPage() {
            return perPage;
        }

        public void setPerPage(int perPage) {
            this.perPage = perPage;
        }
    }
}
