/*
 * Shows video entries with a thumbnail decoded from a file, the file name, a size in megabytes and
 * a formatted duration. The RecyclerView callbacks hand off to createViewHolder and bindVideo. On
 * a tap, a row whose size label isn't "0.0 MB" stores its video path in the static
 * VideoUtils.selectedVideo and then calls the OnVideoSelectedListener, which takes no arguments,
 * so the choice travels only through that field. Rows that look empty show a toast instead.
 */
package bravetor.audiovideomixer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.helper.DurationFormatter;
import bravetor.audiovideomixer.helper.VideoUtils;
import bravetor.audiovideomixer.model.VideoInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.a_2 {

    Context context;
    File currentFile;
    OnVideoSelectedListener listener;
    ArrayList<VideoInfo> videos = new ArrayList<>();

    public GalleryAdapter(Context context, ArrayList<VideoInfo> videoList, OnVideoSelectedListener listener) {
        this.videos = videoList;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Converts bytes to megabytes and rounds to two decimals. For example, 1,572,864 bytes is 1536
     * KB, which gives "1.5 MB". Anything under about 5,243 bytes rounds to "0.0 MB", the label the
     * click handler rejects.
     */
    private String formatSize(File file) {
        double fileSizeInKB = file.length() / 1024.0;
        double fileSizeInMB = fileSizeInKB / 1024;
        double size = Math.round(fileSizeInMB * 100.0) / 100.0;
        return size + " MB";
    }

    @Override
    public int a() {
        return videos.size();
    }

    @Override
    public RecyclerView.x a(ViewGroup parent, int viewType) {

        return createViewHolder(parent, viewType);
    }

    @Override
    public void a(RecyclerView.x holder, int position) {

        bindVideo((GalleryViewHolder) holder, position);
    }

    public void bindVideo(GalleryViewHolder holder, final int position) {

        VideoInfo videoInfo = videos.get(position);

        File imgFile = new File(videoInfo.thumbPath);

        // If the thumbnail can't be decoded, setImageBitmap receives null and clears the image, so
        // a reused row doesn't keep an old thumbnail.
        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        holder.thumbnail.setImageBitmap(myBitmap);

        // The field is overwritten on every bind, so it only holds the file of the most recently
        // bound row.
        currentFile = new File(videoInfo.filePath);

        holder.nameView.setText(currentFile.getName());

        final String sizeText = formatSize(currentFile);

        holder.sizeView.setText(sizeText);

        String dtext = "";

        // A null duration leaves the text empty. Otherwise the string must parse as a whole number
        // of milliseconds, or parseInt throws NumberFormatException.
        if (videoInfo.duration != null) {
            int millis = Integer.parseInt(videoInfo.duration);
            dtext = DurationFormatter.format(millis);
        }

        holder.durationView.setText(dtext);
        holder.position = position;

        // A new listener replaces the old one on each bind and captures this row's position and
        // size text.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("jj", "onClick: " + videos.get(position).getVideoPath());

                // The check compares the exact string formatSize produces, so a file rounded down
                // to zero megabytes can't be selected.
                if (!sizeText.equals("0.0 MB")) {

                    // The path is stored before the callback, so it is already in place when the
                    // listener runs.
                    VideoUtils.selectedVideo = videos.get(position).getVideoPath();
                    listener.onVideoSelected();

                } else {

                    Toast.makeText(context, "Please, Select Valid Video!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    public GalleryViewHolder createViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);

        return new GalleryViewHolder(view);
    }

    public class GalleryViewHolder extends RecyclerView.x {

        LinearLayout itemLayout;
        CircleImageView thumbnail;
        TextView nameView, durationView, sizeView;

        int position;

        /**
         * Lookups happen once per holder. Marking the text views selected lets long text scroll if
         * the layout uses marquee ellipsizing.
         */
        public GalleryViewHolder(View itemView) {
            super(itemView);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemofvideo);
            thumbnail = (CircleImageView) itemView.findViewById(R.id.thumbImage);

            nameView = (TextView) itemView.findViewById(R.id.filename);
            nameView.setSelected(true);

            durationView = (TextView) itemView.findViewById(R.id.fileduration);
            durationView.setSelected(true);

            sizeView = (TextView) itemView.findViewById(R.id.filesize);
            sizeView.setSelected(true);
        }
    }

    public interface OnVideoSelectedListener {

        void onVideoSelected();
    }
}
