/*
 * Drives the home screen and the screens it opens through real views under Robolectric. The tests
 * create files on emulated external storage, tap views, type into dialogs and draw patterns with
 * synthetic touches, then check lists, toasts and started activities. The helpers advance the main
 * looper, because most UI work is posted, and waitFor also sleeps in real time so background loads
 * can finish. Calendar tests point resapi.url at a local ResServer.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import flc.ast.activity.LocalVideoActivity;
import flc.ast.activity.MovieDetailActivity;
import flc.ast.activity.MovieListActivity;
import flc.ast.activity.PlayLandscapeActivity;
import flc.ast.activity.PlayPrivateActivity;
import flc.ast.activity.VideoLibraryActivity;
import flc.ast.utils.GestureLockLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import jipn.guan.yshg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import resserver.ResServer;

import stark.common.basic.utils.StkPermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static ShadowApplication app() {
        // Returns the current Application's shadow, which grants permissions and exposes started
        // activities and popup windows.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Before
    public void device() {
        // Each test has a new Application; utilcode keeps the first one it met
        Utils.init(RuntimeEnvironment.getApplication());
        // Marks storage as mounted, so code that checks the storage state treats it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static HomeActivity home() {
        // setup runs create, start and resume. The idle that follows lets posted fragment
        // transactions and list layouts run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static void idle() {
        idle(20);
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the given span of virtual time, including delayed
        // ones. The default step is 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it returns the text of the latest
        // toast's message view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times, each round sleeping 20 ms of real time and idling 20 ms of looper
        // time, so the wait is about 5 s of real time. The final assert fails the test if the
        // condition never holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static <T extends Activity> T started(Class<T> cls) {
        // Takes the next queued start and asserts its target class. It then builds that activity
        // from the same intent, so the activity sees any extras.
        Intent intent = app().getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends View> T content(Activity activity) {
        // Returns the first child of the content frame, which is the view the activity passed to
        // setContentView. The cast is unchecked, so a wrong target type fails at the caller.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static View item(RecyclerView list, int position) {
        // Scrolling first makes sure the row is bound, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    static File video(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // Files are zero-filled to the given size, so a test controls the byte totals shown: 1024
        // + 2048 bytes read as 3.0KB.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    static Dialog enter(int field, String text, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A field id of 0 means clicking only, for dialogs that have no input.
        if (field != 0) {
            ((TextView) dialog.findViewById(field)).setText(text);
        }
        dialog.findViewById(button).performClick();
        idle();
        return dialog;
    }

    static void popup(int id) {
        // The anchored menus are reached by clicking an item in the latest popup window.
        app().getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }

    private final File myVideo = new File(Environment.getExternalStorageDirectory(), "myVideo");
    private HomeActivity home;
    /**
     * libraries and videos are lists on the play tab. grid is the calendar tab's resource list and
     * is set only by startCalendar.
     */
    private RecyclerView libraries;
    private RecyclerView videos;
    private RecyclerView grid;

    private void start() throws Exception {
        // Creates one library folder named Films and three files. notes.txt is not a video, so the
        // recent list is expected to hold only a.mp4 and b.mkv.
        new File(myVideo, "Films").mkdirs();
        video("DCIM/a.mp4", 1024);
        video("Movies/trip/b.mkv", 2048);
        video("Movies/notes.txt", 10);
        home = home();
        libraries = home.findViewById(R.id.rvVideoLibrary);
        videos = home.findViewById(R.id.rvVideo);
    }

    @Test
    public void permissionPromptAsksForIt() throws Exception {
        start();
        // Without the video permission, the recent list stays hidden and the prompt is shown.
        assertFalse(videos.isShown());
        home.findViewById(R.id.tvGetPermission).performClick();
        app().grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The permission request runs in the helper's own activity. Feeding it a result after the
        // grant lets the fragment go on to load videos.
        started(StkPermissionHelper.PermissionActivity.class).onRequestPermissionsResult(0, null, null);
        waitFor(() -> videos.isShown());
    }

    @Test
    public void recentVideosWithCountAndSizePlayOnTapAllVideos() throws Exception {
        app().grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        start();
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        // 1024 + 2048 = 3072 bytes, shown with one decimal as 3.0KB.
        assertEquals("2 videos, 3.0KB", ((TextView) home.findViewById(R.id.tvVideoNum)).getText().toString());
        item(videos, 0).performClick();
        VideoView videoView = content(started(PlayLandscapeActivity.class));
        assertTrue(shadowOf(videoView).getVideoPath().endsWith("/" + name(videos, 0)));
        // Robolectric then grants all-files access
        ShadowEnvironment.addExternalDir("storage");
        home.findViewById(R.id.tvAllVideo).performClick();
        RecyclerView list = content(started(LocalVideoActivity.class));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void gridShowsLibrariesOpensAndAddsThem() throws Exception {
        start();
        // Row 0 is the private library and the last row is the add entry. Folder names fill the
        // rows between them.
        assertEquals("Private library", name(libraries, 0));
        assertEquals("Films", name(libraries, 1));
        assertEquals("Add", name(libraries, 2));
        video("myVideo/Films/a.mp4", 1);
        item(libraries, 1).performClick();
        VideoLibraryActivity films = started(VideoLibraryActivity.class);
        assertEquals("Films", films.getTitle());
        RecyclerView list = content(films);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        item(libraries, 2).performClick();
        // An empty name keeps the add dialog open and shows a toast, and a duplicate name also
        // shows a toast.
        assertTrue(enter(R.id.etDialogAddVideoLibraryText, "", R.id.tvDialogAddVideoLibraryConfirm).isShowing());
        assertEquals("Enter a library name", toast());
        enter(R.id.etDialogAddVideoLibraryText, "Films", R.id.tvDialogAddVideoLibraryConfirm);
        assertEquals("This library exists", toast());
        item(libraries, 2).performClick();
        enter(R.id.etDialogAddVideoLibraryText, "Shows", R.id.tvDialogAddVideoLibraryConfirm);
        // Private, Films, Shows and Add make four rows.
        assertEquals(4, libraries.getAdapter().getItemCount());
    }

    @Test
    public void renameThenDeleteLibrary() throws Exception {
        start();
        // The edit icon on a folder row opens the anchored rename/delete popup.
        item(libraries, 1).findViewById(R.id.ivVideoLibraryItemEdit).performClick();
        popup(R.id.tvEditRename);
        enter(R.id.etDialogRenameText, "Movies", R.id.tvDialogRenameConfirm);
        assertTrue(new File(myVideo, "Movies").isDirectory());
        item(libraries, 1).findViewById(R.id.ivVideoLibraryItemEdit).performClick();
        popup(R.id.tvEditDelete);
        enter(0, null, R.id.tvDialogDeleteConfirm);
        // Deleting completes later, so the test advances looper time before polling for the toast.
        idle(1000);
        waitFor(() -> "Deleted".equals(toast()));
        assertEquals(0, myVideo.list().length);
        // The delete flow ends by starting HomeActivity, and started asserts that it did.
        started(HomeActivity.class);
    }

    // through dots numbered row by row
    private static void draw(int... dots) {
        GestureLockLayout lock = ShadowDialog.getLatestDialog().findViewById(R.id.gestureLockLayout);
        idle();
        // Assumes 3 dots per row, which is the view's default dotCount.
        float cell = lock.getWidth() / 3f;
        // Sends dots.length + 1 events: DOWN on the first dot, MOVE on each later dot, then UP on
        // the last dot again. For example, 0, 4, 8 gives DOWN(0), MOVE(4), MOVE(8), UP(8).
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event hits a dot's centre. For example, dot 5 with a 100 px cell lands at (250,
            // 150).
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (dot % 3 + 0.5f) * cell, (dot / 3 + 0.5f) * cell, 0));
        }
        idle();
    }

    // sets the pattern, then the answer Heat
    private void setPattern(int... dots) {
        item(libraries, 0).performClick();
        draw(dots);
        draw(dots);
        // The answer dialog closing shows that the pattern and the answer were both accepted.
        assertFalse(enter(R.id.etAnswer, "Heat", R.id.tvAnswerConfirm).isShowing());
    }

    /**
     * Draws a wrong pattern and asserts that nothing starts, waits for the grid to clear, then
     * draws the right one.
     */
    private void open(int[] wrong, int... dots) {
        item(libraries, 0).performClick();
        draw(wrong);
        assertNull(app().getNextStartedActivity());
        idle(500);
        draw(dots);
        started(PlayPrivateActivity.class);
    }

    @Test
    public void setThePatternTwiceThenOpenWithIt() throws Exception {
        start();
        item(libraries, 0).performClick();
        // too short, then two that differ
        draw(0, 1);
        draw(0, 1, 2);
        // The first valid drawing is only stored, so no toast appears yet.
        assertNull(toast());
        draw(0, 1, 5);
        assertEquals("Patterns differ", toast());
        // the grid and the first drawing clear
        idle(500);
        setPattern(0, 4, 8);
        open(new int[]{0, 1, 2}, 0, 4, 8);
    }

    @Test
    public void forgotPatternOpensWithTheAnswer() throws Exception {
        start();
        setPattern(0, 4, 8);
        // Cold is refused with a toast, and Heat then opens the private library.
        for (String answer : new String[]{"Cold", "Heat"}) {
            item(libraries, 0).performClick();
            enter(0, null, R.id.tvPasswordForget);
            enter(R.id.etAnswer, answer, R.id.tvAnswerConfirm);
        }
        assertEquals("Wrong answer", toast());
        started(PlayPrivateActivity.class);
    }

    @Test
    public void changePatternReplacesTheOld() throws Exception {
        start();
        setPattern(0, 4, 8);
        // On the private row, the edit icon offers only the change-pattern action.
        item(libraries, 0).findViewById(R.id.ivVideoLibraryItemEdit).performClick();
        popup(R.id.tvChangePassword);
        draw(2, 4, 6);
        draw(2, 4, 6);
        enter(R.id.etAnswer, "Heat", R.id.tvAnswerConfirm);
        open(new int[]{0, 4, 8}, 2, 4, 6);
    }

    private static void menu(RecyclerView list, int id) throws Exception {
        // Waits for the single video to load before long-pressing it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performLongClick();
        popup(id);
    }

    @Test
    public void videoMenuInformsSharesRenamesMovesDeletes() throws Exception {
        video("myVideo/Films/a.mp4", 2048);
        // Set before launch, because the activity reads its folder from this static field.
        VideoLibraryActivity.videoLibraryName = "Films";
        RecyclerView list = content(Robolectric.setupActivity(VideoLibraryActivity.class));
        menu(list, R.id.tvInfo);
        TextView info = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        // 2048 bytes display as 2.0KB.
        assertTrue(info.getText().toString().startsWith("Name: a.mp4\nSize: 2.0KB"));
        menu(list, R.id.tvShare);
        Intent send = app().getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Before the rename, the shared URI ends with the file's path under storage.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/myVideo/Films/a.mp4"));
        menu(list, R.id.tvRename);
        enter(R.id.etDialogRenameText, "c.mp4", R.id.tvDialogRenameConfirm);
        waitFor(() -> name(list, 0).equals("c.mp4"));
        menu(list, R.id.tvFolder);
        // the private library, after Films
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        RecyclerView privacy = content(Robolectric.setupActivity(PlayPrivateActivity.class));
        menu(privacy, R.id.tvDelete);
        // After the move, the private library holds the file, and deleting it empties that list.
        waitFor(() -> privacy.getAdapter().getItemCount() == 0);
    }

    private void startCalendar() throws Exception {
        // Starts ResServer with 0 and points resapi.url at the port it reports.
        System.setProperty("resapi.url", "http://127.0.0.1:" + ResServer.start(0).getAddress().getPort());
        home = home();
        home.findViewById(R.id.tvTabCalendar).performClick();
        idle();
        grid = home.findViewById(R.id.rvCalendar);
        // The first page fills the grid with 10 resources.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
    }

    private void pull(int dy) {
        View refreshLayout = home.findViewById(R.id.refreshLayout);
        // Sends eleven events 20 ms apart, moving dy px per step, so dy -100 ends 1000 px above
        // the start. A negative dy pulls up to load more, and a positive dy pulls down to refresh.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, action, 100, 500 + dy * step, 0));
            idle();
        }
        // Leaves time for the refresh layout to settle and for the request to return.
        idle(1000);
    }

    private void addList(String name) {
        home.findViewById(R.id.ivAdd).performClick();
        enter(R.id.etDialogAddMovieListText, name, R.id.tvDialogAddMovieListConfirm);
    }

    @Test
    public void weekFromMondayWithTodaySelected() throws Exception {
        startCalendar();
        RecyclerView week = home.findViewById(R.id.rvWeek);
        assertFalse(home.findViewById(R.id.rvVideoLibrary).isShown());
        Calendar now = Calendar.getInstance();
        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first index: Monday 2 gives (2+5)%7
        // = 0, and Sunday 1 gives 6.
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(7, week.getAdapter().getItemCount());
        assertEquals("Mon", name(week, 0).substring(0, 3));
        // Each row ends with a line break followed by the two-digit day of the month, such as 05.
        assertTrue(name(week, today).endsWith(String.format("\n%02d", now.get(Calendar.DAY_OF_MONTH))));
        assertTrue(item(week, today).isSelected());
        // Tapping another day moves the single selection to it.
        item(week, (today + 1) % 7).performClick();
        assertTrue(item(week, (today + 1) % 7).isSelected());
        assertFalse(item(week, today).isSelected());
    }

    @Test
    public void pullUpAppendsTheNextPagePullDownReplacesFailureKeeps() throws Exception {
        startCalendar();
        // Binding the last row puts the grid at its end, so the upward pull loads more.
        item(grid, 9);
        pull(-100);
        // The next page adds 2 items: 10 + 2 = 12.
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals("Last Reel", name(grid, 11));
        item(grid, 0);
        pull(100);
        // Pulling down reloads page one, so 12 items become 10.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // a failed request (port 1) keeps the grid
        System.setProperty("resapi.url", "http://127.0.0.1:1");
        item(grid, 9);
        pull(-100);
        // Allows real time for the failing connection, then idles the looper so its callbacks run.
        Thread.sleep(500);
        idle();
        assertEquals(10, grid.getAdapter().getItemCount());
    }


    @Test
    public void resourceDetailNewMovieListFirstAndOpen() throws Exception {
        startCalendar();
        item(grid, 0).performClick();
        MovieDetailActivity detail = started(MovieDetailActivity.class);
        assertEquals("Night Train", detail.getTitle());
        assertEquals("The last train home.", ((TextView) content(detail)).getText().toString());
        // An empty list name shows a toast, and Cancel then closes the dialog.
        addList("");
        assertEquals("Enter a list name", toast());
        assertFalse(enter(0, null, R.id.tvDialogAddMovieListCancel).isShowing());
        addList("Old");
        addList("Weekend");
        RecyclerView lists = home.findViewById(R.id.rvMovieList);
        // The newest list is listed first, ahead of Old.
        assertEquals("Weekend", name(lists, 0));
        item(lists, 0).performClick();
        assertEquals("Weekend", started(MovieListActivity.class).getTitle());
    }
}
