/*
 * Stand-in backend, area home: banners, question banks (subjects, editions, books, chapters,
 * knowledge points, search), the question engine (practice and in-class questions, submits scored
 * from the stored answers, review, mistake book), in-class test lists and test reports.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stub.server.Store.s;

class HomeRoutes {
    static void register(BackendServer b) {
        Store st = b.store;
        // Banners of a kind ("1" top banner, "2" home ads) for the school in the ids header.
        b.route("listBanners", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : objs(st.list("banners"))) {
                if (s(o, "type").equals(r.p("type")) && s(o, "ids").equals(r.ids == null ? "" : r.ids)) out.add(o);
            }
            return out;
        });
        // Recommendation categories belong to the course area; this answers only while no other area does.
        if (!b.routes.containsKey("findRecommendCategorys")) {
            b.route("findRecommendCategorys", r -> page(st.list("recommendCategorys"), r.p("page"), r.p("limit")));
        }

        // Question banks: bank "2" famous schools (名校题库), "1" own (自主题库).
        b.route("getAllFamousSubject", r -> bankSubjects(st, r, "2"));
        b.route("getAllAutonomousSubject", r -> bankSubjects(st, r, "1"));
        b.route("getAllClassifyBySubject", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : objs(st.list("tkClassifys"))) {
                if (s(o, "subjectId").equals(r.p("subjectId")) && s(o, "type").equals(r.p("type"))) out.add(o);
            }
            return out;
        });
        b.route("getAllInfoByClassify", r -> {
            JsonArray out = new JsonArray();
            List<String> ids = Arrays.asList(r.p("classifyIds").split(","));
            for (JsonObject o : objs(st.list("tkInfos"))) {
                if (ids.contains(s(o, "classifyId"))) out.add(o);
            }
            return out;
        });
        b.route("getAllChaptersByInfo", r -> chapters(st, "infoId", r.p("infoIds"), ""));
        b.route("getAllChildByChapter", r -> chapters(st, "parentId", r.p("chapterId"), null));
        b.route("getAllKnowledgeByInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : objs(st.list("tkKnowledges"))) {
                if (s(o, "infoId").equals(r.p("infoIds"))) out.add(o);
            }
            return out;
        });
        // Search in a book: type 1 knowledge points, 2 chapters, 3 both; hits {id, name, type}.
        b.route("searchFor", r -> {
            String kw = r.need("keyword", "请输入关键字");
            JsonArray out = new JsonArray();
            if (!r.p("type").equals("2")) {
                for (JsonObject o : objs(st.list("tkKnowledges"))) {
                    if (s(o, "infoId").equals(r.p("infoIds")) && s(o, "tkName").contains(kw)) out.add(hit(s(o, "tkId"), s(o, "tkName"), "1"));
                }
            }
            if (!r.p("type").equals("1")) {
                for (JsonObject o : objs(st.list("tkChapters"))) {
                    if (s(o, "infoId").equals(r.p("infoIds")) && s(o, "isLastStage").equals("1") && s(o, "tcName").contains(kw)) {
                        out.add(hit(s(o, "tcId"), s(o, "tcName"), "2"));
                    }
                }
            }
            return out;
        });

        // Practice questions of a chapter or knowledge point; each load opens a practice to submit against.
        b.route("getFamousQuestionByChapter", r -> practice(st, r, "2", "chapterId", r.p("chapterId")));
        b.route("getFamousQuestionByKnowledge", r -> practice(st, r, "2", "tkId", r.p("tkId")));
        b.route("getAutoQuestionByChapter", r -> practice(st, r, "1", "chapterId", r.p("chapterId")));
        b.route("getAutoQuestionByKnowledge", r -> practice(st, r, "1", "tkId", r.p("tkId")));
        // An in-class test or online homework: {type 0, eId} or {type 1, examinationId}.
        b.route("inClassTestDetails", r -> {
            JsonObject exam = st.find("examinations", "examinationId", r.p("type").equals("1") ? r.p("examinationId") : r.p("eId"));
            if (exam == null || exam.getAsJsonArray("questionIds").size() == 0) throw new BackendServer.Fail(201, "暂无试题");
            JsonArray out = new JsonArray();
            for (JsonElement id : exam.getAsJsonArray("questionIds")) out.add(forAnswering(st.find("questions", "questionId", id.getAsString())));
            return out;
        });
        b.route("testSubmit", r -> submit(st, r, false));
        b.route("inClassTestSubmit", r -> submit(st, r, true));

        // Review of a submission: all items, or isCorrect "0" only the wrong ones.
        b.route("getResolve", r -> {
            JsonObject sub = submission(st, r);
            JsonArray list = new JsonArray();
            for (JsonObject a : objs(sub.getAsJsonArray("answers"))) {
                if (r.p("isCorrect").isEmpty() || s(a, "isCorrect").equals(r.p("isCorrect"))) {
                    list.add(resolve(st.find("questions", "questionId", s(a, "questionId")), a));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", list.size());
            d.add("resolveList", list);
            return d;
        });
        b.route("getJoinStatus", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("joinStatus", mistake(st, r) == null ? "0" : "1");
            return d;
        });
        // Adds the question with the student's answer to the mistake book (list "mistakes", the record area's shape).
        b.route("addMistakesQuestion", r -> {
            if (mistake(st, r) != null) throw new BackendServer.Fail(201, "该题已加入错题本");
            JsonObject sub = submission(st, r);
            JsonObject a = null;
            for (JsonObject x : objs(sub.getAsJsonArray("answers"))) if (s(x, "questionId").equals(r.p("questionId"))) a = x;
            if (a == null) throw new BackendServer.Fail(201, "题目不存在");
            JsonObject q = st.find("questions", "questionId", r.p("questionId"));
            JsonObject m = new JsonObject();
            m.addProperty("ewId", r.p("ewId"));
            m.addProperty("questionId", r.p("questionId"));
            m.addProperty("studentId", s(r.student, "studentId"));
            m.addProperty("subjectId", s(q, "subjectId"));
            JsonObject subject = st.find("subjects", "subjectId", s(q, "subjectId"));
            m.addProperty("subjectName", subject == null ? "" : s(subject, "subjectName"));
            JsonObject ch = st.find("tkChapters", "tcId", s(q, "chapterId"));
            m.addProperty("chaptersId", s(q, "chapterId"));
            m.addProperty("chaptersName", ch == null ? "" : s(ch, "tcName"));
            m.addProperty("tcName", ch == null ? "" : s(ch, "tcName"));
            JsonObject k = st.find("tkKnowledges", "tkId", s(q, "tkId"));
            m.addProperty("knowledgeId", s(q, "tkId"));
            m.addProperty("knowledgeName", k == null ? "" : s(k, "tkName"));
            m.addProperty("tkId", s(q, "tkId"));
            m.addProperty("tkName", k == null ? "" : s(k, "tkName"));
            m.addProperty("isSolve", "0");
            m.addProperty("writeTime", System.currentTimeMillis());
            JsonObject rq = resolve(q, a);
            JsonObject mq = new JsonObject();
            mq.addProperty("questionType", s(q, "questionType"));
            mq.addProperty("questionTitle", s(q, "questionTitle"));
            mq.addProperty("questionBody", s(q, "questionBody"));
            mq.add("questionAnswer", JsonParser.parseString(s(rq, "questionAnswer").isEmpty() ? "[]" : s(rq, "questionAnswer")));
            mq.addProperty("myAnswer", s(rq, "myAnswer"));
            mq.addProperty("correctAnswer", s(rq, "correctAnswer"));
            mq.addProperty("phrase", "");
            mq.addProperty("analysis", s(q, "analysis"));
            mq.addProperty("questionAnalysis", s(q, "analysis"));
            mq.addProperty("practicePictures", s(a, "practicePictures"));
            m.add("question", mq);
            st.list("mistakes").add(m);
            return null;
        });

        // In-class tests (examinationType "1") still to take, and the student's submitted ones.
        b.route("listInClassTestByPage", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : objs(st.list("examinations"))) {
                if (s(e, "examinationType").equals("1") && submitted(st, r, s(e, "examinationId")) == null) out.add(testRow(st, e, null));
            }
            return page(out, r.p("page"), r.p("limit"));
        });
        b.route("listFinishInClassTestByPage", r -> {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject x : objs(st.list("submissions"))) {
                JsonObject e = st.find("examinations", "examinationId", s(x, "examinationId"));
                if (e != null && s(e, "examinationType").equals("1") && s(x, "studentId").equals(s(r.student, "studentId"))) subs.add(x);
            }
            subs.sort((x, y) -> Long.compare(time(y), time(x)));
            JsonArray out = new JsonArray();
            for (JsonObject x : subs) out.add(testRow(st, st.find("examinations", "examinationId", s(x, "examinationId")), x));
            return page(out, r.p("page"), r.p("limit"));
        });
        b.route("getTestingReport", r -> report(st, submission(st, r)));
        b.route("lxbgfx", r -> {
            JsonObject sub = submission(st, r);
            JsonObject e = st.find("examinations", "examinationId", s(sub, "examinationId"));
            JsonObject d = new JsonObject();
            d.addProperty("shareTitle", (e == null ? "练习" : s(e, "examinationTitle")) + " 测验报告");
            d.addProperty("shareIcon", "@base/files/share-report.png");
            d.addProperty("shareUrl", "@base/bsyx/statics/html/report.html?ewId=" + s(sub, "ewId"));
            return d;
        });
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray page(JsonArray all, String page, String limit) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int n = limit.matches("\\d+") ? Integer.parseInt(limit) : 10;
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) out.add(all.get(i));
        return out;
    }

    static JsonObject hit(String id, String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        return o;
    }

    /** The subjects of the student's stage that have editions in the bank; finishCount = its questions the student answered. */
    static JsonArray bankSubjects(Store st, BackendServer.Req r, String bank) {
        JsonArray out = new JsonArray();
        for (JsonElement e : CommonRoutes.bySubjectStage(st, CommonRoutes.stage(st, r))) {
            JsonObject sub = e.getAsJsonObject();
            boolean has = false;
            for (JsonObject c : objs(st.list("tkClassifys"))) has |= s(c, "subjectId").equals(s(sub, "subjectId")) && s(c, "type").equals(bank);
            if (!has) continue;
            java.util.Set<String> done = new java.util.HashSet<>();
            for (JsonObject x : objs(st.list("submissions"))) {
                if (!s(x, "studentId").equals(s(r.student, "studentId"))) continue;
                for (JsonObject a : objs(x.getAsJsonArray("answers"))) {
                    JsonObject q = st.find("questions", "questionId", s(a, "questionId"));
                    if (q != null && s(q, "bank").equals(bank) && s(q, "subjectId").equals(s(sub, "subjectId"))) done.add(s(q, "questionId"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("subjectId", s(sub, "subjectId"));
            o.addProperty("subjectName", s(sub, "subjectName"));
            o.addProperty("finishCount", String.valueOf(done.size()));
            out.add(o);
        }
        return out;
    }

    /** Chapters whose field equals the value; parent "" = top-level rows only (null: any). */
    static JsonArray chapters(Store st, String field, String value, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(st.list("tkChapters"))) {
            if (s(o, field).equals(value) && (parent == null || s(o, "parentId").equals(parent))) {
                JsonObject c = new JsonObject();
                c.addProperty("tcId", s(o, "tcId"));
                c.addProperty("tcName", s(o, "tcName"));
                c.addProperty("isLastStage", s(o, "isLastStage"));
                out.add(c);
            }
        }
        return out;
    }

    static JsonObject practice(Store st, BackendServer.Req r, String bank, String field, String value) throws BackendServer.Fail {
        JsonArray ids = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject q : objs(st.list("questions"))) {
            if (s(q, "bank").equals(bank) && !value.isEmpty() && s(q, field).equals(value)) {
                ids.add(s(q, "questionId"));
                list.add(forAnswering(q));
            }
        }
        if (list.size() == 0) throw new BackendServer.Fail(201, "暂无试题");
        JsonObject exam = new JsonObject();
        exam.addProperty("examinationId", st.id());
        exam.addProperty("examinationType", "0");
        exam.addProperty("examinationTitle", "练习");
        exam.add("questionIds", ids);
        st.list("examinations").add(exam);
        JsonObject d = new JsonObject();
        d.addProperty("examinationId", s(exam, "examinationId"));
        d.add("questionList", list);
        return d;
    }

    /** A question as the answering screens read it: no answer, options as a JSON string. */
    static JsonObject forAnswering(JsonObject q) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"questionId", "questionType", "questionScore", "questionTitle", "questionBody"}) o.addProperty(k, s(q, k));
        o.addProperty("questionTips", "");
        o.addProperty("questionAnswer", q.has("options") ? q.get("options").toString() : "");
        return o;
    }

    /** Scores the answers against the stored ones and keeps the submission; data.ewId names it. */
    static JsonObject submit(Store st, BackendServer.Req r, boolean test) throws BackendServer.Fail {
        String eid = r.need("examinationId", "缺少测验");
        JsonObject exam = st.find("examinations", "examinationId", eid);
        if (exam == null) throw new BackendServer.Fail(201, "测验不存在");
        if (test && submitted(st, r, eid) != null) throw new BackendServer.Fail(201, "已提交过该测验");
        JsonArray given = JsonParser.parseString(r.need("answers", "请先作答")).getAsJsonArray();
        JsonArray answers = new JsonArray();
        int total = 0;
        for (JsonObject g : objs(given)) {
            JsonObject q = st.find("questions", "questionId", s(g, "questionId"));
            if (q == null) throw new BackendServer.Fail(201, "题目不存在");
            JsonObject a = new JsonObject();
            a.addProperty("questionId", s(q, "questionId"));
            a.addProperty("answer", s(g, "answer"));
            a.addProperty("practicePictures", s(g, "practicePictures"));
            Boolean right = correct(q, s(g, "answer"));
            int score = Boolean.TRUE.equals(right) ? Integer.parseInt(s(q, "questionScore")) : 0;
            a.addProperty("score", score);
            a.addProperty("isCorrect", Boolean.TRUE.equals(right) ? "1" : "0");
            a.addProperty("isCheck", right == null ? "0" : "1");
            answers.add(a);
            total += score;
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("ewId", st.id());
        sub.addProperty("examinationId", eid);
        sub.addProperty("studentId", s(r.student, "studentId"));
        sub.addProperty("score", total);
        sub.addProperty("submitTime", System.currentTimeMillis());
        sub.add("answers", answers);
        st.list("submissions").add(sub);
        JsonObject d = new JsonObject();
        d.addProperty("ewId", s(sub, "ewId"));
        return d;
    }

    /** true/false by the stored answer; null for written answers a teacher marks (3, 9, 10). */
    static Boolean correct(JsonObject q, String given) {
        String want = q.get("answer").isJsonArray() ? "" : s(q, "answer");
        switch (s(q, "questionType")) {
            case "1":
            case "5":
                return want.equals(given);
            case "4": {
                List<String> a = new ArrayList<>(Arrays.asList(given.split(","))), b = new ArrayList<>(Arrays.asList(want.split(",")));
                a.sort(null);
                b.sort(null);
                return !given.isEmpty() && a.equals(b);
            }
            case "2": {
                if (given.isEmpty()) return false;
                JsonArray mine = JsonParser.parseString(given).getAsJsonArray();
                for (JsonObject w : objs(q.getAsJsonArray("answer"))) {
                    boolean ok = false;
                    for (JsonObject m : objs(mine)) ok |= s(m, "id").equals(s(w, "id")) && s(m, "name").trim().equals(s(w, "name"));
                    if (!ok) return false;
                }
                return true;
            }
            case "8":
                return given.replace("，", ",").replaceAll("\\s", "").equals(want);
            default:
                return null;
        }
    }

    /** One review item: choices in letters (judgement: A 正确, B 错误). */
    static JsonObject resolve(JsonObject q, JsonObject a) {
        JsonObject o = new JsonObject();
        String type = s(q, "questionType");
        o.addProperty("questionId", s(q, "questionId"));
        o.addProperty("type", type);
        o.addProperty("questionBody", s(q, "questionBody"));
        o.addProperty("title", s(q, "questionTitle"));
        o.addProperty("questionAnalysis", s(q, "analysis"));
        o.addProperty("practicePictures", s(a, "practicePictures"));
        o.addProperty("phrase", "");
        String mine = s(a, "answer");
        if (type.equals("5")) {
            o.addProperty("questionAnswer", "[{\"name\":\"A、正确\",\"id\":\"A\"},{\"name\":\"B、错误\",\"id\":\"B\"}]");
            o.addProperty("myAnswer", mine.equals("0") ? "A" : mine.equals("1") ? "B" : "");
            o.addProperty("correctAnswer", s(q, "answer").equals("0") ? "A" : "B");
        } else {
            o.addProperty("questionAnswer", q.has("options") ? q.get("options").toString() : "");
            o.addProperty("myAnswer", mine);
            o.addProperty("correctAnswer", q.get("answer").isJsonArray() ? q.get("answer").toString() : s(q, "answer").replace(",", "、"));
        }
        return o;
    }

    static JsonObject submission(Store st, BackendServer.Req r) throws BackendServer.Fail {
        JsonObject sub = st.find("submissions", "ewId", r.p("ewId"));
        if (sub == null || !s(sub, "studentId").equals(s(r.student, "studentId"))) throw new BackendServer.Fail(201, "暂无数据");
        return sub;
    }

    static JsonObject submitted(Store st, BackendServer.Req r, String examinationId) {
        for (JsonObject x : objs(st.list("submissions"))) {
            if (s(x, "examinationId").equals(examinationId) && s(x, "studentId").equals(s(r.student, "studentId"))) return x;
        }
        return null;
    }

    static JsonObject mistake(Store st, BackendServer.Req r) {
        for (JsonObject m : objs(st.list("mistakes"))) {
            if (s(m, "questionId").equals(r.p("questionId")) && s(m, "studentId").equals(s(r.student, "studentId"))) return m;
        }
        return null;
    }

    /** Epoch ms of a seed date (yyyy-MM-dd, 08:00) or of epoch ms already. */
    static long ms(String v) {
        if (v.matches("\\d+")) return Long.parseLong(v);
        return LocalDate.parse(v).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long time(JsonObject sub) {
        long t = sub.get("submitTime").getAsLong();
        return t > 0 ? t : ms(s(sub, "submitDay"));
    }

    static JsonObject testRow(Store st, JsonObject e, JsonObject sub) {
        JsonObject o = new JsonObject();
        int points = 0;
        for (JsonElement id : e.getAsJsonArray("questionIds")) points += Integer.parseInt(s(st.find("questions", "questionId", id.getAsString()), "questionScore"));
        long start = ms(s(e, "examinationStartTime"));
        o.addProperty("examinationId", s(e, "examinationId"));
        o.addProperty("examinationTitle", s(e, "examinationTitle"));
        o.addProperty("subjectName", s(e, "subjectName"));
        o.addProperty("questionCount", String.valueOf(e.getAsJsonArray("questionIds").size()));
        o.addProperty("examinationTotalPoints", String.valueOf(points));
        o.addProperty("examinationStartTime", String.valueOf(start));
        o.addProperty("examinationEndTime", String.valueOf(ms(s(e, "examinationEndTime"))));
        o.addProperty("week", "周" + "一二三四五六日".charAt(java.time.Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).getDayOfWeek().getValue() - 1));
        o.addProperty("ewId", sub == null ? "" : s(sub, "ewId"));
        return o;
    }

    /** The test report of one submission: scores, the class average, answer grid, knowledge points. */
    static JsonObject report(Store st, JsonObject sub) {
        JsonObject e = st.find("examinations", "examinationId", s(sub, "examinationId"));
        int total = 0, correct = 0, others = 0, otherSum = 0;
        JsonArray status = new JsonArray();
        java.util.Map<String, int[]> know = new java.util.LinkedHashMap<>();
        for (JsonObject a : objs(sub.getAsJsonArray("answers"))) {
            JsonObject q = st.find("questions", "questionId", s(a, "questionId"));
            total += Integer.parseInt(s(q, "questionScore"));
            if (s(a, "isCorrect").equals("1")) correct++;
            JsonObject x = new JsonObject();
            x.addProperty("qId", s(a, "questionId"));
            x.addProperty("score", a.get("score").getAsInt());
            x.addProperty("isCheck", s(a, "isCheck"));
            x.addProperty("isCorrect", s(a, "isCorrect"));
            status.add(x);
            if (!s(q, "tkId").isEmpty()) {
                int[] c = know.computeIfAbsent(s(q, "tkId"), k -> new int[2]);
                c[0]++;
                if (s(a, "isCorrect").equals("1")) c[1]++;
            }
        }
        for (JsonObject x : objs(st.list("submissions"))) {
            if (s(x, "examinationId").equals(s(sub, "examinationId"))) {
                others++;
                otherSum += x.get("score").getAsInt();
            }
        }
        int sum = sub.get("score").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("questionCount", String.valueOf(status.size()));
        d.addProperty("correctCount", String.valueOf(correct));
        d.addProperty("sumScore", String.valueOf(sum));
        d.addProperty("totalPoints", String.valueOf(total));
        d.addProperty("avgScore", others == 0 ? "0" : new java.math.BigDecimal(otherSum).divide(new java.math.BigDecimal(others), 1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        d.addProperty("percentage", pct(sum, total));
        d.add("answerStatus", status);
        JsonArray kl = new JsonArray();
        for (java.util.Map.Entry<String, int[]> k : know.entrySet()) {
            JsonObject kp = st.find("tkKnowledges", "tkId", k.getKey());
            JsonObject x = new JsonObject();
            x.addProperty("tkId", k.getKey());
            x.addProperty("tkName", kp == null ? "" : s(kp, "tkName"));
            x.addProperty("knowledgeCount", String.valueOf(k.getValue()[0]));
            x.addProperty("correctKnowledgeCount", String.valueOf(k.getValue()[1]));
            x.addProperty("knowledgePercentage", pct(k.getValue()[1], k.getValue()[0]));
            kl.add(x);
        }
        d.add("knowledgeList", kl);
        if (e != null) d.addProperty("examinationTitle", s(e, "examinationTitle"));
        return d;
    }

    static String pct(int part, int whole) {
        if (whole == 0) return "0%";
        return new java.math.BigDecimal(part * 100).divide(new java.math.BigDecimal(whole), 1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
    }
}
