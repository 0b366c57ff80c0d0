/*
 * Shows a cascading option picker whose data is read from a bundled china.json file and parsed
 * with Gson into an address entity whose province list feeds the picker. One shared instance keeps
 * the last picker, the application context and three preselected ids. A call to the six-argument
 * initPickView stores the ids, and later three-argument calls reuse them until they are replaced.
 * setData swaps the picker's data for a profession list and only takes effect once a picker has
 * been built.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.evtevik.feichangyunke.bean.ChinaAddressEntity;
import com.evtevik.feichangyunke.bean.ProfessionEntity;
import com.evtevik.feichangyunke.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

public class PickViewUtils {


    /**
     * Created lazily in getInstance with double-checked locking; it is volatile so other threads
     * see a fully built object.
     */
    private static volatile PickViewUtils instance;
    private OptionPicker mPicker;

    /**
     * Values the picker preselects on each build; they stay null until the six-argument overload
     * sets them, and they are kept across later builds.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private Context mContext;


    public static PickViewUtils getInstance() {
        if (instance == null) {
            synchronized (PickViewUtils.class) {
                if (instance == null) {
                    instance = new PickViewUtils();
                }
            }
        }
        return instance;
    }

    public void initPickView(Context context, int optionFormat, OptionPicker.OnOptionSelectListener listener) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // holds no activity; createData reads the asset through it, so this assignment must come
        // before setData.
        mContext = context.getApplicationContext();
        // A new picker is built on every call and replaces any earlier one held in mPicker.
        mPicker = new OptionPicker.Builder(context, optionFormat, listener).create();
        mPicker.setData(createData());
        // Runs after setData so the stored ids are matched against the data just loaded.
        mPicker.setSelectedWithValues(provinceId, cityId, countyId);
        mPicker.show();
    }

    /**
     * Keeps the ids the picker preselects, then builds it.
     */
    public void initPickView(Context context, int optionFormat, OptionPicker.OnOptionSelectListener listener, String proId, String cityId, String countyId) {
        mContext = context.getApplicationContext();
        this.provinceId = proId;
        this.cityId = cityId;
        this.countyId = countyId;
        initPickView(context, optionFormat, listener);
    }

    /**
     * Does nothing until initPickView has built a picker.
     */
    public void setData(ArrayList<ProfessionEntity.ProfessionInfo> proInfo) {
        if (mPicker != null) {
            mPicker.setData(proInfo);
        }
    }

    /**
     * If reading or parsing throws, the stack trace is printed and getData is called on the fresh
     * entity made above instead of rethrowing.
     */
    private List<ChinaAddressEntity.ChinaAddressProvince> createData() {
        ChinaAddressEntity chinaAddressEntity = new ChinaAddressEntity();
        try {
            String data=FileUtils.getJson("china.json", mContext);
            chinaAddressEntity = GsonUtils.fromJson(data, ChinaAddressEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chinaAddressEntity.getData();
    }

    /**
     * Option node whose value is its id as text and whose children are its cities; City and County
     * below have the same shape one level down, and County has no children.
     */
    private class Province implements OptionDataSet {
        public int id;
        public String name;
        public List<PickViewUtils.City> citys;

        @Override
        public CharSequence getCharSequence() {
            return name;
        }

        @Override
        public String getValue() {
            return String.valueOf(id);
        }

        @Override
        public List<? extends OptionDataSet> getSubs() {
            return citys;
        }
    }

    private class City implements OptionDataSet {
        public int id;
        public String name;
        public List<PickViewUtils.County> counties;

        @Override
        public CharSequence getCharSequence() {
            return name;
        }

        @Override
        public String getValue() {
            return String.valueOf(id);
        }

        @Override
        public List<? extends OptionDataSet> getSubs() {
            return counties;
        }
    }

    private class County implements OptionDataSet {
        public int id;
        public String name;

        @Override
        public CharSequence getCharSequence() {
            return name;
        }

        @Override
        public String getValue() {
            return String.valueOf(id);
        }

        @Override
        public List<? extends OptionDataSet> getSubs() {
            return null;
        }
    }

}
