/* Stand-in backend, area 1 (profile): profile, family, traits, face photos, password change, help, messages, account cancellation. */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.s;

class ProfileRoutes {
    static void register(BackendServer b) {
        Store st = b.store;
        // [0] the student's own fields, [1] the family's, [2] the personal traits.
        b.route("basicInformation", r -> {
            JsonObject p = profile(st, r.student);
            JsonObject me = p.getAsJsonObject("student").deepCopy();
            for (String k : r.student.keySet()) {
                if (!k.equals("password") && !k.equals("schools") && !k.equals("learn")) me.add(k, r.student.get(k));
            }
            me.addProperty("studentPhone", s(r.student, "phone"));
            me.addProperty("studentSex", sex(s(r.student, "studentSex")));
            JsonArray out = new JsonArray();
            out.add(me);
            out.add(p.get("family"));
            out.add(p.get("traits"));
            return out;
        });
        // {<key>: value, type}: type 1 the student (sl_* the school record), 2 the family, 3 the traits.
        b.route("updateBasicInformation", r -> {
            String type = r.need("type", "缺少类型");
            JsonObject p = profile(st, r.student);
            int n = 0;
            for (String key : r.params.keySet()) {
                if (key.equals("type")) continue;
                String v = r.p(key);
                if (type.equals("2")) p.getAsJsonObject("family").addProperty(camel(key), v);
                else if (type.equals("3")) p.getAsJsonObject("traits").addProperty(camel(key), v);
                else if (!type.equals("1")) throw new BackendServer.Fail(201, "类型错误");
                else if (key.startsWith("sl_")) learn(r.student).addProperty(camel(key), v);
                else r.student.addProperty(studentKey(key), v);
                n++;
            }
            if (n == 0) throw new BackendServer.Fail(201, "没有要修改的内容");
            return null;
        });
        b.route("parentsInformation", r -> profile(st, r.student).get("family"));
        b.route("faceRecognitionInformation", r -> profile(st, r.student).get("faces"));
        // Replaces the photo of one position (1..3).
        b.route("updateFaceInformation", r -> {
            String url = r.need("photoUrl", "请上传照片");
            String pos = r.need("facePosition", "缺少位置");
            if (!pos.matches("[123]")) throw new BackendServer.Fail(201, "位置错误");
            JsonArray faces = profile(st, r.student).getAsJsonArray("faces");
            for (int i = faces.size() - 1; i >= 0; i--) {
                if (s(faces.get(i).getAsJsonObject(), "facePosition").equals(pos)) faces.remove(i);
            }
            JsonObject f = new JsonObject();
            f.addProperty("photoUrl", url);
            f.addProperty("facePosition", Integer.parseInt(pos));
            faces.add(f);
            return null;
        });
        // A code to the phone bound to this account.
        b.route("getUpdatePasswordCode", r -> {
            String phone = r.need("phone", "您未绑定手机");
            if (!phone.equals(s(r.student, "phone"))) throw new BackendServer.Fail(201, "手机号与当前账号不符");
            st.sendCode(phone);
            return null;
        });
        b.route("updatePassword", r -> {
            String phone = r.need("phone", "您未绑定手机");
            String pwd = r.need("newPassword", "请输入新密码");
            if (!phone.equals(s(r.student, "phone")) || !st.checkCode(phone, r.p("code"))) throw new BackendServer.Fail(201, "验证码错误");
            r.student.addProperty("password", pwd);
            st.codes.remove(phone);
            return null;
        });
        b.route("getCategorys", r -> st.list("helpCategorys"));
        // category "" = all; text filters titles.
        b.route("findHelps", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("helps")) {
                JsonObject h = e.getAsJsonObject();
                if (!r.p("category").isEmpty() && !s(h, "category").equals(r.p("category"))) continue;
                if (!s(h, "title").contains(r.p("text").trim())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", s(h, "id"));
                o.addProperty("title", s(h, "title"));
                out.add(o);
            }
            return out;
        });
        b.route("getHelpInfo", r -> {
            JsonObject h = st.find("helps", "id", r.need("id", "缺少id"));
            if (h == null) throw new BackendServer.Fail(201, "帮助不存在");
            return h;
        });
        // Per group: the count, the newest message's time and the newest message.
        b.route("listMessageCount", r -> {
            JsonObject d = new JsonObject();
            String[][] groups = {{"courses", "courseMsgCount", "3", "firstCourses"}, {"mistakes", "mistakeMsgCount", "1", "firstMistakes"},
                    {"homeWorks", "workMsgCount", "2", "firstHomeWorks"}, {"others", "otherMsgCount", "4", "firstOthers"}};
            for (String[] g : groups) {
                List<JsonObject> msgs = messages(st, r.student, g[2]);
                JsonObject o = new JsonObject();
                o.addProperty(g[1], String.valueOf(msgs.size()));
                o.addProperty("msgType", g[2]);
                o.addProperty("updateTime", msgs.isEmpty() ? "" : s(msgs.get(0), "updateTime"));
                if (!msgs.isEmpty()) o.add(g[3], msgs.get(0));
                d.add(g[0], o);
            }
            return d;
        });
        b.route("listMessageByPage", r -> {
            List<JsonObject> msgs = messages(st, r.student, r.need("msgType", "缺少消息类型"));
            int page = Math.max(1, num(r.p("page"), 1));
            int limit = Math.max(1, num(r.p("limit"), 10));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(msgs.size(), page * limit); i++) out.add(msgs.get(i));
            return out;
        });
        b.route("delMessage", r -> {
            JsonObject m = st.find("messages", "msgId", r.need("msgId", "缺少消息id"));
            if (m == null || !s(m, "studentId").equals(s(r.student, "studentId"))) throw new BackendServer.Fail(201, "消息不存在");
            st.list("messages").remove(m);
            return null;
        });
        // Cancels the account: the reason is kept, the student and its tokens are gone.
        b.route("loginOut", r -> {
            String reason = r.need("confirm", "请输入注销原因");
            String id = s(r.student, "studentId");
            JsonObject c = new JsonObject();
            c.addProperty("studentId", id);
            c.addProperty("confirm", reason);
            st.list("cancellations").add(c);
            st.list("students").remove(r.student);
            st.tokens.values().removeIf(id::equals);
            return null;
        });
    }

    /** The student's profile (seed "profiles"), made empty for a student without one. */
    static JsonObject profile(Store st, JsonObject student) {
        JsonObject p = st.find("profiles", "studentId", s(student, "studentId"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("studentId", s(student, "studentId"));
            st.list("profiles").add(p);
        }
        for (String k : new String[]{"student", "family", "traits"}) {
            if (!p.has(k)) p.add(k, new JsonObject());
        }
        if (!p.has("faces")) p.add("faces", new JsonArray());
        return p;
    }

    static JsonObject learn(JsonObject student) {
        if (!student.has("learn")) student.add("learn", new JsonObject());
        return student.getAsJsonObject("learn");
    }

    /** The stored "0"/"1" read as the app shows it. */
    static String sex(String v) {
        return v.equals("0") ? "男" : v.equals("1") ? "女" : v;
    }

    /** s_brithday → studentBirthday, s_brith_place → studentBirthPlace, s_* → student*, else the camelCase. */
    static String studentKey(String key) {
        if (key.equals("s_brithday")) return "studentBirthday";
        if (key.equals("s_brith_place")) return "studentBirthPlace";
        if (key.startsWith("s_")) return camel("student_" + key.substring(2));
        return camel(key);
    }

    static String camel(String key) {
        StringBuilder sb = new StringBuilder();
        for (String part : key.split("_")) {
            if (part.isEmpty()) continue;
            sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return sb.toString();
    }

    /** The student's messages of one type, newest first. */
    static List<JsonObject> messages(Store st, JsonObject student, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, "studentId").equals(s(student, "studentId")) && s(m, "msgType").equals(type)) out.add(m);
        }
        out.sort((a, c) -> Long.compare(num(s(c, "updateTime")), num(s(a, "updateTime"))));
        return out;
    }

    /** A time in s or ms (more than 10 digits) as ms. */
    static long num(String v) {
        return !v.matches("\\d+") ? 0 : v.length() > 10 ? Long.parseLong(v) : Long.parseLong(v) * 1000;
    }

    static int num(String v, int dflt) {
        return v.matches("\\d{1,6}") ? Integer.parseInt(v) : dflt;
    }
}
