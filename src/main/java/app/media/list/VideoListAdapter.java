/*
 * Lists videos in a RecyclerView with a thumbnail and a duration per row, and lets the user play
 * or delete each one. Binding reads from the adapter's list, and each holder keeps that same list.
 * The play button passes the clicked video's path to Play.newIntent, starts the result and
 * finishes the hosting activity. The action button shows a confirmation dialog. Its positive
 * button deletes the matching MediaStore video row and, on success, removes the item from the
 * shared list and notifies the adapter.
 */
package app.media.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.media.gallery.model.MediaItem;

import com.bumptech.glide.Glide;
import c.e.b.b.t0.o;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import mx.download.manager.R;
import mx.download.manager.View.Play;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list whose size getItemCount returns; rows are bound by index into it.
     */
    public ArrayList<MediaItem> videos;
    /**
     * Activity that starts the player and is finished right after.
     */
    public Activity activity;
    /**
     * Context for Glide, the confirmation dialog, toasts and the content resolver.
     */
    public Context context;

    static {
        new o();
    }

    /**
     * Stores the three references as given; the list is not copied.
     */
    public VideoListAdapter(Context context, ArrayList<MediaItem> videos, Activity activity){
        this.videos = videos;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate
                        (R.layout.video_list_item, viewGroup ,  false);

       // Holders get the adapter's own list, not a copy, so deleting through a holder changes what
       // getItemCount() reports.
       return new VideoViewHolder(itemView,context,videos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder videoViewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) videoViewHolder;

        MediaItem video = videos.get(i);

        // Glide loads only when the item has no thumbnail yet, with the logo drawable used both
        // while loading and when loading fails. Nothing is loaded here for items that already
        // carry a thumbnail.
        if (video.thumbnail == null) {
            Glide.with(context).load(video.path).placeholder(R.drawable.logo).error(R.drawable.logo)
                    .into(holder.thumbnail);
        }
        // The 1200 ms bounce-in replays every time the row is bound, including when it is recycled
        // for scrolling.
        YoYo.with(Techniques.BounceInDown).duration(1200).playOn(holder.itemRow);

        // String concatenation shows the duration exactly as stored, without time formatting; a
        // value of 5000 would appear as "5000".
        holder.durationText.setText(""+video.duration);
        // Clips the thumbnail to its outline, so its shape follows the view's outline.
        holder.thumbnail.setClipToOutline(true);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Finds the row's views once and attaches click listeners that resolve the item through
     * getAdapterPosition() when clicked, not when bound.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ArrayList<MediaItem> videos = new ArrayList<>();
        public ImageView thumbnail, playButton,actionButton;
        public TextView durationText;
        public RelativeLayout itemRow;
        public VideoViewHolder(View view, Context context, ArrayList<MediaItem> videos) {
            super(view);

            this.videos = videos;
            this.durationText = (TextView) view.findViewById(R.id.txtduration);
            this.playButton = (ImageView) view.findViewById(R.id.imag_play);
            this.thumbnail = (ImageView) view.findViewById(R.id.imgIcon);
            this.actionButton = (ImageView) view.findViewById(R.id.imagview_acao);
            this.itemRow = (RelativeLayout) view.findViewById(R.id.video_item_row);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the clicked video's path with the fixed arguments 1L and "sem" to
                    // Play.newIntent.
                    Intent intent = Play.newIntent(context,videos.get(getAdapterPosition()).path,1L,"sem");
                    VideoViewHolder.this.getOuter().activity.startActivity(intent);
                    // Refers to the adapter's activity field, so the same activity that launched
                    // the player is finished.
                    activity.finish();
                }
            });
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the path is copied into a new item that the dialog's listener captures,
                    // so the later delete uses the path of the row clicked when the dialog opened.
                    MediaItem video = new MediaItem();
                    video.path = videos.get(getAdapterPosition()).path;
                    AlertDialog.Builder dialogo = new AlertDialog.Builder(VideoListAdapter.this.context);
                    dialogo.setTitle("Deletar")
                            .setIcon(R.drawable.ic_video)
                            .setMessage("Deseja excluir o v\u00eddeo selecionado ?")
                            .setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Deletes the video rows whose _data column matches the path;
                                    // a returned count above zero is taken as success.
                                    boolean del = VideoListAdapter.this.context.getContentResolver()
                                            .delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?",
                                                    new String[]{video.path}) > 0;
                                    // When no row matched, the list and the adapter are left
                                    // unchanged and no message is shown.
                                    if (del == true) {
                                       videos.remove(getAdapterPosition());
                                       // Uses getAdapterPosition() again after the removal; the item is
                                       // signalled one row long.
                                       VideoViewHolder.this.getOuter().notifyItemRangeRemoved(getAdapterPosition(),1);
                                       Toast.makeText(VideoListAdapter.this.context,"Sucesso !!",Toast.LENGTH_LONG).show();
                                    }

                                    // Closes the dialog after either outcome.
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogo.create().show();
                }
            });
        }

        /**
         * Exposes the enclosing adapter to the listeners for its activity and for change
         * notification.
         */
        final VideoListAdapter getOuter() {
            return VideoListAdapter.this;
        }
    }

}
