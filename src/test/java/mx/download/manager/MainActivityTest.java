/*
 * Drives MainActivity over the media store that StartApp fills with video0 (65000), video1 (4000),
 * a red image0 and a green image1, and checks the lists, the two viewers and deletion. Each test
 * starts a fresh activity and reaches rows through the lists' view holders. Effects are checked on
 * the holder's list, the store's row count, the file, and the dialog, toast or log that
 * Robolectric records.
 */
package mx.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.list.ImageListAdapter;
import app.media.list.VideoListAdapter;

import java.io.File;

import mx.download.manager.View.MainActivity;
import mx.download.manager.View.Play;
import mx.download.manager.View.Play_Imgs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lists, play, view and delete, through the launcher activity over the media store stand-in
 * (see StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = StartApp.start();
    }

    /**
     * Returns null when that position has no laid-out view holder.
     */
    private RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Asks the store itself rather than the adapter, so the count shows whether the row left the
     * media store.
     */
    private int storeCount(Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Opens the row's delete dialog and presses one of its buttons. */
    private AlertDialog delete(ImageView actionButton, int button) {
        actionButton.performClick();
        // The latest dialog is the one the click just opened, since each call clicks first.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs what the button click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void listsVideosWithDurationAndImages() {
        VideoListAdapter.VideoViewHolder video = (VideoListAdapter.VideoViewHolder) row(R.id.video_list, 1);
        assertEquals(2, video.videos.size());
        assertTrue(video.videos.get(1).path.endsWith("video1.mp4"));
        // Row 1 is video1, whose duration StartApp set to 4000, and the text shows that number as
        // is.
        assertEquals("4000", video.durationText.getText().toString());
        assertNotNull(video.thumbnail.getDrawable());
        ImageListAdapter.ImageViewHolder image = (ImageListAdapter.ImageViewHolder) row(R.id.image_list, 0);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.image_list)).getAdapter().getItemCount());
        assertTrue(image.images.get(0).path.endsWith("image0.png"));
    }

    @Test
    public void playButtonsOpenTheViewersOnTheRowsPath() {
        VideoListAdapter.VideoViewHolder video = (VideoListAdapter.VideoViewHolder) row(R.id.video_list, 0);
        video.playButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Play.class.getName(), intent.getComponent().getClassName());
        // The play button also finishes the list activity.
        assertTrue(activity.isFinishing());
        // Robolectric only records the started intent, so the viewer is built from it by hand.
        Play play = Robolectric.buildActivity(Play.class, intent).setup().get();
        ViewGroup content = play.findViewById(android.R.id.content);
        assertEquals(video.videos.get(0).path, shadowOf((VideoView) content.getChildAt(0)).getVideoPath());

        ImageListAdapter.ImageViewHolder image = (ImageListAdapter.ImageViewHolder) row(R.id.image_list, 0);
        image.playButton.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Play_Imgs.class.getName(), intent.getComponent().getClassName());
        Play_Imgs viewer = Robolectric.buildActivity(Play_Imgs.class, intent).setup().get();
        content = viewer.findViewById(android.R.id.content);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable();
        // image0 was filled red, so a red corner shows that the decoded file is the row's own.
        assertEquals(Color.RED, shown.getBitmap().getPixel(0, 0));
    }

    @Test
    public void deletingAVideoAsksThenRemovesRowAndStoreEntry() {
        VideoListAdapter.VideoViewHolder video = (VideoListAdapter.VideoViewHolder) row(R.id.video_list, 0);
        File file = new File(video.videos.get(0).path);
        // Cancel closes the dialog and keeps both the row and the store entry.
        AlertDialog dialog = delete(video.actionButton, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Deseja excluir o v\u00eddeo selecionado ?", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertEquals(2, video.videos.size());
        assertEquals(2, storeCount(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        delete(video.actionButton, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, video.videos.size());
        // The remaining item is video1, so the clicked row's item, not another, was removed.
        assertTrue(video.videos.get(0).path.endsWith("video1.mp4"));
        assertEquals(1, storeCount(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        // The file goes with the store row, because the test's provider deletes it on a match.
        assertFalse(file.exists());
        assertEquals("Sucesso !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAnImageRemovesItOrLogsWhenNothingWasDeleted() {
        ImageListAdapter.ImageViewHolder image = (ImageListAdapter.ImageViewHolder) row(R.id.image_list, 1);
        delete(image.actionButton, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, image.images.size());
        assertEquals(1, storeCount(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

        image = (ImageListAdapter.ImageViewHolder) row(R.id.image_list, 0);
        // Removing the entry behind the adapter's back makes its own delete match no row.
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?",
                new String[]{image.images.get(0).path});
        delete(image.actionButton, AlertDialog.BUTTON_POSITIVE);
        // With no store row deleted, the item stays in the list and the delete path logs " ERRO
        // EXCLUIR" under tag TAG.
        assertEquals(1, image.images.size());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals(" ERRO EXCLUIR")));
    }
}
