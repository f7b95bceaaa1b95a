package mx.download.manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.list.ImageListAdapter;
import app.media.list.VideoListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import mediastore.MediaStoreProvider;
import mx.download.manager.View.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: the launcher activity under Robolectric, over a media store
 * stand-in holding two videos and two images made here. Prints each row that the lists show and
 * writes a screenshot to target/screenshot.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Registers the media store stand-in with two videos and two images, and starts the app. */
    public static MainActivity start() throws Exception {
        // Registers MediaStoreProvider under the authority "media", which the MediaStore
        // EXTERNAL_CONTENT_URIs use, so the app's queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A new temp directory per call, so files deleted by one test do not affect the next.
        File dir = Files.createTempDirectory("media").toFile();
        // Durations are in milliseconds: video0 is 65000 and video1 is 4000. image0 is red and
        // image1 is green, as MainActivityTest checks.
        long[] durations = {65000, 4000};
        int[] colours = {Color.RED, Color.GREEN};
        for (int i = 0; i < 2; i++) {
            File video = new File(dir, "video" + i + ".mp4");
            // Four bytes and no playable video; the tests only need the file to exist.
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
            ContentValues row = new ContentValues();
            row.put("_data", video.getPath());
            row.put("duration", durations[i]);
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

            File image = new File(dir, "image" + i + ".png");
            // A 40x30 bitmap filled with one colour, so any pixel shows which image was decoded.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            row = new ContentValues();
            row.put("_data", image.getPath());
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        // Robolectric's native runtime sets up its JNI class references on the first decode from
        // a file descriptor, with the JNI env of the thread that loaded it: done first from
        // Glide's worker threads, that aborts or hangs the JVM. So one decode is done here.
        try (FileInputStream in = new FileInputStream(new File(dir, "image0.png"))) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the lists have laid out their rows before callers read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = start();
        RecyclerView videos = activity.findViewById(R.id.video_list);
        // getChildCount counts only attached row views, not adapter items.
        for (int i = 0; i < videos.getChildCount(); i++) {
            VideoListAdapter.VideoViewHolder row =
                    (VideoListAdapter.VideoViewHolder) videos.getChildViewHolder(videos.getChildAt(i));
            System.out.println("video " + row.videos.get(row.getAdapterPosition()).path + "  "
                    + row.durationText.getText());
        }
        RecyclerView images = activity.findViewById(R.id.image_list);
        for (int i = 0; i < images.getChildCount(); i++) {
            ImageListAdapter.ImageViewHolder row =
                    (ImageListAdapter.ImageViewHolder) images.getChildViewHolder(images.getChildAt(i));
            System.out.println("image " + row.images.get(row.getAdapterPosition()).path);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // A relative path, so target/ must already exist in the working directory, as it does
        // under Maven.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
