/*
 * A Robolectric test on a tall screen checks that the excellent-course list belongs to the first
 * school, then picks the spinner's second school. It expects the list to swap to that school's
 * course and the choice to be stored as ids and schoolname through FileUtil.
 */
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

/** The study tab: bought and recommended series courses; its excellent courses follow the school chosen in the spinner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class StudyTabTest {
    @Test
    public void anotherSchoolReloadsItsCourses() {
        MainActivity main = StudyHelp.studyTab();
        RecyclerView rv2 = CourseSteps.study(main).findViewById(R.id.rv_2);
        Backend.until(() -> row(rv2, "一元一次方程的解法") != null);
        // Asserting absence first proves that the later row comes from the reload, not from a list
        // that held both schools all along.
        assertNull(row(rv2, "平面直角坐标系"));
        // The bought and the recommended series courses (shop area).
        RecyclerView learn = CourseSteps.study(main).findViewById(R.id.rvLearnList);
        RecyclerView recommended = CourseSteps.study(main).findViewById(R.id.rvHomePageList);
        Backend.until(() -> StudyHelp.count(learn) > 0 && StudyHelp.count(recommended) > 0);
        AppCompatSpinner sp = CourseSteps.study(main).findViewById(R.id.sp_school);
        // Index 1 used below exists only once both schools are in the adapter, hence the check for
        // exactly 2.
        Backend.until(() -> sp.getAdapter() != null && sp.getAdapter().getCount() == 2);
        sp.setSelection(1);
        Backend.until(() -> row(rv2, "平面直角坐标系") != null);
        assertNull(row(rv2, "一元一次方程的解法"));
        assertEquals("2", FileUtil.getString(main, "ids"));
        assertEquals("云课第二中学", FileUtil.getString(main, "schoolname"));
    }
}
