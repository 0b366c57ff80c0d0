/*
 * Stand-in backend, course area: excellent courses (lists per school, detail, related, likes,
 * collections, comments, shares), recommendations (lists, categories, type tree, detail, likes,
 * collections, comments) and knowledge challenges (list per student status, paper, questions, server
 * time, scored submissions). State in seed-course.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static stub.server.Store.s;

class CourseRoutes {
    static final String[] STAGES = {"", "小学", "初中", "高中"};
    static final String[] TYPE_NAMES = {"", "选择题", "填空题", "问答题", "多选题"};

    static void register(BackendServer b) {
        Store st = b.store;

        // ---- excellent courses ----
        b.route("listExcellentCourses", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : courses(st, r)) out.add(courseRow(st, r, c));
            return out;
        });
        b.route("listExcellentCoursesByPage", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : courses(st, r)) {
                if (!r.p("stageId").isEmpty() && !s(c, "stageId").equals(r.p("stageId"))) continue;
                if (!r.p("subjectId").isEmpty() && !s(c, "subjectId").equals(r.p("subjectId"))) continue;
                if (!r.p("gradeId").isEmpty() && !s(c, "gradeId").equals(r.p("gradeId"))) continue;
                if (!r.p("text").isEmpty() && !s(c, "ecTitle").contains(r.p("text"))) continue;
                hits.add(c);
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : page(hits, r.p("page"), r.p("limit"))) out.add(courseRow(st, r, c));
            return out;
        });
        b.route("getExcellentCoursesDetail", r -> {
            JsonObject c = course(st, r.p("ecId"));
            c.addProperty("lookCount", num(c, "lookCount") + 1);
            return courseRow(st, r, c);
        });
        // Other courses of the same subject at the same school.
        b.route("relevantCourses", r -> {
            JsonObject me = course(st, r.p("cid"));
            JsonArray out = new JsonArray();
            for (JsonObject c : courses(st, r)) {
                if (c != me && s(c, "subjectId").equals(s(me, "subjectId"))) out.add(courseRow(st, r, c));
            }
            return out;
        });
        b.route("findCommentCourses", r -> comments(st, "courseComments", "ecId", r));
        b.route("commentCourses", r -> comment(st, "courseComments", "ecId", s(course(st, r.p("cid")), "ecId"), r));
        b.route("fabulousCourses", r -> mark(st, "courseFabulous", course(st, r.p("cid")), "ecId", "fabulousCount", r, true, "已经点过赞了", ""));
        b.route("deFabulousCourses", r -> mark(st, "courseFabulous", course(st, r.p("cid")), "ecId", "fabulousCount", r, false, "", "还没有点赞"));
        b.route("collectionCourses", r -> mark(st, "courseCollections", course(st, r.p("cid")), "ecId", "collectionCount", r, true, "已经收藏过了", ""));
        b.route("deCollectionCourses", r -> mark(st, "courseCollections", course(st, r.p("cid")), "ecId", "collectionCount", r, false, "", "还没有收藏"));
        // A share of a course or recommendation to a platform, kept for the run.
        b.route("recode", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("studentId", s(r.student, "studentId"));
            e.addProperty("bid", r.need("bid", "缺少分享对象"));
            e.addProperty("ptype", r.p("ptype"));
            e.addProperty("ctype", r.p("ctype"));
            e.addProperty("time", System.currentTimeMillis());
            st.list("shares").add(e);
            return null;
        });

        // ---- recommendations ----
        b.route("listRecommendsByPage", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : st.list("recommends")) {
                JsonObject o = e.getAsJsonObject();
                if (!s(o, "type").equals(r.p("type").isEmpty() ? "0" : r.p("type"))) continue;
                if (!r.p("recommendCategoryId").isEmpty() && !inCategory(st, s(o, "recommendCategoryId"), r.p("recommendCategoryId"))) continue;
                if (!r.p("q").isEmpty() && !s(o, "recommendTitle").contains(r.p("q"))) continue;
                hits.add(o);
            }
            String key = orderKey(r.p("recommendOrder"));
            if (key != null) {
                Comparator<JsonObject> by = Comparator.comparingInt(o -> count(st, o, key));
                hits.sort("DESC".equals(r.p("orderWay")) ? by.reversed() : by);
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : page(hits, r.p("page"), r.p("limit"))) out.add(recommendRow(st, r, o));
            return out;
        });
        // The related list under a detail: the recommendations of that type.
        b.route("listRecommends", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("recommends")) {
                JsonObject o = e.getAsJsonObject();
                if (s(o, "type").equals(r.p("type").isEmpty() ? "0" : r.p("type"))) out.add(recommendRow(st, r, o));
            }
            return out;
        });
        b.route("findRecommendCategorys", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : st.list("recommendCategorys")) all.add(e.getAsJsonObject());
            JsonArray out = new JsonArray();
            for (JsonObject o : page(all, r.p("page"), r.p("limit"))) out.add(o);
            return out;
        });
        b.route("getRecommendTypeTree", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("recommendTypeTree")) {
                if (s(e.getAsJsonObject(), "type").equals(r.p("type"))) out.add(e);
            }
            return out;
        });
        b.route("getRecommendDetail", r -> {
            JsonObject o = recommend(st, r.p("recommendId"));
            o.addProperty("lookCount", num(o, "lookCount") + 1);
            JsonObject d = recommendRow(st, r, o);
            d.addProperty("recommendDescription", s(o, "recommendDescription"));
            return d;
        });
        b.route("findCommentRecommend", r -> comments(st, "recommendComments", "rid", r));
        b.route("commentRecommend", r -> comment(st, "recommendComments", "rid", s(recommend(st, r.p("rid")), "recommendId"), r));
        b.route("fabulousRecommend", r -> mark(st, "recommendFabulous", recommend(st, r.p("rid")), "recommendId", "fabulousCount", r, true, "已经点过赞了", ""));
        b.route("deFabulousRecommend", r -> mark(st, "recommendFabulous", recommend(st, r.p("rid")), "recommendId", "fabulousCount", r, false, "", "还没有点赞"));
        b.route("collectionRecommend", r -> mark(st, "recommendCollections", recommend(st, r.p("rid")), "recommendId", "collectionCount", r, true, "已经收藏过了", ""));
        b.route("deCollectionRecommend", r -> mark(st, "recommendCollections", recommend(st, r.p("rid")), "recommendId", "collectionCount", r, false, "", "还没有收藏"));

        // ---- knowledge challenges ----
        b.route("findCheckpointInfos", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : st.list("checkpoints")) {
                JsonObject c = e.getAsJsonObject();
                if (!r.p("subjectId").isEmpty() && !s(c, "subjectId").equals(r.p("subjectId"))) continue;
                if (!r.p("isPass").isEmpty() && passed(st, r, c) != Boolean.parseBoolean(r.p("isPass"))) continue;
                hits.add(c);
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : page(hits, r.p("pageIndex"), r.p("pageSize"))) {
                JsonObject row = paper(c);
                row.remove("examinationQuestions");
                row.addProperty("id", s(c, "id"));
                row.addProperty("subjectId", s(c, "subjectId"));
                row.addProperty("effectiveBeginTime", s(c, "effectiveBeginTime"));
                row.addProperty("effectiveEndTime", s(c, "effectiveEndTime"));
                JsonObject status = new JsonObject();
                int best = 0;
                String passTime = "";
                for (JsonObject res : results(st, r, c)) {
                    best = Math.max(best, res.get("correctCount").getAsInt());
                    if (res.get("pass").getAsBoolean() && passTime.isEmpty()) passTime = s(res, "useTime");
                }
                status.addProperty("pass", !passTime.isEmpty());
                status.addProperty("passTime", passTime);
                status.addProperty("bestCount", String.valueOf(best));
                row.add("studentStatus", status);
                out.add(row);
            }
            return out;
        });
        b.route("getExaminationDetail", r -> paper(checkpoint(st, r.p("eid"))));
        b.route("getSystemTimestamp", r -> String.valueOf(System.currentTimeMillis()));
        // The questions without their answers; options go as a JSON string, as the app parses them.
        b.route("findQuestions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : checkpoint(st, r.p("eid")).getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", s(q, "id"));
                o.addProperty("type", s(q, "type"));
                o.addProperty("score", s(q, "score"));
                o.addProperty("questionBody", s(q, "questionBody"));
                if (q.has("options")) o.addProperty("questionAnswer", q.get("options").toString());
                out.add(o);
            }
            return out;
        });
        // Scores each answer against the stored one; passing needs the paper's passScore.
        b.route("reportResult", r -> {
            JsonObject c = checkpoint(st, r.p("id"));
            JsonArray answers = r.p("answers").isEmpty() ? new JsonArray() : JsonParser.parseString(r.p("answers")).getAsJsonArray();
            int score = 0, correct = 0;
            for (JsonElement e : c.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                String given = null;
                for (JsonElement a : answers) {
                    if (s(a.getAsJsonObject(), "questionId").equals(s(q, "id"))) given = s(a.getAsJsonObject(), "answer");
                }
                if (given != null && right(q, given)) {
                    score += q.get("score").getAsInt();
                    correct++;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("id", st.id());
            res.addProperty("checkpointId", s(c, "id"));
            res.addProperty("studentId", s(r.student, "studentId"));
            res.addProperty("score", score);
            res.addProperty("correctCount", correct);
            res.addProperty("pass", score >= c.get("passScore").getAsInt());
            res.addProperty("useTime", useTime(r.p("beginTime")));
            res.addProperty("beginTime", r.p("beginTime"));
            res.add("answers", answers);
            st.list("checkpointResults").add(res);
            return res;
        });
    }

    // ---- courses ----

    /** The courses of the school the app names in its "ids" header. */
    static List<JsonObject> courses(Store st, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("excellentCourses")) {
            JsonObject c = e.getAsJsonObject();
            if (r.ids == null || r.ids.isEmpty() || s(c, "ids").equals(r.ids)) out.add(c);
        }
        return out;
    }

    static JsonObject course(Store st, String ecId) throws BackendServer.Fail {
        JsonObject c = st.find("excellentCourses", "ecId", ecId);
        if (c == null) throw new BackendServer.Fail(500, "课程不存在");
        return c;
    }

    /** A course as lists and the detail send it (both count keys the parsers read). */
    static JsonObject courseRow(Store st, BackendServer.Req r, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"ecId", "ecTitle", "ecCover", "ecVideoUrl", "ecDescription", "teacherName", "subjectName",
                "subjectAlias", "knowledgeName", "kpId", "ecUpdateTime"}) {
            o.addProperty(k, s(c, k));
        }
        o.addProperty("lookCount", num(c, "lookCount"));
        o.addProperty("ecLookCount", num(c, "lookCount"));
        o.addProperty("fabulousCount", num(c, "fabulousCount"));
        o.addProperty("collectionCount", num(c, "collectionCount"));
        int comments = count(st, "courseComments", "ecId", s(c, "ecId"));
        o.addProperty("commentCount", comments);
        o.addProperty("comment_count", comments);
        o.addProperty("isCheckCommentCount", comments);
        o.addProperty("isFabulous", marked(st, "courseFabulous", "ecId", s(c, "ecId"), r));
        o.addProperty("isCollection", marked(st, "courseCollections", "ecId", s(c, "ecId"), r));
        o.addProperty("isNew", flag(c, "isNew"));
        o.addProperty("stagename", s(c, "stageId").isEmpty() ? s(c, "stagename") : STAGES[Integer.parseInt(s(c, "stageId"))]);
        JsonObject g = st.find("grades", "gradeId", s(c, "gradeId"));
        o.addProperty("gName", g == null ? s(c, "gName") : s(g, "gradeName"));
        return o;
    }

    /** A count seeded as a number or a numeric string. */
    static int num(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : o.get(key).getAsInt();
    }

    /** A flag seeded as true/false or "1"/"0". */
    static boolean flag(JsonObject o, String key) {
        return s(o, key).equals("true") || s(o, key).equals("1");
    }

    // ---- recommendations ----

    static JsonObject recommend(Store st, String id) throws BackendServer.Fail {
        JsonObject o = st.find("recommends", "recommendId", id);
        if (o == null) throw new BackendServer.Fail(500, "内容不存在");
        return o;
    }

    static JsonObject recommendRow(Store st, BackendServer.Req r, JsonObject o) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"recommendId", "recommendTitle", "rimg", "tag", "stagename", "recommendCategoryId"}) {
            d.addProperty(k, s(o, k));
        }
        String id = s(o, "recommendId");
        for (String k : new String[]{"lookCount", "fabulousCount", "collectionCount"}) d.addProperty(k, num(o, k));
        int comments = count(st, "recommendComments", "rid", id);
        d.addProperty("commentCount", comments);
        d.addProperty("isCheckCommentCount", comments);
        d.addProperty("isNew", flag(o, "isNew"));
        d.addProperty("isVideo", flag(o, "isVideo"));
        d.addProperty("isFabulous", marked(st, "recommendFabulous", "recommendId", id, r));
        d.addProperty("isCollection", marked(st, "recommendCollections", "recommendId", id, r));
        return d;
    }

    static String orderKey(String order) {
        switch (order) {
            case "LOOK": return "lookCount";
            case "FABULOUS": return "fabulousCount";
            case "COLLECTION": return "collectionCount";
            case "COMMENT": return "comment";
            default: return null;
        }
    }

    static int count(Store st, JsonObject o, String key) {
        return key.equals("comment") ? count(st, "recommendComments", "rid", s(o, "recommendId")) : num(o, key);
    }

    /** Whether a category id is the wanted one or lies under it in the type tree. */
    static boolean inCategory(Store st, String id, String wanted) {
        if (id.equals(wanted)) return true;
        JsonObject node = node(st.list("recommendTypeTree"), wanted);
        return node != null && node(node.has("children") ? node.getAsJsonArray("children") : new JsonArray(), id) != null;
    }

    static JsonObject node(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (s(n, "id").equals(id)) return n;
            JsonObject found = n.has("children") ? node(n.getAsJsonArray("children"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    // ---- likes, collections, comments (courses and recommendations alike) ----

    static boolean marked(Store st, String list, String key, String id, BackendServer.Req r) {
        for (JsonElement e : st.list(list)) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, key).equals(id) && s(m, "studentId").equals(s(r.student, "studentId"))) return true;
        }
        return false;
    }

    /** Sets (on) or clears a student's like/collection and steps the item's count; a repeat is refused. */
    static Object mark(Store st, String list, JsonObject item, String key, String countKey, BackendServer.Req r, boolean on,
                       String already, String missing) throws BackendServer.Fail {
        String id = s(item, key);
        boolean has = marked(st, list, key, id, r);
        if (on && has) throw new BackendServer.Fail(500, already);
        if (!on && !has) throw new BackendServer.Fail(500, missing);
        JsonArray marks = st.list(list);
        if (on) {
            JsonObject m = new JsonObject();
            m.addProperty(key, id);
            m.addProperty("studentId", s(r.student, "studentId"));
            marks.add(m);
        } else {
            for (int i = marks.size() - 1; i >= 0; i--) {
                JsonObject m = marks.get(i).getAsJsonObject();
                if (s(m, key).equals(id) && s(m, "studentId").equals(s(r.student, "studentId"))) marks.remove(i);
            }
        }
        item.addProperty(countKey, Math.max(0, num(item, countKey) + (on ? 1 : -1)));
        return null;
    }

    static int count(Store st, String list, String key, String id) {
        int n = 0;
        for (JsonElement e : st.list(list)) if (s(e.getAsJsonObject(), key).equals(id)) n++;
        return n;
    }

    /** A page of comments on one item (param rid), newest first, each with its author. */
    static JsonArray comments(Store st, String list, String key, BackendServer.Req r) {
        List<JsonObject> hits = new ArrayList<>();
        JsonArray all = st.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (s(all.get(i).getAsJsonObject(), key).equals(r.p("rid"))) hits.add(all.get(i).getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : page(hits, r.p("pageIndex"), r.p("pageSize"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("comment", s(c, "comment"));
            o.addProperty("crateTime", s(c, "crateTime"));
            JsonObject who = st.find("students", "studentId", s(c, "studentId"));
            JsonObject simple = new JsonObject();
            simple.addProperty("uid", s(c, "studentId"));
            simple.addProperty("name", who == null ? "" : s(who, "studentName"));
            simple.addProperty("portrait", who == null ? "" : s(who, "studentHeader"));
            o.add("simpleStudent", simple);
            out.add(o);
        }
        return out;
    }

    /** Keeps a student's comment on an item that exists; an empty one is refused. */
    static Object comment(Store st, String list, String key, String id, BackendServer.Req r) throws BackendServer.Fail {
        JsonObject c = new JsonObject();
        c.addProperty("id", st.id());
        c.addProperty(key, id);
        c.addProperty("studentId", s(r.student, "studentId"));
        c.addProperty("comment", r.need("comment", "请输入内容"));
        c.addProperty("crateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        st.list(list).add(c);
        return null;
    }

    // ---- knowledge challenges ----

    static JsonObject checkpoint(Store st, String id) throws BackendServer.Fail {
        JsonObject c = st.find("checkpoints", "id", id);
        if (c == null) throw new BackendServer.Fail(500, "闯关不存在");
        return c;
    }

    static List<JsonObject> results(Store st, BackendServer.Req r, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("checkpointResults")) {
            JsonObject res = e.getAsJsonObject();
            if (s(res, "checkpointId").equals(s(c, "id")) && s(res, "studentId").equals(s(r.student, "studentId"))) out.add(res);
        }
        return out;
    }

    static boolean passed(Store st, BackendServer.Req r, JsonObject c) {
        for (JsonObject res : results(st, r, c)) if (res.get("pass").getAsBoolean()) return true;
        return false;
    }

    /** The paper: title, time (s), totals and one group per question type. */
    static JsonObject paper(JsonObject c) {
        JsonObject d = new JsonObject();
        d.addProperty("eid", s(c, "id"));
        d.addProperty("title", s(c, "title"));
        d.addProperty("subjectName", s(c, "subjectName"));
        d.addProperty("answerTime", s(c, "answerTime"));
        int total = 0;
        int[] count = new int[TYPE_NAMES.length], score = new int[TYPE_NAMES.length];
        JsonArray qs = c.getAsJsonArray("questions");
        for (JsonElement e : qs) {
            int t = Integer.parseInt(s(e.getAsJsonObject(), "type"));
            count[t]++;
            score[t] += e.getAsJsonObject().get("score").getAsInt();
            total += e.getAsJsonObject().get("score").getAsInt();
        }
        d.addProperty("totalScore", String.valueOf(total));
        d.addProperty("totalCount", String.valueOf(qs.size()));
        JsonArray groups = new JsonArray();
        for (int t = 1; t < TYPE_NAMES.length; t++) {
            if (count[t] == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("type", String.valueOf(t));
            g.addProperty("typeName", TYPE_NAMES[t]);
            g.addProperty("count", String.valueOf(count[t]));
            g.addProperty("score", String.valueOf(score[t]));
            groups.add(g);
        }
        d.add("examinationQuestions", groups);
        return d;
    }

    /** Type 1 one option id, 4 the set of ids, 2 each blank's text ([{name, id}]), 3 the text. */
    static boolean right(JsonObject q, String given) {
        switch (s(q, "type")) {
            case "4":
                return new TreeSet<>(Arrays.asList(given.split(","))).equals(new TreeSet<>(Arrays.asList(s(q, "answer").split(","))));
            case "2": {
                JsonArray want = q.getAsJsonArray("answer");
                JsonArray blanks;
                try {
                    blanks = JsonParser.parseString(given).getAsJsonArray();
                } catch (RuntimeException e) {
                    return false;
                }
                if (blanks.size() != want.size()) return false;
                for (int i = 0; i < want.size(); i++) {
                    if (!s(blanks.get(i).getAsJsonObject(), "name").trim().equals(want.get(i).getAsString())) return false;
                }
                return true;
            }
            default:
                return given.trim().equals(s(q, "answer"));
        }
    }

    /** Seconds since the begin time the app sends ("yyyy-MM-dd HH:mm:ss"), or 0. */
    static long useTime(String begin) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(begin).getTime();
            return Math.max(0, (System.currentTimeMillis() - start) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /** A page (1-based) of the given size; a missing size means all. */
    static <T> List<T> page(List<T> all, String page, String limit) {
        int size = limit.isEmpty() ? all.size() : Integer.parseInt(limit);
        int from = (Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
