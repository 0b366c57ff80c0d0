/*
 * Turns the server's JSON response strings into the app's bean objects. Most parsers first call
 * pramCommJson to copy the top-level "code" and "message" into a CommEntry, then parse the same
 * string again and read "data" as either an object or an array. Fields are copied mostly through
 * myOptString, so an absent or JSON-null value becomes an empty string rather than null. A list
 * field is created only when its array is present, so callers can see null lists. A JSONException
 * is caught and printed, and the partly filled bean is still returned. A second group of methods
 * (getGrowthRecord, getAllText and the like) skips the envelope and returns a plain List that is
 * empty when nothing could be read.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtevik.feichangyunke.bean.AnswerEntity;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.CommendEntry;
import com.evtevik.feichangyunke.bean.CourseCalendarEntry;
import com.evtevik.feichangyunke.bean.CoursesDetailEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.ExaminationDetailEntry;
import com.evtevik.feichangyunke.bean.ExcelentCoursesEntry;
import com.evtevik.feichangyunke.bean.FaceImgEntry;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.HelpCenterDetailEntry;
import com.evtevik.feichangyunke.bean.HelpCenterInfoEntry;
import com.evtevik.feichangyunke.bean.HelpCenterTypeEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.KnowledgeEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.bean.OfflineWorkEntry;
import com.evtevik.feichangyunke.bean.ParentInfoEntry;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.bean.ReportEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.bean.TjReportEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.bean.ZSanswerEntry;
import com.evtevik.feichangyunke.bean.ZhReportEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.MyTestChart;
import com.evtevik.feichangyunke.bean.me.MyTestNew;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and declares no fields, so the parsers share no state and can be
 * called in any order. Each call builds and returns new beans.
 */
public class JSonUtil {


    /**
     * 将json通用解析
     *
     * @param result
     */
    public static CommEntry pramCommJson(String result) {
        // Reads only the top-level "message" and "code". The message goes through myOptString, so
        // an absent or null message gives "". optInt gives 0 for an absent or non-numeric code and
        // converts a numeric string. For example {"code":"500"} gives code 500 and msg "". The
        // catch covers every Exception, so malformed input returns a CommEntry whose fields keep
        // their initial values, and this method never returns null.
        CommEntry comm = new CommEntry();
        try {
            JSONObject json = new JSONObject(result);
            comm.msg = myOptString(json,"message");
            comm.code = json.optInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comm;
    }

    /**
     * 判断请求是否成功且data不为空，失败时提示消息
     *
     * @param result
     */
    public static boolean getIsSuccess(Context context, String result) {
        // Returns true only when "code" is 200 and "data" is neither an empty object nor an empty
        // array. Any other code shows the server message in a long Toast and returns false, so the
        // context must be able to show a Toast. Malformed input returns false with no Toast.
        try {
            JSONObject json = new JSONObject(result);
            String msg = myOptString(json,"message");
            int code = json.optInt("code");
            // optString re-serialises an object or array value in compact form, so an empty object
            // in the response compares equal to "{}" however it was spaced. An absent "data" key
            // gives "", which matches neither literal, so {"code":200} counts as success.
            String data=json.optString("data");
            if (code == 200) {
                // With code 200, {"data":[]} returns false and {"data":[1]} returns true. The
                // check is on text only, so a data value of 0 or false still counts as present.
                if (data.equals("{}") || data.equals("[]")){
                    return false;
                }else {
                    return true;
                }
            } else {
                // msg comes from myOptString, so the Toast shows an empty text when the response
                // has no "message".
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the envelope together with the whole "data" value as a string in value1. The
     * CommEntry created here is replaced by the one from pramCommJson. An object or array in data
     * is kept as its JSON text, so value1 may need a second parse by the caller.
     */
    public static CommEntry pramXY(String result) {
        CommEntry csle = new CommEntry();
        try {
            csle = pramCommJson(result);
            JSONObject json = new JSONObject(result);
            // 获取data
            csle.value1 = myOptString(json,"data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * login
     *
     * @param result
     * @return
     */
    public static LoginEntry pramLogin(String result) {
        // Reads the login "data" object for the token, the student id and the list of schools.
        // When data is absent or not an object, only commEntry is set and token, studentId and
        // schools keep their defaults.
        LoginEntry csle = new LoginEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            if (null!=data) {
                csle.token = myOptString(data,"token");
                csle.studentId = myOptString(data,"studentId");
                JSONArray jsonArr = data.optJSONArray("schools");
                // The schools list is created before the array is checked, so whenever data is an
                // object callers get an empty list rather than null, even if "schools" is absent.
                csle.schools=new ArrayList<LoginEntry>();
                if (null != jsonArr) {
                    JSONObject jb;
                    for (int i = 0; i < jsonArr.length(); i++) {
                        // Each school reuses LoginEntry as a child row holding only name, ids and
                        // logoUrl. These fields use optString directly rather than myOptString, so
                        // only an absent key falls back to an empty string.
                        jb = jsonArr.optJSONObject(i);
                        LoginEntry temp=new LoginEntry();
                        temp.name=jb.optString("name");
                        temp.ids=jb.optString("ids");
                        temp.logoUrl=jb.optString("logoUrl");
                        csle.schools.add(temp);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    public static RecommendsEntry pramLoginRecommends(String result) {
        // Parses the recommendation feed from a "data" array into RecommendsEntry child rows. The
        // list stays unset when data is not an array. Counters use optInt, which gives 0 when
        // absent, and the flags use optBoolean, which gives false when absent. The image field is
        // read from the lower-case key "rimg".
        RecommendsEntry csle = new RecommendsEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    RecommendsEntry temp=new RecommendsEntry();
                    temp.rImg=myOptString(jb,"rimg");
                    temp.recommendId=myOptString(jb,"recommendId");
                    temp.recommendDescription=myOptString(jb,"recommendDescription");
                    temp.recommendTitle=myOptString(jb,"recommendTitle");
                    temp.category=myOptString(jb,"category");
                    temp.tag=myOptString(jb,"tag");
                    temp.lookCount=jb.optInt("lookCount");
                    temp.collectionCount=jb.optInt("collectionCount");
                    temp.fabulousCount=jb.optInt("fabulousCount");
                    temp.commentCount=jb.optInt("commentCount");
                    temp.isCheckCommentCount=jb.optInt("isCheckCommentCount");
                    temp.isFabulous=jb.optBoolean("isFabulous");
                    temp.isNew=jb.optBoolean("isNew");
                    temp.isVideo=jb.optBoolean("isVideo");
                    temp.stagename=myOptString(jb,"stagename");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    public static RecommendsEntry pramLoginRecommendsCategory(String result) {
        // Reads recommendation categories into the same RecommendsEntry shape: "url" goes into
        // rImg, "id" into recommendId and "cateName" into recommendTitle. A caller can therefore
        // show categories and recommendations with the same image, id and title fields, while the
        // other fields keep their defaults.
        RecommendsEntry csle = new RecommendsEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    RecommendsEntry temp=new RecommendsEntry();
                    temp.rImg=myOptString(jb,"url");
                    temp.recommendId=myOptString(jb,"id");
                    temp.recommendTitle=myOptString(jb,"cateName");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 首页-----精品课程
     * @param result
     * @return
     */
    public static RecommendsEntry pramBizCourses(String result) {
        // Works like pramLoginRecommends, but the id comes from "ecId" and the title from "title".
        // Category and isCheckCommentCount are not read, so they keep their defaults. Each element
        // of data is expected to be a JSON object.
        RecommendsEntry csle = new RecommendsEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    RecommendsEntry temp=new RecommendsEntry();
                    temp.rImg=myOptString(jb,"rimg");
                    temp.recommendId=myOptString(jb,"ecId");
                    temp.recommendDescription=myOptString(jb,"recommendDescription");
                    temp.recommendTitle=myOptString(jb,"title");
                    temp.tag=myOptString(jb,"tag");
                    temp.lookCount=jb.optInt("lookCount");
                    temp.collectionCount=jb.optInt("collectionCount");
                    temp.fabulousCount=jb.optInt("fabulousCount");
                    temp.commentCount=jb.optInt("commentCount");
                    temp.isFabulous=jb.optBoolean("isFabulous");
                    temp.isNew=jb.optBoolean("isNew");
                    temp.isVideo=jb.optBoolean("isVideo");
                    temp.stagename=myOptString(jb,"stagename");

                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 名家主讲学科
     *
     * @param result
     * @return
     */
    public static FamousSubjectEntry pramFamouSub(String result) {
        // Builds one FamousSubjectEntry per element of the data array. finishCount, subjectId and
        // subjectName are read with optString, so finishCount is kept as text even when the server
        // sends a number; for example 12 becomes "12".
        FamousSubjectEntry csle = new FamousSubjectEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<FamousSubjectEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    FamousSubjectEntry temp=new FamousSubjectEntry();
                    temp.finishCount=jb.optString("finishCount");
                    temp.subjectId=jb.optString("subjectId");
                    temp.subjectName=jb.optString("subjectName");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 上周经典
     *
     * @param result
     * @return
     */
    public static FinishClassEntry pramFinishClass(String result) {
        // Maps each exam row of the data array to a FinishClassEntry. All values, including
        // counts, points and start/end times, are kept as strings through myOptString, so an
        // absent value is "" and any number or date parsing is left to the caller.
        FinishClassEntry csle = new FinishClassEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<FinishClassEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    FinishClassEntry temp=new FinishClassEntry();
                    temp.questionCount=myOptString(jb,"questionCount");
                    temp.examinationTitle=myOptString(jb,"examinationTitle");
                    temp.ewId=myOptString(jb,"ewId");
                    temp.week=myOptString(jb,"week");
                    temp.examinationEndTime=myOptString(jb,"examinationEndTime");
                    temp.examinationTotalPoints=myOptString(jb,"examinationTotalPoints");
                    temp.examinationStartTime=myOptString(jb,"examinationStartTime");
                    temp.examinationId=myOptString(jb,"examinationId");
                    temp.subjectName=myOptString(jb,"subjectName");
                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 课程通报
     *
     * @param result
     * @return
     */
    public static ClassifySubjectEntry pramClassifysub(String result) {
        // Fills only the tcName/tcId pair of each ClassifySubjectEntry row. pramClassifysub2 fills
        // tiName/tiId on the same class, so a row from one parser leaves the other pair at its
        // defaults.
        ClassifySubjectEntry csle = new ClassifySubjectEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<ClassifySubjectEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    ClassifySubjectEntry temp=new ClassifySubjectEntry();
                    temp.tcName=myOptString(jb,"tcName");
                    temp.tcId=myOptString(jb,"tcId");
                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 课程通报
     *
     * @param result
     * @return
     */
    public static ClassifySubjectEntry pramClassifysub2(String result) {
        // Same shape as pramClassifysub, but it reads the "tiName"/"tiId" keys. Callers must read
        // the ti fields of rows built here.
        ClassifySubjectEntry csle = new ClassifySubjectEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<ClassifySubjectEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    ClassifySubjectEntry temp=new ClassifySubjectEntry();
                    temp.tiName=myOptString(jb,"tiName");
                    temp.tiId=myOptString(jb,"tiId");
                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 广告banner
     *
     * @param result
     * @return
     */
    public static BannerAdEntry pramBannerAD(String result) {
        // Copies each banner row's display fields (cover, name, id, url) and its jump fields
        // (skipTypeId, sonType, sonTypeName, jumpType, fkExcellentCourseId) as strings. Deciding
        // where a tap leads from these strings is left to the caller.
        BannerAdEntry csle = new BannerAdEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<BannerAdEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    BannerAdEntry temp=new BannerAdEntry();
                    temp.advertisementCover=myOptString(jb,"advertisementCover");
                    temp.advertisementName=myOptString(jb,"advertisementName");
                    temp.advertisementId=myOptString(jb,"advertisementId");
                    temp.advertisementUrl=myOptString(jb,"advertisementUrl");
                    temp.skipTypeId=myOptString(jb,"skipTypeId");
                    temp.sonTypeName=myOptString(jb,"sonTypeName");
                    temp.sonType=myOptString(jb,"sonType");
                    temp.jumpType=myOptString(jb,"jumpType");
                    temp.fkExcellentCourseId=myOptString(jb,"fkExcellentCourseId");

                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 随堂测试列表
     *
     * @param result
     * @return
     */
    public static PracticeZJEntry pramPracticeZJ(String result) {
        // Each row keeps isLastStage as a string, for example "true" or "1" exactly as sent, so a
        // caller must compare text rather than read a boolean.
        PracticeZJEntry csle = new PracticeZJEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<PracticeZJEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    PracticeZJEntry temp=new PracticeZJEntry();
                    temp.tcName=myOptString(jb,"tcName");
                    temp.isLastStage=myOptString(jb,"isLastStage");
                    temp.tcId=myOptString(jb,"tcId");
                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 精品课程列表 ---名教师讲课
     *
     * @param result
     * @return
     */
    public static JingPingClasstEntry pramJingPingClass(String result) {
        // The view count comes from "ecLookCount" and the comment count from the snake_case key
        // "comment_count". The other counters use camelCase keys, and every absent counter becomes
        // 0 through optInt.
        JingPingClasstEntry csle = new JingPingClasstEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<JingPingClasstEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    JingPingClasstEntry temp=new JingPingClasstEntry();
                    temp.ecCover=myOptString(jb,"ecCover");
                    temp.ecUpdateTime=myOptString(jb,"ecUpdateTime");
                    temp.teacherName=myOptString(jb,"teacherName");
                    temp.ecId=myOptString(jb,"ecId");
                    temp.ecVideoUrl=myOptString(jb,"ecVideoUrl");
                    temp.ecTitle=myOptString(jb,"ecTitle");
                    temp.ecDescription=myOptString(jb,"ecDescription");
                    temp.subjectName=myOptString(jb,"subjectName");
                    temp.knowledgeName=myOptString(jb,"knowledgeName");
                    temp.lookCount=jb.optInt("ecLookCount");
                    temp.collectionCount=jb.optInt("collectionCount");
                    temp.fabulousCount=jb.optInt("fabulousCount");
                    temp.commentCount=jb.optInt("comment_count");
                    temp.isCheckCommentCount=jb.optInt("isCheckCommentCount");
                    temp.isFabulous=jb.optBoolean("isFabulous");
                    temp.isNew=jb.optBoolean("isNew");

                    temp.stagename=myOptString(jb,"stagename");
                    temp.gName=myOptString(jb,"gName");
                    temp.subjectAlias=myOptString(jb,"subjectAlias");

                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * Identical to pramJingPingClass except that lookCount is read from "lookCount" instead of
     * "ecLookCount". Pick the variant that matches the endpoint's key, or every view count will
     * read 0.
     */
    public static JingPingClasstEntry pramJingPingClass2(String result) {
        JingPingClasstEntry csle = new JingPingClasstEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<JingPingClasstEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    JingPingClasstEntry temp=new JingPingClasstEntry();
                    temp.ecCover=myOptString(jb,"ecCover");
                    temp.ecUpdateTime=myOptString(jb,"ecUpdateTime");
                    temp.teacherName=myOptString(jb,"teacherName");
                    temp.ecId=myOptString(jb,"ecId");
                    temp.ecVideoUrl=myOptString(jb,"ecVideoUrl");
                    temp.ecTitle=myOptString(jb,"ecTitle");
                    temp.ecDescription=myOptString(jb,"ecDescription");
                    temp.subjectName=myOptString(jb,"subjectName");
                    temp.knowledgeName=myOptString(jb,"knowledgeName");
                    temp.lookCount=jb.optInt("lookCount");
                    temp.collectionCount=jb.optInt("collectionCount");
                    temp.fabulousCount=jb.optInt("fabulousCount");
                    temp.commentCount=jb.optInt("comment_count");
                    temp.isCheckCommentCount=jb.optInt("isCheckCommentCount");
                    temp.isFabulous=jb.optBoolean("isFabulous");
                    temp.isNew=jb.optBoolean("isNew");

                    temp.stagename=myOptString(jb,"stagename");
                    temp.gName=myOptString(jb,"gName");
                    temp.subjectAlias=myOptString(jb,"subjectAlias");

                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 首页-----精品课程
     * @param result
     * @return
     */
    public static JingPingClasstEntry pramBizCoursesJP(String result) {
        // Maps home-page course rows onto JingPingClasstEntry with different keys: "cid" goes into
        // ecId, "title" into ecTitle and "classNames" into ecDescription. ecCover, stagename,
        // gName and subjectAlias are not read and keep their defaults.
        JingPingClasstEntry csle = new JingPingClasstEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<JingPingClasstEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    JingPingClasstEntry temp=new JingPingClasstEntry();
                    temp.ecUpdateTime=myOptString(jb,"ecUpdateTime");
                    temp.teacherName=myOptString(jb,"teacherName");
                    temp.ecId=myOptString(jb,"cid");
                    temp.ecVideoUrl=myOptString(jb,"ecVideoUrl");
                    temp.ecTitle=myOptString(jb,"title");
                    temp.ecDescription=myOptString(jb,"classNames");
                    temp.subjectName=myOptString(jb,"subjectName");
                    temp.knowledgeName=myOptString(jb,"knowledgeName");
                    temp.lookCount=jb.optInt("lookCount");
                    temp.collectionCount=jb.optInt("collectionCount");
                    temp.fabulousCount=jb.optInt("fabulousCount");
                    temp.commentCount=jb.optInt("commentCount");
                    temp.isCheckCommentCount=jb.optInt("isCheckCommentCount");
                    temp.isFabulous=jb.optBoolean("isFabulous");
                    temp.isNew=jb.optBoolean("isNew");

                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }



    /**
     * 个人中心  用户信息
     *
     * @param result
     * @return
     */
    public static UserInfoEntry pramUserInfo(String result) {
        // Reads a data array by position rather than by key. Element 0 holds the student's own
        // fields, element 1 the family (sf) fields and element 2 the so-prefixed hobby and
        // character fields. Any later element is ignored.
        UserInfoEntry csle = new UserInfoEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if(null != jsonArr){
                JSONObject jb;
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    // Position decides which fields are read. For example, a two-element array
                    // fills the student and family fields and leaves soHobby and the rest at their
                    // defaults, and a reordered array would copy nothing useful from the misplaced
                    // element.
                    if (i==0){
                        csle.studentHeight=myOptString(jb,"studentHeight");
                        csle.studentBirthday=myOptString(jb,"studentBirthday");
                        csle.studentRemediation=myOptString(jb,"studentRemediation");

                        csle.studentTemperamentType=myOptString(jb,"studentTemperamentType");
                        csle.studentIdentityCard=myOptString(jb,"studentIdentityCard");
                        csle.studentNameEn=myOptString(jb,"studentNameEn");

                        csle.studentBirthPlace=myOptString(jb,"studentBirthPlace");
                        csle.studentBodyWeight=myOptString(jb,"studentBodyWeight");
                        csle.studentHollandCode=myOptString(jb,"studentHollandCode");

                        csle.studentId=myOptString(jb,"studentId");
                        csle.studentConstellation=myOptString(jb,"studentConstellation");
                        csle.studentBloodType=myOptString(jb,"studentBloodType");

                        csle.studentNativePlace=myOptString(jb,"studentNativePlace");
                        csle.studentHealthy=myOptString(jb,"studentHealthy");
                        csle.studentName=myOptString(jb,"studentName");

                        csle.studentHeader=myOptString(jb,"studentHeader");
                        csle.studentPassportCard=myOptString(jb,"studentPassportCard");
                        csle.studentPhone=myOptString(jb,"studentPhone");

                        csle.studentEthnic=myOptString(jb,"studentEthnic");
                        csle.studentSex=myOptString(jb,"studentSex");
                        csle.Favoritesubject=myOptString(jb,"Favoritesubject");

                        csle.teacherPhone=myOptString(jb,"teacherPhone");
                        csle.teacherName=myOptString(jb,"teacherName");
                        csle.studentIdPhoto=myOptString(jb,"studentIdPhoto");
                        csle.age=myOptString(jb,"age");
                        csle.schoolName=myOptString(jb,"schoolName");
                        csle.employer=myOptString(jb,"employer");
                        csle.profession=myOptString(jb,"profession");

                    }else if(i==1){
                        csle.sfAddress=myOptString(jb,"sfAddress");
                        csle.sfMotherName=myOptString(jb,"sfMotherName");
                        csle.sfAtlas=myOptString(jb,"sfAtlas");
                        csle.sfFatherName=myOptString(jb,"sfFatherName");

                    }else if(i==2){
                        csle.soHobby=myOptString(jb,"soHobby");
                        csle.soCorporeity=myOptString(jb,"soCorporeity");
                        csle.soSpeciality=myOptString(jb,"soSpeciality");
                        csle.soCharacter=myOptString(jb,"soCharacter");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * 我的首页 theme info
     *
     * @param result
     * @return
     */
    public static UserInfoEntry pramUserInfo2(String result) {
        // Reads a single "data" object rather than an array and fills only the seven identity
        // fields of UserInfoEntry. The other UserInfoEntry fields keep their defaults.
        UserInfoEntry csle = new UserInfoEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject jb = json.optJSONObject("data");
            if (null != jb) {
                csle.studentId=myOptString(jb,"studentId");
                csle.studentHeader=myOptString(jb,"studentHeader");
                csle.studentName=myOptString(jb,"studentName");
                csle.studentXuekewang=myOptString(jb,"studentXuekewang");
                csle.studentNickname=myOptString(jb,"studentNickname");
                csle.studentSex=myOptString(jb,"studentSex");
                csle.studentNo=myOptString(jb,"studentNo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 学情重大节点信息
     *
     * @param result
     * @return
     */
    public static LearnInfoEntry pramLearnInfo(String result) {
        // Copies the learning-record fields from the "data" object into LearnInfoEntry. Nothing is
        // read when data is absent.
        LearnInfoEntry csle = new LearnInfoEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject jb = json.optJSONObject("data");
            if (null != jb) {
                csle.slStudyPeriod=myOptString(jb,"slStudyPeriod");
                csle.secondBoName=myOptString(jb,"secondBoName");
                csle.gradeName=myOptString(jb,"gradeName");
                csle.thirdBoName=myOptString(jb,"studentXuekewang");
                csle.slStudentNo=myOptString(jb,"slStudentNo");
                csle.teacherName=myOptString(jb,"teacherName");
                csle.slSchoolName=myOptString(jb,"slSchoolName");
                csle.teacherPhone=myOptString(jb,"teacherPhone");
                csle.studentXuekewang=myOptString(jb,"studentXuekewang");
                csle.slJoinTime=myOptString(jb,"slJoinTime");
                csle.className=myOptString(jb,"className");
                csle.firstBoName=myOptString(jb,"firstBoName");
                csle.studentName=myOptString(jb,"studentName");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 家长信息
     *
     * @param result
     * @return
     */
    public static ParentInfoEntry pramParentInfo(String result) {
        // The server keys are spelled "sfFatherPosition" and "sfMotherPosition", and their values
        // are stored in the fields spelled sfFatherPostion and sfMotherPostion. Keep both
        // spellings in step if either one changes.
        ParentInfoEntry csle = new ParentInfoEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject jb = json.optJSONObject("data");
            if (null != jb) {
                csle.sfMotherPhone=myOptString(jb,"sfMotherPhone");
                csle.sfFatherEdu=myOptString(jb,"sfFatherEdu");
                csle.sfFatherCompany=myOptString(jb,"sfFatherCompany");

                csle.sfMotherCareer=myOptString(jb,"sfMotherCareer");
                csle.sfFatherNameEn=myOptString(jb,"sfFatherNameEn");
                csle.sfMotherName=myOptString(jb,"sfMotherName");
                csle.sfMotherEdu=myOptString(jb,"sfMotherEdu");

                csle.sfMotherNameEn=myOptString(jb,"sfMotherNameEn");
                csle.sfFatherPhone=myOptString(jb,"sfFatherPhone");
                csle.sfMotherCompany=myOptString(jb,"sfMotherCompany");

                csle.sfFatherName=myOptString(jb,"sfFatherName");
                csle.sfFatherCareer=myOptString(jb,"sfFatherCareer");

                csle.sfFatherPostion=myOptString(jb,"sfFatherPosition");
                csle.sfMotherPostion=myOptString(jb,"sfMotherPosition");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 字符串类型解析
     *
     * @param json
     * @param key
     */
    public static String myOptString(JSONObject json, String key) {
        // The string reader used by almost every parser here. It gives "" for a null object, and
        // also when isNull reports the key as absent or as JSON null. Otherwise optString turns
        // numbers, booleans and nested values into text; for example {"n":5} gives "5" and
        // {"n":true} gives "true". Callers can therefore assign the result without a null check.
        if (json==null){
           return "";
        }
        if (json.isNull(key)){
            return "";
        }
        return json.optString(key,"");
    }

    /**
     * uploadimg
     *
     * @param result
     * @return
     */
    public static CommEntry pramUpLoadImg(String result) {
        // csle starts as null, but pramCommJson never returns null, so the later assignments have
        // an object to write to. When data or its "absoluteUrls" array is absent, value1 keeps the
        // value pramCommJson left.
        CommEntry csle = null;
        try {
            csle = pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            JSONArray jsonArr = data == null ? null : data.optJSONArray("absoluteUrls");
            if (null != jsonArr) {
                // Each pass overwrites value1, so only the last URL is kept. For example ["a","b"]
                // gives "b", and an empty array leaves value1 unchanged.
                for (int i = 0; i < jsonArr.length(); i++) {
                   csle.value1=jsonArr.optString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
    /**
     * uploadratestar
     *
     * @param result
     * @return
     */
    public static CommEntry pramRate(String result) {
        // Returns the envelope with the raw "data" value in value1. optString is used here instead
        // of myOptString, so only an absent key gives "".
        CommEntry csle = null;
        try {
            csle = pramCommJson(result);
            JSONObject json = new JSONObject(result);
            csle.value1=json.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * getQuestion
     *
     * @param result
     * @return
     */
    public static QuestionEntry pramQuestion(String result) {
        // Reads the question payload only when the envelope code is 200. For any other code the
        // result holds just commEntry, and examinationId and list keep their defaults.
        QuestionEntry csle = new QuestionEntry();
        try {
            csle.commEntry=pramCommJson(result);
            if (csle.commEntry.code == 200) {
                JSONObject json = new JSONObject(result);
                JSONObject data=json.optJSONObject("data");
                if (null!=data){
                    csle.examinationId=myOptString(data,"examinationId");
                    JSONArray jsonArr = data.optJSONArray("questionList");
                    if (null != jsonArr) {
                        JSONObject jb;
                        csle.list=new ArrayList<QuestionEntry>();
                        for (int i = 0; i < jsonArr.length(); i++) {
                            jb = jsonArr.optJSONObject(i);
                            QuestionEntry temp=new QuestionEntry();
                            temp.questionId=myOptString(jb,"questionId");
                            // questionAnswer is a JSON array encoded inside a string, so it is
                            // parsed a second time. If that string is not an array, the
                            // JSONException ends the whole parse, and the list keeps only the
                            // questions added before it.
                            String quesAnswer= myOptString(jb,"questionAnswer");
                            if (!TextUtils.isEmpty(quesAnswer)){
                                JSONArray jsonArray = new JSONArray(quesAnswer);
                                temp.questionAnswer=new ArrayList<QuestionEntry>();
                                for (int j=0;j<jsonArray.length();j++){
                                    JSONObject jObject=jsonArray.optJSONObject(j);
                                    QuestionEntry questionEntry=new QuestionEntry();
                                    questionEntry.name=myOptString(jObject,"name");
                                    questionEntry.id=myOptString(jObject,"id");
                                    temp.questionAnswer.add(questionEntry);
                                }
                            }
                            temp.questionBody=myOptString(jb,"questionBody");
                            temp.questionType=myOptString(jb,"questionType");
                            csle.list.add(temp);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
    /**
     * 竞赛题目
     *
     * @param result
     * @return
     */
    public static QuestionEntry pramQuestionZSCG(String result) {
        // The contest variant reads the question id from "id" and the type from "type", and also
        // reads "score". It requires code 200, as pramQuestion does. The nested null check repeats
        // the one above it and does not change the result.
        QuestionEntry csle = new QuestionEntry();
        try {
            csle.commEntry=pramCommJson(result);
            if (csle.commEntry.code == 200) {
                JSONObject json = new JSONObject(result);
                JSONArray jsonArr = json.optJSONArray("data");
                if (null!=jsonArr){
                    if (null != jsonArr) {
                        JSONObject jb;
                        csle.list=new ArrayList<QuestionEntry>();
                        for (int i = 0; i < jsonArr.length(); i++) {
                            jb = jsonArr.optJSONObject(i);
                            QuestionEntry temp=new QuestionEntry();
                            //id
                            temp.questionId=myOptString(jb,"id");
                            String quesAnswer= myOptString(jb,"questionAnswer");
                            if (!TextUtils.isEmpty(quesAnswer)){
                                JSONArray jsonArray = new JSONArray(quesAnswer);
                                temp.questionAnswer=new ArrayList<QuestionEntry>();
                                for (int j=0;j<jsonArray.length();j++){
                                    JSONObject jObject=jsonArray.optJSONObject(j);
                                    QuestionEntry questionEntry=new QuestionEntry();

                                        questionEntry.name = myOptString(jObject, "name");
                                        questionEntry.id = myOptString(jObject, "id");
                                        temp.questionAnswer.add(questionEntry);

                                }
                            }
                            temp.questionBody=myOptString(jb,"questionBody");
                            temp.questionType=myOptString(jb,"type");
                            temp.score=myOptString(jb,"score");
                            csle.list.add(temp);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 课堂练习生成试卷
     *
     * @param result
     * @return
     */
    public static QuestionEntry pramQuestionInClass(String result) {
        // Unlike pramQuestion, this parser ignores the envelope code and parses whatever "data"
        // array is present. Elements that are not objects are skipped by the jb null check, so the
        // list can be shorter than the array.
        QuestionEntry csle = new QuestionEntry();
        try {
            csle.commEntry=pramCommJson(result);
                JSONObject json = new JSONObject(result);
                JSONArray data=json.optJSONArray("data");
                if (null!=data){
                        JSONObject jb;
                        csle.list=new ArrayList<QuestionEntry>();
                        for (int i = 0; i < data.length(); i++) {
                            jb = data.optJSONObject(i);
                            if (null != jb) {
                                QuestionEntry temp = new QuestionEntry();
                                //id
                                temp.questionId = myOptString(jb, "questionId");
                                temp.questionScore = myOptString(jb, "questionScore");
                                temp.questionType = myOptString(jb, "questionType");
                                temp.questionBody = myOptString(jb, "questionBody");
                                temp.setQuestionTitle(myOptString(jb, "questionTitle"));
                                temp.setQuestionTips(myOptString(jb, "questionTips"));
                                // "phrase" is another JSON array held in a string. Each row's
                                // phraseA, phraseB and id go into a QuestionEntry.Phrase, and the
                                // phrase list is created only when the string is non-empty.
                                String phrase = myOptString(jb, "phrase");
                                if (!TextUtils.isEmpty(phrase)) {
                                    JSONArray phraseArray = new JSONArray(phrase);
                                    temp.setPhrase(new ArrayList<QuestionEntry.Phrase>());
                                    for (int j = 0; j < phraseArray.length(); j++) {
                                        JSONObject jObject = phraseArray.optJSONObject(j);
                                        QuestionEntry.Phrase phrase3 = new QuestionEntry.Phrase();
                                        phrase3.setPhraseA(myOptString(jObject, "phraseA"));
                                        phrase3.setPhraseB(myOptString(jObject, "phraseB"));
                                        phrase3.setId(myOptString(jObject, "id"));
                                        temp.getPhrase().add(phrase3);
                                    }
                                }
                                //答案
                                String quesAnswer = myOptString(jb, "questionAnswer");
                                if (!TextUtils.isEmpty(quesAnswer)) {
                                    // For type "7" the answer text is kept raw in
                                    // formQuestionAnswer and is not parsed. Every other type must
                                    // hold a JSON array string, which becomes questionAnswer rows.
                                    // This check runs only after the empty-string check, so a
                                    // type-7 question with no answer leaves formQuestionAnswer
                                    // unset.
                                    if ("7".equals(temp.questionType)){
                                        temp.formQuestionAnswer=quesAnswer;
                                    }else {
                                        JSONArray jsonArray = new JSONArray(quesAnswer);

                                        temp.questionAnswer = new ArrayList<QuestionEntry>();

                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jObject = jsonArray.optJSONObject(j);
                                            QuestionEntry questionEntry = new QuestionEntry();
                                            questionEntry.name = myOptString(jObject, "name");
                                            questionEntry.id = myOptString(jObject, "id");
                                            //选择题-----------
                                            String asworOpt=myOptString(jObject,"option");
                                            // Each answer row may carry its own "option" string, a
                                            // third level of encoded JSON array. It becomes
                                            // AnswerEntity items holding name, optionId and
                                            // isCorrect, with isCorrect kept as text.
                                            if (!TextUtils.isEmpty(asworOpt)){
                                                JSONArray asArr=new JSONArray(asworOpt);
                                                questionEntry.option=new ArrayList<>();
                                                for (int k=0;k<asArr.length();k++){
                                                    JSONObject asobj=asArr.optJSONObject(k);
                                                    AnswerEntity answerEntity=new AnswerEntity();
                                                    answerEntity.name=myOptString(asobj,"name");
                                                    answerEntity.optionId=myOptString(asobj,"optionId");
                                                    answerEntity.isCorrect=myOptString(asobj,"isCorrect");
                                                    questionEntry.option.add(answerEntity);
                                                }
                                            }
                                            //选择题-----------
                                            temp.questionAnswer.add(questionEntry);
                                        }
                                    }
                                }
                                csle.list.add(temp);
                            }
                        }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
    /**
     * getReprot
     *
     * @param result
     * @return
     */
    public static ReportEntry pramReprot(String result) {
        // Reads the report totals as strings through optString, then two optional arrays.
        // answerStatus gives one row per question, with score converted to an int. knowledgeList
        // gives per-knowledge-point counts and percentages. Each of the two lists stays unset when
        // its array is absent.
        ReportEntry csle = new ReportEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            if (null!=data){
                csle.questionCount=data.optString("questionCount");
                csle.avgScore=data.optString("avgScore");
                csle.correctCount=data.optString("correctCount");
                csle.sumScore=data.optString("sumScore");
                csle.totalPoints=data.optString("totalPoints");
                csle.percentage=data.optString("percentage");
                JSONArray answerStatus = data.optJSONArray("answerStatus");
                if (null != answerStatus) {
                    JSONObject jb;
                    csle.answerStatus=new ArrayList<ReportEntry>();
                    for (int i = 0; i < answerStatus.length(); i++) {
                        jb = answerStatus.optJSONObject(i);
                        ReportEntry temp=new ReportEntry();
                        // score uses optInt, so a decimal such as 2.5 is cut to 2 and an absent
                        // score becomes 0. The percentage fields above are kept as the server's
                        // text.
                        temp.score=jb.optInt("score");
                        temp.isCheck=myOptString(jb, "isCheck");
                        temp.qId=myOptString(jb, "qId");
                        temp.isCorrect=myOptString(jb, "isCorrect");
                        csle.answerStatus.add(temp);
                    }

                }
                JSONArray knowledgeList = data.optJSONArray("knowledgeList");
                if (null != knowledgeList) {
                    JSONObject jb;
                    csle.knowledgeList=new ArrayList<ReportEntry>();
                    for (int i = 0; i < knowledgeList.length(); i++) {
                        jb = knowledgeList.optJSONObject(i);
                        ReportEntry temp=new ReportEntry();
                        temp.tkId=myOptString(jb, "tkId");
                        temp.knowledgeCount=myOptString(jb, "knowledgeCount");
                        temp.knowledgePercentage=myOptString(jb, "knowledgePercentage");
                        temp.tkName=myOptString(jb, "tkName");
                        temp.correctKnowledgeCount=myOptString(jb, "correctKnowledgeCount");
                        csle.knowledgeList.add(temp);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 分享报告
     *
     * @param result
     * @return
     */
    public static ReportEntry pramShareReprot(String result) {
        // Copies only the share title, icon and URL from the data object. optString is used, so an
        // absent key gives "".
        ReportEntry csle = new ReportEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            if (null!=data){
                csle.shareTitle=data.optString("shareTitle");
                csle.shareIcon=data.optString("shareIcon");
                csle.shareUrl=data.optString("shareUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }




    /**
     * getresolve
     *
     * @param result
     * @return
     */
    public static ResolveEntry pramResolve(String result) {
        // count falls back to 0 and the list stays unset when data is absent or not an object.
        // Each row of "resolveList" carries the question, its parsed answers, optional picture
        // URLs and an optional phrase list.
        ResolveEntry csle = new ResolveEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            csle.count=data == null ? 0 : data.optInt("count");
            JSONArray jsonArr = data == null ? null : data.optJSONArray("resolveList");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<ResolveEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    ResolveEntry temp=new ResolveEntry();
                    temp.questionId=myOptString(jb,"questionId");
                    temp.questionType=myOptString(jb,"type");
                    String quesAnswer= myOptString(jb,"questionAnswer");
                    // The type is checked before the emptiness check, which is the opposite order
                    // to pramQuestionInClass. A type-7 row therefore always gets
                    // formQuestionAnswer, and that value is "" when there is no answer.
                    if ("7".equals(temp.questionType)){
                         temp.formQuestionAnswer=quesAnswer;
                    }else {
                        if (!TextUtils.isEmpty(quesAnswer)) {
                            JSONArray jsonArray = new JSONArray(quesAnswer);
                            temp.questionAnswer = new ArrayList<ResolveEntry>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jObject = jsonArray.optJSONObject(j);
                                ResolveEntry questionEntry = new ResolveEntry();
                                questionEntry.answer_name = myOptString(jObject, "name");
                                questionEntry.answer_id = myOptString(jObject, "id");
                                //选择题-----------
                                String asworOpt = myOptString(jObject, "option");
                                if (!TextUtils.isEmpty(asworOpt)) {
                                    JSONArray asArr = new JSONArray(asworOpt);
                                    questionEntry.option = new ArrayList<>();
                                    for (int k = 0; k < asArr.length(); k++) {
                                        JSONObject asobj = asArr.optJSONObject(k);
                                        AnswerEntity answerEntity = new AnswerEntity();
                                        answerEntity.name = myOptString(asobj, "name");
                                        answerEntity.optionId = myOptString(asobj, "optionId");
                                        answerEntity.isCorrect = myOptString(asobj, "isCorrect");
                                        questionEntry.option.add(answerEntity);
                                    }
                                }
                                //选择题-----------
                                temp.questionAnswer.add(questionEntry);
                            }
                        }
                    }

                    // "practicePictures" is a JSON array held in a string. String.valueOf turns
                    // each element into text, so a URL string is kept as it is and a number such
                    // as 3 becomes "3".
                    String asworOpt=myOptString(jb,"practicePictures");
                    if (!TextUtils.isEmpty(asworOpt)){
                        JSONArray asArr=new JSONArray(asworOpt);
                        temp.practicePictures=new ArrayList<>();
                        for (int k=0;k<asArr.length();k++){
                            String asobj=String.valueOf(asArr.get(k));
                            temp.practicePictures.add(asobj);
                        }
                    }
                    temp.questionBody=myOptString(jb,"questionBody");
                    temp.title=myOptString(jb,"title");
                    // The same "type" key is stored twice, in questionType and in getQuestionType,
                    // so both fields always hold equal values.
                    temp.getQuestionType=myOptString(jb,"type");
                    temp.myAnswer=myOptString(jb,"myAnswer");
                    temp.questionAnalysis=myOptString(jb,"questionAnalysis");
                    temp.correctAnswer=myOptString(jb,"correctAnswer");
                    String phrase = myOptString(jb, "phrase");
                    // The phrase rows are built by resolvePhrases. A malformed phrase string
                    // throws there and ends the parse before this row is added to the list.
                    if (!TextUtils.isEmpty(phrase)) {
                        temp.setPhrase(resolvePhrases(phrase));
                    }
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * a2/getknowledgeinfo
     *
     * @param result
     * @return
     */
    public static KnowledgeEntry pramKnowledge(String result) {
        // Builds a flat list of knowledge points, each holding only tkId and tkName. The list
        // stays unset when data is not an array.
        KnowledgeEntry csle = new KnowledgeEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<KnowledgeEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    KnowledgeEntry temp=new KnowledgeEntry();
                    temp.tkId=myOptString(jb, "tkId");
                    temp.tkName=myOptString(jb, "tkName");
                    csle.list.add(temp);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
    /**
     * 学情消息首页
     *
     * @param result
     * @return
     */
    public static MsgHomeEntry pramMsgHome(String result) {
        // Whenever data is an object, this always adds exactly four summary rows in a fixed order:
        // courses, mistakes, homeWorks, others. An absent section still yields a row with empty
        // fields, because myOptString returns "" for a null object.
        MsgHomeEntry csle = new MsgHomeEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject course=data.optJSONObject("courses");
                MsgHomeEntry msgHomeEntry=new MsgHomeEntry();
                // Each section uses its own count key (courseMsgCount, mistakeMsgCount,
                // workMsgCount, otherMsgCount), but every row stores the value in courseMsgCount.
                // Readers should use that one field for all four rows.
                msgHomeEntry.courseMsgCount=myOptString(course,"courseMsgCount");
                msgHomeEntry.msgType=myOptString(course,"msgType");
                // firstCourses is created only when the section has a "first..." object. Callers
                // must expect null there for an absent or empty section.
                JSONObject firstCourses=course == null ? null : course.optJSONObject("firstCourses");
                if (null!=firstCourses){
                    msgHomeEntry.firstCourses=new MsgHomeEntry();
                    msgHomeEntry.firstCourses.msgContent=myOptString(firstCourses,"msgContent");
                    msgHomeEntry.firstCourses.msgTitle=myOptString(firstCourses,"msgTitle");
                    msgHomeEntry.firstCourses.msgId=myOptString(firstCourses,"msgId");
                }
                msgHomeEntry.updateTime=myOptString(course,"updateTime");
                // The label is fixed in code rather than taken from the response, so each of the
                // four rows keeps its own caption even when its section is absent.
                msgHomeEntry.typeName="课程消息";
                csle.list.add(msgHomeEntry);

                JSONObject mistakes=data.optJSONObject("mistakes");
                MsgHomeEntry msgHomeEntry2=new MsgHomeEntry();
                msgHomeEntry2.courseMsgCount=myOptString(mistakes,"mistakeMsgCount");
                msgHomeEntry2.msgType=myOptString(mistakes,"msgType");
                JSONObject firstMistakes=mistakes == null ? null : mistakes.optJSONObject("firstMistakes");
                if (null!=firstMistakes){
                    msgHomeEntry2.firstCourses=new MsgHomeEntry();
                    msgHomeEntry2.firstCourses.msgContent=myOptString(firstMistakes,"msgContent");
                    msgHomeEntry2.firstCourses.msgTitle=myOptString(firstMistakes,"msgTitle");
                    msgHomeEntry2.firstCourses.msgId=myOptString(firstMistakes,"msgId");
                }
                msgHomeEntry2.updateTime=myOptString(mistakes,"updateTime");
                msgHomeEntry2.typeName="错题本消息";
                csle.list.add(msgHomeEntry2);

                JSONObject homeWorks=data.optJSONObject("homeWorks");
                MsgHomeEntry msgHomeEntry3=new MsgHomeEntry();
                msgHomeEntry3.courseMsgCount=myOptString(homeWorks,"workMsgCount");
                msgHomeEntry3.msgType=myOptString(homeWorks,"msgType");
                JSONObject firstHomeWorks=homeWorks == null ? null : homeWorks.optJSONObject("firstHomeWorks");
                if (null!=firstHomeWorks){
                    msgHomeEntry3.firstCourses=new MsgHomeEntry();
                    msgHomeEntry3.firstCourses.msgContent=myOptString(firstHomeWorks,"msgContent");
                    msgHomeEntry3.firstCourses.msgTitle=myOptString(firstHomeWorks,"msgTitle");
                    msgHomeEntry3.firstCourses.msgId=myOptString(firstHomeWorks,"msgId");
                }
                msgHomeEntry3.updateTime=myOptString(homeWorks,"updateTime");
                msgHomeEntry3.typeName="练习消息";
                csle.list.add(msgHomeEntry3);

                JSONObject others=data.optJSONObject("others");
                MsgHomeEntry msgHomeEntry4=new MsgHomeEntry();
                msgHomeEntry4.courseMsgCount=myOptString(others,"otherMsgCount");
                msgHomeEntry4.msgType=myOptString(others,"msgType");
                JSONObject firstOthers=others == null ? null : others.optJSONObject("firstOthers");
                if (null!=firstOthers){
                    msgHomeEntry4.firstCourses=new MsgHomeEntry();
                    msgHomeEntry4.firstCourses.msgContent=myOptString(firstOthers,"msgContent");
                    msgHomeEntry4.firstCourses.msgTitle=myOptString(firstOthers,"msgTitle");
                    msgHomeEntry4.firstCourses.msgId=myOptString(firstOthers,"msgId");
                }
                msgHomeEntry4.updateTime=myOptString(others,"updateTime");
                msgHomeEntry4.typeName="其它消息";
                csle.list.add(msgHomeEntry4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 学情列表
     *
     * @param result
     * @return
     */
    public static MsgHomeEntry pramMsgList(String result) {
        // Maps each message of the data array to a MsgHomeEntry holding type, title, content, id
        // and update time. These are the same field names used by the nested firstCourses entries
        // in pramMsgHome.
        MsgHomeEntry csle = new MsgHomeEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    MsgHomeEntry msgHomeEntry=new MsgHomeEntry();
                    msgHomeEntry.msgType=myOptString(jsonObject,"msgType");
                    msgHomeEntry.msgContent=myOptString(jsonObject,"msgContent");
                    msgHomeEntry.msgTitle=myOptString(jsonObject,"msgTitle");
                    msgHomeEntry.msgId=myOptString(jsonObject,"msgId");
                    msgHomeEntry.updateTime=myOptString(jsonObject,"updateTime");
                    csle.list.add(msgHomeEntry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * 课程表
     *
     * @param result
     * @return
     */
    public static CourseCalendarEntry pramCourse(String result) {
        // Builds a two-level timetable. Each element of data is one day, with a "date" and a
        // "courseCalendarData" array of lessons, and every lesson becomes a child
        // CourseCalendarEntry in that day's list.
        CourseCalendarEntry csle = new CourseCalendarEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    CourseCalendarEntry cLeb=new CourseCalendarEntry();
                    cLeb.date=myOptString(jsonObject,"date");
                    // The day element must be a JSON object, because optJSONArray is called on it
                    // directly. A day with no lesson array keeps a null list but is still added.
                    JSONArray courseCalendarData=jsonObject.optJSONArray("courseCalendarData");
                    if (null!=courseCalendarData){
                        cLeb.list=new ArrayList<>();
                        for (int j=0;j<courseCalendarData.length();j++){
                            JSONObject json2=courseCalendarData.optJSONObject(j);
                            CourseCalendarEntry ccd=new CourseCalendarEntry();
                            ccd.courseTitle=myOptString(json2,"courseTitle");
                            ccd.teacherName=myOptString(json2,"teacherName");
                            ccd.watchStatus=myOptString(json2,"watchStatus");
                            ccd.startTime=myOptString(json2,"startTime");
                            ccd.endTime=myOptString(json2,"endTime");
                            ccd.courseId=myOptString(json2,"courseId");
                            ccd.isScore=myOptString(json2,"isScore");
                            ccd.endTime=myOptString(json2,"endTime");
                            ccd.subjectName=myOptString(json2,"subjectName");
                            cLeb.list.add(ccd);
                        }
                    }
                    csle.list.add(cLeb);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 历史课程
     *
     * @param result
     * @return
     */
    public static HistorySchedule pramHistoryScedule(String result) {
        // Unlike pramCourse, the lessons here are flat. Each lesson carries its own week and an
        // optional "classInfo" array of class id and name pairs, stored as child HistorySchedule
        // entries.
        HistorySchedule csle = new HistorySchedule();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    HistorySchedule cLeb=new HistorySchedule();
                    cLeb.courseTitle=myOptString(jsonObject,"courseTitle");
                    cLeb.week=myOptString(jsonObject,"week");
                    cLeb.isScore=myOptString(jsonObject,"isScore");

                    cLeb.teacherName=myOptString(jsonObject,"teacherName");
                    cLeb.watchStatus=myOptString(jsonObject,"watchStatus");
                    cLeb.startTime=myOptString(jsonObject,"startTime");

                    cLeb.endTime=myOptString(jsonObject,"endTime");
                    cLeb.courseId=myOptString(jsonObject,"courseId");
                    cLeb.subjectName=myOptString(jsonObject,"subjectName");

                    JSONArray classInfo=jsonObject.optJSONArray("classInfo");
                    if (null!=classInfo){
                        cLeb.classInfo=new ArrayList<>();
                        for (int j=0;j<classInfo.length();j++){
                            JSONObject json2=classInfo.optJSONObject(j);
                            HistorySchedule ccd=new HistorySchedule();
                            ccd.classId=myOptString(json2,"classId");
                            ccd.className=myOptString(json2,"className");
                            cLeb.classInfo.add(ccd);
                        }
                    }
                    csle.list.add(cLeb);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
    /**
     * 课堂详情
     *
     * @param result
     * @return
     */
    public static CoursesDetailEntry pramCourseDetail(String result) {
        // "isFill" is read from the top level, next to data rather than inside it, and stored in
        // commEntry.value1. pramCommJson has already run by then, so commEntry is not null.
        CoursesDetailEntry childEntry = new CoursesDetailEntry();
        try {
            childEntry.commEntry = pramCommJson(result);
            JSONObject jsonObject = new JSONObject(result);
            childEntry.commEntry.value1=myOptString(jsonObject,"isFill");
            JSONObject child = jsonObject.optJSONObject("data");
            if (null != child) {
                childEntry.week=myOptString(child,"week");
                childEntry.teacherName=myOptString(child,"teacherName");
                childEntry.isScore=myOptString(child,"isScore");
                childEntry.courseDescription=myOptString(child,"courseDescription");
                childEntry.courseTitle=myOptString(child,"courseTitle");

                childEntry.videoUrl=myOptString(child,"videoUrl");
                childEntry.watchStatus=myOptString(child,"watchStatus");
                childEntry.palybackUrl=myOptString(child,"palybackUrl");
                childEntry.startTime=myOptString(child,"startTime");

                childEntry.endTime=myOptString(child,"endTime");
                childEntry.courseId=myOptString(child,"courseId");
                childEntry.subjectName=myOptString(child,"subjectName");
                childEntry.kp_id=myOptString(child,"kp_id");

                childEntry.knowledge_name=myOptString(child,"knowledge_name");
                // isCollect uses optBoolean, so an absent value, or one that is not a boolean or
                // "true"/"false" text, reads as false.
                childEntry.isCollect=child.optBoolean("isCollect");

                // classInfo is set to an empty list whenever data is an object, so callers need no
                // null check on it in that case.
                childEntry.classInfo = new ArrayList<>();
                JSONArray hav_array = child.optJSONArray("classInfo");
                if (null != hav_array) {
                    for (int i = 0; i < hav_array.length(); i++) {
                        CoursesDetailEntry cbe = new CoursesDetailEntry();
                        JSONObject jb = hav_array.optJSONObject(i);
                        cbe.classId = myOptString(jb, "classId");
                        cbe.className = myOptString(jb, "className");
                        childEntry.classInfo.add(cbe);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return childEntry;
    }

    /**
     * 周练作业
     *
     * @param result
     * @return
     */
    public static WorkCalendarEntry pramWork(String result) {
        // Groups homework by day in the same way pramCourse groups lessons. Each element of data
        // holds a date and a "workCalendarData" array, and every homework row also carries its own
        // date and week.
        WorkCalendarEntry csle = new WorkCalendarEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    WorkCalendarEntry cLeb=new WorkCalendarEntry();
                    cLeb.date=myOptString(jsonObject,"date");
                    JSONArray workCalendarData=jsonObject.optJSONArray("workCalendarData");
                    if (null!=workCalendarData){
                        cLeb.list=new ArrayList<>();
                        for (int j=0;j<workCalendarData.length();j++){
                            JSONObject json2=workCalendarData.optJSONObject(j);
                            WorkCalendarEntry ccd=new WorkCalendarEntry();
                            ccd.date=myOptString(json2,"date");
                            ccd.examinationTitle=myOptString(json2,"examinationTitle");
                            ccd.week=myOptString(json2,"week");

                            ccd.teacherName=myOptString(json2,"teacherName");
                            ccd.examinationEndTime=myOptString(json2,"examinationEndTime");
                            ccd.examinationType=myOptString(json2,"examinationType");

                            ccd.isFinish=myOptString(json2,"isFinish");
                            ccd.ewId=myOptString(json2,"ewId");
                            ccd.examinationStartTime=myOptString(json2,"examinationStartTime");
                            ccd.examinationId=myOptString(json2,"examinationId");
                            ccd.subjectName=myOptString(json2,"subjectName");
                            cLeb.list.add(ccd);
                        }
                    }

                    csle.list.add(cLeb);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 历史作业
     *
     * @param result
     * @return
     */
    public static WorkCalendarEntry pramHistoryWork(String result) {
        // Reads a flat homework history with no day grouping. Each element of data becomes one
        // WorkCalendarEntry whose list field is not used.
        WorkCalendarEntry csle = new WorkCalendarEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    WorkCalendarEntry cLeb=new WorkCalendarEntry();
                    cLeb.date=myOptString(jsonObject,"date");
                    cLeb.week=myOptString(jsonObject,"week");

                    cLeb.examinationTitle=myOptString(jsonObject,"examinationTitle");
                    cLeb.examinationEndTime=myOptString(jsonObject,"examinationEndTime");
                    cLeb.examinationType=myOptString(jsonObject,"examinationType");

                    cLeb.isFinish=myOptString(jsonObject,"isFinish");
                    cLeb.ewId=myOptString(jsonObject,"ewId");
                    cLeb.examinationStartTime=myOptString(jsonObject,"examinationStartTime");

                    cLeb.examinationId=myOptString(jsonObject,"examinationId");
                    cLeb.subjectName=myOptString(jsonObject,"subjectName");

                    csle.list.add(cLeb);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
    /**
     * 搜索相关信息
     *
     * @param result
     * @return
     */
    public static KnowledgeEntry pramSearchInfo(String result) {
        // Search results reuse KnowledgeEntry: "id" goes into tkId, "name" into tkName, and "type"
        // tells the caller which kind of result each row is.
        KnowledgeEntry csle = new KnowledgeEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    KnowledgeEntry CLE=new KnowledgeEntry();
                    CLE.tkId=myOptString(jsonObject,"id");
                    CLE.tkName=myOptString(jsonObject,"name");
                    CLE.type=myOptString(jsonObject,"type");
                    csle.list.add(CLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 课堂提交
     *
     * @param result
     * @return
     */
    public static CommEntry pramClassSubmit(String result) {
        // The new exam-work id is read from "data.ewId" into value1. value1 keeps pramCommJson's
        // value when data is not an object.
        CommEntry csle = new CommEntry();
        try {
            csle = pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data= json.optJSONObject("data");
            if (null!=data){
                csle.value1=myOptString(data,"ewId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 成长记录
     *
     * @param result
     * @return
     */
    public static List<GrowthRecord> getGrowthRecord(String result) {
        // Reads the list from "data" without the code/message envelope. The result is empty, not
        // null, when data is absent or parsing fails.
        List<GrowthRecord> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                GrowthRecord g = new GrowthRecord();
                // week is read twice. optInt gives a number for sorting or arithmetic, and
                // optString keeps the raw text, so a week sent as "3" gives 3 and "3". Text that
                // is not a number gives 0 but keeps its text in sweek.
                g.setWeek(classObj.optInt("week"));
                g.setSweek(classObj.optString("week"));
                g.setSgrContent(classObj.optString("sgrContent"));
                g.setSgrId(classObj.optInt("sgrId"));
                g.setSgrType(classObj.optInt("sgrType"));
                g.setSgrUpdateTime(classObj.optLong("sgrUpdateTime"));
                // urlList is always set, to an empty list when the "urlList" array is absent.
                JSONArray array = classObj.optJSONArray("urlList");
                List<String> urlList = new ArrayList<>();
                for (int j = 0; array != null && j < array.length(); j++) {
                    urlList.add(array.optString(j));
                }
                g.setUrlList(urlList);
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 成长记录详情
     *
     * @param result
     * @return
     */
    public static GrowthRecord getGrowthRecordDetail(String result) {
        // Returns a blank GrowthRecord when data is not an object. Besides the list fields it also
        // reads "sgrCheck" into shareCheck.
        GrowthRecord g = new GrowthRecord();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject classObj = jsonObject.optJSONObject("data");
            if (null == classObj) return g;
            g.setWeek(classObj.optInt("week"));
            g.setSweek(classObj.optString("week"));
            g.setSgrContent(classObj.optString("sgrContent"));
            g.setSgrId(classObj.optInt("sgrId"));
            g.setShareCheck(classObj.optString("sgrCheck"));
            g.setSgrType(classObj.optInt("sgrType"));
            g.setSgrUpdateTime(classObj.optLong("sgrUpdateTime"));
            JSONArray array = classObj.optJSONArray("urlList");
            List<String> urlList = new ArrayList<>();
            for (int j = 0; array != null && j < array.length(); j++) {
                urlList.add(array.optString(j));
            }
            g.setUrlList(urlList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return g;
    }

    /**
     * 获取分享成长笔记的相关信息
     *
     * @param result
     * @return
     */
    public static GrowthRecord getShareGrowthRecord(String result) {
        // Reads only the share URL, icon and title. The returned record is blank when data is not
        // an object.
        GrowthRecord g = new GrowthRecord();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject classObj = jsonObject.optJSONObject("data");
            if (null == classObj) return g;
            g.setShareUrl(classObj.optString("shareUrl"));
            g.setShareIcon(classObj.optString("shareIcon"));
            g.setShareTitle(classObj.optString("shareTitle"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return g;
    }

    /**
     * get5SubjectBySidNb
     *
     * @param result
     * @return
     */
    public static List<WrongTopic> getWrongTopic(String result) {
        // Per-subject mistake counts are stored as strings, so a numeric count of 4 becomes "4".
        List<WrongTopic> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                WrongTopic g = new WrongTopic();
                g.setNotSolveCount(classObj.optString("notSolveCount"));
                g.setSolveCount(classObj.optString("solveCount"));
                g.setSubjectId(classObj.optString("subjectId"));
                g.setSubjectName(classObj.optString("subjectName"));
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 全部科目
     *
     * @param result
     * @return
     */
    public static List<WrongTopic> getAllSubject(String result) {
        // Uses myOptString, unlike the other WrongTopic parsers, so an explicit JSON null id or
        // name becomes "".
        List<WrongTopic> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                WrongTopic g = new WrongTopic();
                g.setSubjectId(myOptString(classObj,"subjectId"));
                g.setSubjectName(myOptString(classObj,"subjectName"));
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 名师主讲科目
     *
     * @param result
     * @return
     */
    public static List<FamousSubjectEntry> getFamousSubject(String result) {
        // Reads only subjectId and subjectName. finishCount keeps its default, unlike the rows
        // built by pramFamouSub.
        List<FamousSubjectEntry> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                FamousSubjectEntry g = new FamousSubjectEntry();
                g.subjectId=classObj.optString("subjectId");
                g.subjectName=classObj.optString("subjectName");
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 获取精品课程类型
     *
     * @param result
     * @return
     */
    public static List<WrongTopic> getRecommendCategorys(String result,String id) {
        // Marks as checked the category whose id equals the given id, so a picker can restore the
        // earlier choice. For example id "3" with categories 1 and 3 checks the second row. A null
        // id checks none, because equals on a string against null is false. Duplicate ids are all
        // checked.
        List<WrongTopic> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                WrongTopic g = new WrongTopic();
                g.setSubjectId(classObj.optString("id"));
                g.setSubjectName(classObj.optString("cateName"));
                if (g.getSubjectId().equals(id)){
                    g.setCheck(true);
                }
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 获取精品课程类型
     *
     * @param result
     * @return
     */
    public static List<WrongTopic> getRecommendCategorys2(String result,String id) {
        // Builds a category tree of at most three levels from nested "children" arrays. A node's
        // children are set only when it has that array, and the third level never reads further
        // children.
        List<WrongTopic> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                WrongTopic g = new WrongTopic();
                g.setSubjectId(classObj.optString("id"));
                g.setSubjectName(classObj.optString("name"));
                JSONArray array = classObj.optJSONArray("children");
                if (null!=array){
                    List<WrongTopic> list = new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject classObj2 = array.optJSONObject(j);
                        WrongTopic g2 = new WrongTopic();
                        g2.setSubjectId(classObj2.optString("id"));
                        g2.setSubjectName(classObj2.optString("name"));
                        JSONArray array2 = classObj2.optJSONArray("children");
                        if (null!=array2){
                            List<WrongTopic> list2 = new ArrayList<>();
                            for (int k = 0; k < array2.length(); k++) {
                                JSONObject classObj3 = array2.optJSONObject(k);
                                WrongTopic g3 = new WrongTopic();
                                g3.setSubjectId(classObj3.optString("id"));
                                g3.setSubjectName(classObj3.optString("name"));
                                list2.add(g3);
                            }
                            g2.setChildren(list2);
                        }
                        list.add(g2);
                    }
                    g.setChildren(list);
                }
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }


    /**
     * 我的测试图表数据
     *
     * @param result
     * @return
     */
    public static List<MyTestChart> getMyTestChart(String result) {
        // Each chart point keeps the date and the score as strings.
        List<MyTestChart> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                MyTestChart g = new MyTestChart();
                g.setDate(classObj.optString("date"));
                g.setSumScore(classObj.optString("sumScore"));
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * Reads "time" and "score" into the same date and sumScore fields as getMyTestChart, so both
     * responses can feed one chart.
     */
    public static List<MyTestChart> getMyTestNewChart(String result) {
        List<MyTestChart> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                MyTestChart g = new MyTestChart();
                g.setDate(classObj.optString("time"));
                g.setSumScore(classObj.optString("score"));
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 所有科目
     *
     * @param result
     * @return
     */
    public static List<TextDialogEntry> getAllText(String result,String key1,String key2) {
        // The caller names the id and label keys. For example getAllText(r, "subjectId",
        // "subjectName") reads each element's subjectId into id and its subjectName into name. A
        // key absent from an element gives "".
        List<TextDialogEntry> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                TextDialogEntry g = new TextDialogEntry();
                g.setId(classObj.optString(key1));
                g.setName(classObj.optString(key2));
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 所有科目
     *
     * @param result
     * @return
     */
    public static List<Subject> getSubject(String result) {
        // Reads each subject's id and name with optString into Subject beans.
        List<Subject> growthRecords = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray arr = jsonObject.optJSONArray("data");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject classObj = arr.optJSONObject(i);
                Subject g = new Subject();
                g.setSubjectId(classObj.optString("subjectId"));
                g.setSubjectName(classObj.optString("subjectName"));
                growthRecords.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return growthRecords;
    }

    /**
     * 精品课程详情
     *
     * @param result
     * @return
     */
    public static ExcelentCoursesEntry pramExcelentCourse(String result) {
        // Reads one course from the "data" object. Counters fall back to 0, and isFabulous,
        // isCollection and isNew fall back to false.
        ExcelentCoursesEntry childEntry = new ExcelentCoursesEntry();
        try {
            childEntry.commEntry = pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            if (null != data) {
                childEntry.ecCover=myOptString(data,"ecCover");
                childEntry.ecUpdateTime=myOptString(data,"ecUpdateTime");
                childEntry.teacherName=myOptString(data,"teacherName");
                childEntry.ecId=myOptString(data,"ecId");
                childEntry.ecVideoUrl=myOptString(data,"ecVideoUrl");
                childEntry.ecTitle=myOptString(data,"ecTitle");
                childEntry.ecDescription=myOptString(data,"ecDescription");
                childEntry.subjectName=myOptString(data,"subjectName");
                childEntry.lookCount=data.optInt("lookCount");
                childEntry.collectionCount=data.optInt("collectionCount");
                childEntry.fabulousCount=data.optInt("fabulousCount");
                childEntry.commentCount=data.optInt("commentCount");
                childEntry.isFabulous=data.optBoolean("isFabulous");
                childEntry.isCollection=data.optBoolean("isCollection");
                childEntry.isNew=data.optBoolean("isNew");
                childEntry.kpId=myOptString(data,"kpId");
                childEntry.knowledgeName=myOptString(data,"knowledgeName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return childEntry;
    }
    /**
     * 历史成绩
     *
     * @param result
     * @return
     */
    public static MyTest pramHistoryAchi(String result) {
        // Each exam row keeps its score fields as text and may carry a "subjectInfo" array, which
        // becomes per-subject MyTest children holding sacScore, subjectId and subjectName.
        MyTest CSLE = new MyTest();
        try {
            CSLE.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                CSLE.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    MyTest cLeb=new MyTest();
                    cLeb.gradeName=myOptString(jsonObject,"gradeName");
                    cLeb.stage=myOptString(jsonObject,"stage");
                    cLeb.examName=myOptString(jsonObject,"examName");
                    cLeb.sumScore=myOptString(jsonObject,"sumScore");
                    cLeb.examId=myOptString(jsonObject,"examId");
                    cLeb.examOrigin=myOptString(jsonObject,"examOrigin");
                    cLeb.examTime=myOptString(jsonObject,"examTime");

                    JSONArray subjectInfo=jsonObject.optJSONArray("subjectInfo");
                    if (null!=subjectInfo){
                        cLeb.subjectInfo=new ArrayList<>();
                        for (int j=0;j<subjectInfo.length();j++){
                            JSONObject json2=subjectInfo.optJSONObject(j);
                            MyTest ccd=new MyTest();
                            ccd.sacScore=myOptString(json2,"sacScore");
                            ccd.subjectId=myOptString(json2,"subjectId");
                            ccd.subjectName=myOptString(json2,"subjectName");
                            cLeb.subjectInfo.add(ccd);
                        }
                    }
                    CSLE.list.add(cLeb);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CSLE;
    }

    /**
     * 题目列表
     *
     * @param result
     * @return
     */
    public static MistakesQuestionsEntry pramMistakesList(String result) {
        // Each mistake row keeps isSolve as text, for example "1" or "true", so the caller must
        // compare strings.
        MistakesQuestionsEntry csle = new MistakesQuestionsEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    MistakesQuestionsEntry temp=new MistakesQuestionsEntry();
                    temp.tcName=myOptString(jb,"tcName");
                    temp.writeTime=myOptString(jb,"writeTime");
                    temp.questionId=myOptString(jb,"questionId");
                    temp.isSolve=myOptString(jb,"isSolve");
                    temp.questionTitle=myOptString(jb,"questionTitle");
                    temp.tkName=myOptString(jb,"tkName");
                    temp.ewaId=myOptString(jb,"ewaId");
                    temp.ewId=myOptString(jb,"ewId");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /** The {phraseA, phraseB, id} rows of a question's "phrase" value, a string holding a JSON array. */
    private static List<ResolveEntry.Phrase> resolvePhrases(String phrase) throws JSONException {
        // A non-array string throws JSONException to the caller. pramResolve and pramWrongDetail
        // then stop parsing at that point.
        JSONArray phraseArray = new JSONArray(phrase);
        List<ResolveEntry.Phrase> list = new ArrayList<>();
        for (int j = 0; j < phraseArray.length(); j++) {
            JSONObject jObject = phraseArray.optJSONObject(j);
            ResolveEntry.Phrase phrase3 = new ResolveEntry.Phrase();
            phrase3.setPhraseA(myOptString(jObject, "phraseA"));
            phrase3.setPhraseB(myOptString(jObject, "phraseB"));
            phrase3.setId(myOptString(jObject, "id"));
            list.add(phrase3);
        }
        return list;
    }

    /**
     * 错题详情
     *
     * @param result
     * @return
     */
    public static ResolveEntry pramWrongDetail(String result) {
        // Reads one mistake in this order: identifiers, phrase list, answers, then the remaining
        // text fields. A malformed phrase or answer string throws first, so tkName, myAnswer,
        // questionType, questionBody and the fields after them stay unset.
        ResolveEntry csle = new ResolveEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject  jb= json.optJSONObject("data");
            if (null != jb) {
                csle.writeTime=myOptString(jb,"writeTime");
                csle.questionId=myOptString(jb,"questionId");
                csle.tkId=myOptString(jb,"tkId");
                String phrase = myOptString(jb, "phrase");
                if (!TextUtils.isEmpty(phrase)) {
                    csle.setPhrase(resolvePhrases(phrase));
                }
                String quesAnswer= myOptString(jb,"questionAnswer");
                    // questionAnswer is parsed as a JSON-array string; an empty value gives an empty list.
                    JSONArray jsonArray = new JSONArray(TextUtils.isEmpty(quesAnswer) ? "[]" : quesAnswer);
                    csle.questionAnswer=new ArrayList<>();
                    for (int j=0;j<jsonArray.length();j++){
                        JSONObject jObject=jsonArray.optJSONObject(j);
                        ResolveEntry questionEntry=new ResolveEntry();
                        questionEntry.answer_name=myOptString(jObject,"name");
                        questionEntry.answer_id=myOptString(jObject,"id");
                        //选择题-----------
                        String asworOpt=myOptString(jObject,"option");
                        if (!TextUtils.isEmpty(asworOpt)){
                            JSONArray asArr=new JSONArray(asworOpt);
                            questionEntry.option=new ArrayList<>();
                            for (int k=0;k<asArr.length();k++){
                                JSONObject asobj=asArr.optJSONObject(k);
                                AnswerEntity answerEntity=new AnswerEntity();
                                answerEntity.name=myOptString(asobj,"name");
                                answerEntity.optionId=myOptString(asobj,"optionId");
                                answerEntity.isCorrect=myOptString(asobj,"isCorrect");
                                questionEntry.option.add(answerEntity);
                            }
                        }
                        //选择题-----------
                        csle.questionAnswer.add(questionEntry);
                    }

                csle.tkName=myOptString(jb,"tkName");
                csle.myAnswer=myOptString(jb,"myAnswer");
                csle.questionType=myOptString(jb,"questionType");
                csle.correctAnswer=myOptString(jb,"correctAnswer");
                csle.questionBody=myOptString(jb,"questionBody");
                csle.questionAnalysis=myOptString(jb,"questionAnalysis");
                csle.isSolve=myOptString(jb,"isSolve");
                csle.questionOrigin=myOptString(jb,"questionOrigin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * 按照章类型
     *
     * @param result
     * @return
     */
    public static WrongScreeningEntry pramWrongScreeningByChapter(String result) {
        // Chapter rows are stored in the generic id and name fields. pramWrongScreeningByKnowledge
        // uses the same fields, so one filter list can show either kind.
        WrongScreeningEntry csle = new WrongScreeningEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    WrongScreeningEntry temp=new WrongScreeningEntry();
                    temp.id=myOptString(jb,"chaptersId");
                    temp.name=myOptString(jb,"chaptersName");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * 按知识点类型
     *
     * @param result
     * @return
     */
    public static WrongScreeningEntry pramWrongScreeningByKnowledge(String result) {
        // Same as the chapter version, but it reads "knowledgeId" and "knowledgeName".
        WrongScreeningEntry csle = new WrongScreeningEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    WrongScreeningEntry temp=new WrongScreeningEntry();
                    temp.id=myOptString(jb,"knowledgeId");
                    temp.name=myOptString(jb,"knowledgeName");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * joinStatus
     *
     * @param result
     * @return
     */
    public static CommEntry pramJoinStatus(String result) {
        // No null check on data is needed, because myOptString returns "" for a null object.
        // value1 is therefore "" when data or joinStatus is absent.
        CommEntry csle = null;
        try {
            csle = pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            csle.value1=myOptString(data,"joinStatus");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * backimg
     *
     * @param result
     * @return
     */
    public static FaceImgEntry pramFaceImg(String result) {
        // Each face image holds a photo URL and an integer facePosition, which defaults to 0 when
        // absent.
        FaceImgEntry csle = new FaceImgEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    FaceImgEntry temp=new FaceImgEntry();
                    temp.photoUrl=myOptString(jb,"photoUrl");
                    temp.facePosition=jb.optInt("facePosition");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * mysystem
     *
     * @param result
     * @return
     */
    public static VersionEntry pramVersion(String result) {
        // When data is absent, the string fields become "", type becomes 0 and is_show becomes
        // false, so the result reads as "no update to show".
        VersionEntry csle = new VersionEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            csle.version=myOptString(data,"version");
            csle.url=myOptString(data,"url");
            csle.content=myOptString(data,"content");
            csle.type=data == null ? 0 : data.optInt("type");
            csle.is_show=data != null && data.optBoolean("is_show");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * getoffline
     *
     * @param result
     * @return
     */
    public static OfflineWorkEntry pramOfflineWork(String result) {
        // Reads one offline assignment. The "urlList" array of plain strings is wrapped in
        // UploadImgEntry objects through loc_img, and urlList is set to an empty list whenever
        // data is an object.
        OfflineWorkEntry csle = new OfflineWorkEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data= json.optJSONObject("data");
            if (null!=data){
                csle.week=myOptString(data,"week");
                csle.examinationTitle=myOptString(data,"examinationTitle");
                csle.scr_rank=myOptString(data,"scr_rank");
                csle.isFinish=myOptString(data,"isFinish");
                csle.examinationStartTime=myOptString(data,"examinationStartTime");
                csle.examinationId=myOptString(data,"examinationId");
                csle.content=myOptString(data,"content");
                csle.examinationEndTime=myOptString(data,"examinationEndTime");
                csle.examinationType=myOptString(data,"examinationType");
                csle.scrId=myOptString(data,"scrId");
                csle.scr_content=myOptString(data,"scr_content");
                csle.subjectName=myOptString(data,"subjectName");

                csle.urlList=new ArrayList<>();
                JSONArray urlList= data.optJSONArray("urlList");
                if (null != urlList) {
                    for (int i = 0; i < urlList.length(); i++) {
                        UploadImgEntry temp=new UploadImgEntry();
                        temp.loc_img = urlList.optString(i);
                        csle.urlList.add(temp);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 帮助中心分类
     *
     * @param result
     * @return
     */
    public static HelpCenterTypeEntry pramCommHelpType(String result) {
        // Each help category's "code" and "message" are fields of that row, separate from the
        // response envelope of the same names. They are stored as strings.
        HelpCenterTypeEntry csle = new HelpCenterTypeEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    HelpCenterTypeEntry temp=new HelpCenterTypeEntry();
                    temp.code=myOptString(jb,"code");
                    temp.message=myOptString(jb,"message");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * 帮助中心列表
     *
     * @param result
     * @return
     */
    public static HelpCenterInfoEntry pramCommHelpInfo(String result) {
        // Builds the help article list, each row holding only id and title.
        HelpCenterInfoEntry csle = new HelpCenterInfoEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    HelpCenterInfoEntry temp=new HelpCenterInfoEntry();
                    temp.id=myOptString(jb,"id");
                    temp.title=myOptString(jb,"title");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 帮助中心详情
     *
     * @param result
     * @return
     */
    public static HelpCenterDetailEntry pramCommHelpDetail(String result) {
        // The outer object is replaced by its "data" object. When data is not an object, only
        // commEntry is set.
        HelpCenterDetailEntry csle = new HelpCenterDetailEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject  jb= new JSONObject(result);
            jb=jb.optJSONObject("data");
            if (null != jb) {
                csle.body=myOptString(jb,"body");
                csle.id=myOptString(jb,"id");
                csle.title=myOptString(jb,"title");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * Returns with only commEntry set when data is not an object. The fields use optString
     * directly, so only an absent key gives "".
     */
    public static RecommendsEntry pramLoginRecommendsDetail(String result) {
        RecommendsEntry csle = new RecommendsEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject jb = new JSONObject(result);
            jb=jb.optJSONObject("data");
            if (null == jb) return csle;
            csle.rImg=jb.optString("rimg");
            csle.recommendId=jb.optString("recommendId");
            csle.recommendDescription=jb.optString("recommendDescription");
            csle.recommendTitle=jb.optString("recommendTitle");
            csle.lookCount=jb.optInt("lookCount");
            csle.collectionCount=jb.optInt("collectionCount");
            csle.fabulousCount=jb.optInt("fabulousCount");
            csle.commentCount=jb.optInt("commentCount");
            csle.isFabulous=jb.optBoolean("isFabulous");
            csle.isCollection=jb.optBoolean("isCollection");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 精品课程评论
     *
     * @param result
     * @return
     */
    public static CommendEntry pramCommend(String result) {
        // The author's name, portrait and uid come from the nested "simpleStudent" object. When it
        // is absent, myOptString receives null and each field becomes "".
        CommendEntry csle = new CommendEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    CommendEntry temp=new CommendEntry();
                    temp.id=myOptString(jb,"id");
                    temp.comment=myOptString(jb,"comment");
                    temp.crateTime=myOptString(jb,"crateTime");
                    JSONObject jObject=jb.optJSONObject("simpleStudent");
                    temp.name=myOptString(jObject,"name");
                    temp.portrait=myOptString(jObject,"portrait");
                    temp.uid=myOptString(jObject,"uid");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 综合报告
     *
     * @param result
     * @return
     */
    public static ZhReportEntry pramZhReport(String result) {
        // Reads five sections, each with a count string and a rate double. optObjectOrEmpty stands
        // in an empty object for an absent section or data, so that section's count is "" and its
        // rate is NaN, which is optDouble's fallback.
        ZhReportEntry csle = new ZhReportEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");

            JSONObject followCourseTest=optObjectOrEmpty(data,"followCourseTest");
            csle.fct_count=followCourseTest.optString("count");
            csle.fct_rate=followCourseTest.optDouble("rate");

            JSONObject workTest=optObjectOrEmpty(data,"workTest");
            csle.wkt_count=workTest.optString("count");
            csle.wkt_rate=workTest.optDouble("rate");

            JSONObject questionTest=optObjectOrEmpty(data,"questionTest");
            csle.qest_count=questionTest.optString("count");
            csle.qest_rate=questionTest.optDouble("rate");

            JSONObject examTest=optObjectOrEmpty(data,"examTest");
            csle.exmt_count=examTest.optString("count");
            csle.exmt_rate=examTest.optDouble("rate");

            JSONObject checkpointTest=optObjectOrEmpty(data,"checkpointTest");
            csle.ckpt_count=checkpointTest.optString("count");
            csle.ckpt_rate=checkpointTest.optDouble("rate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /** The object under key, or an empty object when json or the value is missing. */
    private static JSONObject optObjectOrEmpty(JSONObject json, String key) {
        // Returning a new empty object lets callers chain optString or optDouble without null
        // checks. Writes to that object never reach the response.
        JSONObject obj = json == null ? null : json.optJSONObject(key);
        return obj == null ? new JSONObject() : obj;
    }

    /**
     * 学习报告学科报
     *
     * @param result
     * @return
     */
    public static FamousSubjectEntry pramSubjectReport(String result) {
        // Reuses FamousSubjectEntry for per-subject rates: "rate" goes into finishCount and "sid"
        // into subjectId. The name is read with an explicit "" fallback.
        FamousSubjectEntry csle = new FamousSubjectEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray jsonArr = json.optJSONArray("data");
            if (null != jsonArr) {
                JSONObject jb;
                csle.list=new ArrayList<FamousSubjectEntry>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    jb = jsonArr.optJSONObject(i);
                    FamousSubjectEntry temp=new FamousSubjectEntry();
                    temp.finishCount=jb.optString("rate");
                    temp.subjectId=jb.optString("sid");
                    temp.subjectName=jb.optString("subjectName","");
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * 学科报告科目
     *
     * @param result
     * @return
     */
    public static SingleSubRptEntry pramSingleSubrpt(String result) {
        // Fills a good list and a bad list of knowledge points from "goodClasses" and
        // "badClasses". Each list stays unset when its array or data is absent.
        SingleSubRptEntry csle = new SingleSubRptEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            JSONArray goodClasses=data == null ? null : data.optJSONArray("goodClasses");
            if (null!=goodClasses){
                JSONObject jb;
                csle.good_list=new ArrayList<>();
                for (int i = 0; i < goodClasses.length(); i++) {
                    jb = goodClasses.optJSONObject(i);
                    SingleSubRptEntry temp=new SingleSubRptEntry();
                    temp.kid=myOptString(jb,"kid");
                    temp.knowledgeName=myOptString(jb,"knowledgeName");
                    // rightRate falls back to 0 instead of NaN, so an absent rate shows as zero.
                    temp.rightRate=jb.optDouble("rightRate",0);
                    csle.good_list.add(temp);
                }
            }
            JSONArray badClasses=data == null ? null : data.optJSONArray("badClasses");
            if (null!=badClasses){
                JSONObject jb;
                csle.bad_list=new ArrayList<>();
                for (int i = 0; i < badClasses.length(); i++) {
                    jb = badClasses.optJSONObject(i);
                    SingleSubRptEntry temp=new SingleSubRptEntry();
                    temp.kid=myOptString(jb,"kid");
                    temp.knowledgeName=myOptString(jb,"knowledgeName");
                    temp.rightRate=jb.optDouble("rightRate",0);
                    csle.bad_list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * 学科报告 最爱班级
     *
     * @param result
     * @return
     */
    public static TjReportEntry pramTjSubrpt(String result) {
        // Returns with only commEntry set when data is not an object. count uses optInt, and rate
        // uses optDouble, which gives NaN when rate is absent.
        TjReportEntry html = new TjReportEntry();
        try {
            html.commEntry = pramCommJson(result);
            JSONObject object = new JSONObject(result);
            object=object.optJSONObject("data");
            if (null == object) return html;
            html.count=object.optInt("count");
            html.rate=object.optDouble("rate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return html;
    }

    /**
     * 学科报告 最爱班级
     *
     * @param result
     * @return
     */
    public static TjReportEntry pramTjSubrptZS(String result) {
        // Reads count, beatRate and bestAchievement. An absent beatRate gives NaN, as rate does in
        // pramTjSubrpt.
        TjReportEntry html = new TjReportEntry();
        try {
            html.commEntry = pramCommJson(result);
            JSONObject object = new JSONObject(result);
            object=object.optJSONObject("data");
            if (null == object) return html;
            html.count=object.optInt("count");
            html.beatRate=object.optDouble("beatRate");
            html.bestAchievement=object.optString("bestAchievement");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return html;
    }

    /**
     * queryUserExamResults new
     *
     * @param result
     * @return
     */
    public static MyTestNew pramHistoryAchiNew(String result) {
        // Each exam row may carry a "subjects" array, and each subject's "name" is stored in
        // subjectName. Scores and averages are kept as text.
        MyTestNew CSLE = new MyTestNew();
        try {
            CSLE.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                CSLE.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    MyTestNew cLeb=new MyTestNew();
                    cLeb.title = myOptString(jsonObject, "title");
                    cLeb.totalScore = myOptString(jsonObject, "totalScore");
                    cLeb.etime = myOptString(jsonObject, "etime");
                    cLeb.totalAverageScore = myOptString(jsonObject, "totalAverageScore");
                    cLeb.scoreLine = myOptString(jsonObject, "scoreLine");
                    cLeb.className = myOptString(jsonObject, "className");
                    JSONArray subjectInfo=jsonObject.optJSONArray("subjects");
                    if (null!=subjectInfo){
                        cLeb.subjectInfo=new ArrayList<>();
                        for (int j=0;j<subjectInfo.length();j++){
                            JSONObject json2=subjectInfo.optJSONObject(j);
                            MyTestNew ccd=new MyTestNew();
                            ccd.score=myOptString(json2,"score");
                            ccd.averageScore=myOptString(json2,"averageScore");
                            ccd.subjectName=myOptString(json2,"name");
                            cLeb.subjectInfo.add(ccd);
                        }
                    }
                    CSLE.list.add(cLeb);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CSLE;
    }

    /**
     * 获取闯关
     *
     * @param result
     * @return
     */
    public static CheckPointEntry pramCheckPoint(String result) {
        // The student's progress comes from an optional "studentStatus" object. Without it, pass,
        // passTime and bestCount keep their defaults.
        CheckPointEntry csle=new CheckPointEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    CheckPointEntry temp=new CheckPointEntry();
                    temp.id=myOptString(jsonObject,"id");
                    temp.title=myOptString(jsonObject,"title");
                    temp.subjectId=myOptString(jsonObject,"subjectId");
                    temp.subjectName=myOptString(jsonObject,"subjectName");
                    temp.answerTime=myOptString(jsonObject,"answerTime");
                    temp.totalScore=myOptString(jsonObject,"totalScore");
                    temp.totalCount=myOptString(jsonObject,"totalCount");
                    temp.effectiveBeginTime=myOptString(jsonObject,"effectiveBeginTime");
                    temp.effectiveEndTime=myOptString(jsonObject,"effectiveEndTime");
                    JSONObject studentStatus=jsonObject.optJSONObject("studentStatus");
                    if (null!=studentStatus){
                        temp.pass=studentStatus.optBoolean("pass");
                        temp.passTime=myOptString(studentStatus,"passTime");
                        temp.bestCount=myOptString(studentStatus,"bestCount");
                    }
                    csle.list.add(temp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * Returns with only commEntry set when data is absent. Otherwise answer comes from optBoolean
     * and msg from optString.
     */
    public static ZSanswerEntry pramZSans(String result) {
        ZSanswerEntry csle = new ZSanswerEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONObject data=json.optJSONObject("data");
            if (null == data) return csle;
            csle.answer=data.optBoolean("answer");
            csle.msg=data.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }

    /**
     * Each "examinationQuestions" row summarises one question type: its type, name, count and
     * score, all kept as strings.
     */
    public static ExaminationDetailEntry pramExaminaDetail(String result) {
        ExaminationDetailEntry csle= new ExaminationDetailEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject  jb= new JSONObject(result);
            jb=jb.optJSONObject("data");
            // The data object is passed to MLog.ce as text before the null check. String.valueOf
            // turns an absent data object into the text "null" rather than failing.
            MLog.ce(String.valueOf(jb));
            if (null != jb) {
                csle.eid=myOptString(jb,"eid");
                csle.title=myOptString(jb,"title");
                csle.subjectName=myOptString(jb,"subjectName");
                csle.answerTime=myOptString(jb,"answerTime");
                csle.totalScore=myOptString(jb,"totalScore");
                csle.totalCount=myOptString(jb,"totalCount");
                JSONArray examinationQuestions= jb.optJSONArray("examinationQuestions");
                if (null != examinationQuestions) {
                    JSONObject json;
                    csle.examinationQuestions=new ArrayList<>();
                    for (int i = 0; i < examinationQuestions.length(); i++) {
                        json = examinationQuestions.optJSONObject(i);
                        ExaminationDetailEntry temp=new ExaminationDetailEntry();
                        temp.type=myOptString(json,"type");
                        temp.typeName=myOptString(json,"typeName");
                        temp.count=myOptString(json,"count");
                        temp.score=myOptString(json,"score");
                        csle.examinationQuestions.add(temp);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * Each element describes a theme: its name, colours, flash banner and the normal and checked
     * images for each bottom tab. "name" is read twice with the same result.
     */
    public static DiscoverEntry pramDiscover(String result) {
        DiscoverEntry csle = new DiscoverEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<DiscoverEntry>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    DiscoverEntry CLE=new DiscoverEntry();
                    CLE.code=myOptString(jsonObject,"code");
                    CLE.imgSrc=myOptString(jsonObject,"imgSrc");
                    CLE.name=myOptString(jsonObject,"name");
                    CLE.skinColour=myOptString(jsonObject,"skinColour");
                    CLE.flashColour=myOptString(jsonObject,"flashColour");
                    CLE.flashImg=myOptString(jsonObject,"flashImg");
                    CLE.flashStatus=myOptString(jsonObject,"flashStatus");
                    CLE.homePageImg=myOptString(jsonObject,"homePageImg");
                    CLE.checkedHomePageImg=myOptString(jsonObject,"checkedHomePageImg");
                    CLE.discoverImg=myOptString(jsonObject,"discoverImg");
                    CLE.checkedDiscoverImg=myOptString(jsonObject,"checkedDiscoverImg");
                    CLE.studyImg=myOptString(jsonObject,"studyImg");
                    CLE.checkedStudyImg=myOptString(jsonObject,"checkedStudyImg");
                    CLE.myImg=myOptString(jsonObject,"myImg");
                    CLE.checkedMyImg=myOptString(jsonObject,"checkedMyImg");
                    CLE.name=myOptString(jsonObject,"name");
                    CLE.isNewCount=myOptString(jsonObject,"isNewCount");
                    CLE.isBright=jsonObject.optBoolean("isBright");
                    CLE.fkSubjectId=jsonObject.optString("fkSubjectId");
                    csle.list.add(CLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }


    /**
     * Reads each grade's id and name with optString into GradeEntry rows. The list stays unset
     * when data is not an array.
     */
    public static GradeEntry pramGrade(String result) {
        GradeEntry csle = new GradeEntry();
        try {
            csle.commEntry=pramCommJson(result);
            JSONObject json = new JSONObject(result);
            JSONArray data=json.optJSONArray("data");
            if (null!=data){
                csle.list=new ArrayList<GradeEntry>();
                JSONObject jsonObject;
                for (int i=0;i<data.length();i++){
                    jsonObject=data.optJSONObject(i);
                    GradeEntry CLE=new GradeEntry();
                    CLE.gradeId=jsonObject.optString("gradeId");
                    CLE.gradeName=jsonObject.optString("gradeName");
                    csle.list.add(CLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return csle;
    }
}
