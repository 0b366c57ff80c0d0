/*
 * Builds the home screen by loading several independent server lists and showing each one through
 * its own adapter. The lists are banner images with a dot row, advertisement tiles, recommendation
 * categories, featured courses, discover shortcuts paged into a four-column grid, a school picker
 * and a home-page list. initViewsAndEvents creates every adapter and click handler and starts the
 * home-page list request. onFirstUserVisible then starts the other loads, and pull-to-refresh and
 * a school change start subsets of them again. Each response is parsed, most are accepted only
 * when their common code is 200, and the matching adapter is refreshed. The pieces share
 * MyApplication.IDS and TOKEN, which are appended to web URLs and compared by the school picker,
 * the schools list, and viewPagerPosition, which maps grid clicks back to the full discover list.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.HomePageListEntity;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.ui.activity.LearnProgressActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordActivity;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZZTKActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgListActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.adapter.DiscoverAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomeMsgAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomePageListAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomepageJinGangAdapter;
import com.evtevik.feichangyunke.ui.adapter.JinGangViewAdapter;
import com.evtevik.feichangyunke.ui.adapter.JingangChildAdapter;
import com.evtevik.feichangyunke.ui.adapter.JingangquAdapter;
import com.evtevik.feichangyunke.ui.adapter.PointAdapter;
import com.evtevik.feichangyunke.ui.adapter.PointNewAdapter;
import com.evtevik.feichangyunke.ui.adapter.Recommends3Adapter;
import com.evtevik.feichangyunke.ui.adapter.SchoolAdapter;
import com.evtevik.feichangyunke.ui.adapter.SpaceItemDecoration;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListNewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.weight.StrokeIndicatorView;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.zxing.QRActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseFragment, which supplies mContext, mScreenWidth, readyGo and the loading dialog used
 * throughout.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    /**
     * Page indicator for viewPagerJinGang; it is given a page count only when the grid needs more
     * than one page, and is hidden otherwise.
     */
    @BindView(R.id.mSivIndicator)
    StrokeIndicatorView mSivIndicator;
    /**
     * Dot row under the banner, driven by one Boolean per banner item, with true marking the
     * current page.
     */
    @BindView(R.id.rv_point)
    RecyclerView rv_point;

    /**
     * Dot row for the discover list; disList fills its flags and then hides it.
     */
    @BindView(R.id.rv_xmpoint)
    RecyclerView rv_xmpoint;

    /**
     * Message list; its adapter is filled by getMsg.
     */
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    @BindView(R.id.rv_dicover)
    RecyclerView rv_dicover;

    @BindView(R.id.rvHomePageList)
    RecyclerView rvHomePageList;


    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;


    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;


    /**
     * Container tinted with the theme color saved in local storage.
     */
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    @BindView(R.id.rv_jingang)
    RecyclerView rv_jingang;

    /**
     * School picker; choosing a different school switches MyApplication.IDS and reloads the
     * school-dependent lists.
     */
    @BindView(R.id.sp_school)
    AppCompatSpinner sp_school;

    /**
     * Receives the saved school name but is hidden right away.
     */
    @BindView(R.id.tv_school)
    TextView tv_school;


    /**
     * Pull-to-refresh container; only the getlistRecommendsCategorys callbacks stop its spinner.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Grid pager for discover entries, with up to eight entries per page.
     */
    @BindView(R.id.viewPagerJinGang)
    ViewPager viewPagerJinGang;
    @BindView(R.id.ivScan)
    ImageView ivScan;


    /**
     * Adapter of rv_point; setBanner refreshes it and the banner page listener moves its
     * selection.
     */
    PointAdapter pointAdapter;

    /**
     * Adapter of rv_xmpoint; the discover scroll listener and DiscoverAdapter callback move its
     * selection.
     */
    PointNewAdapter xmpointAdapter;
    HomeMsgAdapter homeMsgAdapter;

    Recommends3Adapter recommendsAdapter;
    StudyKBJPJCListNewAdapter studyKBAdapterAdapter;

    /**
     * Receives the type-2 items from getAD and routes their clicks by skipTypeId.
     */
    JingangChildAdapter jingangquAdapter;


    /**
     * Adapter of rv_dicover, filled by disList.
     */
    DiscoverAdapter discoverAdapter;

    @BindView(R.id.clJinGang)
    ConstraintLayout clJinGang;

    HomePageListAdapter mHomePageListAdapter;
    /**
     * Backing list shared with mHomePageListAdapter; getHomePageList clears and refills it in
     * place.
     */
    private ArrayList<HomePageListEntity.DataInfo> mHomePageListData = new ArrayList<>();

    SchoolAdapter schoolAdapter;
    /**
     * Null until getSchool parses a response, and the spinner listener ignores selections while it
     * is null.
     */
    List<LoginEntry> schools;

    /**
     * First-visible load. getLearInfo runs only here, while getHomePageList is started from
     * initViewsAndEvents instead.
     */
    @Override
    protected void onFirstUserVisible() {

        getBanner();
        disList();
        getAD();
        getlistRecommends();
        getlistRecommendsCategorys();
        getJinPin();
        getSchool();
        getLearInfo();
    }

    @Override
    protected void initViewsAndEvents() {

        // A saved value without "#" gets one prefixed, so "3F51B5" becomes "#3F51B5";
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        String theme_color = FileUtil.getString(mContext, "theme_color");

        if (!TextUtils.isEmpty(theme_color)) {
            if (!theme_color.contains("#")) {
                theme_color = "#" + theme_color;
            }
            ll_bg.setBackgroundColor(Color.parseColor(theme_color));

        }

        // The name is set from storage before the view is hidden, so it is only ever read from
        // storage here.
        String schoolname = FileUtil.getString(mContext, "schoolname");
        tv_school.setText(schoolname);
        tv_school.setVisibility(View.GONE);

        // Refresh repeats the first-load requests except getLearInfo and adds getHomePageList; the
        // spinner is stopped in the getlistRecommendsCategorys callbacks on both success and
        // error.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanner();
                getAD();
                getlistRecommends();
                getlistRecommendsCategorys();
                getJinPin();
                disList();
                getSchool();
                getHomePageList();

            }
        });

        // The clicked message row's msgType is passed to the message list screen so it can open
        // the matching type.
        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String msgType = homeMsgAdapter.getList().get(position).msgType;
                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class, bundle);

            }
        });
        rv1.setAdapter(homeMsgAdapter);

        // Clicking a recommendation category opens the recommend screen with type "0" and the
        // category id and title.
        recommendsAdapter = new Recommends3Adapter(mContext, mScreenWidth, "0");

        recommendsAdapter.setOnItemClickListener(new Recommends3Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                String id = recommendsAdapter.getList().get(position).recommendId;
                String recommendTitle = recommendsAdapter.getList().get(position).recommendTitle;
                Bundle bundle = new Bundle();
                bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("category_id", id);
                bundle.putString("category_name", recommendTitle);
                readyGo(WeiNiTuijianActivity.class, bundle);
            }
        });
        rv2.setAdapter(recommendsAdapter);

        // Featured course list; a click passes the course's ecId to the recommended-course screen.
        studyKBAdapterAdapter = new StudyKBJPJCListNewAdapter(mContext, mScreenWidth);
        studyKBAdapterAdapter.setType("1");
        studyKBAdapterAdapter.setOnItemClickListener(new StudyKBJPJCListNewAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String ec_id = studyKBAdapterAdapter.getList().get(position).ecId;
                Bundle bundle = new Bundle();
                bundle.putString("ecId", ec_id);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        rv3.setAdapter(studyKBAdapterAdapter);

        // The banner dot row scrolls horizontally, so one dot per banner sits in a single line.
        pointAdapter = new PointAdapter(mContext, mScreenWidth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_point.setLayoutManager(linearLayoutManager);

        rv_point.setAdapter(pointAdapter);

        xmpointAdapter = new PointNewAdapter(mContext, mScreenWidth);
        rv_xmpoint.setAdapter(xmpointAdapter);


        // The routing is chosen from skipTypeId. "0" opens recommendations with type "0", "1"
        // opens type "2" with sonType and sonTypeName, "2" opens the course list, and "3" opens
        // type "1" with sonType. Any other value opens the advertisement URL in a web page.
        jingangquAdapter = new JingangChildAdapter(mContext, mScreenWidth);
        jingangquAdapter.setCallBack(new JingangquAdapter.CallBack() {
            @Override
            public void onClick(BannerAdEntry entry) {
                Bundle bundle;
                switch (entry.skipTypeId) {
                    case "0":
                    {
                        bundle = new Bundle();
                        bundle.putString("type", "0");
                        readyGo(WeiNiTuijianActivity.class, bundle);
                    }
                    break;
                    case "1":
                    {
                        bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("sonType", entry.sonType);
                        bundle.putString("sonTypeName", entry.sonTypeName);
                        readyGo(WeiNiTuijianActivity.class, bundle);
                    }
                    break;
                    case "2":
                    {
                        bundle = new Bundle();
                        readyGo(JingPingJiaoChengActivity.class, bundle);
                    }
                    break;
                    case "3":
                    {
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("sonType", entry.sonType);
                        readyGo(WeiNiTuijianActivity.class, bundle);
                    }
                    break;
                    // Token and school ids are appended to the ad URL using "&" when it already
                    // has a query and "?" otherwise. For example, "page?a=1" becomes
                    // "page?a=1&token=T&ids=I", and "page" becomes "page?token=T&ids=I". The page
                    // is marked shareable with the ad cover and name.
                    default:
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        String url;
                        if (entry.advertisementUrl.contains("?")) {
                            url = String.format("%s&token=%s&ids=%s", entry.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                        } else {
                            url = String.format("%s?token=%s&ids=%s", entry.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                        }
                        intent.putExtra("BUNDLE_KEY_URL", url);
                        intent.putExtra("BUNDLE_KEY_TITLE", entry.advertisementName);

                        intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                        intent.putExtra("shareimg", entry.advertisementCover);
                        intent.putExtra("share_name", entry.advertisementName);
                        mContext.startActivity(intent);
                        break;
                }
            }

            @Override
            public void setSelected(int position) {

            }


        });
        rv_jingang.setAdapter(jingangquAdapter);
        // Adds 5dp, converted to pixels, of spacing between the advertisement tiles.
        rv_jingang.addItemDecoration(new SpaceItemDecoration(new DensityUtil(mContext).dip2px(5)));

        discoverAdapter = new DiscoverAdapter(mContext, mScreenWidth);
        // Discover clicks go through the one-argument jumpToActivity, so no subject id is passed,
        // and selection changes move the matching dot.
        discoverAdapter.setCallBack(new DiscoverAdapter.CallBack() {
            @Override
            public void onClick(String code) {
                jumpToActivity(code);
            }

            @Override
            public void setSelected(int position) {
                xmpointAdapter.setSeleted(position);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rv_dicover.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }
        // When scrolling settles, the dot at the last fully visible item is highlighted. For
        // example, if items 0 to 3 are fully shown, dot 3 is selected. A result of 0, or -1 when
        // no item is fully visible, selects dot 0.
        rv_dicover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast assumes rv_dicover has a LinearLayoutManager, which must be set in the
                // layout since none is set here.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();


                //获取最后一个完全显示的ItemPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    if (lastVisibleItem > 0) {
                        xmpointAdapter.setSeleted(lastVisibleItem);
                    } else {
                        xmpointAdapter.setSeleted(0);
                    }
                }

            }

            //拖动中的回调
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx>0:向右滚动，dx<0:向左滚动
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });

        rv_dicover.setAdapter(discoverAdapter);
        // setSelection in getSchool also fires this listener, and the IDS comparison returns early
        // when the selected school is already current, which avoids a reload. MyApplication.IDS
        // must be non-null here.
        sp_school.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null != schools) {
                    if (MyApplication.IDS.equals(schools.get(position).ids)) {
                        return;
                    }
                    // The new school's ids, name and logo are persisted, so the next start and
                    // initViewsAndEvents read the switched school. The dialog shown here is hidden
                    // by the reload callbacks.
                    MyApplication.IDS = schools.get(position).ids;
                    FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                    FileUtil.saveString(mContext, "schoolname", schools.get(position).name);
                    FileUtil.saveString(mContext, "schoolurl", schools.get(position).logoUrl);
                    showLoadingDialog("");
                    getBanner();
                    getAD();
                    getlistRecommends();
                    getlistRecommendsCategorys();
                    getJinPin();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

         // Its response callback uses mHomePageListAdapter, which the next line assigns; the
         // response is delivered asynchronously, after this method returns.
         getHomePageList();
        mHomePageListAdapter = new HomePageListAdapter(R.layout.item_homepage_list, mHomePageListData);
        rvHomePageList.setAdapter(mHomePageListAdapter);
        // Type 3 hides the tile, recommendation and featured sections and shows the home-page list
        // instead.
        setAppProjectType(3);
    }

    /**
     * Loads banners (type "1") from the shared banner endpoint. A 200 response goes to setBanner,
     * and the loading dialog is hidden on both outcomes.
     */
    void getBanner() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "1");
        httpParams.put("moduleType", "");
        OkGoUtils.get("getBanner", ApiConstants.URL_LISTBANNERST, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry bannerEntry = JSonUtil.pramBannerAD(response.body());

                if (bannerEntry.commEntry.code == 200) {

                    setBanner(bannerEntry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Uses the banner endpoint with type "2" for advertisement tiles. An empty or missing list
     * leaves the previous tiles in place rather than clearing them.
     */
    void getAD() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("moduleType", "");
        httpParams.put("type", "2");
        OkGoUtils.get("getAD", ApiConstants.URL_LISTBANNERST, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry bannerEntry = JSonUtil.pramBannerAD(response.body());

                if (bannerEntry.commEntry.code == 200) {
                    if (null != bannerEntry.list && bannerEntry.list.size() > 0) {
                        jingangquAdapter.refresh(bannerEntry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getlistRecommends() {
    }

    /**
     * Posts for the first page of up to ten recommendation categories and shows them without the
     * adapter's bottom section.
     */
    void getlistRecommendsCategorys() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("limit", "10");
        httpParams.put("page", "1");
        OkGoUtils.post("getlistRecommendsCategorys", ApiConstants.URL_FINDRECOMMENDCATEGORYS, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                RecommendsEntry entry = JSonUtil.pramLoginRecommendsCategory(response.body());

                if (entry.commEntry.code == 200) {
                    recommendsAdapter.isShowBottom(false);
                    recommendsAdapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches featured courses with no parameters and replaces the featured adapter's content on a
     * 200 response.
     */
    void getJinPin() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getJinpin", ApiConstants.URL_LISTEXCELLENTCOURSES, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                JingPingClasstEntry entry = JSonUtil.pramJingPingClass(response.body());
                if (entry.commEntry.code == 200) {
                    studyKBAdapterAdapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Reports a banner click with the token, the platform name "android" and the advertisement id;
     * the response body is not read.
     */
    void clickBanner(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", MyApplication.TOKEN);
        httpParams.put("from", "android");
        httpParams.put("a_id", id);
        OkGoUtils.get("clickBanner", "https://banner-stats.example/index/index/bannerclicktotal.html", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Fetches message counts and refreshes homeMsgAdapter on a 200 response.
     */
    void getMsg() {
        HttpParams httpParams = new HttpParams();

        OkGoUtils.get("getMsg", ApiConstants.URL_LISTMESSAGECOUNT, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

                MsgHomeEntry entry = JSonUtil.pramMsgHome(response.body());
                if (entry.commEntry.code == 200) {
                    homeMsgAdapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    private void setBanner(List<BannerAdEntry> sealList) {
        // An empty list returns here, which keeps booleans.set(0, true) below from failing on an
        // empty list and leaves any earlier banner unchanged.
        if (sealList == null || sealList.size() <= 0) {
            return;
        }

        List<Boolean> booleans = new ArrayList<>();
        for (int i = 0; i < sealList.size(); i++) {
            booleans.add(false);
        }
        booleans.set(0, true);
        int leftMargin = new DensityUtil(mContext).dip2px(20);


        // The width is the screen width minus 20dp, and the height is two fifths of it, divided
        // first. For example, 1080px with 20dp = 60px gives 1020 wide and 1020/5*2 = 408 high.
        int bannerW = (mScreenWidth) - leftMargin;
        int bannerH = bannerW / 5 * 2;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bannerW, bannerH);

        // If the banner view is not bound, the method returns before the dot row is touched, so
        // dots and banner stay consistent.
        if (null == bannerGuideContent) {
            return;
        }

        pointAdapter.refresh(booleans);

        bannerGuideContent.setLayoutParams(layoutParams);
        // Each cover is stretched to fill the image, rounded with radius 10, loaded at high
        // priority, and shows a placeholder until it arrives.
        bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, BannerAdEntry>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView imageView, BannerAdEntry model, int position) {
                String url = model.advertisementCover;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(mContext)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 10))
                                .apply(new RequestOptions()
                                        .priority(Priority.HIGH)))

                        .placeholder(R.mipmap.ic_default_img)
                        .into(imageView);
            }
        });

        // Auto-play is enabled only with more than one banner, so a single banner stays still.
        bannerGuideContent.setAutoPlayAble(sealList.size() > 1 ? true : false);
        bannerGuideContent.setData(sealList, null);
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, BannerAdEntry>() {

            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {

                // jumpType "2" opens a course detail from fkExcellentCourseId as an int. A
                // non-numeric id is only printed, and the screen then opens without ec_id. Any
                // other jumpType opens advertisementUrl with token and ids appended, as for the ad
                // tiles.
                if ("2".equals(model.jumpType)) {
                    // An empty id or URL returns before clickBanner, so such clicks are not
                    // reported.
                    if (TextUtils.isEmpty(model.fkExcellentCourseId)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, SeriesClassDetailActivity.class);
                    intent.putExtra("type", 1);
                    try {
                        intent.putExtra("ec_id", Integer.valueOf(model.fkExcellentCourseId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mContext.startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(model.advertisementUrl)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    String url;
                    if (model.advertisementUrl.contains("?")) {
                        url = String.format("%s&token=%s&ids=%s", model.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                    } else {
                        url = String.format("%s?token=%s&ids=%s", model.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                    }
                    intent.putExtra("BUNDLE_KEY_URL", url);
                    intent.putExtra("BUNDLE_KEY_TITLE", model.advertisementName);

                    intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                    intent.putExtra("shareimg", model.advertisementCover);
                    intent.putExtra("share_name", model.advertisementName);
                    mContext.startActivity(intent);
                }

                // The click is reported only after a screen was opened, because both empty-target
                // branches return earlier.
                clickBanner(model.advertisementId);
            }
        });

        bannerGuideContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float scaleX, int scaleWidth) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with the banner page that is showing.
                pointAdapter.setSeleted(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The three "more" links open their list screens, and the scan icon starts a ZXing scan.
     */
    @OnClick({R.id.tv_tj_more, R.id.tv_msg_more, R.id.tv_jp_more, R.id.ivScan})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_tj_more:
                bundle = new Bundle();
                bundle.putString("type", "0");
                readyGo(WeiNiTuijianActivity.class, bundle);
                break;
            case R.id.tv_msg_more:
                readyGo(MsgCenterActivity.class);
                break;
            case R.id.tv_jp_more:
                readyGo(JingPingJiaoChengActivity.class);
                break;
            case R.id.ivScan:
                // mContext is cast to Activity because IntentIntegrator starts the scan for a
                // result from that activity, so the result arrives in the host activity's
                // onActivityResult under the given request code. QRActivity is used as the capture
                // screen, and rotation is allowed.
                IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(QRActivity.class);
                integrator.setRequestCode(0xC0DE);
                integrator.initiateScan();
                break;
            default:
                break;
        }
    }

    /**
     * Parses the school list by hand from the "data" array without checking the common code. Each
     * entry gives name, ids and logoUrl. A missing array leaves schools and the spinner as they
     * were.
     */
    void getSchool() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getSchool", ApiConstants.URL_LISTSTUDENTCLASS, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginEntry loginEntry = new LoginEntry();
                try {
                    loginEntry.commEntry = JSonUtil.pramCommJson(response.body());
                    JSONObject jsnobj = new JSONObject(response.body());
                    JSONArray jsonarray = jsnobj.optJSONArray("data");

                    loginEntry.schools = new ArrayList<>();

                    if (jsonarray != null) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.optJSONObject(i);

                            LoginEntry school = new LoginEntry();
                            school.name = jsonobject.optString("name");
                            school.ids = jsonobject.optString("ids");
                            school.logoUrl = jsonobject.optString("logoUrl");

                            loginEntry.schools.add(school);
                        }
                        schools = loginEntry.schools;
                        int defSelect = 0;
                        // The last school whose ids equals MyApplication.IDS wins. With no match,
                        // index 0 is kept, and the spinner listener then treats the first school
                        // as a change and switches to it.
                        for (int i = 0; i < schools.size(); i++) {
                            LoginEntry entry = schools.get(i);
                            if (MyApplication.IDS.equals(entry.ids)) {
                                defSelect = i;
                            }
                        }

                        // A new adapter is made for each response, so the spinner always reflects
                        // the latest school list.
                        schoolAdapter = new SchoolAdapter(mContext, schools);
                        sp_school.setAdapter(schoolAdapter);
                        sp_school.setSelection(defSelect);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Loads discover entries (type "0"). It builds one dot flag per entry with the first set true,
     * then hides the scrolling list and its dots and shows the entries in the paged grid instead.
     */
    void disList() {
        HttpParams httpParams = new HttpParams();

        httpParams.put("type", "0");
        OkGoUtils.get("disList", ApiConstants.URL_DISCOVERLIST, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry rateEntry = JSonUtil.pramDiscover(response.body());
                if (rateEntry.commEntry.code == 200) {
                    discoverAdapter.refresh(rateEntry.list);
                    List<Boolean> listBooler = new ArrayList<>();
                    for (int i = 0; i < discoverAdapter.getItemCount(); i++) {
                        listBooler.add(false);
                    }
                    if (listBooler.size() > 0) {
                        listBooler.set(0, true);
                    }

                    xmpointAdapter.refresh(listBooler);
                    rv_dicover.setVisibility(View.GONE);
                    rv_xmpoint.setVisibility(View.GONE);

                    initJinGangView(rateEntry.list);

                    // The grid was just rebuilt from page 0, so the click offset restarts there.
                    viewPagerPosition = 0;


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Stores the learner's study period in MyApplication.PERIODID for use elsewhere; a non-200
     * response leaves the old value.
     */
    void getLearInfo() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getLearInfo", ApiConstants.URL_LEARNINFORMATION, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LearnInfoEntry entry = JSonUtil.pramLearnInfo(response.body());

                if (entry.commEntry.code == 200) {
                    MyApplication.PERIODID = entry.slStudyPeriod;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Parses the home-page list with Gson. A non-empty result replaces the shared list in place
     * and is handed to the adapter, while an empty one keeps the current rows.
     */
    void getHomePageList() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getHomePageList", ApiConstants.URL_HOMELIST, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                HomePageListEntity entity = GsonUtils.fromJson(response.body(), HomePageListEntity.class);
                if (entity.getData().size() > 0) {
                    mHomePageListData.clear();
                    mHomePageListData.addAll(entity.getData());
                    mHomePageListAdapter.setNewData(mHomePageListData);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void setAppProjectType(int type) {
        // Only types 3 and 5 change visibility; any other value leaves the layout as inflated.
        if (type == 3 || type == 5) {
            rv_jingang.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);

            rvHomePageList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 金刚区一共4*2=8个共1页，多的是多页(页面显示使用一个view存放一个ReyclerView，然后横屏ViewPager即可)
     */
    private void initJinGangView(List<DiscoverEntry> dataList) {
        // The pager shows only when there are entries. More than 4 entries gives two grid rows at
        // 140dp, and 1 to 4 gives one row at 70dp. Zero entries leave the height unchanged behind
        // the hidden pager.
        viewPagerJinGang.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPagerJinGang.getLayoutParams();
        if (dataList.size() > 4) {
            layoutParams.height = ConvertUtils.dp2px(140);
        } else if (dataList.size() > 0) {
            layoutParams.height = ConvertUtils.dp2px(70);
        }
        viewPagerJinGang.setLayoutParams(layoutParams);

        ArrayList<View> views = new ArrayList<>();
        // This is a ceiling division by 8. For example, 17 entries give 17/8 + 1 = 3 pages, 16
        // give 2, and 0 give 0, in which case no pages are built.
        int totalPage = dataList.size()%8 > 0 ? dataList.size()/8 + 1 : dataList.size()/8;
        if(totalPage > 1){
            mSivIndicator.setItemCount(totalPage);
        }else{
            mSivIndicator.setVisibility(View.GONE);
        }
        for (int i = 0; i < totalPage; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_jingang_view, null);
            RecyclerView rvColumn = view.findViewById(R.id.rvCloumnList);
            rvColumn.setLayoutManager(new GridLayoutManager(mContext, 4));
            List<DiscoverEntry> itemDataList;
            // The last page takes everything from i*8 to the end. With 17 entries, page 2 holds
            // only index 16, and the other pages hold exactly eight. subList returns views backed
            // by dataList.
            if (i == totalPage - 1) {
                itemDataList = dataList.subList(i * 8, dataList.size());
            } else {
                itemDataList = dataList.subList(i * 8, (i + 1) * 8);
            }
            HomepageJinGangAdapter jinGangAdapter = new HomepageJinGangAdapter(R.layout.item_home_jingang_view, itemDataList);
            rvColumn.setAdapter(jinGangAdapter);
            views.add(view);
            // A grid position is mapped back to the full list by adding eight times the current
            // page. For example, position 3 on page 1 gives index 11. This relies on
            // viewPagerPosition matching the page being tapped.
            jinGangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeFragment.this.jumpToActivity(dataList.get((position + viewPagerPosition * 8)).code,dataList.get((position + viewPagerPosition * 8)).fkSubjectId);
                }
            });
        }

        viewPagerJinGang.setAdapter(new JinGangViewAdapter(views, totalPage));
        // Records the current page for the click mapping and moves the indicator to it.
        viewPagerJinGang.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
                mSivIndicator.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Current grid page, set by the page listener and reset to 0 by disList, and used to offset
     * grid clicks.
     */
    private int viewPagerPosition;

    /**
     * Used by DiscoverAdapter clicks, which carry no subject id, so an empty one is passed on.
     */
    private void jumpToActivity(String code) {
        jumpToActivity(code, "");
    }

    private void jumpToActivity(String code, String fk_subject_id) {
        // Each discover code maps to a screen and its extras, and several codes share a target:
        // "gxkj" and "xxzx"; "wdzy", "wdlx" and "khlx"; "zbhk" and "lskc". "bjrw" posts event 103
        // on the default EventBus instead of opening a screen, and unknown codes do nothing.
        switch (code) {
            case "xlkc":
            {
                Bundle bundle = new Bundle();
                // Only the "xlkc" case forwards the subject id, which comes from the grid entry's
                // fkSubjectId.
                bundle.putString("fk_subject_id", fk_subject_id);
                readyGo(SeriesClassActivity.class, bundle);
            }
            break;
            case "wntj":
            {
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                readyGo(WeiNiTuijianActivity.class, bundle);
            }
            break;
            case "stcs":
                readyGo(FinishInClassActivity.class);
                break;
            case "zcjj":
                readyGo(LearnProgressActivity.class);
                break;
            case "wdsc":
                readyGo(UnLearnWordActivity.class);
                break;
            case "czjl":
                readyGo(MyCZJLActivity.class, new Bundle());
                break;
            case "wdct":
                readyGo(WrongTopicActivity.class);
                break;
            case "jpkc":
            {
                Bundle bundle = new Bundle();
                bundle.putString("title", "拓展教室");
                readyGo(JingPingJiaoChengActivity.class, bundle);
            }
            break;
            case "gxkj":
            case "xxzx":
            {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("title", "共享课件");
                readyGo(WeiNiTuijianActivity.class, bundle);
            }
            break;

            case "xqxj":
            {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("title", "轻松一刻");
                readyGo(WeiNiTuijianActivity.class, bundle);
            }
            break;
            // "wdkb" opens MyKBActivity with type "1", while the three codes below open the same
            // screen with type "2".
            case "wdkb":
            {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                readyGo(MyKBActivity.class, bundle);
            }
            break;
            case "wdzy":
            case "wdlx":
            case "khlx":
            {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                readyGo(MyKBActivity.class, bundle);
            }
            break;
            case "zbhk":
            case "lskc":
                readyGo(HistoryKBActivity.class);
                break;
            case "xntk":
                readyGo(ZZTKActivity.class);
                break;
            case "xwtk":
                readyGo(MXTKActivity.class);
                break;
            case "zscg":
                readyGo(ZhiShiChuanGuanActivity.class);
                break;
            case "bjrw":
                EventBus.getDefault().post(new EventCenter<>(103, ""));
                break;
            default:

                break;
        }
    }
}
