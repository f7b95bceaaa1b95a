/*
 * Opens a video full screen. newIntent packs the path, a number and a text as extras, and onCreate
 * makes a VideoView the whole content and plays that path.
 */
package mx.download.manager.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

/** Plays the video at the path it is started with. */
public class Play extends Activity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_TEXT = "text";

    public static Intent newIntent(Context context, String path, long number, String text) {
        return new Intent(context, Play.class)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_NUMBER, number)
                .putExtra(EXTRA_TEXT, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        // Calling start before the file is prepared is allowed, because VideoView keeps the
        // request and starts once preparation ends.
        video.start();
    }
}
