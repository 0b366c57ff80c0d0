/*
 * Stand-in backend, study area: the timetable (course calendar, leave, rating, history, replay,
 * collecting a replay) and the practice calendar with offline practice and its submission. Courses and practice belong to a student through the class
 * names in their classInfo (the student's learn.className); the student's own state (watched,
 * leave, score, collects, offline submissions) is kept per studentId.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.server.Store.s;

class StudyRoutes {
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(BackendServer b) {
        Store st = b.store;
        // One entry per day of dateTime's month, each with that day's courses.
        b.route("getCourseCalendarData", r -> {
            LocalDate first = month(r.need("dateTime", "请选择日期"));
            return calendar(first, courses(st, r.student), c -> course(st, r.student, c), "courseCalendarData");
        });
        b.route("askForLeave", r -> {
            JsonObject rec = record(st, r.student, mine(st, r.student, r.p("courseId")));
            if ("1".equals(s(rec, "leave"))) throw new BackendServer.Fail(500, "该课程已请假");
            if ("1".equals(s(rec, "watched"))) throw new BackendServer.Fail(500, "该课程已回看，不能请假");
            rec.addProperty("leave", "1");
            return null;
        });
        b.route("toScore", r -> {
            JsonObject rec = record(st, r.student, mine(st, r.student, r.p("courseId")));
            if (!r.p("score").matches("[1-5]")) throw new BackendServer.Fail(201, "请选择评分");
            if (!"1".equals(s(rec, "watched")) || "1".equals(s(rec, "leave"))) throw new BackendServer.Fail(500, "请先回看课程");
            if (!s(rec, "score").isEmpty()) throw new BackendServer.Fail(500, "该课程已评价");
            rec.addProperty("score", r.p("score"));
            return null;
        });
        // Courses up to today, newest first, filtered by date, status and subject, paged.
        b.route("historySchedule", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : history(st, r.student)) {
                JsonObject o = course(st, r.student, c);
                if (!r.p("date").isEmpty() && !s(c, "date").equals(r.p("date"))) continue;
                if (!r.p("status").isEmpty() && !s(o, "watchStatus").equals(r.p("status"))) continue;
                if (!r.p("subjectId").isEmpty() && !s(c, "subjectId").equals(r.p("subjectId"))) continue;
                rows.add(o);
            }
            return page(rows, r);
        });
        b.route("getHistoryScheduleSubject", r -> {
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (JsonObject c : history(st, r.student)) {
                JsonObject o = new JsonObject();
                o.addProperty("subjectId", s(c, "subjectId"));
                o.addProperty("subjectName", s(c, "subjectName"));
                subjects.putIfAbsent(s(c, "subjectId"), o);
            }
            JsonArray out = new JsonArray();
            subjects.values().forEach(out::add);
            return out;
        });
        // A course's replay; isFill (top level) tells whether the student's profile is complete.
        b.route("lookBack", r -> {
            JsonObject c = mine(st, r.student, r.p("courseId"));
            if (LocalDate.parse(s(c, "date")).isAfter(LocalDate.now())) throw new BackendServer.Fail(500, "课程尚未开始，暂无回看");
            JsonObject o = course(st, r.student, c);
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            o.addProperty("startTime", LocalDate.parse(s(c, "date")).atTime(LocalTime.parse(s(c, "start"))).format(f));
            o.addProperty("endTime", LocalDate.parse(s(c, "date")).atTime(LocalTime.parse(s(c, "end"))).format(f));
            for (String k : new String[]{"knowledge_name", "kp_id", "courseDescription", "videoUrl"}) o.addProperty(k, s(c, k));
            o.addProperty("isCollect", own(st, "bizCollects", r.student, "cid", s(c, "courseId")) != null);
            boolean fill = !s(r.student, "studentName").isEmpty() && !s(r.student, "studentSex").isEmpty()
                    && !s(r.student, "studentNickname").isEmpty();
            return new BackendServer.Top(o).put("isFill", String.valueOf(fill));
        });
        b.route("collectionBizCourses", r -> {
            String cid = s(mine(st, r.student, r.p("cid")), "courseId");
            if (own(st, "bizCollects", r.student, "cid", cid) != null) throw new BackendServer.Fail(500, "已收藏");
            JsonObject o = new JsonObject();
            o.addProperty("studentId", s(r.student, "studentId"));
            o.addProperty("cid", cid);
            st.list("bizCollects").add(o);
            return null;
        });
        b.route("deCollectionBizCourses", r -> {
            JsonObject o = own(st, "bizCollects", r.student, "cid", r.p("cid"));
            if (o == null) throw new BackendServer.Fail(500, "未收藏");
            st.list("bizCollects").remove(o);
            return null;
        });

        // One entry per day of dateTime's month, each with the practice set that day.
        b.route("getWorkCalendarData", r -> {
            LocalDate first = month(r.need("dateTime", "请选择日期"));
            return calendar(first, ofClass(st, "calendarWorks", r.student), w -> work(st, r.student, w), "workCalendarData");
        });
        b.route("viewOfflineWork", r -> {
            JsonObject w = offline(st, r.student, r.p("examinationId"));
            JsonObject o = work(st, r.student, w);
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            o.addProperty("examinationStartTime", LocalDate.parse(s(w, "date")).atTime(LocalTime.parse(s(w, "start"))).format(f));
            o.addProperty("examinationEndTime", LocalDate.parse(s(w, "endDate")).atTime(LocalTime.parse(s(w, "end"))).format(f));
            o.addProperty("content", s(w, "content"));
            JsonObject done = own(st, "offlineSubmissions", r.student, "examinationId", s(w, "examinationId"));
            o.add("urlList", done == null ? new JsonArray() : done.getAsJsonArray("urlList"));
            o.addProperty("scr_rank", done == null ? "" : s(done, "scr_rank"));
            o.addProperty("scr_content", done == null ? "" : s(done, "scr_content"));
            return o;
        });
        b.route("completeOfflineWork", r -> {
            JsonObject w = offline(st, r.student, r.p("examinationId"));
            if (own(st, "offlineSubmissions", r.student, "examinationId", s(w, "examinationId")) != null) {
                throw new BackendServer.Fail(500, "该练习已提交");
            }
            if (System.currentTimeMillis() > millis(s(w, "endDate"), s(w, "end"))) throw new BackendServer.Fail(500, "练习已截止");
            JsonArray urls = new JsonArray();
            for (String u : r.p("urls").split(",")) {
                if (!u.trim().isEmpty()) urls.add(u.trim());
            }
            if (urls.size() == 0) throw new BackendServer.Fail(201, "请上传图片");
            JsonObject o = new JsonObject();
            o.addProperty("studentId", s(r.student, "studentId"));
            o.addProperty("examinationId", s(w, "examinationId"));
            o.add("urlList", urls);
            o.addProperty("submitTime", System.currentTimeMillis());
            st.list("offlineSubmissions").add(o);
            return null;
        });
    }

    /** The first day of the month a "yyyy-M-d" date names. */
    static LocalDate month(String date) throws BackendServer.Fail {
        String[] p = date.split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), 1);
        } catch (RuntimeException e) {
            throw new BackendServer.Fail(201, "日期格式错误");
        }
    }

    static long millis(String date, String time) {
        return LocalDate.parse(date).atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** One entry per day of first's month: the date and, under key, the rows of that date as show makes them. */
    static JsonArray calendar(LocalDate first, List<JsonObject> rows, Function<JsonObject, JsonObject> show, String key) {
        JsonArray out = new JsonArray();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            JsonArray day = new JsonArray();
            for (JsonObject row : rows) {
                if (s(row, "date").equals(d.toString())) day.add(show.apply(row));
            }
            JsonObject e = new JsonObject();
            e.addProperty("date", d.toString());
            e.add(key, day);
            out.add(e);
        }
        return out;
    }

    /** Entries of a list whose classInfo names the student's class. */
    static List<JsonObject> ofClass(Store st, String list, JsonObject student) {
        String cls = s(CommonRoutes.learn(st, student), "className");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            JsonObject c = e.getAsJsonObject();
            JsonArray info = c.has("classInfo") ? c.getAsJsonArray("classInfo") : new JsonArray();
            for (JsonElement ci : info) {
                if (s(ci.getAsJsonObject(), "className").equals(cls)) {
                    out.add(c);
                    break;
                }
            }
        }
        out.sort(Comparator.comparingLong(c -> millis(s(c, "date"), s(c, "start"))));
        return out;
    }

    static List<JsonObject> courses(Store st, JsonObject student) {
        return ofClass(st, "scheduleCourses", student);
    }

    /** The student's courses up to today, newest first. */
    static List<JsonObject> history(Store st, JsonObject student) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses(st, student)) {
            if (!LocalDate.parse(s(c, "date")).isAfter(LocalDate.now())) out.add(0, c);
        }
        return out;
    }

    static JsonObject mine(Store st, JsonObject student, String courseId) throws BackendServer.Fail {
        for (JsonObject c : courses(st, student)) {
            if (s(c, "courseId").equals(courseId)) return c;
        }
        throw new BackendServer.Fail(500, "课程不存在");
    }

    /** The student's own state of a course, made on first use. */
    static JsonObject record(Store st, JsonObject student, JsonObject course) {
        JsonObject rec = own(st, "scheduleRecords", student, "courseId", s(course, "courseId"));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("studentId", s(student, "studentId"));
            rec.addProperty("courseId", s(course, "courseId"));
            st.list("scheduleRecords").add(rec);
        }
        return rec;
    }

    /** A course as the lists send it: watchStatus -1 on leave, 1 watched, else 0; times in epoch seconds. */
    static JsonObject course(Store st, JsonObject student, JsonObject c) {
        JsonObject rec = own(st, "scheduleRecords", student, "courseId", s(c, "courseId"));
        String status = rec == null ? "0" : "1".equals(s(rec, "leave")) ? "-1" : "1".equals(s(rec, "watched")) ? "1" : "0";
        JsonObject o = new JsonObject();
        for (String k : new String[]{"courseId", "courseTitle", "teacherName", "subjectId", "subjectName"}) o.addProperty(k, s(c, k));
        o.addProperty("watchStatus", status);
        o.addProperty("isScore", rec == null || s(rec, "score").isEmpty() ? "0" : "1");
        o.addProperty("startTime", String.valueOf(millis(s(c, "date"), s(c, "start")) / 1000));
        o.addProperty("endTime", String.valueOf(millis(s(c, "date"), s(c, "end")) / 1000));
        o.addProperty("week", WEEK[LocalDate.parse(s(c, "date")).getDayOfWeek().getValue() - 1]);
        o.add("classInfo", c.get("classInfo"));
        return o;
    }

    static JsonObject offline(Store st, JsonObject student, String examinationId) throws BackendServer.Fail {
        for (JsonObject w : ofClass(st, "calendarWorks", student)) {
            if (s(w, "examinationId").equals(examinationId) && "3".equals(s(w, "examinationType"))) return w;
        }
        throw new BackendServer.Fail(500, "练习不存在");
    }

    /**
     * A practice as the calendar sends it (times in epoch ms). Online practice (type 2) is finished
     * once the student submitted its examination (list "submissions"), offline (3) once its photos
     * are handed in.
     */
    static JsonObject work(Store st, JsonObject student, JsonObject w) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"examinationId", "examinationTitle", "teacherName", "subjectName", "examinationType", "date"}) {
            o.addProperty(k, s(w, k));
        }
        String ewId = "";
        boolean done;
        if ("2".equals(s(w, "examinationType"))) {
            JsonObject sub = null;
            for (JsonElement e : st.list("submissions")) {
                JsonObject x = e.getAsJsonObject();
                if (s(x, "examinationId").equals(s(w, "examinationId")) && s(x, "studentId").equals(s(student, "studentId"))) sub = x;
            }
            done = sub != null;
            if (done) ewId = s(sub, "ewId");
        } else {
            done = own(st, "offlineSubmissions", student, "examinationId", s(w, "examinationId")) != null;
        }
        o.addProperty("ewId", ewId);
        o.addProperty("isFinish", done ? "1" : "0");
        o.addProperty("examinationStartTime", String.valueOf(millis(s(w, "date"), s(w, "start"))));
        o.addProperty("examinationEndTime", String.valueOf(millis(s(w, "endDate"), s(w, "end"))));
        o.addProperty("week", WEEK[LocalDate.parse(s(w, "date")).getDayOfWeek().getValue() - 1]);
        return o;
    }

    /** The student's entry of a list whose `key` is `value`. */
    static JsonObject own(Store st, String list, JsonObject student, String key, String value) {
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "studentId").equals(s(student, "studentId")) && s(o, key).equals(value)) return o;
        }
        return null;
    }

    /** Page `page` (from 1) of `limit` rows (10 if absent). */
    static JsonArray page(List<JsonObject> rows, BackendServer.Req r) {
        int limit = r.p("limit").matches("\\d+") ? Integer.parseInt(r.p("limit")) : 10;
        int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) out.add(rows.get(i));
        return out;
    }
}
