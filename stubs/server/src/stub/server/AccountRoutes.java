/* Stand-in backend, area 1: consent, version, theme, ad, login, codes, register, passwords, profile. */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.Store.s;

class AccountRoutes {
    static void register(BackendServer b) {
        Store st = b.store;
        b.openRoute("newPrivacyAgreement", r -> st.data.get("privacy"));
        b.openRoute("privacyAgreement", r -> s(st.data.getAsJsonObject("privacy"), "privacyUrl"));
        b.openRoute("system/version/checkVersion", r -> {
            JsonObject v = st.data.getAsJsonObject("version").deepCopy();
            int mine = r.p("version").matches("\\d+") ? Integer.parseInt(r.p("version")) : 0;
            v.addProperty("is_show", Integer.parseInt(s(v, "version")) > mine);
            return v;
        });
        b.openRoute("discoverList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("discover")) {
                if (s(e.getAsJsonObject(), "type").equals(r.p("type"))) out.add(e);
            }
            return out;
        });
        b.openRoute("ad", r -> st.data.get("ad"));
        b.openRoute("getLoginCode", r -> code(st, r.need("phone", "请输入手机号"), true));
        b.openRoute("getForgetPasswordCode", r -> code(st, r.need("phone", "请输入手机号"), true));
        b.openRoute("getSetPasswordCode", r -> code(st, r.need("phone", "请输入手机号"), false));
        b.openRoute("loginByPhone", r -> {
            JsonObject s = st.studentByLogin(r.need("phone", "请输入账号"));
            if (s == null || !s(s, "password").equals(r.p("password"))) throw new BackendServer.Fail(201, "账号或密码错误");
            return login(st, s);
        });
        b.openRoute("loginByPhoneCode", r -> {
            String phone = r.need("phone", "请输入手机号");
            JsonObject s = st.studentByLogin(phone);
            if (s == null || !st.checkCode(phone, r.p("code"))) throw new BackendServer.Fail(201, "验证码错误");
            st.codes.remove(phone);
            return login(st, s);
        });
        b.openRoute("checkCode", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!st.checkCode(phone, r.p("code"))) throw new BackendServer.Fail(201, "验证码错误");
            st.codes.put(phone, "checked");
            return null;
        });
        b.openRoute("resetPassword", r -> {
            String phone = r.need("phone", "请输入手机号");
            String pwd = r.need("newPassword", "请输入新密码");
            if (!"checked".equals(st.codes.get(phone))) throw new BackendServer.Fail(201, "请先验证手机号");
            if (!pwd.equals(r.p("confirmNewPassword"))) throw new BackendServer.Fail(201, "两次输入的密码不一致");
            st.studentByLogin(phone).addProperty("password", pwd);
            st.codes.remove(phone);
            return null;
        });
        // With a token: binds the phone and sets the password of that student; without one, an unknown phone registers.
        b.openRoute("setPassword", r -> {
            String phone = r.need("phone", "请输入手机号");
            String pwd = r.need("newPassword", "请输入密码");
            if (!st.checkCode(phone, r.p("code"))) throw new BackendServer.Fail(201, "验证码错误");
            JsonObject s = st.studentByToken(r.token);
            if (s == null) {
                if (st.studentByLogin(phone) != null) throw new BackendServer.Fail(201, "该手机号已注册");
                s = new JsonObject();
                s.addProperty("studentId", st.id());
                s.addProperty("studentName", "学员" + phone.substring(phone.length() - 4));
                s.addProperty("studentNickname", "");
                s.addProperty("studentNo", "S" + s(s, "studentId"));
                JsonArray schools = new JsonArray();
                schools.add(s(st.list("schools").get(0).getAsJsonObject(), "ids"));
                s.add("schools", schools);
                st.list("students").add(s);
            }
            s.addProperty("phone", phone);
            s.addProperty("password", pwd);
            st.codes.remove(phone);
            return null;
        });
        b.route("personalInformation", r -> {
            JsonObject s = r.student.deepCopy();
            s.remove("password");
            return s;
        });
    }

    static Object code(Store st, String phone, boolean known) throws BackendServer.Fail {
        if (known && st.studentByLogin(phone) == null) throw new BackendServer.Fail(201, "该手机号未注册");
        st.sendCode(phone);
        return null;
    }

    static JsonObject login(Store st, JsonObject s) {
        JsonObject d = new JsonObject();
        d.addProperty("token", st.issueToken(s));
        d.addProperty("studentId", s(s, "studentId"));
        JsonArray schools = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("schools")) schools.add(st.find("schools", "ids", id.getAsString()));
        d.add("schools", schools);
        return d;
    }
}
