/*
 * Stand-in backend, area "record": the mistake book (list "mistakes"), study statistics (list
 * "testRecords": one finished test each {studentId, type 1 随堂/2 练习/3 题库/4 考试/6 闯关, subjectId,
 * kid, knowledgeName, right, total, time yyyy-MM-dd}), entered exam scores (list "exams") and growth
 * records (list "growthRecords").
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.s;

class RecordRoutes {
    /** Labels of the app's growth_record_type array: sgrType runs 1..TYPES. */
    static final int TYPES = 5;
    /** A subject's pass mark, for an exam's score line. */
    static final int PASS = 60;

    static void register(BackendServer b) {
        Store st = b.store;
        // The student's mistakes per subject, with solved and unsolved counts.
        b.route("mistakesSubject", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject m : mine(st, "mistakes", r)) {
                JsonObject o = by.computeIfAbsent(s(m, "subjectId"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("subjectId", k);
                    n.addProperty("subjectName", s(m, "subjectName"));
                    n.addProperty("solveCount", 0);
                    n.addProperty("notSolveCount", 0);
                    return n;
                });
                String key = "1".equals(s(m, "isSolve")) ? "solveCount" : "notSolveCount";
                o.addProperty(key, o.get(key).getAsInt() + 1);
            }
            JsonArray out = new JsonArray();
            by.values().forEach(out::add);
            return out;
        });
        b.route("getMistakesQuestionsByPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(st, "mistakes", r)) {
                if (!any(r.p("subjectId"), s(m, "subjectId")) || !any(r.p("isSolve"), s(m, "isSolve"))
                        || !in(r.p("knowledgeIds"), s(m, "knowledgeId")) || !in(r.p("chaptersIds"), s(m, "chaptersId"))
                        || !r.p("date").isEmpty() && !day(m.get("writeTime").getAsLong()).equals(LocalDate.parse(norm(r.p("date"))))) continue;
                rows.add(m);
            }
            rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("writeTime").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject m : page(rows, r)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"ewId", "questionId", "tcName", "tkName", "isSolve"}) o.addProperty(k, s(m, k));
                o.addProperty("questionTitle", s(question(m), "questionTitle"));
                o.addProperty("writeTime", s(m, "writeTime"));
                out.add(o);
            }
            return out;
        });
        b.route("mistakesKnowledge", r -> distinct(st, r, "knowledgeId", "knowledgeName"));
        b.route("mistakesChapter", r -> distinct(st, r, "chaptersId", "chaptersName"));
        b.route("mistakesQuestionDetails", r -> {
            JsonObject m = mistake(st, r);
            JsonObject d = question(m).deepCopy();
            // The app reads questionAnswer as a JSON array before anything else.
            if (!(d.get("questionAnswer") instanceof JsonArray)) d.add("questionAnswer", new JsonArray());
            for (String k : new String[]{"ewId", "questionId", "tkId", "tkName", "isSolve", "writeTime"}) d.addProperty(k, s(m, k));
            return d;
        });
        b.route("solvedQuestion", r -> {
            mistake(st, r).addProperty("isSolve", "1");
            return null;
        });

        // Statistics of the student's finished tests.
        b.route("allMainStatistics", r -> {
            String[][] kinds = {{"followCourseTest", "1"}, {"workTest", "2"}, {"questionTest", "3"}, {"examTest", "4"}, {"checkpointTest", "6"}};
            JsonObject d = new JsonObject();
            for (String[] k : kinds) {
                List<JsonObject> rs = tests(st, r, k[1], "", r.p("year"));
                JsonObject o = new JsonObject();
                o.addProperty("count", rs.size());
                o.addProperty("rate", rate(rs));
                d.add(k[0], o);
            }
            return d;
        });
        b.route("getSubjectRight", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("rate", rate(tests(st, r, "", r.p("sid"), r.p("year"))));
            return d;
        });
        // Knowledge points of a subject (of one kind, or of all): 60 % right or more is good.
        b.route("subjectStatistics", r -> {
            Map<String, List<JsonObject>> by = new LinkedHashMap<>();
            for (JsonObject t : tests(st, r, r.p("type"), r.p("sid"), "")) by.computeIfAbsent(s(t, "kid") + "|" + s(t, "knowledgeName"), k -> new ArrayList<>()).add(t);
            JsonArray good = new JsonArray();
            JsonArray bad = new JsonArray();
            for (List<JsonObject> rs : by.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("kid", s(rs.get(0), "kid"));
                o.addProperty("knowledgeName", s(rs.get(0), "knowledgeName"));
                o.addProperty("rightRate", rate(rs));
                (rate(rs) >= 0.6 ? good : bad).add(o);
            }
            JsonObject d = new JsonObject();
            d.add("goodClasses", good);
            d.add("badClasses", bad);
            return d;
        });
        b.route("subTypeStatistics", r -> {
            List<JsonObject> rs = tests(st, r, r.need("type", "请选择类型"), "", "");
            JsonObject d = new JsonObject();
            d.addProperty("count", rs.size());
            d.addProperty("rate", rate(rs));
            return d;
        });
        // Challenges: the best result, and the share of other students whose best is lower.
        b.route("checkpointMainStatistics", r -> {
            Map<String, JsonObject> best = new LinkedHashMap<>();
            for (JsonElement e : st.list("testRecords")) {
                JsonObject t = e.getAsJsonObject();
                if (!"6".equals(s(t, "type"))) continue;
                JsonObject b0 = best.get(s(t, "studentId"));
                if (b0 == null || rate(List.of(t)) > rate(List.of(b0))) best.put(s(t, "studentId"), t);
            }
            String me = s(r.student, "studentId");
            JsonObject mine = best.remove(me);
            double my = mine == null ? 0 : rate(List.of(mine));
            long beaten = best.values().stream().filter(t -> rate(List.of(t)) < my).count();
            JsonObject d = new JsonObject();
            d.addProperty("count", tests(st, r, "6", "", "").size());
            d.addProperty("beatRate", best.isEmpty() ? 0 : (double) beaten / best.size());
            d.addProperty("bestAchievement", mine == null ? "0/0" : s(mine, "right") + "/" + s(mine, "total"));
            return d;
        });

        // Exams: the chart's points (oldest first) and the rows (newest first).
        b.route("queryGraphStatistics", r -> {
            List<JsonObject> es = exams(st, r, r.p("sid"));
            es.sort(Comparator.comparingLong(e -> e.get("examTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject e : es) {
                JsonObject o = new JsonObject();
                o.addProperty("time", day(e.get("examTime").getAsLong()).toString().substring(5));
                o.addProperty("score", n(r.p("sid").isEmpty() ? total(e) : score(e, r.p("sid"))));
                out.add(o);
            }
            return out;
        });
        b.route("queryExamStatistics", r -> {
            List<JsonObject> es = exams(st, r, r.p("subjectId"));
            es.sort(Comparator.comparingLong((JsonObject e) -> e.get("examTime").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject e : page(es, r)) {
                // The class: every entry of the same exam (name and grade), this student's included.
                List<JsonObject> cls = new ArrayList<>();
                for (JsonElement x : st.list("exams")) {
                    JsonObject o = x.getAsJsonObject();
                    if (s(o, "title").equals(s(e, "title")) && s(o, "gradeId").equals(s(e, "gradeId"))) cls.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", s(e, "title"));
                o.addProperty("totalScore", n(total(e)));
                o.addProperty("etime", day(e.get("examTime").getAsLong()).toString());
                o.addProperty("totalAverageScore", n(avg(cls, null)));
                o.addProperty("scoreLine", PASS * e.getAsJsonArray("subjects").size());
                o.addProperty("className", s(CommonRoutes.learn(st, r.student), "className"));
                JsonArray subs = new JsonArray();
                for (JsonElement x : e.getAsJsonArray("subjects")) {
                    String sid = s(x.getAsJsonObject(), "subjectId");
                    JsonObject so = new JsonObject();
                    JsonObject subject = st.find("subjects", "subjectId", sid);
                    so.addProperty("name", subject == null ? "" : s(subject, "subjectName"));
                    so.addProperty("score", n(score(e, sid)));
                    so.addProperty("averageScore", n(avg(cls, sid)));
                    subs.add(so);
                }
                o.add("subjects", subs);
                out.add(o);
            }
            return out;
        });
        b.route("addScore", r -> {
            String stage = r.need("stageId", "请选择学段");
            JsonObject grade = st.find("grades", "gradeId", r.need("gradeId", "请选择年级"));
            if (grade == null || !s(grade, "stageId").equals(stage)) throw new BackendServer.Fail(201, "年级不属于该学段");
            JsonObject e = new JsonObject();
            e.addProperty("examId", st.id());
            e.addProperty("studentId", s(r.student, "studentId"));
            e.addProperty("stageId", stage);
            e.addProperty("gradeId", s(grade, "gradeId"));
            e.addProperty("title", r.need("examName", "请输入考试名称"));
            e.addProperty("examTime", Long.parseLong(r.need("examTime", "请选择时间")));
            JsonArray subs = new JsonArray();
            for (JsonElement x : BackendServer.GSON.fromJson(r.p("scores").isEmpty() ? "[]" : r.p("scores"), JsonArray.class)) {
                JsonObject in = x.getAsJsonObject();
                JsonObject subject = st.find("subjects", "subjectId", s(in, "subjectId"));
                if (subject == null || !s(subject, "stageId").equals(stage)) throw new BackendServer.Fail(201, "学科不属于该学段");
                JsonObject so = new JsonObject();
                so.addProperty("subjectId", s(in, "subjectId"));
                so.addProperty("score", n(num(s(in, "score"))));
                subs.add(so);
            }
            e.add("subjects", subs);
            st.list("exams").add(e);
            return null;
        });

        // Growth records, newest first.
        b.route("listGrowthRecordByPage", r -> {
            List<JsonObject> rs = mine(st, "growthRecords", r);
            rs.sort(Comparator.comparingLong((JsonObject g) -> g.get("sgrUpdateTime").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject g : page(rs, r)) out.add(record(g));
            return out;
        });
        b.route("growthRecordDetails", r -> record(growth(st, r)));
        b.route("czxqfx", r -> {
            JsonObject g = growth(st, r);
            if (!"1".equals(s(g, "sgrCheck"))) throw new BackendServer.Fail(201, "该记录暂不能分享");
            JsonObject d = new JsonObject();
            d.addProperty("shareUrl", "@base/bsyx/statics/html/czxq.html?sgrId=" + s(g, "sgrId"));
            d.addProperty("shareIcon", g.getAsJsonArray("urlList").get(0).getAsString());
            d.addProperty("shareTitle", s(g, "sgrContent"));
            return d;
        });
        b.route("delGrowthRecord", r -> {
            st.list("growthRecords").remove(growth(st, r));
            return null;
        });
        b.route("addGrowthRecord", r -> {
            String content = r.need("sgrContent", "请输入内容");
            String type = r.need("sgrType", "请选择记录类型");
            if (!type.matches("\\d+") || Integer.parseInt(type) < 1 || Integer.parseInt(type) > TYPES) throw new BackendServer.Fail(201, "记录类型不存在");
            JsonArray urls = new JsonArray();
            for (String u : r.need("urls", "请选择图片").split(",")) if (!u.trim().isEmpty()) urls.add(u.trim());
            JsonObject g = new JsonObject();
            g.addProperty("sgrId", Integer.parseInt(st.id()));
            g.addProperty("studentId", s(r.student, "studentId"));
            g.addProperty("sgrContent", content);
            g.addProperty("sgrType", Integer.parseInt(type));
            g.addProperty("sgrUpdateTime", System.currentTimeMillis());
            g.addProperty("sgrCheck", "0");
            g.add("urlList", urls);
            st.list("growthRecords").add(g);
            return null;
        });
        // The record's page (the app opens it with token, sgrId and ids in the query).
        b.openRoute("bsyx/statics/html/czxq.html", r -> {
            JsonObject who = st.studentByToken(r.p("token"));
            if (who == null) throw new BackendServer.Fail(201, "登录失效");
            r.student = who;
            return record(growth(st, r));
        });
    }

    /** Subjects of the student's stage with tests in the year (getAllSubject's `year` filter). */
    static JsonArray subjectsOfYear(Store st, BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : CommonRoutes.bySubjectStage(st, CommonRoutes.stage(st, r))) {
            if (!tests(st, r, "", s(e.getAsJsonObject(), "subjectId"), r.p("year")).isEmpty()) out.add(e);
        }
        return out;
    }

    static List<JsonObject> mine(Store st, String list, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            if (s(e.getAsJsonObject(), "studentId").equals(s(r.student, "studentId"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** "" matches any value. */
    static boolean any(String want, String have) {
        return want.isEmpty() || want.equals(have);
    }

    /** A comma-joined id list; "" matches any value. */
    static boolean in(String ids, String have) {
        return ids.isEmpty() || Arrays.asList(ids.split(",")).contains(have);
    }

    /** "2024-3-5" → "2024-03-05". */
    static String norm(String date) {
        String[] p = date.split("-");
        return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static <T> List<T> page(List<T> rows, BackendServer.Req r) {
        int limit = r.p("limit").isEmpty() ? 10 : Integer.parseInt(r.p("limit"));
        int page = r.p("page").isEmpty() ? 1 : Integer.parseInt(r.p("page"));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    static JsonArray distinct(Store st, BackendServer.Req r, String id, String name) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject m : mine(st, "mistakes", r)) {
            if (!any(r.p("subjectId"), s(m, "subjectId")) || s(m, id).isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty(id, s(m, id));
            o.addProperty(name, s(m, name));
            by.putIfAbsent(s(m, id), o);
        }
        JsonArray out = new JsonArray();
        by.values().forEach(out::add);
        return out;
    }

    static JsonObject question(JsonObject mistake) {
        return mistake.get("question") instanceof JsonObject ? mistake.getAsJsonObject("question") : new JsonObject();
    }

    static JsonObject mistake(Store st, BackendServer.Req r) throws BackendServer.Fail {
        for (JsonObject m : mine(st, "mistakes", r)) {
            if (s(m, "ewId").equals(r.p("ewId")) && s(m, "questionId").equals(r.p("questionId"))) return m;
        }
        throw new BackendServer.Fail(201, "错题不存在");
    }

    /** The student's tests of a kind, subject and year ("" = any). */
    static List<JsonObject> tests(Store st, BackendServer.Req r, String type, String sid, String year) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : mine(st, "testRecords", r)) {
            if (any(type, s(t, "type")) && any(sid, s(t, "subjectId")) && (year.isEmpty() || s(t, "time").startsWith(year))) out.add(t);
        }
        return out;
    }

    /** Right answers over all answers, as a fraction (0 when there are none). */
    static double rate(List<JsonObject> rs) {
        double right = 0, total = 0;
        for (JsonObject t : rs) {
            right += t.get("right").getAsDouble();
            total += t.get("total").getAsDouble();
        }
        return total == 0 ? 0 : right / total;
    }

    /** The student's exams of a stage, grade and subject ("" or absent = any). */
    static List<JsonObject> exams(Store st, BackendServer.Req r, String sid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mine(st, "exams", r)) {
            if (any(r.p("stageId"), s(e, "stageId")) && any(r.p("gradeId"), s(e, "gradeId")) && (sid.isEmpty() || score(e, sid) != null)) out.add(e);
        }
        return out;
    }

    static Double score(JsonObject exam, String sid) {
        for (JsonElement x : exam.getAsJsonArray("subjects")) {
            if (s(x.getAsJsonObject(), "subjectId").equals(sid)) return x.getAsJsonObject().get("score").getAsDouble();
        }
        return null;
    }

    static double total(JsonObject exam) {
        double t = 0;
        for (JsonElement x : exam.getAsJsonArray("subjects")) t += x.getAsJsonObject().get("score").getAsDouble();
        return t;
    }

    /** The class average of one subject (or of the totals, sid null), to one decimal. */
    static double avg(List<JsonObject> cls, String sid) {
        double sum = 0;
        int n = 0;
        for (JsonObject e : cls) {
            Double v = sid == null ? (Double) total(e) : score(e, sid);
            if (v == null) continue;
            sum += v;
            n++;
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** A whole number without its ".0". */
    static Number n(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    static double num(String v) {
        return v.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(v) : 0;
    }

    static JsonObject growth(Store st, BackendServer.Req r) throws BackendServer.Fail {
        for (JsonObject g : mine(st, "growthRecords", r)) {
            if (s(g, "sgrId").equals(r.p("sgrId"))) return g;
        }
        throw new BackendServer.Fail(201, "记录不存在");
    }

    /** A record as the app reads it: with its weekday (1 = Monday .. 7). */
    static JsonObject record(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("studentId");
        o.addProperty("week", day(g.get("sgrUpdateTime").getAsLong()).getDayOfWeek().getValue());
        return o;
    }
}
