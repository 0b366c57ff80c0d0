/*
 * Stand-in backend, orders and payment: confirm order, create, pay (the Alipay and WeChat billing
 * stand-ins), the student's orders and logistics, course coins and bills, addresses, purchased and
 * collected series courses. Orders live in list "orders" {order_id, studentId, type "1" course /
 * "2" coins, goods_id (Int ec_id), pay_status "0" unpaid / "1" paid / "2" cancelled, trade_status
 * "0" 待付款 / "1" 已完成 / "2" 已取消 / "4" 待收货, ...}. An order becomes paid only at create when
 * its amount is 0, or through payCallBack with an Alipay result "9000" naming an order this server
 * issued an Alipay pay string for, for its amount. WeChat pay strings are issued, but nothing here
 * can answer for the WeChat app, so they never pay.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.Store.s;

class OrderRoutes {
    /** Seconds an unpaid order may wait before it lapses. */
    static final int PAY_SECONDS = 900;
    static final int PAGE = 10;

    static void register(BackendServer b) {
        Store st = b.store;

        // ---- addresses ----
        b.route("UserInfo/addresslist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : mine(st, "addresses", r)) out.add(a);
            return out;
        });
        b.route("UserInfo/addAddress", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", st.id());
            a.addProperty("studentId", s(r.student, "studentId"));
            fillAddress(st, r, a);
            st.list("addresses").add(a);
            return null;
        });
        b.route("UserInfo/editAddress", r -> {
            fillAddress(st, r, address(st, r, r.need("id", "请选择地址")));
            return null;
        });
        b.route("UserInfo/delAddress", r -> {
            st.list("addresses").remove(address(st, r, r.need("id", "请选择地址")));
            return null;
        });

        // ---- confirm, create, pay ----
        b.route("Order/detail", r -> {
            JsonObject course = course(st, r.need("goods_id", "请选择课程"));
            if (bought(st, s(r.student, "studentId"), s(course, "ec_id"))) throw new BackendServer.Fail(201, "您已购买该课程");
            JsonObject addr = r.p("address_id").isEmpty() ? defaultAddress(st, r, course) : address(st, r, r.p("address_id"));
            JsonObject d = goods(st, r.student, course);
            d.addProperty("freight", freight(course));
            d.addProperty("discounts", "0.00");
            d.addProperty("pay_amount", money(price(course).add(new BigDecimal(freight(course)))));
            d.add("address", addr);
            return d;
        });
        b.route("Order/create", r -> {
            String studentId = s(r.student, "studentId");
            JsonObject course = course(st, r.need("goods_id", "请选择课程"));
            if (bought(st, studentId, s(course, "ec_id"))) throw new BackendServer.Fail(201, "您已购买该课程");
            JsonObject addr = r.p("address_id").isEmpty() ? null : address(st, r, r.p("address_id"));
            if (addr == null && "1".equals(s(course, "is_printing"))) throw new BackendServer.Fail(201, "您还未选择收货地址");
            BigDecimal total = price(course).add(new BigDecimal(freight(course)));
            JsonObject o = newOrder(st, studentId, "1", total);
            o.addProperty("goods_id", course.get("ec_id").getAsInt());
            o.addProperty("goods_name", s(course, "ec_title"));
            o.addProperty("freight", freight(course));
            o.addProperty("address_id", addr == null ? "" : s(addr, "id"));
            // Nothing to pay: the order is paid at once.
            if (total.signum() == 0) paid(st, o, "");
            st.list("orders").add(o);
            JsonObject d = new JsonObject();
            d.addProperty("pay_status", s(o, "pay_status"));
            d.addProperty("ec_id", s(course, "ec_id"));
            d.addProperty("order_id", s(o, "order_id"));
            d.addProperty("money", s(o, "pay_amount"));
            return d;
        });
        b.route("Order/payd", r -> {
            JsonObject o = unpaid(st, r);
            JsonObject d = new JsonObject();
            d.addProperty("time", String.valueOf(secondsLeft(o)));
            d.addProperty("order_amount", s(o, "order_amount"));
            d.addProperty("discounts", s(o, "discounts"));
            d.addProperty("pay_amount", s(o, "pay_amount"));
            return d;
        });
        b.route("Order/paya", r -> {
            JsonObject o = unpaid(st, r);
            if (secondsLeft(o) <= 0) throw new BackendServer.Fail(201, "订单已超时");
            String payType = r.p("pay_type");
            JsonObject d = new JsonObject();
            if ("1".equals(payType)) {
                // The Alipay order string names the order and its amount; the trade is kept as issued.
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", s(o, "order_id"));
                biz.addProperty("total_amount", s(o, "pay_amount"));
                biz.addProperty("subject", "2".equals(s(o, "type")) ? "课程币充值" : s(o, "goods_name"));
                // The order string carries sign_type=RSA2 but no sign parameter, and its app_id is
                // "stub". A real Alipay app-pay order string is signed with the merchant's RSA2
                // private key, and the Alipay SDK checks that signature before it opens a payment.
                d.addProperty("data", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&biz_content=" + biz);
                o.addProperty("alipay_issued", true);
            } else if ("2".equals(payType)) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wxstub0000000000");
                wx.addProperty("partnerid", "1900000000");
                wx.addProperty("prepayid", "wx" + s(o, "order_id") + st.id());
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                wx.addProperty("package", "Sign=WXPay");
                // Sign is only the hex of Java's String.hashCode over the other fields. The appid
                // and partnerid above are fixed values. Real WeChat Pay app-pay parameters are
                // signed with the merchant's API key over the sorted fields, and the WeChat client
                // rejects any other signature.
                wx.addProperty("Sign", Integer.toHexString(wx.toString().hashCode()));
                d.addProperty("data", wx.toString());
            } else {
                throw new BackendServer.Fail(201, "请选择支付方式");
            }
            d.addProperty("msg", "");
            return d;
        });
        // The Alipay result: only "9000" for a trade this server issued, for the order's amount, pays it.
        b.route("payCallBack", r -> {
            if (!"9000".equals(r.p("resultStatus"))) throw new BackendServer.Fail(201, "支付未完成");
            JsonObject res;
            try {
                res = BackendServer.GSON.fromJson(r.p("result"), JsonObject.class).getAsJsonObject("alipay_trade_app_pay_response");
            } catch (RuntimeException e) {
                res = null;
            }
            if (res == null) throw new BackendServer.Fail(201, "支付结果无效");
            JsonObject o = st.find("orders", "order_id", s(res, "out_trade_no"));
            if (o == null || !s(o, "studentId").equals(s(r.student, "studentId")) || !"0".equals(s(o, "pay_status"))
                    || !o.has("alipay_issued") || !s(o, "type").equals(r.p("type"))
                    || new BigDecimal(s(o, "pay_amount")).compareTo(new BigDecimal(s(res, "total_amount").isEmpty() ? "-1" : s(res, "total_amount"))) != 0) {
                throw new BackendServer.Fail(201, "订单支付校验失败");
            }
            paid(st, o, "1");
            return null;
        });
        b.route("Order/cancel", r -> {
            JsonObject o = order(st, r);
            if (!"0".equals(s(o, "pay_status"))) throw new BackendServer.Fail(201, "订单无法取消");
            o.addProperty("pay_status", "2");
            o.addProperty("trade_status", "2");
            return null;
        });

        // ---- my orders ----
        b.route("UserInfo/myorder", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, "orders", r)) {
                if (!"1".equals(s(o, "type"))) continue;
                if (!r.p("trade_status").isEmpty() && !r.p("trade_status").equals(s(o, "trade_status"))) continue;
                rows.add(view(st, r.student, o));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
            return page(rows, r);
        });
        b.route("Order/info", r -> view(st, r.student, order(st, r)));
        b.route("Order/logistics", r -> {
            JsonObject o = order(st, r);
            if (!"4".equals(s(o, "trade_status")) || !o.has("logistics")) throw new BackendServer.Fail(201, "暂无物流信息");
            JsonObject l = o.getAsJsonObject("logistics");
            JsonObject result = new JsonObject();
            result.addProperty("number", s(l, "number"));
            result.add("list", l.get("list"));
            JsonObject d = new JsonObject();
            d.addProperty("expName", s(l, "expName"));
            d.add("result", result);
            return d;
        });

        // ---- course coins ----
        b.route("UserInfo/mykcb", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("balance", s(account(st, r), "balance"));
            return d;
        });
        b.route("UserInfo/kcbpay", r -> {
            BigDecimal total = positive(r.p("total"));
            BigDecimal kcb = positive(r.p("kcb"));
            if (total == null || kcb == null || kcb.stripTrailingZeros().scale() > 0) throw new BackendServer.Fail(201, "请输入正确的充值数量");
            JsonObject o = newOrder(st, s(r.student, "studentId"), "2", total);
            o.addProperty("total", r.p("total").trim());
            o.addProperty("kcb", kcb.toBigInteger().toString());
            st.list("orders").add(o);
            JsonObject d = new JsonObject();
            d.addProperty("order_id", s(o, "order_id"));
            return d;
        });
        b.route("UserInfo/mykcblist", r -> {
            List<JsonObject> in = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bill : mine(st, "kcbBills", r)) ("in".equals(s(bill, "dir")) ? in : out).add(bill);
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed();
            in.sort(newest);
            out.sort(newest);
            JsonObject d = new JsonObject();
            d.add("_in", page(in, r));
            d.add("_out", page(out, r));
            return d;
        });

        // ---- purchased and collected courses ----
        b.route("JpClass/subject", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : CommonRoutes.bySubjectStage(st, CommonRoutes.stage(st, r))) {
                JsonObject sub = new JsonObject();
                sub.addProperty("s_id", e.getAsJsonObject().get("subjectId").getAsInt());
                sub.addProperty("s_name", s(e.getAsJsonObject(), "subjectName"));
                out.add(sub);
            }
            return out;
        });
        b.route("UserInfo/mygoods", r -> {
            String studentId = s(r.student, "studentId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("seriesCourses")) {
                JsonObject c = e.getAsJsonObject();
                if (!bought(st, studentId, s(c, "ec_id"))) continue;
                if (!r.p("subject_id").isEmpty() && !r.p("subject_id").equals(s(c, "fk_subject_id"))) continue;
                JsonObject g = goods(st, r.student, c);
                String cate = g.get("category") instanceof JsonObject ? s(g.getAsJsonObject("category"), "crouse_type_id") : "";
                if (!r.p("cate_id").isEmpty() && !ShopRoutes.under(st, cate, r.p("cate_id"))) continue;
                g.addProperty("sale", c.has("sale") ? c.get("sale").getAsInt() : sales(st, s(c, "ec_id")));
                rows.add(g);
            }
            switch (r.p("order")) {
                case "ec_original_price asc":
                    rows.sort(Comparator.comparing(OrderRoutes::price));
                    break;
                case "ec_original_price desc":
                    rows.sort(Comparator.comparing(OrderRoutes::price).reversed());
                    break;
                case "sale desc":
                    rows.sort(Comparator.comparing((JsonObject o) -> o.get("sale").getAsInt()).reversed());
                    break;
                default:
            }
            return page(rows, r);
        });
        // A bare array of the student's collected courses, a page at a time.
        b.route("JpClass/collect", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(st, "courseCollects", r)) {
                JsonObject course = st.find("seriesCourses", "ec_id", s(c, "ec_id"));
                if (course != null) rows.add(goods(st, r.student, course));
            }
            return page(rows, r).get("data");
        });
    }

    /** The entries of a list that belong to the logged-in student. */
    static List<JsonObject> mine(Store st, String list, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            if (s(e.getAsJsonObject(), "studentId").equals(s(r.student, "studentId"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject address(Store st, BackendServer.Req r, String id) throws BackendServer.Fail {
        for (JsonObject a : mine(st, "addresses", r)) {
            if (s(a, "id").equals(id)) return a;
        }
        throw new BackendServer.Fail(201, "收货地址不存在");
    }

    /** A course that is sent by post starts with the student's default address, if there is one. */
    static JsonObject defaultAddress(Store st, BackendServer.Req r, JsonObject course) {
        if (!"1".equals(s(course, "is_printing"))) return null;
        for (JsonObject a : mine(st, "addresses", r)) {
            if ("1".equals(s(a, "is_default"))) return a;
        }
        return null;
    }

    /** The saved fields; "username" is kept as user_name; a default address clears the others. */
    static void fillAddress(Store st, BackendServer.Req r, JsonObject a) {
        String[][] keys = {{"username", "user_name"}, {"phone", "phone"}, {"province", "province"}, {"city", "city"},
                {"district", "district"}, {"address", "address"}, {"address_type", "address_type"}};
        for (String[] k : keys) {
            if (r.params.containsKey(k[0])) a.addProperty(k[1], r.p(k[0]));
        }
        if (r.params.containsKey("is_default")) {
            int def = "1".equals(r.p("is_default")) ? 1 : 0;
            if (def == 1) {
                for (JsonObject other : mine(st, "addresses", r)) other.addProperty("is_default", 0);
            }
            a.addProperty("is_default", def);
        } else if (!a.has("is_default")) {
            a.addProperty("is_default", 0);
        }
    }

    static JsonObject course(Store st, String ecId) throws BackendServer.Fail {
        JsonObject c = st.find("seriesCourses", "ec_id", ecId);
        if (c == null) throw new BackendServer.Fail(201, "课程不存在");
        return c;
    }

    /** A course is bought only by a paid course order of the student. */
    static boolean bought(Store st, String studentId, String ecId) {
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "studentId").equals(studentId) && "1".equals(s(o, "type")) && s(o, "goods_id").equals(ecId)
                    && "1".equals(s(o, "pay_status"))) return true;
        }
        return false;
    }

    static int sales(Store st, String ecId) {
        int n = 0;
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(s(o, "type")) && s(o, "goods_id").equals(ecId) && "1".equals(s(o, "pay_status"))) n++;
        }
        return n;
    }

    /** A course as the order and course rows show it: the series course view of the shop's routes, without chapters. */
    static JsonObject goods(Store st, JsonObject student, JsonObject c) {
        return ShopRoutes.course(st, student, c, false);
    }

    static BigDecimal price(JsonObject c) {
        String p = s(c, "ec_original_price");
        return new BigDecimal(p.isEmpty() ? "0" : p);
    }

    static String freight(JsonObject course) {
        return "1".equals(s(course, "is_printing")) && !s(course, "freight").isEmpty() ? money(new BigDecimal(s(course, "freight"))) : "0.00";
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal positive(String v) {
        try {
            BigDecimal d = new BigDecimal(v.trim());
            return d.signum() > 0 ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject newOrder(Store st, String studentId, String type, BigDecimal total) {
        JsonObject o = new JsonObject();
        String id = st.id();
        o.addProperty("order_id", id);
        o.addProperty("order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("studentId", studentId);
        o.addProperty("type", type);
        o.addProperty("order_amount", money(total));
        o.addProperty("discounts", "0.00");
        o.addProperty("pay_amount", money(total));
        o.addProperty("pay_status", "0");
        o.addProperty("trade_status", "0");
        o.addProperty("pay_type", "");
        o.addProperty("create_time", now());
        o.addProperty("create_ms", System.currentTimeMillis());
        return o;
    }

    /** Marks an order paid; a coin order adds its coins and an "in" bill. */
    static void paid(Store st, JsonObject o, String payType) {
        o.addProperty("pay_status", "1");
        o.addProperty("trade_status", "1");
        o.addProperty("pay_type", payType);
        o.addProperty("pay_time", now());
        if ("2".equals(s(o, "type"))) {
            JsonObject acc = account(st, s(o, "studentId"));
            acc.addProperty("balance", new BigDecimal(s(acc, "balance")).add(new BigDecimal(s(o, "kcb"))).toPlainString());
            JsonObject bill = new JsonObject();
            bill.addProperty("studentId", s(o, "studentId"));
            bill.addProperty("dir", "in");
            bill.addProperty("create_time", now());
            bill.addProperty("total", s(o, "total"));
            bill.addProperty("kcb", s(o, "kcb"));
            bill.addProperty("remark", "充值");
            st.list("kcbBills").add(bill);
        }
    }

    static JsonObject account(Store st, BackendServer.Req r) {
        return account(st, s(r.student, "studentId"));
    }

    static JsonObject account(Store st, String studentId) {
        JsonObject a = st.find("kcbAccounts", "studentId", studentId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("studentId", studentId);
            a.addProperty("balance", "0");
            st.list("kcbAccounts").add(a);
        }
        return a;
    }

    /** The student's order named by order_id (of the given type, if one is sent). */
    static JsonObject order(Store st, BackendServer.Req r) throws BackendServer.Fail {
        JsonObject o = st.find("orders", "order_id", r.need("order_id", "订单不存在"));
        if (o == null || !s(o, "studentId").equals(s(r.student, "studentId"))
                || (!r.p("type").isEmpty() && !r.p("type").equals(s(o, "type")))) {
            throw new BackendServer.Fail(201, "订单不存在");
        }
        return o;
    }

    static JsonObject unpaid(Store st, BackendServer.Req r) throws BackendServer.Fail {
        JsonObject o = order(st, r);
        if ("1".equals(s(o, "pay_status"))) throw new BackendServer.Fail(201, "订单已支付");
        if ("2".equals(s(o, "pay_status"))) throw new BackendServer.Fail(201, "订单已取消");
        return o;
    }

    /** Seconds left to pay; a seeded order's time starts when it is first asked for. */
    static long secondsLeft(JsonObject o) {
        if (!o.has("create_ms")) o.addProperty("create_ms", System.currentTimeMillis());
        return Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.get("create_ms").getAsLong()) / 1000);
    }

    /** An order as the order screens read it: id, goods_info (the course), address (or null). */
    static JsonObject view(Store st, JsonObject student, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("logistics");
        v.remove("alipay_issued");
        v.addProperty("id", s(o, "order_id"));
        JsonObject course = st.find("seriesCourses", "ec_id", s(o, "goods_id"));
        if (course != null) {
            JsonObject g = goods(st, student, course);
            v.add("goods_info", g);
            v.addProperty("catetroy", s(g, "catetroy"));
        }
        v.add("address", s(o, "address_id").isEmpty() ? null : st.find("addresses", "id", s(o, "address_id")));
        return v;
    }

    /** One page (param "page", from 1) of the rows: {data[], current_page, per_page, total}. */
    static JsonObject page(List<JsonObject> rows, BackendServer.Req r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.p("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) data.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.add("data", data);
        p.addProperty("current_page", page);
        p.addProperty("per_page", PAGE);
        p.addProperty("total", rows.size());
        return p;
    }
}
