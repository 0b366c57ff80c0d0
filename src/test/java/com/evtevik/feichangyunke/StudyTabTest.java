package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.StudyHelp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The study tab: its excellent courses follow the school chosen in the spinner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class StudyTabTest {
    @Test
    public void anotherSchoolReloadsItsCourses() {
        MainActivity main = StudyHelp.studyTab();
        RecyclerView rv2 = StudyHelp.studyView(main).findViewById(R.id.rv_2);
        Backend.until(() -> row(rv2, "函数图像入门") != null);
        assertNull(row(rv2, "电路基础"));
        AppCompatSpinner sp = StudyHelp.studyView(main).findViewById(R.id.sp_school);
        Backend.until(() -> sp.getAdapter() != null && sp.getAdapter().getCount() == 2);
        sp.setSelection(1);
        Backend.until(() -> row(rv2, "电路基础") != null);
        assertNull(row(rv2, "函数图像入门"));
        assertEquals("2", FileUtil.getString(main, "ids"));
        assertEquals("云课第二中学", FileUtil.getString(main, "schoolname"));
    }
}
