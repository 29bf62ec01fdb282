// In-memory stand-in for the app's backend (ApiService.baseUrl = https://api.vendor.example/), which cannot be had.
// This file: the endpoint handlers of ApiService (every answer computed from the tables of StubServer), the row
// defaults that give every answer all the fields the app's beans declare, and the bookkeeping shared with the hooks.
package com.zenvotia.backend;

import com.google.gson.*;
import com.zenvotia.backend.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {
    /** A business error (code 1) or an authentication error (code 401); answered as {error, data:null, message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object run(Req r);
    }

    static final Pattern PHONE = Pattern.compile("^1[1-9]\\d{9}$");
    static final String REG = "api-shop-register", FIND = "api-shop-find-password";
    static final Set<String> OPEN = Set.of("login", "register", "sms", "find-password", "configuration");
    static final String[] LEVELS = {"province", "city", "district", "town", "village"};

    /** Missing fields of a new row are copied from here (per table). */
    static final JsonObject DEFAULTS = JsonParser.parseString("""
        {"accounts": {"phone": "", "password": "", "type": 1, "recommend_user_id": "", "shop_id": 0, "create_datetime": ""},
         "shops": {"shop_name": "", "shop_phone": "", "shop_true_name": "", "shop_avatar": "", "shop_image": [], "shop_id_number": "",
           "shop_number": 0, "shop_type": 1, "province_id": "", "province_name": "", "city_id": "", "city_name": "", "district_id": "",
           "district_name": "", "town_id": "", "town_name": "", "village_id": "", "village_name": "", "detail_address": "",
           "distribution_order": 0, "ctime_day": 0, "num": 0, "score": 5, "rate": 0, "is_rate": 0, "is_review": 0, "review_datetime": "",
           "review_fail_reason": "", "review_user_id": 0, "is_avatar_downloaded": 1, "is_shop_image_downloaded": 1, "is_consumer": 0,
           "is_delete": 0, "is_freight": 0, "is_recharge_member": 0, "is_withdraw_member": 0, "shop_followed": 0, "tmp_old_id": 0,
           "shop_id_card_front": "", "shop_id_card_back": "", "balance": 0, "create_datetime": "", "update_datetime": ""},
         "buyers": {"shop_avatar": "", "shop_phone": "", "detail_address": "", "is_recharge_member": 0, "distribution_order": 0},
         "regions": {"lng": 0.0, "lat": 0.0, "zimu": "", "pinyin": "", "status": "1"},
         "bank_cards": {"is_default": 0, "is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "goods": {"shop_id": 1, "category_id": 0, "admin_order": 0, "name": "", "image": [], "detail": [], "thumb_image": "", "describe": "",
           "unit": "", "specification": "", "price": 0, "recharge_member_price": 0, "is_recharge_member_favourable": 0, "stock_count": 0,
           "sold_count": 0, "least_buy_count": 1, "is_review": 0, "review_user_id": 0, "review_datetime": "", "review_fail_reason": "",
           "is_available": 0, "available_user_id": 0, "available_datetime": "", "is_promote": 0, "is_promote_review": 0, "is_delete": 0,
           "key_word": "", "goods_level": null, "goods_level_name": null, "tools_name": "", "shopToolsId": 0, "isShopTools": 0,
           "is_hot": 0, "fresh": 0, "followed_id": 0, "is_rate": 0, "rate": 0, "tmp_old_id": 0, "is_image_downloaded": 1,
           "is_detail_downloaded": 1, "create_datetime": "", "update_datetime": ""},
         "tools": {"shop_id": 1, "image": [], "is_delete": 0, "is_image_downloaded": 1, "create_datetime": "", "update_datetime": ""},
         "orders": {"order_state": 2, "pay_datetime": "", "cancel_datetime": "", "cancel_reason": "", "message": "", "is_activity": 0,
           "coupon_id": 0, "discount_price": 0, "activity_money": 0, "is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "order_lines": {"goods_message": "", "is_confirm_send": 0, "confirm_send_datetime": "", "supplier_print_count": 0, "is_unload": 0,
           "unload_user_id": 0, "unload_datetime": "", "is_picked": 0, "picked_user_id": 0, "picked_datetime": "", "is_delete": 0,
           "is_comment": 0, "tools_id": 0, "create_datetime": "", "update_datetime": ""},
         "order_tools": {"is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "returns": {"trade_type": 0, "reason": "", "describe": "", "image": [], "keyword": "", "is_agree_apply": 0, "agree_apply_datetime": "",
           "agree_apply_fail_reason": "", "is_picked": 0, "picked_user_id": 0, "picked_datetime": "", "is_agree_return": 0,
           "agree_return_datetime": "", "agree_return_fail_reason": "", "is_refunded": 0, "is_delete": 0, "is_activity": 0,
           "full_money": 0, "discount_price": 0, "create_datetime": "", "update_datetime": ""},
         "return_lines": {"is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "tool_returns": {"describe": "", "status": 2, "trade_type": 0, "receive_datetime": "", "is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "tool_return_lines": {"is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "comments": {"supplier_shop_id": 1, "comment": 5, "comment_content": "", "comment_image": [], "reply": "", "reply_image": [],
           "reply_datetime": "", "logistics": 5, "serve": 5, "is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "bill_log": {"describe": "", "order_number": "", "pay_group_number": "", "pay_order_number": "", "recharge_number": "",
           "withdraw_number": "", "return_number": "", "cancel_number": "", "refund_reinforce_number": "", "tool_return_number": "",
           "is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "withdrawals": {"trade_type": 2, "is_review": 0, "review_user_id": 0, "review_datetime": "", "review_fail_reason": "",
           "bank_serial_number": "", "is_delete": 0, "create_datetime": "", "update_datetime": ""},
         "payments": {"is_paid": 0, "paid_datetime": "", "create_datetime": ""},
         "sms": {"used": 0, "create_datetime": ""},
         "uploads": {"create_datetime": ""},
         "feedback": {"create_datetime": ""}}
        """).getAsJsonObject();

    final StubServer server;
    final Map<String, Handler> routes = new HashMap<>();
    final Random rnd = new Random();

    Api(StubServer server) {
        this.server = server;
        routes();
    }

    // ---------------------------------------------------------------- small helpers

    static Fail fail(String m) { return new Fail(1, m); }

    static int intOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        Integer n = num(e.getAsString());
        return n == null ? 0 : n;
    }

    static String textOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** "1250", "1250.0", "1250.00" -> 1250 (rounded); null when not a number. */
    static Integer num(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonArray arr(Collection<?> xs) {
        JsonArray a = new JsonArray();
        for (Object x : xs) a.add(x instanceof JsonElement j ? j : new JsonPrimitive(String.valueOf(x)));
        return a;
    }

    /** Sets the fields (key, value, key, value, ...) on o and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    static void def(JsonObject o, String k, JsonElement v) {
        if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, v == null ? JsonNull.INSTANCE : v);
    }

    static String day(String v) { return v.length() > 10 ? v.substring(0, 10) : v; }

    static String digits(String datetime) { return datetime.replaceAll("\\D", ""); }

    static String mime(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : p.endsWith(".webp") ? "image/webp" : "image/jpeg";
    }

    List<JsonObject> rows(String name) { return server.table(name); }

    JsonObject get(String table, int id) { return server.row(table, id); }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> where(String table, String k, int v) { return where(table, o -> intOf(o, k) == v); }

    /** The row of this shop (field shopField) with the id given as text, not deleted; else the error message. */
    JsonObject own(String table, String id, String shopField, Req r, String notFound) {
        Integer n = num(id);
        JsonObject o = n == null ? null : get(table, n);
        if (o == null || intOf(o, shopField) != sid(r) || intOf(o, "is_delete") == 1) throw fail(notFound);
        return o;
    }

    static List<JsonObject> newestFirst(List<JsonObject> xs) {
        xs.sort(Comparator.comparing((JsonObject o) -> textOf(o, "create_datetime")).thenComparing(o -> intOf(o, "id")).reversed());
        return xs;
    }

    /** A Yii2 page of items (perPage 10, page from the "page" parameter). */
    static JsonObject page(Req r, List<? extends JsonElement> all) {
        // Unlike the pagination of Yii2's REST serializer, this page differs in three ways. It
        // always gives a next link, which on the last page points to that page itself, and never a
        // prev link. With no items it counts 1 page, not 0. It answers a page past the end with no
        // items, where Yii2 by default moves to the last page.
        int per = 10, total = all.size(), pages = Math.max(1, (total + per - 1) / per);
        Integer p = num(r.param("page"));
        int cur = p == null || p < 1 ? 1 : p;
        JsonArray items = new JsonArray();
        for (int i = (cur - 1) * per; i < Math.min(total, cur * per); i++) items.add(all.get(i));
        String href = r.base + r.path + "?page=";
        JsonObject links = obj("self", obj("href", href + cur), "first", obj("href", href + 1), "last", obj("href", href + pages),
                "next", obj("href", href + Math.min(cur + 1, pages)));
        return obj("items", items, "_links", links,
                "_meta", obj("totalCount", total, "pageCount", pages, "currentPage", cur, "perPage", per));
    }

    JsonObject shop(Req r) {
        if (r.shop == null) throw fail("请先完善店铺信息");
        return r.shop;
    }

    int sid(Req r) { return intOf(shop(r), "id"); }

    JsonObject account(String phone) {
        return rows("accounts").stream().filter(o -> textOf(o, "phone").equals(phone)).findFirst().orElse(null);
    }

    /** The shop of the account with that phone (for the hooks). */
    JsonObject shopOf(String phone) {
        JsonObject a = account(phone), shop = a == null ? null : get("shops", intOf(a, "shop_id"));
        if (shop == null) throw new IllegalArgumentException("no shop for account " + phone);
        return shop;
    }

    // ---------------------------------------------------------------- dispatch

    JsonElement handle(Req r) {
        Handler h = routes.get(r.path);
        if (h == null) throw new Fail(404, "接口不存在：" + r.path);
        if (!OPEN.contains(r.path)) auth(r);
        Object out = h.run(r);
        return out instanceof JsonElement e ? e : StubServer.GSON.toJsonTree(out);
    }

    void auth(Req r) {
        JsonObject tk = r.token.isEmpty() ? null : rows("tokens").stream().filter(o -> textOf(o, "token").equals(r.token)).findFirst().orElse(null);
        r.account = tk == null ? null : get("accounts", intOf(tk, "account_id"));
        if (r.account == null) throw new Fail(401, "登录已失效，请重新登录");
        r.shop = intOf(r.account, "shop_id") > 0 ? get("shops", intOf(r.account, "shop_id")) : null;
    }

    void on(String path, Handler h) { routes.put(path, h); }

    void routes() {
        on("sms", this::sms);
        on("register", this::register);
        on("login", this::login);
        on("find-password", this::findPassword);
        on("modify-password", this::modifyPassword);
        on("modify-phone", this::modifyPhone);
        on("account-logout", this::accountLogout);
        on("configuration", r -> rows("config").get(0));
        for (String lv : LEVELS) on("area/" + lv, r -> area(r, lv));
        on("v2/supplier/shop", this::saveShop);
        on("v2/supplier/shop/shop-detail", this::shop);
        on("v2/supplier/shop/account-inform", r -> obj("account_balance", r.shop == null ? 0 : intOf(r.shop, "balance"),
                "order_count", orderCount(r.shop), "shop", r.shop));
        on("v2/supplier/shop/shop-menu", r -> rows("menu").stream().map(m -> obj("icon", textOf(m, "icon"), "href", textOf(m, "href"), "text", textOf(m, "text"))).toList());
        on("v2/supplier/shop-todo", this::todo);
        // orders
        on("v2/supplier/shop-order", this::orders);
        on("v2/supplier/shop-order/detail", r -> orderView(own("orders", r.param("id"), "supplier_shop_id", r, "订单不存在"), true));
        on("v2/supplier/shop-order/confirm", this::confirmOrder);
        on("v2/supplier/shop-order/cancel", this::cancelOrder);
        on("v2/supplier/shop-order/add-tool", this::addToolToOrder);
        on("v2/supplier/shop-order/operator", this::operators);
        on("v2/supplier/shop-order/send", this::send);
        on("v2/supplier/shop-order/send-by-goods", r -> sendLines(r).stream().map(this::lineView).toList());
        on("v2/supplier/shop-order-detail/batch-confirm-send", this::confirmLines);
        on("v2/supplier/shop-order-detail/redact", this::redact);
        on("v2/supplier/shop-order-detail/batch-modify-goods-price", this::batchPrice);
        on("v2/supplier/shop-order-detail/print", this::print);
        on("v2/supplier/shop-order-detail/batch-print", this::print);
        // returns and tool returns
        on("v2/supplier/shop-order-return", this::returns);
        on("v2/supplier/shop-order-return/detail", r -> returnView(own("returns", r.param("id"), "supplier_shop_id", r, "退货单不存在"), true));
        on("v2/supplier/shop-order-return/apply", this::returnApply);
        on("v2/supplier/shop-order-return/receive", this::returnReceive);
        on("v2/supplier/shop-order-return/receive-pay", this::returnPay);
        on("v2/supplier/shop-tool-return", this::toolReturns);
        on("v2/supplier/shop-tool-return/receive", this::toolReturnReceive);
        // goods
        on("v2/supplier/shop-goods", this::goodsList);
        on("v2/supplier/shop-goods/create", r -> saveGoods(r, null));
        on("v2/supplier/shop-goods/goods-update", r -> saveGoods(r, own("goods", r.param("id"), "shop_id", r, "商品不存在")));
        on("v2/supplier/shop-goods/customized-update", this::goodsAvailable);
        on("v2/supplier/shop-goods/isdelete", this::goodsDelete);
        on("v2/supplier/shop-goods/increase-stock-count", this::goodsRestock);
        on("v2/supplier/shop-goods/shop-goods-category", r -> where("categories", "parent_id", 0).stream().map(c -> obj("id", textOf(c, "id"),
                "category_name", textOf(c, "category_name"), "son", where("categories", "parent_id", intOf(c, "id")).stream()
                        .map(x -> obj("id", textOf(x, "id"), "category_name", textOf(x, "category_name"))).toList())).toList());
        on("v2/supplier/shop-goods/goods-level", r -> rows("levels").stream().map(l -> obj("id", intOf(l, "id"), "name", textOf(l, "name"))).toList());
        // statistics, tools, comments
        on("v2/supplier/statistic/shop-synthesize", this::synthesize);
        on("v2/supplier/statistic/shop-order", this::dayStatistics);
        on("v2/supplier/shop-tool", r -> page(r, where("tools", o -> intOf(o, "shop_id") == sid(r) && intOf(o, "is_delete") == 0)));
        on("v2/supplier/shop-tool/create", this::toolCreate);
        on("v2/supplier/shop-tool/isdelete", r -> {
            own("tools", r.param("id"), "shop_id", r, "工具不存在").addProperty("is_delete", 1);
            r.msg = "删除成功";
            return "";
        });
        on("v2/supplier/shop-goods-comment", this::commentGoods);
        on("v2/supplier/shop-goods-comment/goods-comment-list", this::commentList);
        on("v2/supplier/shop-goods-comment/detail", r -> commentView(own("comments", r.param("id"), "supplier_shop_id", r, "评价不存在")));
        // wallet and bank cards
        on("balance", r -> obj("id", sid(r), "shop_id", sid(r), "balance", intOf(shop(r), "balance"), "is_delete", 0,
                "create_datetime", textOf(r.shop, "create_datetime"), "update_datetime", textOf(r.shop, "update_datetime")));
        on("v2/supplier/shop-bill-log", r -> page(r, newestFirst(where("bill_log", "shop_id", sid(r)))));
        on("v1/supplier/shop-recharge", this::recharge);
        on("v2/supplier/shop-withdraw/withdraw", this::withdraw);
        on("v2/supplier/shop-withdraw", r -> page(r, newestFirst(where("withdrawals", "shop_id", sid(r)))));
        on("v2/supplier/shop-bank-card/bank-list", r -> rows("banks").stream().map(b -> obj("bank_type", textOf(b, "bank_type"),
                "bank_name", textOf(b, "bank_name"), "bank_logo", textOf(b, "bank_logo"), "bank_background_image", textOf(b, "bank_background_image"))).toList());
        on("v2/supplier/shop-bank-card", r -> r.method.equals("POST") ? addBankCard(r)
                : page(r, where("bank_cards", o -> intOf(o, "shop_id") == sid(r) && intOf(o, "is_delete") == 0)));
        on("v2/supplier/shop-bank-card/delete-bank", this::deleteBankCard);
        // uploads and feedback
        on("upload-image-file", this::uploadFiles);
        on("upload-image-base64", this::uploadBase64);
        on("application-advice-problem", this::feedback);
    }

    // ---------------------------------------------------------------- seed

    void load(JsonObject seed) {
        for (String name : seed.keySet()) {
            if (name.startsWith("_")) continue;
            for (JsonElement e : seed.getAsJsonArray(name)) {
                JsonObject o = e.getAsJsonObject();
                int shopId = o.has("supplier_shop_id") ? intOf(o, "supplier_shop_id") : 1;
                switch (name) {
                    case "orders" -> addOrder(shopId, o, false);
                    case "returns" -> addReturn(shopId, o);
                    case "tool_returns" -> addToolReturn(shopId, o);
                    case "shops", "buyers" -> fillRegion(server.insert(name, o), textOf(o, "village_id"));
                    case "goods" -> goodsNames(server.insert(name, o));
                    case "bank_cards" -> bankSnapshot(server.insert(name, o));
                    default -> server.insert(name, o);
                }
            }
        }
    }

    // ---------------------------------------------------------------- account

    Object sms(Req r) {
        String phone = r.param("phone"), sc = r.param("scenario");
        if (!PHONE.matcher(phone).matches()) throw fail("手机号格式不正确");
        if (!sc.equals(REG) && !sc.equals(FIND)) throw fail("验证码类型错误");
        if (sc.equals(REG) && account(phone) != null) throw fail("该手机号已注册");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        server.insert("sms", obj("phone", phone, "scenario", sc, "code", code));
        if (server.verbose) System.out.println("SMS to " + phone + " [" + sc + "]: " + code);
        r.msg = "验证码已发送";
        return "";
    }

    /** The last code sent for (phone, scenario) must equal code and be unused; it is used up. */
    void useCode(String phone, String scenario, String code) {
        JsonObject last = null;
        for (JsonObject o : rows("sms")) if (textOf(o, "phone").equals(phone) && textOf(o, "scenario").equals(scenario)) last = o;
        if (code.isEmpty() || last == null || intOf(last, "used") == 1 || !textOf(last, "code").equals(code)) throw fail("验证码错误");
        last.addProperty("used", 1);
    }

    void checkPassword(String pwd, String confirm) {
        if (pwd.length() < 6) throw fail("密码长度不能少于6位");
        if (confirm != null && !pwd.equals(confirm)) throw fail("两次输入的密码不一致");
    }

    String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.insert("tokens", obj("token", token, "account_id", intOf(account, "id")));
        return token;
    }

    void revokeTokens(JsonObject account) { rows("tokens").removeIf(o -> intOf(o, "account_id") == intOf(account, "id")); }

    Object register(Req r) {
        String phone = r.param("phone");
        if (!PHONE.matcher(phone).matches()) throw fail("手机号格式不正确");
        if (account(phone) != null) throw fail("该手机号已注册");
        checkPassword(r.param("password"), null);
        useCode(phone, REG, r.param("sms_code"));
        JsonObject a = server.insert("accounts", obj("phone", phone, "password", r.param("password"), "type", 1, "recommend_user_id", r.param("recommend_user_id")));
        r.msg = "注册成功";
        return obj("token", issueToken(a));
    }

    Object login(Req r) {
        JsonObject a = account(r.param("phone"));
        if (a == null || !textOf(a, "password").equals(r.param("password"))) throw fail("手机号或密码错误");
        JsonObject shop = get("shops", intOf(a, "shop_id")), dto = null, card = null;
        if (shop != null) {
            dto = new JsonObject();         // ShopDTO: every field a String except is_review
            for (Map.Entry<String, JsonElement> e : shop.entrySet())
                dto.add(e.getKey(), e.getValue().isJsonPrimitive() && !e.getKey().equals("is_review") ? new JsonPrimitive(e.getValue().getAsString()) : e.getValue());
            card = where("bank_cards", o -> intOf(o, "shop_id") == intOf(shop, "id") && intOf(o, "is_delete") == 0).stream()
                    .max(Comparator.comparingInt(o -> intOf(o, "is_default"))).orElse(null);
        }
        r.msg = "登录成功";
        return obj("token", issueToken(a), "shop", dto, "bank_card", card);
    }

    Object findPassword(Req r) {
        JsonObject a = account(r.param("phone"));
        if (a == null) throw fail("该手机号未注册");
        checkPassword(r.param("new_password"), r.param("confirm_new_password"));
        useCode(r.param("phone"), FIND, r.param("sms_code"));
        a.addProperty("password", r.param("new_password"));
        revokeTokens(a);
        r.msg = "密码重置成功，请重新登录";
        return "";
    }

    Object modifyPassword(Req r) {
        if (!textOf(r.account, "password").equals(r.param("old_password"))) throw fail("原密码错误");
        checkPassword(r.param("new_password"), r.param("confirm_new_password"));
        r.account.addProperty("password", r.param("new_password"));
        revokeTokens(r.account);
        r.msg = "密码修改成功，请重新登录";
        return "";
    }

    Object modifyPhone(Req r) {
        String phone = r.param("new_phone");
        if (!PHONE.matcher(phone).matches()) throw fail("手机号格式不正确");
        JsonObject other = account(phone);
        if (other != null && other != r.account) throw fail("该手机号已被其他账号使用");
        useCode(phone, FIND, r.param("new_sms_code"));
        r.account.addProperty("phone", phone);
        r.msg = "手机号修改成功";
        return "";
    }

    Object accountLogout(Req r) {
        revokeTokens(r.account);
        rows("accounts").remove(r.account);
        r.msg = "账号已注销";
        return "";
    }

    // ---------------------------------------------------------------- regions and shop

    Object area(Req r, String level) {
        int lv = Arrays.asList(LEVELS).indexOf(level);
        Integer parent = lv == 0 ? Integer.valueOf(0) : num(r.param(LEVELS[lv - 1] + "_id"));
        return where("regions", o -> textOf(o, "level").equals(level) && parent != null && intOf(o, "parent_id") == parent).stream()
                .map(this::regionView).toList();
    }

    /** A region with the ids (as text) and names of itself and all its ancestors; deeper levels "". */
    JsonObject regionView(JsonObject region) {
        JsonObject o = obj("id", intOf(region, "id"));
        for (String lv : LEVELS) o.add(lv + "_id", new JsonPrimitive(""));
        for (String lv : LEVELS) o.add(lv + "_name", new JsonPrimitive(""));
        for (JsonObject c = region; c != null; c = get("regions", intOf(c, "parent_id"))) {
            o.addProperty(textOf(c, "level") + "_id", textOf(c, "id"));
            o.addProperty(textOf(c, "level") + "_name", textOf(c, "name"));
        }
        for (String k : new String[]{"lng", "lat", "zimu", "pinyin", "status"}) o.add(k, region.get(k));
        return o;
    }

    void fillRegion(JsonObject target, String villageId) {
        Integer id = num(villageId);
        JsonObject v = id == null ? null : get("regions", id);
        if (v == null || !textOf(v, "level").equals("village")) return;
        JsonObject view = regionView(v);
        for (String lv : LEVELS) {
            target.add(lv + "_id", view.get(lv + "_id"));
            target.add(lv + "_name", view.get(lv + "_name"));
        }
    }

    Object saveShop(Req r) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"shop_avatar", "shop_name", "shop_phone", "shop_true_name", "village_id", "detail_address",
                "shop_id_card_front", "shop_id_card_back"})
            if (!r.param(k).isEmpty()) f.addProperty(k, r.param(k));
        if (!r.list("shop_image").isEmpty()) f.add("shop_image", arr(r.list("shop_image")));
        JsonObject shop = r.shop;
        if (shop == null) {
            String[][] required = {{"shop_name", "请填写店铺名称"}, {"shop_phone", "请填写店铺电话"}, {"shop_true_name", "请填写真实姓名"},
                    {"village_id", "请选择店铺地址"}, {"detail_address", "请填写详细地址"}, {"shop_image", "请上传店铺照片"},
                    {"shop_id_card_front", "请上传身份证正面照片"}, {"shop_id_card_back", "请上传身份证反面照片"}, {"shop_avatar", "请上传店铺头像"}};
            for (String[] q : required) if (!f.has(q[0])) throw fail(q[1]);
        }
        if (f.has("shop_phone") && !PHONE.matcher(textOf(f, "shop_phone")).matches()) throw fail("店铺电话格式不正确");
        if (f.has("village_id") && (get("regions", intOf(f, "village_id")) == null || !textOf(get("regions", intOf(f, "village_id")), "level").equals("village")))
            throw fail("所选地址不存在");
        boolean changed = shop == null;
        if (shop == null) {
            shop = server.insert("shops", new JsonObject());
            shop.addProperty("shop_number", 100000 + intOf(shop, "id"));
            r.account.addProperty("shop_id", intOf(shop, "id"));
        }
        for (String k : f.keySet()) {
            if (!k.equals("shop_avatar") && !f.get(k).equals(shop.get(k))) changed = true;
            shop.add(k, f.get(k));
        }
        if (f.has("village_id")) fillRegion(shop, textOf(f, "village_id"));
        if (changed) put(shop, "is_review", 0, "review_fail_reason", "");
        shop.addProperty("update_datetime", StubServer.now());
        r.msg = changed ? "提交成功，请等待审核" : "修改成功";
        return obj("account_balance", intOf(shop, "balance"), "order_count", orderCount(shop), "shop", shop);
    }

    List<JsonObject> orders(int shopId) {
        return where("orders", o -> intOf(o, "supplier_shop_id") == shopId && intOf(o, "order_state") != 10);
    }

    int countOrders(JsonObject shop, int from, int to) {
        return (int) orders(intOf(shop, "id")).stream().filter(o -> intOf(o, "order_state") >= from && intOf(o, "order_state") <= to).count();
    }

    List<JsonObject> pendingReturns(int shopId) {
        return where("returns", o -> intOf(o, "supplier_shop_id") == shopId && intOf(o, "is_delete") == 0 && returnIn(o, "0"));
    }

    JsonObject orderCount(JsonObject shop) {
        if (shop == null) return obj("count", "0", "shop_comment", 0, "shop_order_delivering", 0, "shop_order_finish", 0,
                "shop_order_return_wait_agree_return", 0, "shop_order_wait_confirm_send", 0);
        int id = intOf(shop, "id");
        return obj("count", String.valueOf(orders(id).size()), "shop_comment", where("comments", "supplier_shop_id", id).size(),
                "shop_order_delivering", countOrders(shop, 3, 5), "shop_order_finish", countOrders(shop, 6, 7),
                "shop_order_return_wait_agree_return", pendingReturns(id).size(), "shop_order_wait_confirm_send", countOrders(shop, 2, 2));
    }

    Object todo(Req r) {
        JsonObject shop = shop(r);
        return obj("shop_order_wait_confirm_send", countOrders(shop, 2, 2), "shop_order_delivering", countOrders(shop, 3, 5),
                "shop_order_return_wait_agree_return", pendingReturns(sid(r)).size(),
                "shop_tool_return_wait_receive", where("tool_returns", o -> intOf(o, "supplier_shop_id") == sid(r) && intOf(o, "status") == 2).size(),
                "shop_message_wait_read", 0);
    }

    // ---------------------------------------------------------------- orders

    /** Buyer fields joined into an answer (purchaser_shop_*). */
    void buyer(JsonObject out, int buyerId) {
        JsonObject b = Objects.requireNonNullElse(get("buyers", buyerId), new JsonObject());
        for (String k : new String[]{"name", "avatar", "phone", "province_name", "city_name", "district_name", "town_name", "village_name", "detail_address"})
            out.addProperty("purchaser_shop_" + k, textOf(b, k.equals("name") || k.equals("avatar") || k.equals("phone") ? "shop_" + k : k));
        out.addProperty("purchaser_shop_is_recharge_member", intOf(b, "is_recharge_member"));
        out.addProperty("purchaser_shop_recharge_member", intOf(b, "is_recharge_member"));
        out.addProperty("purchaser_shop_distribution_order", intOf(b, "distribution_order"));
    }

    /** Supplier fields joined into an answer (supplier_shop_*). */
    void supplier(JsonObject out, int shopId) {
        JsonObject sh = Objects.requireNonNullElse(get("shops", shopId), new JsonObject());
        for (String k : new String[]{"name", "avatar", "phone", "province_name", "city_name", "district_name", "town_name", "village_name", "detail_address"})
            out.addProperty("supplier_shop_" + k, textOf(sh, k.equals("name") || k.equals("avatar") || k.equals("phone") ? "shop_" + k : k));
    }

    List<JsonObject> lines(JsonObject order) { return where("order_lines", "order_id", intOf(order, "id")); }

    JsonObject orderView(JsonObject o, boolean detail) {
        JsonObject v = o.deepCopy();
        buyer(v, intOf(o, "purchaser_shop_id"));
        List<JsonObject> ls = lines(o);
        v.addProperty("goods_money_when_created", ls.stream().mapToInt(l -> intOf(l, "goods_count") * intOf(l, "goods_price")).sum());
        v.addProperty("goods_money_when_send_out", ls.stream().mapToInt(l -> intOf(l, "goods_count_when_send_out") * intOf(l, "goods_price_when_send_out")).sum());
        v.addProperty("goods_kind_count", ls.size());
        v.addProperty("print_goods_kind_count", (int) ls.stream().filter(l -> intOf(l, "supplier_print_count") > 0).count());
        if (detail) {
            v.add("detail", arr(ls.stream().map(this::lineView).toList()));
            v.add("tool", arr(where("order_tools", "order_id", intOf(o, "id"))));
        }
        return v;
    }

    /** An order line with the buyer, the order's promotion flag and the order's tools (OrderDetails/SendDetails/Lable item). */
    JsonObject lineView(JsonObject l) {
        JsonObject v = l.deepCopy(), order = get("orders", intOf(l, "order_id"));
        buyer(v, intOf(l, "purchaser_shop_id"));
        v.addProperty("is_activity", intOf(order, "is_activity"));
        v.add("order_tool", arr(where("order_tools", "order_id", intOf(l, "order_id"))));
        return v;
    }

    static boolean orderIn(int state, String scenario) {
        return switch (scenario) {
            case "2" -> state == 2;
            case "3" -> state >= 3 && state <= 5;
            case "4" -> state == 6 || state == 7;
            default -> true;
        };
    }

    Object orders(Req r) {
        String sc = r.param("scenario"), no = r.param("order_number");
        List<JsonObject> xs = newestFirst(where("orders", o -> intOf(o, "supplier_shop_id") == sid(r) && intOf(o, "order_state") != 10
                && orderIn(intOf(o, "order_state"), sc) && textOf(o, "order_number").contains(no)));
        return page(r, xs.stream().map(o -> orderView(o, false)).toList());
    }

    Object confirmOrder(Req r) {
        JsonObject o = own("orders", r.param("id"), "supplier_shop_id", r, "订单不存在");
        if (intOf(o, "order_state") != 2) throw fail("该订单当前状态不可发货");
        for (JsonObject l : lines(o)) markSent(l);
        sent(o);
        r.msg = "发货成功";
        return new JsonArray();
    }

    void markSent(JsonObject l) {
        if (intOf(l, "is_confirm_send") == 0) put(l, "is_confirm_send", 1, "confirm_send_datetime", StubServer.now());
    }

    void sent(JsonObject o) { put(o, "order_state", 3, "update_datetime", StubServer.now()); }

    /** The listed lines (id[] or id) of this shop; none / unknown -> error. */
    List<JsonObject> ownLines(Req r) {
        List<String> ids = r.list("id");
        if (ids.isEmpty()) throw fail("请选择商品");
        return ids.stream().map(id -> own("order_lines", id, "supplier_shop_id", r, "订单商品不存在")).toList();
    }

    Object confirmLines(Req r) {
        List<JsonObject> ls = ownLines(r);
        for (JsonObject l : ls)                                // lines already sent (their order may be in state 3) are skipped
            if (intOf(l, "is_confirm_send") == 0 && intOf(get("orders", intOf(l, "order_id")), "order_state") != 2) throw fail("该订单当前状态不可发货");
        ls.forEach(this::markSent);
        for (JsonObject l : ls) {
            JsonObject o = get("orders", intOf(l, "order_id"));
            if (intOf(o, "order_state") == 2 && lines(o).stream().allMatch(x -> intOf(x, "is_confirm_send") == 1)) sent(o);
        }
        r.msg = "发货成功";
        return new JsonArray();
    }

    Object cancelOrder(Req r) {
        JsonObject o = own("orders", r.param("id"), "supplier_shop_id", r, "订单不存在");
        if (intOf(o, "order_state") != 2) throw fail("该订单当前状态不可取消");
        if (intOf(o, "is_activity") == 1 || intOf(o, "coupon_id") != 0 || intOf(o, "discount_price") != 0) throw fail("参与活动或使用优惠券的订单不可取消");
        if (r.param("describe").isEmpty()) throw fail("请填写取消原因");
        put(o, "order_state", 9, "cancel_datetime", StubServer.now(), "cancel_reason", r.param("describe"));
        r.msg = "订单已取消";
        return new JsonArray();
    }

    /** The app's own rules for changing a line's send-out quantity/price. */
    void checkEditable(JsonObject l) {
        JsonObject o = get("orders", intOf(l, "order_id")), b = get("buyers", intOf(l, "purchaser_shop_id"));
        if (intOf(o, "order_state") > 2) throw fail("该订单状态不可编辑");
        if (intOf(o, "is_activity") == 1) throw fail("该商品参与满减活动，不可以修改价格跟数量");
        if (intOf(o, "coupon_id") != 0 || intOf(o, "discount_price") != 0) throw fail("该商品参与优惠券活动，不可以修改价格跟数量");
        if (b != null && intOf(b, "is_recharge_member") == 1 && intOf(l, "is_recharge_member_favourable") == 1)
            throw fail("此用户为会员且该商品参与促销，不可以修改价格跟数量");
        if (intOf(l, "is_confirm_send") == 1) throw fail("该商品已发货，不可以修改价格跟数量");
    }

    Object redact(Req r) {
        JsonObject l = own("order_lines", r.param("id"), "supplier_shop_id", r, "订单商品不存在");
        checkEditable(l);
        Integer count = num(r.param("goods_count_when_send_out")), price = num(r.param("goods_price_when_send_out"));
        if (count == null || count <= 0) throw fail("请输入正确的数量");
        if (price == null || price < 0) throw fail("请输入正确的价格");
        put(l, "goods_count_when_send_out", count, "goods_price_when_send_out", price).addProperty("print_command", tsc(l));
        r.msg = "修改成功";
        return new JsonArray();
    }

    Object batchPrice(Req r) {
        Integer price = num(r.param("goods_price_when_send_out"));
        if (price == null || price < 0) throw fail("请输入正确的价格");
        List<JsonObject> ls = ownLines(r);
        ls.forEach(this::checkEditable);
        ls.forEach(l -> l.addProperty("goods_price_when_send_out", price));
        r.msg = "修改成功";
        return new JsonArray();
    }

    Object print(Req r) {
        List<JsonObject> ls = ownLines(r);
        for (JsonObject l : ls) if (intOf(get("orders", intOf(l, "order_id")), "order_state") == 9) throw fail("已取消的订单不能打印了哦~~~");
        ls.forEach(l -> l.addProperty("supplier_print_count", intOf(l, "supplier_print_count") + 1));
        r.msg = "打印成功";
        return new JsonArray();
    }

    Object addToolToOrder(Req r) {
        if (r.json == null || !r.json.has("data") || !r.json.get("data").isJsonArray()) throw fail("参数错误");
        JsonObject o = own("orders", r.param("id"), "supplier_shop_id", r, "订单不存在");
        if (intOf(o, "order_state") != 2) throw fail("该订单当前状态不可添加工具");
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonArray("data")) {
            JsonObject d = e.getAsJsonObject();
            own("tools", textOf(d, "tool_id"), "shop_id", r, "工具不存在");
            if (intOf(d, "tool_count") < 0) throw fail("工具数量不正确");
            if (intOf(d, "tool_count") > 0) wanted.add(d);
        }
        rows("order_tools").removeIf(x -> intOf(x, "order_id") == intOf(o, "id"));
        for (JsonObject d : wanted) addOrderTool(o, d);
        r.msg = "添加成功";
        return new JsonArray();
    }

    Object operators(Req r) {
        TreeMap<String, String> ds = new TreeMap<>();
        for (JsonObject o : orders(sid(r))) {
            JsonObject b = get("buyers", intOf(o, "purchaser_shop_id"));
            if (b != null) ds.put(textOf(b, "district_id"), textOf(b, "district_name"));
        }
        return ds.entrySet().stream().map(e -> obj("district_id", e.getKey(), "district_name", e.getValue())).toList();
    }

    /** Lines still to be delivered (orders in state 2/3) filtered by operator (district), start_datetime (order day), keyword, goods_id. */
    List<JsonObject> sendLines(Req r) {
        String op = r.param("operator"), d = day(r.param("start_datetime")), kw = r.param("keyword"), gid = r.param("goods_id");
        return where("order_lines", l -> {
            JsonObject o = get("orders", intOf(l, "order_id")), b = get("buyers", intOf(l, "purchaser_shop_id"));
            return intOf(o, "supplier_shop_id") == sid(r) && (intOf(o, "order_state") == 2 || intOf(o, "order_state") == 3)
                    && (op.isEmpty() || b != null && op.equals(textOf(b, "district_id"))) && textOf(o, "create_datetime").startsWith(d)
                    && textOf(l, "goods_name").contains(kw) && (gid.isEmpty() || gid.equals(textOf(l, "goods_id")));
        });
    }

    Object send(Req r) {
        boolean print = r.param("scenario").equals("print");
        String pc = r.param("supplier_print_count");
        Predicate<JsonObject> tab = l -> !print || pc.isEmpty() || (pc.equals("0") == (intOf(l, "supplier_print_count") == 0));
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject l : sendLines(r)) groups.computeIfAbsent(intOf(l, "goods_id"), k -> new ArrayList<>()).add(l);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
            List<JsonObject> ls = g.getValue();
            JsonObject rep = ls.stream().filter(tab).findFirst().orElse(null);
            if (rep == null) continue;
            JsonObject v = print ? lineView(rep) : new JsonObject();
            v.addProperty("goods_id", String.valueOf(g.getKey()));
            for (String k : new String[]{"goods_image", "goods_name", "goods_specification", "goods_unit"}) v.add(k, rep.get(k));
            v.addProperty("order_count", String.valueOf(ls.stream().map(l -> intOf(l, "order_id")).distinct().count()));
            v.addProperty("printed_order_count", (int) ls.stream().filter(l -> intOf(l, "supplier_print_count") > 0).count());
            v.addProperty("total_goods_count", ls.stream().mapToInt(l -> intOf(l, "goods_count_when_send_out")).sum());
            v.addProperty("is_confirm_send_count", (int) ls.stream().filter(l -> intOf(l, "is_confirm_send") == 1).count());
            out.add(v);
        }
        return print ? page(r, out) : out;
    }

    // ---------------------------------------------------------------- returns and tool returns

    static boolean returnIn(JsonObject o, String scenario) {
        int apply = intOf(o, "is_agree_apply"), ret = intOf(o, "is_agree_return");
        return switch (scenario) {
            case "0" -> ret == 0 && apply != 2;
            case "1" -> ret == 1;
            case "2" -> apply == 2 || ret == 2;
            default -> true;
        };
    }

    Object returns(Req r) {
        String sc = r.param("scenario"), d = day(r.param("create_datetime"));
        return page(r, newestFirst(where("returns", o -> intOf(o, "supplier_shop_id") == sid(r) && intOf(o, "is_delete") == 0 && returnIn(o, sc)
                && textOf(o, "create_datetime").startsWith(d))).stream().map(o -> returnView(o, false)).toList());
    }

    JsonObject returnView(JsonObject o, boolean detail) {
        JsonObject v = o.deepCopy();
        buyer(v, intOf(o, "purchaser_shop_id"));
        supplier(v, intOf(o, "supplier_shop_id"));
        List<JsonObject> ls = where("return_lines", "order_return_id", intOf(o, "id"));
        JsonArray a = new JsonArray();
        for (JsonObject l : ls) {
            JsonObject x = l.deepCopy();
            if (detail) x.addProperty("should_refund", String.valueOf(intOf(l, "goods_return_count") * intOf(l, "goods_price_when_send_out")));
            a.add(x);
        }
        v.add("detail", a);
        v.addProperty("goods_kind_count", ls.size());
        return v;
    }

    Object returnApply(Req r) {
        JsonObject o = own("returns", r.param("id"), "supplier_shop_id", r, "退货单不存在");
        if (intOf(o, "is_agree_apply") != 0) throw fail("该退货申请已处理");
        String v = r.param("is_agree_apply");
        if (!v.equals("1") && !v.equals("2")) throw fail("参数错误");
        put(o, "is_agree_apply", Integer.parseInt(v), "agree_apply_datetime", StubServer.now());
        if (v.equals("2")) o.addProperty("agree_apply_fail_reason", r.param("agree_apply_fail_reason"));
        r.msg = v.equals("1") ? "已同意退货申请" : "已拒绝退货申请";
        return new JsonArray();
    }

    Object returnReceive(Req r) {
        JsonObject o = own("returns", r.param("id"), "supplier_shop_id", r, "退货单不存在");
        if (intOf(o, "is_agree_apply") != 1 || intOf(o, "is_agree_return") != 0) throw fail("该退货单当前状态不可确认收货");
        String v = r.param("is_agree_return");
        if (!v.equals("1") && !v.equals("2")) throw fail("参数错误");
        put(o, "is_agree_return", Integer.parseInt(v), "agree_return_datetime", StubServer.now());
        if (v.equals("2")) o.addProperty("agree_return_fail_reason", r.param("agree_return_fail_reason"));
        int needPay = v.equals("1") && intOf(o, "money") > 0 && intOf(o, "is_refunded") == 0 ? 1 : 0;
        if (v.equals("1") && needPay == 0) refunded(o, intOf(o, "trade_type"));
        JsonObject out = returnView(o, false);
        r.msg = v.equals("1") ? "已确认收货" : "已拒绝收货";
        return put(out, "is_need_pay", needPay, "village_distribution_order", 0, "distribution_order", textOf(out, "purchaser_shop_distribution_order"));
    }

    void refunded(JsonObject ret, int tradeType) {
        put(ret, "is_refunded", 1, "trade_type", tradeType);
        JsonObject order = get("orders", intOf(ret, "order_id"));
        if (order != null) order.addProperty("order_state", 8);
    }

    Object returnPay(Req r) {
        JsonObject o = own("returns", r.param("id"), "supplier_shop_id", r, "退货单不存在");
        if (intOf(o, "is_agree_return") != 1 || intOf(o, "is_refunded") == 1) throw fail("该退货单无需退款");
        int money = intOf(o, "money");
        switch (r.param("trade_type")) {
            case "14" -> {
                pay(shop(r), money, 14, "退货退款", "return_number", textOf(o, "return_number"));
                refunded(o, 14);
                r.msg = "退款成功";
                return wechat(null);
            }
            case "15" -> {
                r.msg = "请完成微信支付";
                return intent(shop(r), "return", intOf(o, "id"), money, 15);
            }
            default -> throw fail("请选择支付方式");
        }
    }

    /** Pays money out of the balance (error when short) and writes the bill log. */
    void pay(JsonObject shop, int money, int tradeType, String name, String refKey, String ref) {
        if (intOf(shop, "balance") < money) throw fail("余额不足");
        bill(shop, tradeType, name, -money, refKey, ref, name + " " + ref);
    }

    Object toolReturns(Req r) {
        String sc = r.param("scenario"), d = day(r.param("create_datetime"));
        return page(r, newestFirst(where("tool_returns", o -> intOf(o, "supplier_shop_id") == sid(r) && intOf(o, "is_delete") == 0
                && (sc.isEmpty() || sc.equals(textOf(o, "status"))) && textOf(o, "create_datetime").startsWith(d))).stream().map(o -> {
            JsonObject v = o.deepCopy();
            buyer(v, intOf(o, "purchaser_shop_id"));
            supplier(v, intOf(o, "supplier_shop_id"));
            v.add("detail", arr(where("tool_return_lines", "tool_return_id", intOf(o, "id"))));
            return v;
        }).toList());
    }

    Object toolReturnReceive(Req r) {
        JsonObject o = own("tool_returns", r.param("id"), "supplier_shop_id", r, "回收单不存在");
        if (intOf(o, "status") != 2) throw fail("该回收单当前状态不可确认");
        int money = where("tool_return_lines", "tool_return_id", intOf(o, "id")).stream().mapToInt(l -> intOf(l, "tool_price") * intOf(l, "tool_return_count")).sum();
        switch (r.param("trade_type")) {
            case "11" -> {
                if (money > 0) pay(shop(r), money, 11, "工具回收付款", "tool_return_number", textOf(o, "tool_return_number"));
                toolsReceived(o, 11);
                r.msg = "支付成功";
                return wechat(null);
            }
            case "12" -> {
                r.msg = "请完成微信支付";
                return intent(shop(r), "tool_return", intOf(o, "id"), money, 12);
            }
            default -> throw fail("请选择支付方式");
        }
    }

    void toolsReceived(JsonObject o, int tradeType) {
        put(o, "status", 3, "trade_type", tradeType, "receive_datetime", StubServer.now());
    }

    // ---------------------------------------------------------------- goods

    static boolean goodsIn(JsonObject g, String scenario) {
        int rev = intOf(g, "is_review"), av = intOf(g, "is_available");
        return switch (scenario) {
            case "1" -> rev == 0;
            case "5" -> rev == 2;
            case "2" -> rev == 1 && av == 1;
            case "3" -> rev == 1 && av == 0;
            case "4" -> rev == 1 && av == 1 && intOf(g, "is_promote") == 1;
            default -> true;
        };
    }

    Object goodsList(Req r) {
        if (!r.param("id").isEmpty()) return page(r, List.of(own("goods", r.param("id"), "shop_id", r, "商品不存在")));
        String sc = r.param("scenario"), name = r.param("name");
        return page(r, newestFirst(where("goods", g -> intOf(g, "shop_id") == sid(r) && intOf(g, "is_delete") == 0 && goodsIn(g, sc)
                && textOf(g, "name").contains(name))));
    }

    /** create (g == null) or goods-update: validated like the app, then back to review, off sale. */
    Object saveGoods(Req r, JsonObject g) {
        if (r.param("name").isEmpty()) throw fail("请填写商品名称");
        Integer cat = num(r.param("category_id"));
        JsonObject c = cat == null ? null : get("categories", cat);
        if (c == null || intOf(c, "parent_id") == 0) throw fail("请选择商品分类");
        Integer price = num(r.param("price")), member = num(r.param("recharge_member_price")), stock = num(r.param("stock_count")),
                least = num(r.param("least_buy_count"));
        int fav = r.param("is_recharge_member_favourable").equals("1") ? 1 : 0;
        if (price == null || price <= 0) throw fail("请填写批发价格");
        if (fav == 1 && (member == null || member <= 0)) throw fail("请填写促销价格");
        if (stock == null || stock < 0) throw fail("请填写库存数");
        if (least == null || least < 1) throw fail("请填写最小购买数量");
        if (r.param("unit").isEmpty()) throw fail("请填写商品单位");
        if (r.list("image").isEmpty()) throw fail("请上传商品照片");
        if (r.list("detail").isEmpty()) throw fail("请上传商品详情");
        JsonObject level = rows("levels").stream().filter(l -> textOf(l, "name").equals(r.param("goods_level"))).findFirst().orElse(null);
        JsonObject f = obj("category_id", cat, "price", price, "recharge_member_price", member == null ? 0 : member,
                "is_recharge_member_favourable", fav, "is_promote", fav, "stock_count", stock, "least_buy_count", least,
                "goods_level", level == null ? null : level.get("id"), "image", arr(r.list("image")), "detail", arr(r.list("detail")),
                "is_review", 0, "is_available", 0, "review_fail_reason", "", "update_datetime", StubServer.now());
        for (String k : new String[]{"name", "unit", "specification", "key_word", "thumb_image"}) f.addProperty(k, r.param(k));
        if (g == null) {
            f.addProperty("shop_id", sid(r));
            goodsNames(server.insert("goods", f));
            r.msg = "添加成功，请等待审核";
        } else {
            for (String k : f.keySet()) g.add(k, f.get(k));
            goodsNames(g);
            r.msg = "修改成功，请等待审核";
        }
        return "";
    }

    void goodsNames(JsonObject g) {
        JsonObject c = get("categories", intOf(g, "category_id")), top = c == null ? null : get("categories", intOf(c, "parent_id"));
        put(g, "category_name", c == null ? "" : textOf(c, "category_name"), "first_category_id", top == null ? 0 : intOf(top, "id"),
                "first_category_name", top == null ? "" : textOf(top, "category_name"));
        JsonObject l = g.get("goods_level").isJsonNull() ? null : get("levels", intOf(g, "goods_level"));
        g.add("goods_level_name", l == null ? JsonNull.INSTANCE : l.get("name"));
    }

    Object goodsAvailable(Req r) {
        JsonObject g = own("goods", r.param("id"), "shop_id", r, "商品不存在");
        String v = r.param("is_available");
        if (!v.equals("0") && !v.equals("1")) throw fail("参数错误");
        if (intOf(g, "is_review") != 1) throw fail("商品未审核通过，不能上下架");
        put(g, "is_available", Integer.parseInt(v), "available_datetime", StubServer.now());
        r.msg = v.equals("1") ? "上架成功" : "下架成功";
        return "";
    }

    Object goodsDelete(Req r) {
        own("goods", r.param("id"), "shop_id", r, "商品不存在").addProperty("is_delete", 1);
        r.msg = "删除成功";
        return "";
    }

    Object goodsRestock(Req r) {
        JsonObject g = own("goods", r.param("id"), "shop_id", r, "商品不存在");
        Integer n = num(r.param("increase_stock_count"));
        if (n == null || n <= 0) throw fail("请输入正确的补货数量");
        g.addProperty("stock_count", intOf(g, "stock_count") + n);
        r.msg = "补货成功";
        return "";
    }

    // ---------------------------------------------------------------- statistics and tools

    int money(JsonObject order) {
        return lines(order).stream().mapToInt(l -> intOf(l, "goods_count_when_send_out") * intOf(l, "goods_price_when_send_out")).sum();
    }

    Object synthesize(Req r) {
        List<JsonObject> goods = where("goods", g -> intOf(g, "shop_id") == sid(r) && intOf(g, "is_delete") == 0);
        List<JsonObject> tools = where("tools", o -> intOf(o, "shop_id") == sid(r) && intOf(o, "is_delete") == 0);
        List<JsonObject> os = orders(sid(r));
        return obj("shop_closing", String.valueOf(os.stream().filter(o -> orderIn(intOf(o, "order_state"), "4")).mapToInt(this::money).sum()),
                "shop_un_closing", String.valueOf(os.stream().filter(o -> intOf(o, "order_state") >= 2 && intOf(o, "order_state") <= 5).mapToInt(this::money).sum()),
                "shop_tool", String.valueOf(tools.size()), "shop_tool_worth", String.valueOf(tools.stream().mapToInt(o -> intOf(o, "price")).sum()),
                "shop_goods_review", String.valueOf(goods.stream().filter(g -> goodsIn(g, "1")).count()),
                "shop_goods_sell", String.valueOf(goods.stream().filter(g -> goodsIn(g, "2")).count()),
                "shop_goods_promotion", String.valueOf(goods.stream().filter(g -> goodsIn(g, "4")).count()));
    }

    Object dayStatistics(Req r) {
        String d = r.param("date").isEmpty() ? StubServer.now().substring(0, 10) : day(r.param("date"));
        List<JsonObject> os = orders(sid(r)).stream().filter(o -> textOf(o, "create_datetime").startsWith(d)).toList();
        Predicate<JsonObject> live = o -> intOf(o, "order_state") != 9 && intOf(o, "order_state") != 1;
        long returns = where("returns", o -> intOf(o, "supplier_shop_id") == sid(r) && textOf(o, "create_datetime").startsWith(d)).size();
        return List.of(obj("name", "订单数", "count", String.valueOf(os.size())),
                obj("name", "待发货", "count", String.valueOf(os.stream().filter(o -> intOf(o, "order_state") == 2).count())),
                obj("name", "已发货", "count", String.valueOf(os.stream().filter(o -> orderIn(intOf(o, "order_state"), "3")).count())),
                obj("name", "已完成", "count", String.valueOf(os.stream().filter(o -> orderIn(intOf(o, "order_state"), "4")).count())),
                obj("name", "已取消", "count", String.valueOf(os.stream().filter(o -> intOf(o, "order_state") == 9).count())),
                obj("name", "退货单", "count", String.valueOf(returns)),
                obj("name", "销售额(元)", "count", String.format("%.2f", os.stream().filter(live).mapToInt(this::money).sum() / 100.0)));
    }

    Object toolCreate(Req r) {
        Integer price = num(r.param("price"));
        if (r.param("name").isEmpty()) throw fail("请输入工具名称");
        if (price == null || price <= 0) throw fail("请输入工具价格");
        if (r.list("image").isEmpty()) throw fail("请上传工具照片");
        server.insert("tools", obj("shop_id", sid(r), "name", r.param("name"), "price", price, "image", arr(r.list("image"))));
        r.msg = "添加成功";
        return "";
    }

    // ---------------------------------------------------------------- comments

    Object commentGoods(Req r) {
        Map<Integer, Long> counts = where("comments", c -> intOf(c, "supplier_shop_id") == sid(r) && intOf(c, "is_delete") == 0).stream()
                .collect(Collectors.groupingBy(c -> intOf(c, "goods_id"), TreeMap::new, Collectors.counting()));
        return page(r, counts.entrySet().stream().map(e -> {
            JsonObject g = get("goods", e.getKey());
            return obj("id", e.getKey(), "name", textOf(g, "name"), "image", g.get("image"), "is_delete", intOf(g, "is_delete"),
                    "goods_comment", String.valueOf(e.getValue()));
        }).toList());
    }

    Object commentList(Req r) {
        JsonObject g = own("goods", r.param("goods_id"), "shop_id", r, "商品不存在");
        String kw = r.param("keyword");
        List<JsonObject> cs = newestFirst(where("comments", c -> intOf(c, "goods_id") == intOf(g, "id") && intOf(c, "is_delete") == 0
                && textOf(c, "comment_content").contains(kw)));
        return obj("comment", page(r, cs.stream().map(this::commentView).toList()), "goods", obj("name", textOf(g, "name"), "image", g.get("image")));
    }

    JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy(), g = get("goods", intOf(c, "goods_id")), o = get("orders", intOf(c, "order_id"));
        JsonObject line = o == null ? null : lines(o).stream().filter(l -> intOf(l, "goods_id") == intOf(c, "goods_id")).findFirst().orElse(null);
        buyer(v, intOf(c, "purchaser_shop_id"));
        v.addProperty("id", textOf(c, "id"));
        v.addProperty("order_create_datetime", o == null ? "" : textOf(o, "create_datetime"));
        v.addProperty("goods_comment", String.valueOf(where("comments", "goods_id", intOf(c, "goods_id")).size()));
        v.add("goods", obj("name", textOf(g, "name"), "image", g.get("image")));
        v.addProperty("name", textOf(g, "name"));
        v.add("image", g.get("image"));
        v.addProperty("goods_count", line == null ? "1" : textOf(line, "goods_count_when_send_out"));
        v.addProperty("goods_specification", textOf(g, "specification"));
        return v;
    }

    // ---------------------------------------------------------------- wallet, payments, bank cards

    /** Changes the balance by money (signed) and writes a consistent bill-log row. */
    JsonObject bill(JsonObject shop, int tradeType, String name, int money, String refKey, String ref, String describe) {
        int old = intOf(shop, "balance");
        shop.addProperty("balance", old + money);
        JsonObject b = obj("shop_id", intOf(shop, "id"), "trade_type", tradeType, "trade_type_name", name, "money", money,
                "old_balance", old, "new_balance", old + money, "describe", describe);
        b.addProperty(refKey, ref);
        return server.insert("bill_log", b);
    }

    /** WeChat app-pay parameters; all "" when the payment went through the balance (p == null). */
    JsonObject wechat(JsonObject p) {
        String[] keys = {"appid", "partnerid", "prepayid", "timestamp", "noncestr", "package", "sign", "pay_order_number"};
        JsonObject w = new JsonObject();
        for (String k : keys) w.addProperty(k, p == null ? "" : textOf(p, k));
        return w;
    }

    /** A WeChat payment intent (kind recharge / return / tool_return); nothing happens until StubServer.settlePayment. */
    JsonObject intent(JsonObject shop, String kind, int refId, int money, int tradeType) {
        JsonObject p = server.insert("payments", obj("shop_id", intOf(shop, "id"), "kind", kind, "ref_id", refId, "money", money, "trade_type", tradeType));
        String stamp = digits(textOf(p, "create_datetime"));
        put(p, "pay_order_number", "PAY" + stamp + String.format("%04d", intOf(p, "id")), "appid", "wx5f3c1a2b9d8e7c60",
                "partnerid", "1612345678", "prepayid", "wx" + stamp + String.format("%016x", rnd.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay");
        String text = "appid=" + textOf(p, "appid") + "&noncestr=" + textOf(p, "noncestr") + "&package=Sign=WXPay&partnerid=" + textOf(p, "partnerid")
                + "&prepayid=" + textOf(p, "prepayid") + "&timestamp=" + textOf(p, "timestamp") + "&key=zenvotiastubkey";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            p.addProperty("sign", String.format("%032X", new java.math.BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return wechat(p);
    }

    boolean settle(String payOrderNumber) {
        JsonObject p = rows("payments").stream().filter(o -> textOf(o, "pay_order_number").equals(payOrderNumber)).findFirst().orElse(null);
        if (p == null || intOf(p, "is_paid") == 1) return false;
        put(p, "is_paid", 1, "paid_datetime", StubServer.now());
        JsonObject shop = get("shops", intOf(p, "shop_id")), ref = null;
        switch (textOf(p, "kind")) {
            case "recharge" -> bill(shop, 1, "充值", intOf(p, "money"), "recharge_number", payOrderNumber, "微信充值")
                    .addProperty("pay_order_number", payOrderNumber);
            case "return" -> {
                ref = get("returns", intOf(p, "ref_id"));
                if (intOf(ref, "is_refunded") == 0) refunded(ref, 15);
            }
            case "tool_return" -> {
                ref = get("tool_returns", intOf(p, "ref_id"));
                if (intOf(ref, "status") != 3) toolsReceived(ref, 12);
            }
        }
        return true;
    }

    Object recharge(Req r) {
        Integer money = num(r.param("money"));
        if (money == null || money <= 0) throw fail("请输入正确的充值金额");
        r.msg = "下单成功";
        return intent(shop(r), "recharge", 0, money, 1);
    }

    Object withdraw(Req r) {
        JsonObject shop = shop(r), card = own("bank_cards", r.param("bank_id"), "shop_id", r, "请选择提现银行卡");
        Integer money = num(r.param("money"));
        if (money == null || money <= 0) throw fail("请输入正确的提现金额");
        if (money > intOf(shop, "balance")) throw fail("提现金额不能大于账户余额");
        String no = "TX" + digits(StubServer.now()) + String.format("%04d", rows("withdrawals").size() + 1), cardNo = textOf(card, "bank_card_number");
        bill(shop, 2, "提现", -money, "withdraw_number", no, "提现到" + textOf(card, "bank_name") + "(" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
        JsonObject w = server.insert("withdrawals", obj("shop_id", intOf(shop, "id"), "withdraw_number", no, "shop_bank_type", textOf(card, "bank_type"),
                "shop_bank_name", textOf(card, "bank_name"), "shop_bank_card_number", cardNo, "money", money));
        r.msg = "提现申请已提交，请等待审核";
        return w;
    }

    void reviewWithdraw(JsonObject w, int isReview, String reason) {
        if (intOf(w, "is_review") != 0) throw new IllegalStateException("withdrawal already reviewed");
        put(w, "is_review", isReview, "review_datetime", StubServer.now());
        if (isReview == 1) w.addProperty("bank_serial_number", "BS" + digits(StubServer.now()) + intOf(w, "id"));
        if (isReview == 2) {
            w.addProperty("review_fail_reason", reason == null ? "" : reason);
            bill(get("shops", intOf(w, "shop_id")), 3, "提现驳回退回", intOf(w, "money"), "withdraw_number", textOf(w, "withdraw_number"), "提现驳回：" + reason);
        }
    }

    void bankSnapshot(JsonObject card) {
        JsonObject bank = rows("banks").stream().filter(b -> textOf(b, "bank_type").equals(textOf(card, "bank_type"))).findFirst().orElseThrow();
        for (String k : new String[]{"bank_name", "bank_logo", "bank_background_image"}) card.add(k, bank.get(k));
    }

    Object addBankCard(Req r) {
        String type = r.param("bank_type"), no = r.param("bank_card_number").replace(" ", "");
        if (rows("banks").stream().noneMatch(b -> textOf(b, "bank_type").equals(type))) throw fail("请选择开户行");
        if (!no.matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
        List<JsonObject> mine = where("bank_cards", o -> intOf(o, "shop_id") == sid(r) && intOf(o, "is_delete") == 0);
        if (mine.stream().anyMatch(o -> textOf(o, "bank_card_number").equals(no))) throw fail("该银行卡已添加");
        bankSnapshot(server.insert("bank_cards", obj("shop_id", sid(r), "name", r.param("name"), "bank_type", type, "bank_card_number", no, "is_default", mine.isEmpty() ? 1 : 0)));
        r.msg = "添加成功";
        return "";
    }

    Object deleteBankCard(Req r) {
        JsonObject c = own("bank_cards", r.param("bank_id"), "shop_id", r, "银行卡不存在");
        c.addProperty("is_delete", 1);
        if (intOf(c, "is_default") == 1) {
            c.addProperty("is_default", 0);
            where("bank_cards", o -> intOf(o, "shop_id") == sid(r) && intOf(o, "is_delete") == 0).stream().findFirst()
                    .ifPresent(o -> o.addProperty("is_default", 1));
        }
        r.msg = "删除成功";
        return "";
    }

    // ---------------------------------------------------------------- uploads and feedback

    /** Keeps the bytes and answers the stored path "/upload/<id>.<ext>" (made absolute in the answer). */
    String store(Req r, byte[] bytes, String type, String scenario) {
        String ext = type == null ? "jpg" : switch (type.toLowerCase()) {
            case "image/png" -> "png";
            case "image/gif" -> "gif";
            case "image/webp" -> "webp";
            default -> "jpg";
        };
        JsonObject row = server.insert("uploads", obj("account_id", intOf(r.account, "id"), "content_type", mime("x." + ext), "size", bytes.length, "scenario", scenario));
        String path = "/upload/" + intOf(row, "id") + "." + ext;
        row.addProperty("path", path);
        server.files.put(path, bytes);
        return path;
    }

    Object uploadFiles(Req r) {
        if (r.files.isEmpty()) throw fail("请选择要上传的图片");
        List<String> urls = new ArrayList<>();
        for (Object[] f : r.files) {
            String type = (String) f[2], name = String.valueOf(f[1]).toLowerCase();
            if (type == null || !type.startsWith("image/")) type = mime(name);
            urls.add(store(r, (byte[]) f[3], type, "file"));
        }
        r.msg = "上传成功";
        return obj("url", urls);
    }

    Object uploadBase64(Req r) {
        Matcher m = Pattern.compile("^data:([\\w/+.-]+);base64,(.*)$", Pattern.DOTALL).matcher(r.param("file"));
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(m.matches() ? m.group(2) : r.param("file"));
        } catch (IllegalArgumentException e) {
            throw fail("图片格式不正确");
        }
        if (bytes.length == 0) throw fail("图片格式不正确");
        r.msg = "上传成功";
        return obj("url", store(r, bytes, m.matches() ? m.group(1) : "image/jpeg", r.param("scenario")));
    }

    Object feedback(Req r) {
        if (r.param("advice_problem_describe").isEmpty()) throw fail("请填写反馈内容");
        JsonObject f = obj("account_id", intOf(r.account, "id"), "shop_id", intOf(r.account, "shop_id"), "advice_problem_image", arr(r.list("advice_problem_image")));
        for (String k : new String[]{"advice_problem_describe", "show_version", "internal_version", "platform", "application_id"}) f.addProperty(k, r.param(k));
        server.insert("feedback", f);
        r.msg = "您的意见已经反馈到后台";
        return "";
    }

    // ---------------------------------------------------------------- buyer-side rows (seed and hooks)

    static String tsc(JsonObject l) {
        return "SIZE 40 mm,30 mm\nCLS\nTEXT 10,10,\"TSS24.BF2\",0,1,1,\"" + textOf(l, "goods_name") + " x" + textOf(l, "goods_count_when_send_out")
                + "\"\nPRINT 1,1\n";
    }

    JsonObject addOrder(int shopId, JsonObject o, boolean live) {
        JsonElement ls = o.remove("lines"), ts = o.remove("tools");
        JsonObject buyer = Objects.requireNonNull(get("buyers", intOf(o, "purchaser_shop_id")), "unknown purchaser_shop_id");
        o.addProperty("supplier_shop_id", shopId);
        JsonObject order = server.insert("orders", o);
        String stamp = digits(textOf(order, "create_datetime")).substring(0, 8) + String.format("%04d", intOf(order, "id"));
        def(order, "order_number", new JsonPrimitive("SO" + stamp));
        def(order, "pay_group_number", new JsonPrimitive("PG" + stamp));
        if (textOf(order, "pay_datetime").isEmpty() && intOf(order, "order_state") >= 2) order.add("pay_datetime", order.get("create_datetime"));
        for (JsonElement e : ls == null ? new JsonArray() : ls.getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject(), g = Objects.requireNonNull(get("goods", intOf(l, "goods_id")), "unknown goods_id");
            int count = intOf(l, "goods_count");
            boolean member = intOf(buyer, "is_recharge_member") == 1 && intOf(g, "is_recharge_member_favourable") == 1;
            put(l, "order_id", intOf(order, "id"), "supplier_shop_id", shopId, "purchaser_shop_id", intOf(buyer, "id"), "goods_name", textOf(g, "name"),
                    "goods_image", g.get("image"), "goods_detail", g.get("detail"), "goods_unit", textOf(g, "unit"),
                    "goods_specification", textOf(g, "specification"), "is_recharge_member_favourable", intOf(g, "is_recharge_member_favourable"),
                    "goods_original_price", intOf(g, "price"));
            def(l, "goods_price", new JsonPrimitive(member ? intOf(g, "recharge_member_price") : intOf(g, "price")));
            def(l, "goods_count_when_send_out", new JsonPrimitive(count));
            def(l, "goods_price_when_send_out", l.get("goods_price"));
            def(l, "print_command", new JsonPrimitive(tsc(l)));
            server.insert("order_lines", l);
            if (live) put(g, "stock_count", intOf(g, "stock_count") - count, "sold_count", intOf(g, "sold_count") + count);
        }
        for (JsonElement e : ts == null ? new JsonArray() : ts.getAsJsonArray()) addOrderTool(order, e.getAsJsonObject());
        return order;
    }

    void addOrderTool(JsonObject order, JsonObject d) {
        JsonObject tool = Objects.requireNonNull(get("tools", intOf(d, "tool_id")), "unknown tool_id");
        server.insert("order_tools", obj("order_id", intOf(order, "id"), "supplier_shop_id", intOf(order, "supplier_shop_id"),
                "purchaser_shop_id", intOf(order, "purchaser_shop_id"), "tool_id", intOf(tool, "id"), "tool_name", textOf(tool, "name"),
                "tool_image", tool.get("image"), "tool_price", intOf(tool, "price"), "tool_count", intOf(d, "tool_count")));
    }

    JsonObject addReturn(int shopId, JsonObject ret) {
        JsonElement ls = ret.remove("lines");
        JsonObject order = Objects.requireNonNull(get("orders", intOf(ret, "order_id")), "unknown order_id");
        if (intOf(order, "supplier_shop_id") != shopId) throw new IllegalArgumentException("order of another shop");
        boolean hasMoney = ret.has("money");
        put(ret, "supplier_shop_id", shopId, "purchaser_shop_id", intOf(order, "purchaser_shop_id"));
        def(ret, "is_activity", order.get("is_activity"));
        JsonObject row = server.insert("returns", ret);
        def(row, "return_number", new JsonPrimitive("TH" + digits(textOf(row, "create_datetime")).substring(0, 8) + String.format("%04d", intOf(row, "id"))));
        List<JsonObject> orderLines = lines(order);
        int money = 0;
        for (JsonElement e : ls == null ? new JsonArray() : ls.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonObject ol = x.has("order_line_id") ? get("order_lines", intOf(x, "order_line_id")) : orderLines.get(intOf(x, "order_line_index"));
            JsonObject rl = obj("order_return_id", intOf(row, "id"), "order_line_id", intOf(ol, "id"), "goods_return_count", intOf(x, "goods_return_count"));
            for (String k : new String[]{"supplier_shop_id", "purchaser_shop_id", "order_id", "goods_id", "goods_name", "goods_image", "goods_detail",
                    "goods_unit", "goods_specification", "goods_count", "goods_price", "goods_message", "goods_count_when_send_out", "goods_price_when_send_out"})
                rl.add(k, ol.get(k));
            server.insert("return_lines", rl);
            money += intOf(x, "goods_return_count") * intOf(ol, "goods_price_when_send_out");
        }
        if (!hasMoney) row.addProperty("money", money);
        return row;
    }

    JsonObject addToolReturn(int shopId, JsonObject tr) {
        JsonElement ls = tr.remove("lines");
        Objects.requireNonNull(get("buyers", intOf(tr, "purchaser_shop_id")), "unknown purchaser_shop_id");
        tr.addProperty("supplier_shop_id", shopId);
        JsonObject row = server.insert("tool_returns", tr);
        def(row, "tool_return_number", new JsonPrimitive("HS" + digits(textOf(row, "create_datetime")).substring(0, 8) + String.format("%04d", intOf(row, "id"))));
        for (JsonElement e : ls == null ? new JsonArray() : ls.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject(), tool = Objects.requireNonNull(get("tools", intOf(x, "tool_id")), "unknown tool_id");
            server.insert("tool_return_lines", obj("tool_return_id", intOf(row, "id"), "supplier_shop_id", shopId, "purchaser_shop_id", intOf(tr, "purchaser_shop_id"),
                    "tool_id", intOf(tool, "id"), "tool_name", textOf(tool, "name"), "tool_image", tool.get("image"), "tool_price", intOf(tool, "price"),
                    "tool_return_count", intOf(x, "tool_return_count")));
        }
        return row;
    }
}
