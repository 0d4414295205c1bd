/*
 * Renders each tab's home screen to a PNG under target, with resource requests served locally. It
 * prepares the device through HomeActivityTest, captures the first tab, then opens the calendar
 * tab and waits until its list has items before the second capture.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import jipn.guan.yshg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import resserver.ResServer;

/** The start: each tab's screen as target/play.png and target/calendar.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server choose a free port. The property must be set before the home
        // screen loads so that StkResApi sends its requests to this server.
        System.setProperty("resapi.url", "http://127.0.0.1:" + ResServer.start(0).getAddress().getPort());
        new HomeActivityTest().device();
        HomeActivity home = HomeActivityTest.home();
        png(home, "play");
        home.findViewById(R.id.tvTabCalendar).performClick();
        HomeActivityTest.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvCalendar)).getAdapter().getItemCount() > 0);
        png(home, "calendar");
    }

    private static void png(HomeActivity home, String name) throws Exception {
        HomeActivityTest.idle(1000);
        View decor = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the idle wait just before lets
        // pending layout and loading settle first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
