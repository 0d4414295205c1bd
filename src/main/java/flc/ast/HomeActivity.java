/*
 * Hosts the play and calendar screens as two fragments stacked in one container. Both are added
 * once in onCreate and are never replaced. Each tab tap marks one tab label as selected, shows
 * that tab's fragment and hides the other, so each fragment keeps its state across switches.
 */
package flc.ast;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.PlayFragment;

import jipn.guan.yshg.R;

public class HomeActivity extends Activity implements View.OnClickListener {

    private final Fragment playFragment = new PlayFragment();
    private final Fragment calendarFragment = new CalendarFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        findViewById(R.id.tvTabPlay).setOnClickListener(this);
        findViewById(R.id.tvTabCalendar).setOnClickListener(this);
        // Both fragments must already be in the container, because the later show and hide
        // transactions only toggle fragments that were added.
        getFragmentManager().beginTransaction().add(R.id.container, playFragment).add(R.id.container, calendarFragment).commit();
        // Going through onClick selects the play tab and hides the calendar fragment, which the
        // add alone leaves visible.
        onClick(findViewById(R.id.tvTabPlay));
    }

    @Override
    public void onClick(View v) {
        // Any view other than the play tab counts as the calendar tab.
        boolean play = v.getId() == R.id.tvTabPlay;
        findViewById(R.id.tvTabPlay).setSelected(play);
        findViewById(R.id.tvTabCalendar).setSelected(!play);
        getFragmentManager().beginTransaction().show(play ? playFragment : calendarFragment)
                .hide(play ? calendarFragment : playFragment).commit();
    }
}
