/*
 * Stand-in backend, series courses: category tree, course lists (filter, sort,
 * page, recommend), home rows, the student's courses, detail with chapters, teacher, collect toggle,
 * lesson lists, word book, study notes, English level. A course is bought only when a paid course
 * order of the student names it (list "orders", the order area's).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.s;

class ShopRoutes {
    static final int PAGE = 4;

    static void register(BackendServer b) {
        Store st = b.store;
        b.route("JpClass/category", r -> st.list("seriesCategories"));
        // cate_id: the category and all below it; order: price asc/desc, sale desc, else by id.
        b.route("JpClass/list", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("seriesCourses")) {
                JsonObject c = e.getAsJsonObject();
                if (!r.p("cate_id").isEmpty() && !under(st, s(c, "cate_id"), r.p("cate_id"))) continue;
                if (!r.p("fk_subject_id").isEmpty() && !s(c, "fk_subject_id").equals(r.p("fk_subject_id"))) continue;
                if (r.p("recommend").equals("1") && !s(c, "recommend").equals("1")) continue;
                found.add(c);
            }
            switch (r.p("order")) {
                case "ec_original_price asc":
                    found.sort(Comparator.comparingDouble(c -> Double.parseDouble(s(c, "ec_original_price"))));
                    break;
                case "ec_original_price desc":
                    found.sort(Comparator.comparingDouble(c -> -Double.parseDouble(s(c, "ec_original_price"))));
                    break;
                case "sale desc":
                    found.sort(Comparator.comparingInt(c -> -num(s(c, "sale"))));
                    break;
                default:
            }
            return page(st, r, found);
        });
        // The student's bought courses (the study tab's list).
        b.route("UserInfo/myclass", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("seriesCourses")) {
                if (bought(st, r.student, s(e.getAsJsonObject(), "ec_id"))) found.add(e.getAsJsonObject());
            }
            return page(st, r, found);
        });
        // Home tab: one row per top category that has courses, its courses best-selling first (at most PAGE).
        b.route("Home/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("seriesCategories")) {
                JsonObject cat = e.getAsJsonObject();
                List<JsonObject> in = new ArrayList<>();
                for (JsonElement c : st.list("seriesCourses")) {
                    if (under(st, s(c.getAsJsonObject(), "cate_id"), s(cat, "crouse_type_id"))) in.add(c.getAsJsonObject());
                }
                if (in.isEmpty()) continue;
                in.sort(Comparator.comparingInt(c -> -num(s(c, "sale"))));
                JsonArray goods = new JsonArray();
                for (JsonObject c : in.subList(0, Math.min(PAGE, in.size()))) goods.add(course(st, r.student, c, false));
                JsonObject row = new JsonObject();
                row.addProperty("crouse_type_id", s(cat, "crouse_type_id"));
                row.addProperty("parent_id", s(cat, "parent_id"));
                row.addProperty("crouse_type_name", s(cat, "crouse_type_name"));
                row.add("goods", goods);
                out.add(row);
            }
            return out;
        });
        b.route("JpClass/detail", r -> course(st, r.student, courseOf(st, r.p("ec_id")), true));
        b.route("JpClass/teacher_info", r -> {
            JsonObject t = st.find("seriesTeachers", "t_id", r.p("t_id"));
            if (t == null) throw new BackendServer.Fail(201, "老师不存在");
            return t;
        });
        b.route("JpClass/collect_change", r -> {
            courseOf(st, r.p("ec_id"));
            JsonArray all = st.list("courseCollects");
            for (int i = 0; i < all.size(); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (s(c, "studentId").equals(s(r.student, "studentId")) && s(c, "ec_id").equals(r.p("ec_id"))) {
                    all.remove(i);
                    return new BackendServer.Said("已取消收藏", null);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("studentId", s(r.student, "studentId"));
            c.addProperty("ec_id", Integer.parseInt(r.p("ec_id")));
            all.add(c);
            return new BackendServer.Said("收藏成功", null);
        });
        // The lessons of the chapter list that holds cc_id, in its order.
        b.route("JpClass/chapterchildren", r -> {
            for (JsonElement e : st.list("seriesCourses")) {
                JsonArray ids = listHolding(tree(e.getAsJsonObject()), r.p("cc_id"));
                if (ids == null) continue;
                int buy = bought(st, r.student, s(e.getAsJsonObject(), "ec_id")) ? 1 : 0;
                JsonArray out = new JsonArray();
                for (JsonElement id : ids) out.add(lesson(st, r.student, id.getAsString(), buy));
                return out;
            }
            throw new BackendServer.Fail(201, "课程不存在");
        });
        // The lesson page and its translated form (the player opens them with token, ids and cc_id in the query): the lesson.
        for (String page : new String[]{"article", "translated"}) {
            b.openRoute("bsyx/statics/html/" + page + ".html", r -> {
                JsonObject who = st.studentByToken(r.p("token"));
                if (who == null) throw new BackendServer.Fail(201, "登录失效");
                JsonObject c = courseOfLesson(st, r.p("cc_id"));
                if (!c.has("ec_id")) throw new BackendServer.Fail(201, "课程不存在");
                return lesson(st, who, r.p("cc_id"), bought(st, who, s(c, "ec_id")) ? 1 : 0);
            });
        }

        // Word book: entries {studentId, chapterId (the lesson), wordId}; the screens want the message "success".
        b.route("selectIsAdd", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("is_add", inBook(st, r.student, r.p("chapterId"), r.p("wordId")) >= 0 ? "1" : "0");
            return new BackendServer.Said("success", d);
        });
        b.route("addThesaurus", r -> {
            JsonObject l = st.find("seriesLessons", "id", r.p("chapterId"));
            if (l == null || !l.getAsJsonArray("get_word").toString().contains("\"" + r.p("wordId") + "\"")) {
                throw new BackendServer.Fail(201, "单词不存在");
            }
            if (inBook(st, r.student, r.p("chapterId"), r.p("wordId")) >= 0) return new BackendServer.Said("该单词已在生词本中", null);
            JsonObject w = new JsonObject();
            w.addProperty("studentId", s(r.student, "studentId"));
            w.addProperty("chapterId", r.p("chapterId"));
            w.addProperty("wordId", r.p("wordId"));
            st.list("wordBook").add(w);
            return new BackendServer.Said("success", null);
        });
        b.route("delThesaurus", r -> {
            int i = inBook(st, r.student, r.p("chapterId"), r.p("wordId"));
            if (i < 0) return new BackendServer.Said("该单词不在生词本中", null);
            st.list("wordBook").remove(i);
            return new BackendServer.Said("success", null);
        });
        // The book by lesson, in the order words were added; ten lessons a page.
        b.route("UserInfo/myword", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            int words = 0;
            for (JsonElement e : st.list("wordBook")) {
                JsonObject w = e.getAsJsonObject();
                if (!s(w, "studentId").equals(s(r.student, "studentId"))) continue;
                JsonObject g = groups.get(s(w, "chapterId"));
                if (g == null) {
                    JsonObject l = st.find("seriesLessons", "id", s(w, "chapterId"));
                    g = new JsonObject();
                    g.addProperty("chapt_id", s(w, "chapterId"));
                    g.addProperty("chapt_title", s(l, "title"));
                    g.addProperty("e_id", s(l, "examination_id"));
                    g.addProperty("ec_title", s(courseOfLesson(st, s(w, "chapterId")), "ec_title"));
                    g.add("word", new JsonArray());
                    groups.put(s(w, "chapterId"), g);
                }
                g.getAsJsonArray("word").add(word(st, r.student, s(w, "chapterId"), s(w, "wordId")));
                words++;
            }
            int page = Math.max(1, num(r.p("page")));
            List<JsonObject> all = new ArrayList<>(groups.values());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(page * 10, all.size()); i++) list.add(all.get(i));
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("current_page", page);
            d.addProperty("total", all.size());
            d.addProperty("lostnums", String.valueOf(words));
            return d;
        });

        // Study notes of the student, the last changed first.
        b.route("UserInfo/notelist", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.list("notes")) {
                if (s(e.getAsJsonObject(), "studentId").equals(s(r.student, "studentId"))) mine.add(e.getAsJsonObject());
            }
            mine.sort(Comparator.comparing((JsonObject n) -> s(n, "update_time")).reversed());
            JsonArray out = new JsonArray();
            mine.forEach(out::add);
            return out;
        });
        b.route("UserInfo/noteadd", r -> {
            JsonObject n = new JsonObject();
            n.addProperty("id", st.id());
            n.addProperty("studentId", s(r.student, "studentId"));
            n.addProperty("title", r.p("title"));
            n.addProperty("content", r.p("content"));
            n.addProperty("create_time", now());
            n.addProperty("update_time", now());
            st.list("notes").add(n);
            return new BackendServer.Said("保存成功", null);
        });
        b.route("UserInfo/noteedit", r -> {
            JsonObject n = st.find("notes", "id", r.p("id"));
            if (n == null || !s(n, "studentId").equals(s(r.student, "studentId"))) throw new BackendServer.Fail(201, "笔记不存在");
            n.addProperty("title", r.p("title"));
            n.addProperty("content", r.p("content"));
            n.addProperty("update_time", now());
            return new BackendServer.Said("修改成功", null);
        });

        // English level: the student's assessed score plus every submission of the level test.
        b.route("UserInfo/exam", r -> {
            JsonObject score = st.find("englishScores", "studentId", s(r.student, "studentId"));
            if (score == null) throw new BackendServer.Fail(201, "暂未参加英语测评");
            JsonObject lv = st.data.getAsJsonObject("englishLevel");
            double ewa = score.get("ewa_score").getAsDouble();
            for (JsonElement e : st.list("submissions")) {
                JsonObject sub = e.getAsJsonObject();
                if (s(sub, "studentId").equals(s(r.student, "studentId")) && s(sub, "examinationId").equals(s(lv, "e_id"))) {
                    ewa += Double.parseDouble(s(sub, "score"));
                }
            }
            JsonArray ranks = lv.getAsJsonArray("ranks");
            int level = 0;
            while (level < ranks.size() && Double.parseDouble(s(ranks.get(level).getAsJsonObject(), "rank_score")) <= ewa) level++;
            double from = Double.parseDouble(s(ranks.get(Math.max(level - 1, 0)).getAsJsonObject(), "rank_score"));
            double to = level < ranks.size() ? Double.parseDouble(s(ranks.get(level).getAsJsonObject(), "rank_score")) : from;
            JsonObject d = new JsonObject();
            d.addProperty("ewa_score", fmt(ewa));
            d.addProperty("need_score", fmt(Math.max(to - ewa, 0)));
            d.addProperty("level", String.valueOf(Math.max(level, 1)));
            d.addProperty("e_id", s(lv, "e_id"));
            d.addProperty("percentage", to > from ? (ewa - from) / (to - from) : 1.0);
            d.add("level_rank", ranks);
            return d;
        });
    }

    static int num(String v) {
        return v.matches("\\d+") ? Integer.parseInt(v) : 0;
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A page (param page, from 1) of courses: {data[], current_page, per_page, total, last_page}. */
    static JsonObject page(Store st, BackendServer.Req r, List<JsonObject> found) {
        int page = Math.max(1, num(r.p("page")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, found.size()); i++) data.add(course(st, r.student, found.get(i), false));
        JsonObject d = new JsonObject();
        d.add("data", data);
        d.addProperty("current_page", page);
        d.addProperty("per_page", PAGE);
        d.addProperty("total", found.size());
        d.addProperty("last_page", Math.max(1, (found.size() + PAGE - 1) / PAGE));
        return d;
    }

    static JsonObject courseOf(Store st, String ecId) throws BackendServer.Fail {
        JsonObject c = st.find("seriesCourses", "ec_id", ecId);
        if (c == null) throw new BackendServer.Fail(201, "课程不存在");
        return c;
    }

    static JsonObject courseOfLesson(Store st, String lessonId) {
        for (JsonElement e : st.list("seriesCourses")) {
            if (listHolding(tree(e.getAsJsonObject()), lessonId) != null) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** Bought: a paid course order of this student for this course. */
    static boolean bought(Store st, JsonObject student, String ecId) {
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "studentId").equals(s(student, "studentId")) && s(o, "type").equals("1")
                    && s(o, "goods_id").equals(ecId) && s(o, "pay_status").equals("1")) return true;
        }
        return false;
    }

    /** Whether category id lies in the tree under (or at) category top. */
    static boolean under(Store st, String id, String top) {
        for (String at = id; !at.isEmpty() && !at.equals("0"); ) {
            if (at.equals(top)) return true;
            JsonObject c = category(st.list("seriesCategories"), at);
            at = c == null ? "" : s(c, "parent_id");
        }
        return false;
    }

    static JsonObject category(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "crouse_type_id").equals(id)) return c;
            JsonObject f = category(c.getAsJsonArray("children"), id);
            if (f != null) return f;
        }
        return null;
    }

    /** The course's chapter tree (none for a course seeded without lessons). */
    static JsonArray tree(JsonObject c) {
        return c.has("chapters") ? c.getAsJsonArray("chapters") : new JsonArray();
    }

    /** The chapter_list (of any level) that holds the lesson id. */
    static JsonArray listHolding(JsonArray chapters, String lessonId) {
        for (JsonElement e : chapters) {
            JsonObject ch = e.getAsJsonObject();
            for (JsonElement id : ch.getAsJsonArray("chapter_list")) {
                if (id.getAsString().equals(lessonId)) return ch.getAsJsonArray("chapter_list");
            }
            JsonArray f = listHolding(ch.getAsJsonArray("children"), lessonId);
            if (f != null) return f;
        }
        return null;
    }

    static void lessonIds(JsonArray chapters, List<String> into) {
        for (JsonElement e : chapters) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("chapter_list")) into.add(id.getAsString());
            lessonIds(e.getAsJsonObject().getAsJsonArray("children"), into);
        }
    }

    /** Chapters as the detail sends them: chapter_list rows {id, title, read}. */
    static JsonArray chapters(Store st, JsonArray chapters) {
        JsonArray out = new JsonArray();
        for (JsonElement e : chapters) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            JsonArray rows = new JsonArray();
            for (JsonElement id : ch.getAsJsonArray("chapter_list")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id.getAsInt());
                row.addProperty("title", s(st.find("seriesLessons", "id", id.getAsString()), "title"));
                row.addProperty("read", "0");
                rows.add(row);
            }
            ch.add("chapter_list", rows);
            ch.add("children", chapters(st, ch.getAsJsonArray("children")));
            out.add(ch);
        }
        return out;
    }

    /** A course as the student sees it: teacher, subject, category, lesson count, bought, collected, progress. */
    static JsonObject course(Store st, JsonObject student, JsonObject c, boolean withChapters) {
        JsonObject o = c.deepCopy();
        String ecId = s(c, "ec_id");
        JsonObject t = st.find("seriesTeachers", "t_id", s(c, "fk_teacher_id"));
        if (t != null) o.add("teacher_name", t.get("teacher_name"));
        // Subject, category and lesson count come from the state; a course seeded with them as text (and no lessons) keeps those.
        JsonObject sub = st.find("subjects", "subjectId", s(c, "fk_subject_id"));
        if (sub != null) {
            JsonObject sn = new JsonObject();
            sn.addProperty("s_id", num(s(c, "fk_subject_id")));
            sn.addProperty("s_name", s(sub, "subjectName"));
            o.add("subject_name", sn);
        }
        JsonObject cat = category(st.list("seriesCategories"), s(c, "cate_id"));
        if (cat != null) {
            JsonObject cn = new JsonObject();
            cn.addProperty("crouse_type_id", s(c, "cate_id"));
            cn.addProperty("crouse_type_name", s(cat, "crouse_type_name"));
            o.add("category", cn);
            o.addProperty("catetroy", s(cat, "crouse_type_name"));
        }
        List<String> lessons = new ArrayList<>();
        lessonIds(tree(c), lessons);
        if (!lessons.isEmpty() || !c.has("chapters_count")) o.addProperty("chapters_count", lessons.size());
        boolean buy = bought(st, student, ecId);
        o.addProperty("is_buy", buy ? 1 : 0);
        o.addProperty("buy_class", buy ? 3 : 0);
        boolean collected = false;
        for (JsonElement e : st.list("courseCollects")) {
            collected |= s(e.getAsJsonObject(), "studentId").equals(s(student, "studentId")) && s(e.getAsJsonObject(), "ec_id").equals(ecId);
        }
        o.addProperty("collect", collected ? "2" : "1");
        // Progress: the share of lessons whose in-class test the student has handed in.
        int done = 0;
        for (String id : lessons) {
            String exam = s(st.find("seriesLessons", "id", id), "examination_id");
            for (JsonElement e : st.list("submissions")) {
                JsonObject sb = e.getAsJsonObject();
                if (!exam.isEmpty() && s(sb, "examinationId").equals(exam) && s(sb, "studentId").equals(s(student, "studentId"))) {
                    done++;
                    break;
                }
            }
        }
        if (!lessons.isEmpty() || !c.has("percentage")) o.addProperty("percentage", lessons.isEmpty() ? 0 : done * 100 / lessons.size());
        if (withChapters) o.add("chapters", chapters(st, tree(c)));
        else o.remove("chapters");
        return o;
    }

    /** One lesson for the player; is_buy is the course's. */
    static JsonObject lesson(Store st, JsonObject student, String id, int buy) {
        JsonObject l = st.find("seriesLessons", "id", id).deepCopy();
        JsonArray words = new JsonArray();
        for (JsonElement w : l.getAsJsonArray("get_word")) words.add(word(st, student, id, w.getAsString()));
        l.add("get_word", words);
        l.addProperty("e_id", s(l, "examination_id"));
        l.addProperty("is_buy", buy);
        l.addProperty("read", "0");
        l.addProperty("video_ulr", "");
        l.addProperty("chapter_audio", "");
        l.addProperty("audio_duration", "");
        return l;
    }

    static JsonObject word(Store st, JsonObject student, String lessonId, String wordId) {
        JsonObject w = st.find("seriesWords", "id", wordId).deepCopy();
        w.addProperty("chapterId", num(lessonId));
        w.addProperty("is_add", inBook(st, student, lessonId, wordId) >= 0 ? 1 : 0);
        w.addProperty("examination_id", "");
        return w;
    }

    /** Index of the student's word book entry, or -1. */
    static int inBook(Store st, JsonObject student, String lessonId, String wordId) {
        JsonArray book = st.list("wordBook");
        for (int i = 0; i < book.size(); i++) {
            JsonObject w = book.get(i).getAsJsonObject();
            if (s(w, "studentId").equals(s(student, "studentId")) && s(w, "chapterId").equals(lessonId) && s(w, "wordId").equals(wordId)) return i;
        }
        return -1;
    }
}
