/*
 * Shows an image full screen. newIntent puts the path in the intent, and onCreate decodes that
 * file into an ImageView that is the whole content.
 */
package mx.download.manager.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the image at the path it is started with. */
public class Play_Imgs extends Activity {
    public static final String EXTRA_PATH = "path";

    public static Intent newIntent(Context context, String path) {
        return new Intent(context, Play_Imgs.class).putExtra(EXTRA_PATH, path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        // decodeFile returns null when the file is missing or unreadable, which leaves the view
        // empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH)));
    }
}
