/*
 * Shows image items in a RecyclerView, one row per MediaItem, and lets the user open or delete
 * each one. The adapter and every holder share one ArrayList, so a deletion made from a holder's
 * dialog changes what getItemCount reports. Binding loads a thumbnail from the item's path with
 * Glide and replays an entry animation. The play button starts a new activity for the item's path
 * and then finishes the hosting activity. The action button asks for confirmation, then removes
 * the image from the MediaStore and from the list.
 */
package app.media.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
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
import mx.download.manager.View.Play_Imgs;

public class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, shared by reference with every holder created below; its size is the item
     * count.
     */
    public ArrayList<MediaItem> images;
    /**
     * Activity that the play button starts the viewer from and then finishes.
     */
    public Activity activity;
    /**
     * Used for Glide requests, the delete dialog, toasts and the content resolver.
     */
    public Context context;

    static {
        new o();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made by either side are
     * seen by the other.
     */
    public ImageListAdapter(Context context, ArrayList<MediaItem> images, Activity activity){
        this.images = images;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate
                        (R.layout.imgs_list_item, viewGroup ,  false);

        // Passing the adapter's list lets each holder look up and remove items by adapter
        // position.
        return new ImageViewHolder(itemView,context,images);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder imageViewHolder, int i) {
        ImageListAdapter.ImageViewHolder holder = (ImageListAdapter.ImageViewHolder) imageViewHolder;

        MediaItem image = images.get(i);

        // Glide loads only when the item has no thumbnail. The logo drawable shows while loading
        // and stays if the path fails to load. For items that already have a thumbnail, this
        // method loads nothing into the view.
        if (image.thumbnail == null) {
            Glide.with(context).load(image.path).placeholder(R.drawable.logo).error(R.drawable.logo)
                    .into(holder.thumbnail);
        }
        // Runs a 1200 ms bounce-in on the whole row at every bind, so rows scrolled back into view
        // animate again.
        YoYo.with(Techniques.BounceInDown).duration(1200).playOn(holder.itemRow);

        // Clips the thumbnail to its view outline so the image follows the outline's shape.
        holder.thumbnail.setClipToOutline(true);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Looks up the row's views once and wires the play and delete buttons. The listeners call
     * getAdapterPosition() at click time, so they act on the row's current position.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ArrayList<MediaItem> images = new ArrayList<>();
        public ImageView thumbnail, playButton,actionButton;
        public TextView durationText;
        public RelativeLayout itemRow;
        public ImageViewHolder(View view, Context context, ArrayList<MediaItem> imgens) {
            super(view);

            this.images = imgens;
            this.durationText = (TextView) view.findViewById(R.id.txtduration);
            this.playButton = (ImageView) view.findViewById(R.id.imag_play);
            this.thumbnail = (ImageView) view.findViewById(R.id.imgIcon);
            this.actionButton = (ImageView) view.findViewById(R.id.imagview_acao);
            this.itemRow = (RelativeLayout) view.findViewById(R.id.video_item_row);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = Play_Imgs.newIntent(context,images.get(getAdapterPosition()).path);
                    ImageListAdapter.ImageViewHolder.this.getOuter().activity.startActivity(intent);
                    // This activity is the adapter's field, the same one that just started the
                    // intent, so the list screen closes after the launch.
                    activity.finish();
                }
            });
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies only the path into a new item that the dialog listener captures, so
                    // the delete targets the row that was clicked when the dialog opened.
                    MediaItem image = new MediaItem();
                    image.path = images.get(getAdapterPosition()).path;
                    AlertDialog.Builder dialogo = new AlertDialog.Builder(ImageListAdapter.this.context);
                    dialogo.setTitle("Deletar")
                            .setIcon(R.drawable.ic_video)
                            .setMessage("Deseja excluir ?")
                            .setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // delete returns how many MediaStore rows have a _data column
                                    // equal to the path; any count above zero counts as success.
                                    boolean del = ImageListAdapter.this.context.getContentResolver()
                                            .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?",
                                                    new String[]{image.path}) > 0;
                                    // On success the item leaves the shared list and the adapter
                                    // is notified. When no row matched, only an error is logged
                                    // and the list stays as it is.
                                    if (del == true) {
                                        images.remove(getAdapterPosition());
                                        ImageViewHolder.this.getOuter().notifyItemRangeRemoved(getAdapterPosition(),1);
                                        Toast.makeText(ImageListAdapter.this.context,"Sucesso !!",Toast.LENGTH_LONG).show();
                                    } else {
                                        Log.e("TAG", " ERRO EXCLUIR");
                                    }

                                    // The dialog closes whether or not anything was deleted.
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
         * Gives the listeners the enclosing adapter, so they can reach its activity and its notify
         * methods.
         */
        final ImageListAdapter getOuter() {
            return ImageListAdapter.this;
        }
    }

}
