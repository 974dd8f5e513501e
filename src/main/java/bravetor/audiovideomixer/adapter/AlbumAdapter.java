/*
 * Shows a list of albums, each row with a round cover image, a name, a video count and a border
 * that marks whether the album is selected. The RecyclerView callbacks hand off to
 * createViewHolder and bindAlbum, and both read from the shared albums list. A tap on a row passes
 * the album and its index to the OnAlbumClickListener given to the constructor. selectItem and
 * setAlbums change that list and then call c().
 */
package bravetor.audiovideomixer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.model.AlbumModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.a_2 {

    Context context;
    ArrayList<AlbumModel> albums = new ArrayList<>();
    public List<String> paths = new ArrayList<>();
    OnAlbumClickListener listener;

    public AlbumAdapter(Context context, ArrayList<AlbumModel> albums, OnAlbumClickListener listener) {

        this.context = context;
        // The caller's list is stored without copying, so the caller and this adapter see the same
        // entries and the same selection flags.
        this.albums = albums;
        this.listener = listener;

    }

    @Override
    public int a() {
        // Returns the number of albums, which is the number of rows.
        return albums.size();
    }


    @Override
    public RecyclerView.x a(ViewGroup parent, int viewType) {

        return createViewHolder(parent, viewType);
    }

    @Override
    public void a(RecyclerView.x holder, int position) {
        bindAlbum((AlbumViewHolder) holder, position);

    }


    public void bindAlbum(final AlbumViewHolder holder, final int position) {

        // BitmapFactory.decodeFile returns null when the cover file is missing or can't be
        // decoded, and in that case the directory icon is used instead.
        File imgFile = new File(albums.get(position).getCoverPath());

        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

        if (myBitmap != null) {

            holder.thumbnail.setImageBitmap(myBitmap);

        } else {

            holder.thumbnail.setImageResource(R.drawable.ic_directory);
        }

        holder.titleView.setText(albums.get(position).getName());

        // The count is joined to a fixed word, so a count of 3 shows "3 Video".
        holder.countView.setText(albums.get(position).getVideoCount() + " Video");

        holder.itemLayout.setTag(albums.get(position));

        // Both branches set a background, so a reused holder never keeps the border left by an
        // album it showed earlier.
        if(albums.get(position).isSelected()){

            holder.containerLayout.setBackground(context.getResources().getDrawable(R.drawable.stroke));

        }else{

            holder.containerLayout.setBackground(context.getResources().getDrawable(R.drawable.stroke_normal));

        }

    }


    public void setAlbums(List<AlbumModel> albumModels) {

        // Copies the given entries into a new list, so later changes to the caller's list don't
        // reach this adapter. This also ends the sharing set up by the constructor.
        albums = new ArrayList<>();
        albums.addAll(albumModels);

        c();

    }


    public AlbumViewHolder createViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);

        return new AlbumViewHolder(view);
    }


    public class AlbumViewHolder extends RecyclerView.x {

        LinearLayout itemLayout, containerLayout;

        CircleImageView thumbnail;

        TextView titleView, countView;


        public AlbumViewHolder(View itemView) {
            super(itemView);


            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemOfAlbum);
            thumbnail = (CircleImageView) itemView.findViewById(R.id.gcImageViewService);
            titleView = (TextView) itemView.findViewById(R.id.gcTextViewServiceTitle);

            // Marking the text selected lets long titles scroll if the layout uses marquee
            // ellipsizing.
            titleView.setSelected(true);

            countView = (TextView) itemView.findViewById(R.id.gcTextCounter);
            countView.setSelected(true);

            containerLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The index comes from e() when the click happens. The holder is built once
                    // and reused for many rows, so nothing about a particular row is captured
                    // here.
                    listener.onItemClick(albums.get(e()), e());

                }
            });
        }

    }


    public interface OnAlbumClickListener{

        public void onItemClick(AlbumModel item, int position);

    }

    /**
     * Clears every flag before setting one, so at most one album is selected afterwards. For
     * example, with three albums, selectItem(1) leaves the flags false, true, false. A position
     * outside the list makes get throw IndexOutOfBoundsException after the flags are already
     * cleared.
     */
    public void selectItem(int position){

        for(int i=0; i<albums.size(); i++){

            albums.get(i).setSelected(false);

        }

        albums.get(position).setSelected(true);
        c();

    }


}
