/*
 * Lists video file paths, each row with a thumbnail, a name, a size label and share and delete
 * buttons. getView inflates a new row on every call and never reuses convertView, and both buttons
 * capture the row's path and position. Sharing first asks the media scanner for a URI for the file
 * and builds the share intent only inside the scan callback. Deleting goes through a confirmation
 * dialog that removes the file and its path from the paths list, which is the caller's own list,
 * then calls notifyDataSetChanged.
 */
package bravetor.audiovideomixer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.helper.VideoUtils;

import com.b.a.c_2;

import java.io.File;
import java.util.ArrayList;

public class FavouriteVideoAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> paths;

    public FavouriteVideoAdapter(Activity activity, ArrayList<String> stringArrayList) {
        paths = stringArrayList;
        context = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void shareVideo(final String title, final String videoPath) {

        // The share intent is built in the scan callback because the content URI it attaches only
        // becomes known there.
        MediaScannerConnection.scanFile(context,
                new String[]{videoPath}, null, (path, uri) -> {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    // The text extra carries the app's name and a store page address built from
                    // this package's name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name) + " Create By : "
                            + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    context.startActivity(Intent.createChooser(shareIntent, "share"));
                });

    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the path, as does getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Declared after the methods but assigned in the constructor, so it is set before any getView
     * call.
     */
    private LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FavouriteVideoViewHolder holder = new FavouriteVideoViewHolder();

        // A row is inflated with no parent for every call, so each bind pays for a full inflation
        // and a full set of view lookups.
        View rowView = inflater.inflate(R.layout.list_favouritevideo, null);

        holder.titleView = (TextView) rowView.findViewById(R.id.textView1);
        holder.sizeView = (TextView) rowView.findViewById(R.id.txtSize);
        holder.thumbView = (ImageView) rowView.findViewById(R.id.imageView1);
        holder.shareButton = (ImageView) rowView.findViewById(R.id.btnShare);
        holder.deleteButton = (ImageView) rowView.findViewById(R.id.btnDelete);


        final String path = paths.get(position);

        final String fileName = VideoUtils.extractName(path, VideoUtils.folderPath + "/", ".mp4");

        holder.titleView.setText(fileName);

        // The c_2 chain receives the video path itself and the thumbnail view.
        c_2.b(context)
                .f()
                .a(path)
                .a(holder.thumbView);

        // setClipToOutline exists only from API 21, so the call is guarded on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            holder.thumbView.setClipToOutline(true);
        }

        // Bytes are divided down to whole kilobytes, and anything over 1024 KB is shown as whole
        // megabytes through integer division. For example, 5,500,000 bytes gives 5371 KB and then
        // "5MB", while 800,000 bytes gives "781KB". Exactly 1024 KB still shows "1024KB".
        int file_size = (int) (new File(path).length() / 1024);

        if (file_size > 1024) {

            int MB = file_size / 1024;
            holder.sizeView.setText(MB + "MB");

        } else {

            holder.sizeView.setText(file_size + "KB");

        }


        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareVideo("Share Video", path);

            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.support.v7.app.b.a_2 alertDialogBuilder = new android.support.v7.app.b.a_2(context);
                alertDialogBuilder.b("Are you sure to delete ?");
                alertDialogBuilder.a(true);
                alertDialogBuilder.a("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The path is looked up again by the position captured when the row was
                        // bound. remove(Object) removes by value, so if the same path appears
                        // twice only the first copy is dropped.
                        String videoPath = paths.get(position);

                        File file = new File(videoPath);

                        // A path whose file is already gone stays in the list, but the list is
                        // still refreshed below.
                        if (file.exists()) {
                            file.delete();
                            paths.remove(videoPath);
                        }
                        notifyDataSetChanged();

                        if (VideoUtils.videoList.size() == 0) {
                            Toast.makeText(context, "No Video Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Cancel just dismisses the dialog and leaves the file and the list untouched.
                alertDialogBuilder.b("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                alertDialogBuilder.b().show();
            }
        });


        return rowView;
    }

    public class FavouriteVideoViewHolder {

        ImageView thumbView;
        TextView sizeView;
        TextView titleView;
        ImageView shareButton;
        ImageView deleteButton;


    }
}
