/*
 * Lists the device's videos and images in two vertical lists. onCreate queries the media store's
 * video table for path and duration and its image table for path only, turns each cursor row into
 * a MediaItem, and binds each list to its adapter through show. Both queries run on the main
 * thread before the lists appear.
 */
package mx.download.manager.View;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.model.MediaItem;
import app.media.list.ImageListAdapter;
import app.media.list.VideoListAdapter;

import java.util.ArrayList;

import mx.download.manager.R;

/** The start screen: the device's videos, then its images, from the media store. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<MediaItem> videos = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", "duration");
        ArrayList<MediaItem> images = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data");
        show(R.id.video_list, new VideoListAdapter(this, videos, this));
        show(R.id.image_list, new ImageListAdapter(this, images, this));
    }

    private ArrayList<MediaItem> query(Uri uri, String... columns) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor. A null cursor is skipped both by the loop and by
        // the close, so the list comes back empty.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(0);
                // Values are read in projection order, so index 1 is duration only in the video
                // query, and image items keep duration 0.
                if (columns.length > 1) {
                    item.duration = cursor.getLong(1);
                }
                items.add(item);
            }
        }
        return items;
    }

    private void show(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
