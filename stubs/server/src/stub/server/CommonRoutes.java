/* Stand-in backend, calls several areas share: uploads, the student's schools and school record, stages' subjects and grades, reports. */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.Store.s;

class CommonRoutes {
    static void register(BackendServer b) {
        Store st = b.store;
        // Keeps the file, served back at /files/<id>.
        b.route("upload", r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw new BackendServer.Fail(201, "请选择文件");
            String id = st.id() + ".jpg";
            st.files.put(id, f);
            JsonArray urls = new JsonArray();
            urls.add("@base/files/" + id);
            JsonObject d = new JsonObject();
            d.add("absoluteUrls", urls);
            return d;
        });
        b.route("listStudentClass", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.student.getAsJsonArray("schools")) out.add(st.find("schools", "ids", id.getAsString()));
            return out;
        });
        b.route("learnInformation", r -> learn(st, r.student));
        // The stage's subjects: stageId, else the student's own stage.
        b.route("getSubject", r -> bySubjectStage(st, stage(st, r)));
        // With `year`: only the subjects the student has tests of in that year.
        b.route("getAllSubject", r -> r.p("year").isEmpty() ? bySubjectStage(st, stage(st, r)) : RecordRoutes.subjectsOfYear(st, r));
        b.route("getGrade", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("grades")) {
                if (s(e.getAsJsonObject(), "stageId").equals(stage(st, r))) out.add(e);
            }
            return out;
        });
        // A report of a video or feedback: kept with the student's id.
        b.route("videoReport", r -> {
            JsonObject rep = new JsonObject();
            rep.addProperty("studentId", s(r.student, "studentId"));
            for (String k : r.params.keySet()) rep.addProperty(k, r.p(k));
            st.list("reports").add(rep);
            return null;
        });
    }

    /** The school record: the student's "learn" part with the name of the student. */
    static JsonObject learn(Store st, JsonObject student) {
        JsonObject l = student.has("learn") ? student.getAsJsonObject("learn").deepCopy() : new JsonObject();
        l.addProperty("studentName", s(student, "studentName"));
        l.addProperty("studentXuekewang", s(student, "studentXuekewang"));
        return l;
    }

    static String stage(Store st, BackendServer.Req r) {
        String id = r.p("stageId");
        return id.isEmpty() ? s(learn(st, r.student), "slStudyPeriod") : id;
    }

    static JsonArray bySubjectStage(Store st, String stage) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("subjects")) {
            if (s(e.getAsJsonObject(), "stageId").equals(stage)) out.add(e);
        }
        return out;
    }
}
