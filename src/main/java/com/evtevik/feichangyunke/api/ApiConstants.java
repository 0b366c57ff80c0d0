/*
 * Builds every server address the client calls by joining a root URL with a fixed path, and keeps
 * them all as static strings. Two roots exist: the main one, read from the system property
 * "feichangyunke.api" by getUrlAddress(), serves the bsyx/api endpoints and the bsyx/statics/html
 * pages; the other, read from "feichangyunke.special" by getSpecialUrlAddress(), serves the
 * JpClass, UserInfo, Order and Home endpoints. Each root is read once per constant while the class
 * initializes, so the properties must be set before the class is first initialized. Later changes
 * reach only getCheckVersionAddress(). A few addresses are fixed literals that ignore both
 * properties.
 */
package com.evtevik.feichangyunke.api;

/**
 * Holds only static members, so all addresses are computed in one pass when the class is
 * initialized, in the textual order of the fields. Reading a compile-time constant such as
 * PROJECT_TYPE, URL_CLICKBANNSER or URL_KCHKADDRESS does not trigger that pass, because Java
 * inlines such values into the reading class. The first read of any computed field, such as
 * URL_LOGINOUT, runs the whole initializer and reads both properties.
 */
public class ApiConstants {
    private static final boolean PROD = true;//是否是生产环境

    /**
     * Assigned "" first, then overwritten by every getUrlAddress() call made while building the
     * constants below. That works only because this field is declared above them and static
     * initializers run top to bottom. If it were declared after the constants, its "" initializer
     * would run last and wipe the root. After initialization it holds the root from the last read.
     * It is public and not final, yet assigning it never changes a URL that has already been
     * built.
     */
    public static String URL_ROOT = "";
    /**
     * Follows the same ordering rule as URL_ROOT, but is set only by getSpecialUrlAddress(). It
     * therefore stays "" until initialization reaches URL_GETSERIESCLASSLIST, the first field
     * built on the special root. From then on it holds that root, and writing to it later leaves
     * the already-built special URLs unchanged.
     */
    public static String URL_ROOT_YUNKE = "";


    /**
     * 项目类型
     */
    public static final int PROJECT_TYPE = 3;

    //检查升级
    public final static String URL_CHECKVERSION = getCheckVersionAddress();

    public final static String URL_MSGDETAILHTML = getUrlAddress()+"/bsyx/statics/html/xxzyxq.html";

    /**
     * A full literal address, so it never follows the main or special root property. Being a
     * compile-time constant, it is copied into every class that reads it. Changing it means
     * recompiling those readers as well as this class.
     */
    public static final String URL_CLICKBANNSER = "http://banner.example/index/index/bannerclicktotal.html";

    /**
     * A fixed base for course poster files, kept apart from both property-driven roots. It ends in
     * a slash, so a file name appended to it needs no leading slash. It is also a compile-time
     * constant and is inlined into the classes that read it.
     */
    public static final String URL_KCHKADDRESS = "http://cqoss.xstore.ctyun.cn/nas/";//课程海报外面地址

    /**
     * The page URLs in this group point at static HTML under bsyx/statics/html on the main root,
     * not at bsyx/api endpoints. They are fixed when the class initializes, so a later change to
     * the "feichangyunke.api" property leaves them pointing at the old host.
     */
    public static final String URL_CKHKHTML = getUrlAddress()+"bsyx/statics/html/ckhk.html";//查看海报
    /**
     * Built like the poster page above: main root plus "bsyx/statics/html/xxxq.html", captured
     * once during class initialization.
     */
    public final static String URL_XXXQHTML = getUrlAddress()+"bsyx/statics/html/xxxq.html";//线下详情展示
    /**
     * This detail page and the share page below differ only in the file name. Each takes the main
     * root as it stood when the class initialized.
     */
    public static final String URL_TJXQHTML = getUrlAddress()+"bsyx/statics/html/tjxq.html";//推荐详情展示
    /**
     * A separate share page from the detail page above. It uses the same root, so moving the host
     * moves both together.
     */
    public static final String URL_TJXQSHARE = getUrlAddress()+"bsyx/statics/html/tjxqShare.html";//推荐详情分享
    /**
     * A static HTML page on the main root, fixed at class initialization like the rest of this
     * group.
     */
    public static final String URL_CZXQHTML = getUrlAddress()+"bsyx/statics/html/czxq.html";//测验详情展示
    /**
     * The last page in the statics/html group. Like the others, it depends on the main root ending
     * in a slash, because the suffix has none.
     */
    public static final String URL_TJKCHTML = getUrlAddress()+"bsyx/statics/html/tjkc.html";//推荐海报展示

    //获取验证码
    public final static String URL_GETLOGINCODE = getUrlAddress() + "bsyx/api/getLoginCode";
    //获取忘记密码验证码
    public final static String URL_GETFORGETPASSWORDCODE = getUrlAddress() + "bsyx/api/getForgetPasswordCode";
    //检查验证码
    public final static String URL_CHECKCODE = getUrlAddress() + "bsyx/api/checkCode";
    //密码重置
    public final static String URL_RESETPASSWORD = getUrlAddress() + "bsyx/api/resetPassword";
    //验证码登录
    public final static String URL_LOGINBYPHONECODE = getUrlAddress() + "bsyx/api/loginByPhoneCode";
    //密码登录
    public final static String URL_LOGINBYPHONE = getUrlAddress() + "bsyx/api/loginByPhone";
    //协议
    public final static String URL_PRIVACYAGREEMENT = getUrlAddress() + "bsyx/api/privacyAgreement";
    //优选课程轮播图
    public final static String URL_LISTBANNERST = getUrlAddress() + "bsyx/api/listBanners";

    /**
     * A different endpoint from URL_PRIVACYAGREEMENT above ("newPrivacyAgreement" against
     * "privacyAgreement"), though both are built on the same main root. Choosing between them
     * changes which server handler the client calls.
     */
    public final static String URL_PRIVATEURL = getUrlAddress() + "bsyx/api/newPrivacyAgreement";

    //查询推荐课程列表
    public final static String URL_LISTRECOMMENDS = getUrlAddress() + "bsyx/api/listRecommends";
    //查询推荐课程分类
    public final static String URL_FINDRECOMMENDCATEGORYS = getUrlAddress() + "bsyx/api/findRecommendCategorys";
    //新推荐课程查询
    public final static String URL_LISTRECOMMENDSBYPAGE = getUrlAddress() + "bsyx/api/listRecommendsByPage";
    //推荐详情
    public final static String URL_GETRECOMMENDDETAIL = getUrlAddress() + "bsyx/api/getRecommendDetail";

    //获取考点科目列表
    public final static String URL_GETALLFAMOUSSUBJECT = getUrlAddress() + "bsyx/api/getAllFamousSubject";
    //获取课堂测验列表
    public final static String URL_LISTINCLASSTESTBYPAGE = getUrlAddress() + "bsyx/api/listInClassTestByPage";
    //获取课堂测验已结束列表
    public final static String URL_LISTFINISHINCLASSTESTBYPAGE = getUrlAddress() + "bsyx/api/listFinishInClassTestByPage";

    //获取自主课程科目列表
    public final static String URL_GETALLAUTONOMOUSSUBJECT = getUrlAddress() + "bsyx/api/getAllAutonomousSubject";
    //根据科目获取分类列表
    public final static String URL_GETALLCLASSIFYBYSUBJECT = getUrlAddress() + "bsyx/api/getAllClassifyBySubject";
    //根据分类获取版本列表
    public final static String URL_GETALLINFOBYCLASSIFY = getUrlAddress() + "bsyx/api/getAllInfoByClassify";
    //根据版本获取章节列表
    public final static String URL_GETALLCHAPTERSBYINFO = getUrlAddress() + "bsyx/api/getAllChaptersByInfo";
    //根据章节获取小节列表
    public final static String URL_GETALLCHILDBYCHAPTER = getUrlAddress() + "bsyx/api/getAllChildByChapter";
    //获取全部优品课程
    public final static String URL_LISTEXCELLENTCOURSES = getUrlAddress() + "bsyx/api/listExcellentCourses";
    //优品课程详情
    public final static String URL_GETEXCELLENTCOURSESDETAIL = getUrlAddress() + "bsyx/api/getExcellentCoursesDetail";
    //优品课程列表分页
    public final static String URL_LISTEXCELLENTCOURSESBYPAGE = getUrlAddress() + "bsyx/api/listExcellentCoursesByPage";
    //获取考点名称
    public final static String URL_GETFAMOUSQUESTIONBYCHAPTER = getUrlAddress() + "bsyx/api/getFamousQuestionByChapter";
    //根据知识点获取考点题目
    public final static String URL_GETFAMOUSQUESTIONBYKNOWLEDGE = getUrlAddress() + "bsyx/api/getFamousQuestionByKnowledge";
    //获取预习测验名称
    public final static String URL_GETAUTOQUESTIONBYCHAPTER = getUrlAddress() + "bsyx/api/getAutoQuestionByChapter";
    //获取预习测验小测
    public final static String URL_GETAUTOQUESTIONBYKNOWLEDGE = getUrlAddress() + "bsyx/api/getAutoQuestionByKnowledge";

    //基本信息
    public final static String URL_BASICINFORMATION = getUrlAddress() + "bsyx/api/basicInformation";
    //个人信息
    public final static String URL_PERSONALINFORMATION = getUrlAddress() + "bsyx/api/personalInformation";
    //验证码
    public final static String URL_GETSETPASSWORDCODE = getUrlAddress() + "bsyx/api/getSetPasswordCode";
    //验证手机号
    public final static String URL_CHECKCHANGEPHONECODE = getUrlAddress() + "bsyx/api/checkChangePhoneCode";
    //设置密码
    public final static String URL_SETPASSWORDE = getUrlAddress() + "bsyx/api/setPassword";
    //获取修改验证码
    public final static String URL_GETUPDATEPASSWORDCODE = getUrlAddress() + "bsyx/api/getUpdatePasswordCode";
    //修改密码
    public final static String URL_UPDATEPASSWORDE = getUrlAddress() + "bsyx/api/updatePassword";
    //获取学籍信息
    public final static String URL_LEARNINFORMATION = getUrlAddress() + "bsyx/api/learnInformation";
    //获取家长信息
    public final static String URL_PARENTSINFORMATION = getUrlAddress() + "bsyx/api/parentsInformation";
    //上传
    public final static String URL_UPLOAD = getUrlAddress() + "bsyx/api/upload";

    //更新
    public final static String URL_UPDATEBASICINFORMATION = getUrlAddress() + "bsyx/api/updateBasicInformation";
    //课堂测验详情
    public final static String URL_INCLASSTESTDETAILS = getUrlAddress() + "bsyx/api/inClassTestDetails";
    //课堂测验提交
    public final static String URL_INCLASSTESTSUBMITS = getUrlAddress() + "bsyx/api/inClassTestSubmit";
    //获取测验报告
    public final static String URL_GETTESTINGREPORT = getUrlAddress() + "bsyx/api/getTestingReport";
    //获取解析
    public final static String URL_GETRESOLVE = getUrlAddress() + "bsyx/api/getResolve";
    //错题提交
    public final static String URL_ADDMISTAKESQUESTION = getUrlAddress() + "bsyx/api/addMistakesQuestion";
    //判断测验是否提交
    public final static String URL_GETJOINSTATUS = getUrlAddress() + "bsyx/api/getJoinStatus";

    //题库科目知识点
    public final static String URL_GETALLKNOWLEDGEBYCHAPTER = getUrlAddress() + "bsyx/api/getAllKnowledgeByChapter";
    //获取消息数量
    public final static String URL_LISTMESSAGECOUNT = getUrlAddress() + "bsyx/api/listMessageCount";
    //获取消息列表
    public final static String URL_LISTMESSAGEBYPAGE = getUrlAddress() + "bsyx/api/listMessageByPage";
    //删除消息
    public final static String URL_DELMESSAGE = getUrlAddress() + "bsyx/api/delMessage";
    //获取课程已上和待上课程日历数据
    public final static String URL_GETCOURSECALENDARDATA = getUrlAddress() + "bsyx/api/getCourseCalendarData";
    //获取题库报告
    public final static String URL_GETQUESTIONBANKREPORT = getUrlAddress() + "bsyx/api/getQuestionBankReport";

    //获取所有科目列表
    public final static String URL_GETALLSUBJECT = getUrlAddress() + "bsyx/api/getAllSubject";
    //添加词库
    public final static String URL_ADDTHESAURUS = getUrlAddress() + "bsyx/api/addThesaurus";
    //删除词库
    public final static String URL_DELTHESAURUS = getUrlAddress() + "bsyx/api/delThesaurus";
    //词库是否收藏
    public final static String URL_WORDISSELECT = getUrlAddress() + "bsyx/api/selectIsAdd";

    /**
     * 获取接口根地址
     */
    private static String getUrlAddress() {
        // Reads the property on every call and falls back to the built-in default when it is
        // unset. The result is stored in URL_ROOT as a side effect. Callers append paths with no
        // leading slash, so the value must end in "/". A root "R/" gives "R/bsyx/api/getLoginCode"
        // for URL_GETLOGINCODE, while "R" without the slash gives "Rbsyx/api/getLoginCode". The
        // property must be in place, for example through a -D launch option or System.setProperty,
        // before the class initializes.
        URL_ROOT = System.getProperty("feichangyunke.api", "http://203.0.113.10:9090/");
        // Returns the same string it just stored in URL_ROOT, so the field and the returned prefix
        // always match after each call.
        return URL_ROOT;
    }

    /**
     * Mirrors getUrlAddress() for the second root, the "feichangyunke.special" property. It has
     * its own default and stores the value in URL_ROOT_YUNKE. Every constant from
     * URL_GETSERIESCLASSLIST down, except URL_LOGINOUT, is built from it. It is private and is
     * called only while the class initializes, so the special URLs cannot be re-pointed
     * afterwards.
     */
    private static String getSpecialUrlAddress() {
        // Has the same trailing-slash rule as the main root. For example, a value "S/" with
        // "api/JpClass/list" gives "S/api/JpClass/list". Whatever value the property holds at
        // class initialization is written here and reused for every special constant built after
        // it.
        URL_ROOT_YUNKE = System.getProperty("feichangyunke.special", "http://api.special.example/");
        return URL_ROOT_YUNKE;
    }


    /**
     * 获取更新base
     */
    public static String getCheckVersionAddress() {
        // Public, so unlike the private helpers it can be called after initialization. Each call
        // reads the property again and also rewrites URL_ROOT as a side effect. URL_CHECKVERSION,
        // by contrast, keeps the value from class initialization. A caller that changes
        // "feichangyunke.api" at run time therefore gets the new host only through this method.
        // The path "system/version/checkVersion" lies outside the bsyx/api prefix that the other
        // main-root endpoints share.
        return getUrlAddress() + "system/version/checkVersion";
    }

    //--------------------------------------------------------益学成长记录

    //成长记录列表
    public final static String ME_GROWTH_RECORD_LIST = getUrlAddress() + "bsyx/api/listGrowthRecordByPage";
    //增加成长记录
    public final static String ME_GROWTH_RECORD_ADD = getUrlAddress() + "bsyx/api/addGrowthRecord";
    //测试成绩录入
    public final static String ME_TOSCORE = getUrlAddress() + "bsyx/api/toScore";

    //请假
    public final static String URL_ASKFORLEAVE = getUrlAddress() + "bsyx/api/askForLeave";
    //历史课程
    public final static String URL_HISTORYSCHEDULEE = getUrlAddress() + "bsyx/api/historySchedule";
    //作业时间线
    public final static String URL_GETWORKCALENDARDATA = getUrlAddress() + "bsyx/api/getWorkCalendarData";
    //获取历史作业数据
    public final static String URL_HISTORYWORK = getUrlAddress() + "bsyx/api/historyWork";
    //查询目录下所有知识点
    public final static String URL_GETALLKNOWLEDGEBYINFO = getUrlAddress() + "bsyx/api/getAllKnowledgeByInfo";

    //关键字搜素
    public final static String URL_SEARCHFOR = getUrlAddress() + "bsyx/api/searchFor";

    //测验提交
    public final static String URL_TESTSUBMIT = getUrlAddress() + "bsyx/api/testSubmit";
    //上传学籍信息
    public final static String URL_UPDATELEARNINFORMATION = getUrlAddress() + "bsyx/api/updateLearnInformation";

    //错题本
    public final static String URL_WRONG_TOPIC = getUrlAddress() + "bsyx/api/mistakesSubject";

    /**
     * 我的
     */
    //获取最近测试成绩统计图
    public final static String ME_TEST_GET_CHART = getUrlAddress() + "bsyx/api/getHistogram";
    //获取难度科目
    public final static String ME_TEST_GET_SUBJECT = getUrlAddress() + "bsyx/api/getSubject";
    //获取分页列表
    public final static String ME_TEST_LIST = getUrlAddress() + "bsyx/api/listTestReportByPage";
    //获取当前年级
    public final static String ME_GET_GRADE = getUrlAddress() + "bsyx/api/getGrade";
    //提交成绩
    public final static String ME_INPUT_TEST = getUrlAddress() + "bsyx/api/addScore";

    //获取本科目错题本报告
    public final static String URL_GETMISTAKESQUESTIONSBYPAGE = getUrlAddress() + "bsyx/api/getMistakesQuestionsByPage";
    //本题讲解
    public final static String URL_MISTAKESQUESTIONDETAILS = getUrlAddress() + "bsyx/api/mistakesQuestionDetails";
    //掌握该题
    public final static String URL_SOLVEDQUESTION = getUrlAddress() + "bsyx/api/solvedQuestion";
    //未掌握该题
    public final static String URL_NOTSOLVEDQUESTION = getUrlAddress() + "bsyx/api/notSolvedQuestion";
    //基于知识点练习
    public final static String URL_MISTAKESKNOWLEDGE = getUrlAddress() + "bsyx/api/mistakesKnowledge";
    //基于章节练习
    public final static String URL_MISTAKESCHAPTER = getUrlAddress() + "bsyx/api/mistakesChapter";
    //视屏进度上报
    public final static String URL_VIDEOREPORTR = getUrlAddress() + "bsyx/api/videoReport";
    //获取人脸照片信息
    public final static String URL_FACERECOGNITIONINFORMATION = getUrlAddress() + "bsyx/api/faceRecognitionInformation";
    //修改人脸信息
    public final static String URL_UPDATEFACEINFORMATION = getUrlAddress() + "bsyx/api/updateFaceInformation";
    //删除成长记录
    public final static String URL_DELGROWTHRECORD = getUrlAddress() + "bsyx/api/delGrowthRecord";
    //查看试听课
    public final static String URL_VEWCOURSES = getUrlAddress() + "bsyx/api/vewCourses";

    //回看分析
    public final static String URL_LOOKBACK = getUrlAddress() + "bsyx/api/lookBack";

    //测验详情分析
    public final static String URL_CZXQFX = getUrlAddress() + "bsyx/api/czxqfx";

    //历史成绩分析
    public final static String URL_LXBGFX = getUrlAddress() + "bsyx/api/lxbgfx";

    //成长记录详情
    public final static String URL_GROWTHRECORDDETAILS = getUrlAddress() + "bsyx/api/growthRecordDetails";

    //完成线下作业
    public final static String URL_COMPLETEOFFLINEWORK = getUrlAddress() + "bsyx/api/completeOfflineWork";
    //查看线下作业
    public final static String URL_VIEWOFFLINEWORK = getUrlAddress() + "bsyx/api/viewOfflineWork";

    //获取当前班级
    public final static String URL_LISTSTUDENTCLASS = getUrlAddress() + "bsyx/api/listStudentClass";

    //获取帮助中心目录列表
    public final static String URL_GETCATEGORYS = getUrlAddress() + "bsyx/api/getCategorys";
    //获取所有帮助资料
    public final static String URL_FINDHELPS = getUrlAddress() + "bsyx/api/findHelps";
    //获取帮助资料详情
    public final static String URL_GETHELPINFO = getUrlAddress() + "bsyx/api/getHelpInfo";
    //获取考点信息
    public final static String URL_FINDCHECKPOINTINFOSO = getUrlAddress() + "bsyx/api/findCheckpointInfos";
    //获取新课推荐分类列表
    public final static String URL_FINDALLRECOMMENDCATEGORYS = getUrlAddress() + "bsyx/api/findAllRecommendCategorys";
    //课程相关资源（推荐）
    public final static String URL_RELEVANTCOURSES = getUrlAddress() + "bsyx/api/relevantCourses";

    //评论新课推荐
    public final static String URL_COMMENTRECOMMEND = getUrlAddress() + "bsyx/api/commentRecommend";
    //评论课程
    public final static String URL_COMMENTCOURSES = getUrlAddress() + "bsyx/api/commentCourses";
    //收藏课程
    public final static String URL_COLLECTIONCOURSES = getUrlAddress() + "bsyx/api/collectionCourses";
    //课程取消收藏
    public final static String URL_DECOLLECTIONCOURSES = getUrlAddress() + "bsyx/api/deCollectionCourses";
    //课程点赞
    public final static String URL_FABULOUSCOURSES = getUrlAddress() + "bsyx/api/fabulousCourses";
    //课程取消点赞
    public final static String URL_DEFABULOUSCOURSES = getUrlAddress() + "bsyx/api/deFabulousCourses";
    //查询课程评论
    public final static String URL_FINDCOMMENTCOURSES = getUrlAddress() + "bsyx/api/findCommentCourses";

    //收藏新课推荐
    public final static String URL_COLLECTIONRECOMMEND = getUrlAddress() + "bsyx/api/collectionRecommend";
    //新课推荐取消收藏
    public final static String URL_DECOLLECTIONRECOMMEND = getUrlAddress() + "bsyx/api/deCollectionRecommend";
    //新课推荐点赞
    public final static String URL_FABULOUSRECOMMEND = getUrlAddress() + "bsyx/api/fabulousRecommend";
    //新课推荐取消点赞
    public final static String URL_DEFABULOUSRECOMMEND = getUrlAddress() + "bsyx/api/deFabulousRecommend";
    //分页查询新课推荐评论数据
    public final static String URL_FINDCOMMENTRECOMMEND = getUrlAddress() + "bsyx/api/findCommentRecommend";

    //获取首页数据
    public final static String URL_ALLMAINSTATISTICS = getUrlAddress() + "bsyx/api/allMainStatistics";
    //我收藏的课程列表
    public final static String URL_MYCOLLECTIONCOURSES = getUrlAddress() + "bsyx/api/myCollectionCourses";
    //我收藏的新课推荐列表
    public final static String URL_MYCOLLECTIONRECOMMEND = getUrlAddress() + "bsyx/api/myCollectionRecommend";

    //获取所有科目权益
    public final static String URL_ALLSUBJECTRIGHTS = getUrlAddress() + "bsyx/api/allSubjectRights";
    //查询题型统计信息
    public final static String URL_FINDQUESTIONTYPESTATISTICS = getUrlAddress() + "bsyx/api/findQuestionTypeStatistics";
    //获取科目信息
    public final static String URL_GETSUBJECTRIGHT = getUrlAddress() + "bsyx/api/getSubjectRight";
    //获取单一题型试卷
    public final static String URL_SINGLETYPESTATISTICS = getUrlAddress() + "bsyx/api/singleTypeStatistics";
    //获取章节列表统计信息
    public final static String URL_SUBJECTSTATISTICS = getUrlAddress() + "bsyx/api/subjectStatistics";
    //获取题根题型列表
    public final static String URL_SUBTYPESTATISTICS = getUrlAddress() + "bsyx/api/subTypeStatistics";
    //查询科目下每个章节做题情况
    public final static String URL_QUERYGRAPHSTATISTICS = getUrlAddress() + "bsyx/api/queryGraphStatistics";
    //查询考试列表信息
    public final static String URL_QUERYEXAMSTATISTICS = getUrlAddress() + "bsyx/api/queryExamStatistics";
    //获取考点信息统计
    public final static String URL_CHECKPOINTMAINSTATISTICS = getUrlAddress() + "bsyx/api/checkpointMainStatistics";
    //查询本章节的问题
    public final static String URL_FINDQUESTIONS = getUrlAddress() + "bsyx/api/findQuestions";
    //查询考试详情
    public final static String URL_GETEXAMINATIONDETAIL = getUrlAddress() + "bsyx/api/getExaminationDetail";
    //判断题目是否做过
    public final static String URL_CHECKQUESTION = getUrlAddress() + "bsyx/api/checkQuestion";
    //获取服务器时间
    public final static String URL_GETSYSTEMTIMESTAMP = getUrlAddress() + "bsyx/api/getSystemTimestamp";
    //提交试卷
    public final static String URL_REEPORTRESULT = getUrlAddress() + "bsyx/api/reportResult";

    //发现携带个人权益和系统推荐说明和精品课程
    public final static String URL_DISCOVERLIST = getUrlAddress() + "bsyx/api/discoverList";

    //sku兑换码
    public final static String URL_RECODE = getUrlAddress() + "bsyx/api/recode";

    /*************************************************新课推荐加分类*************************************************/
    //获取年级接口
    public final static String URL_GETGRADE = getUrlAddress() + "bsyx/api/getGrade";
    //新课推荐获取分类
    public final static String URL_GETRECOMMENDTYPE = getUrlAddress() + "bsyx/api/getRecommendType";
    //获取推荐分类树
    public final static String URL_GETRECOMMENDTYPETREE = getUrlAddress() + "bsyx/api/getRecommendTypeTree";
    //点击收藏课程
    public final static String URL_COLLECTIONBIZCOURSES = getUrlAddress() + "bsyx/api/collectionBizCourses";
    //取消收藏课程
    public final static String URL_DECOLLECTIONBIZCOURSES = getUrlAddress() + "bsyx/api/deCollectionBizCourses";
    //我的收藏新课推荐列表
    public final static String URL_MYCOLLECTIONBIZCOURSES = getUrlAddress() + "bsyx/api/myCollectionBizCourses";
    //科目选择接口
    public final static String URL_GETHISTORYSCHEDULESUBJECT = getUrlAddress() + "bsyx/api/getHistoryScheduleSubject";
    //系列课列表
    public final static String URL_GETSERIESCLASSLIST = getSpecialUrlAddress() + "api/JpClass/list";
    //获取系列课分类
    public final static String URL_GETCATEGORY = getSpecialUrlAddress() + "api/JpClass/category";
    //科目
    public final static String URL_GETSUBJECT = getSpecialUrlAddress() + "api/JpClass/subject";
    //详情
    public final static String URL_GETSERIESCLASSDETAIL = getSpecialUrlAddress() + "api/JpClass/detail";
    // 一级课程
    public final static String URL_GETONELASSDETAIL = getSpecialUrlAddress() + "api/JpClass/chapter";
    // 二级课程
    public final static String URL_GETCLASSDETAIL = getSpecialUrlAddress() + "api/JpClass/chapterchildren";
    // 教师信息
    public final static String URL_GETTACHERINFO = getSpecialUrlAddress() + "api/JpClass/teacher_info";
    // 地址列表
    public final static String URL_ADDRESSLIST = getSpecialUrlAddress() + "api/UserInfo/addresslist";
    // 添加地址
    public final static String URL_ADDADDRESS = getSpecialUrlAddress() + "api/UserInfo/addAddress";
    // 编辑地址
    public final static String URL_EDITADDRESS = getSpecialUrlAddress() + "api/UserInfo/editAddress";
    // 删除地址
    public final static String URL_DELADDRESS = getSpecialUrlAddress() + "api/UserInfo/delAddress";
    // 订单详情
    public final static String URL_ORDERDETAIL = getSpecialUrlAddress() + "api/Order/detail";
    // 创建订单
    public final static String URL_ORDERCREATE = getSpecialUrlAddress() + "api/Order/create";
    // 口袋币支付信息
    public final static String URL_ORDERCPAYINFO = getSpecialUrlAddress() + "api/Order/payd";
    // 口袋币支付
    public final static String URL_ORDERDOPAY = getSpecialUrlAddress() + "api/Order/paya";
    //支付成功后跳转网页
    public final static String URL_PAYCALLBACK = getSpecialUrlAddress() + "api/payCallBack";
    //我的商品
    public final static String URL_MYGOODS = getSpecialUrlAddress() + "api/UserInfo/mygoods";
    //我的订单
    public final static String URL_MYORDER = getSpecialUrlAddress() + "api/UserInfo/myorder";
    //口袋币列表
    public final static String URL_MYKCB = getSpecialUrlAddress() + "api/UserInfo/mykcb";
    //订单信息
    public final static String URL_MYORDERINFO = getSpecialUrlAddress() + "api/Order/info";
    //口袋币充值
    public final static String URL_INVESTKCB = getSpecialUrlAddress() + "api/UserInfo/kcbpay";
    //口袋币账单列表
    public final static String URL_MYKCBBILL = getSpecialUrlAddress() + "api/UserInfo/mykcblist";
    //特殊版首页
    public final static String URL_HOMELIST = getSpecialUrlAddress() + "api/Home/list";
    //课程单词
    public final static String URL_CLASSWORD = getSpecialUrlAddress() + "api/JpClass/word";
    //笔记列表
    public final static String URL_NOTELIST = getSpecialUrlAddress() + "api/UserInfo/notelist";

    //笔记删除
    public final static String URL_NOTEDEL = getSpecialUrlAddress() + "api/UserInfo/notedel";

    //笔记编辑
    public final static String URL_NOTEEDIT = getSpecialUrlAddress() + "api/UserInfo/noteedit";

    //笔记新建
    public final static String URL_NOTEADD = getSpecialUrlAddress() + "api/UserInfo/noteadd";

    //未学列表
    public final static String URL_UNLEARNWORD = getSpecialUrlAddress() + "api/UserInfo/myword";

    //修改单词
    public final static String URL_MODIFYWORD = getSpecialUrlAddress() + "api/UserInfo/wordc";

    //我的课程
    public final static String URL_MYCLASS = getSpecialUrlAddress() + "api/UserInfo/myclass";

    //广告
    public final static String URL_ADVER = getSpecialUrlAddress() + "api/ad";

    //设置已读
    public final static String URL_SETREAD = getSpecialUrlAddress() + "api/UserInfo/read";

    //等级
    public final static String URL_LEARNLEVEL = getSpecialUrlAddress() + "api/UserInfo/exam";
    //课程收藏切换
    public final static String URL_CLASSDETAILCOLLECT = getSpecialUrlAddress() + "/api/JpClass/collect_change";

    //我的收藏
    public final static String URL_CLASSCOLLECTLIST = getSpecialUrlAddress() + "api/JpClass/collect";

    //二维码链接
    public final static String URL_QRCODE = getSpecialUrlAddress() + "api/Order/code";

    //提交联系客服
    public final static String URL_CODEADD = getSpecialUrlAddress() + "api/Order/codeadd";
    //物流查询
    public final static String URL_LOGISTICS = getSpecialUrlAddress() + "api/Order/logistics";

    //获取翻译
    public final static String URL_GTRANSLATE = getSpecialUrlAddress() + "api/JpClass/gtranslate";

    //取消订单
    public final static String URL_CANCELORDER = getSpecialUrlAddress() + "api/Order/cancel";

    //登出
    public final static String URL_LOGINOUT = getUrlAddress() + "bsyx/api/loginOut";



}
