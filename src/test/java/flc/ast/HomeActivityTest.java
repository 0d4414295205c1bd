package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jipn.guan.yshg.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnPlayThenShowsCalendar() {
        HomeActivity home = TestSupport.home();
        RecyclerView libraries = home.findViewById(R.id.rvVideoLibrary);
        assertTrue(libraries.isShown());
        assertEquals(2, libraries.getAdapter().getItemCount());
        assertEquals("Private library", TestSupport.name(libraries, 0));
        assertEquals("Add", TestSupport.name(libraries, 1));

        home.findViewById(R.id.tvTabCalendar).performClick();
        TestSupport.idle();
        assertFalse(libraries.isShown());
        RecyclerView week = home.findViewById(R.id.rvWeek);
        assertTrue(week.isShown());
        assertEquals(7, week.getAdapter().getItemCount());
    }
}
