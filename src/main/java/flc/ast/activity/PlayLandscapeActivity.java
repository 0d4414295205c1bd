/*
 * Plays the file named by the static videoPath in a VideoView that fills the content area,
 * starting at once. The path must be set before launch.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class PlayLandscapeActivity extends Activity {

    public static String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }
}
