package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.time.Duration;

import jipn.guan.yshg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import resserver.ResServer;

/**
 * The start, with Robolectric as Android's host (mvn -B test -Dtest=Start): the resource server
 * replacement and HomeActivity; each tab's screen goes to target/play.png and target/calendar.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty("resapi.url", "http://127.0.0.1:" + ResServer.start(0).getAddress().getPort());
        HomeActivity home = TestSupport.home();
        png(home, "target/play.png");
        home.findViewById(R.id.tvTabCalendar).performClick();
        TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvCalendar)).getAdapter().getItemCount() > 0);
        png(home, "target/calendar.png");
    }

    private static void png(HomeActivity home, String file) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
