/*
 * Fills a list of apps for an exit screen, each row showing a name, an icon loaded from its URL
 * and a blinking install label. getView inflates and looks up child views only when convertView is
 * null. Otherwise it takes the holder stored in the recycled view's tag. getItem and getItemId
 * both return the position itself, not the AppInfo.
 */
package bravetor.audiovideomixer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.parser.AppInfo;

import com.b.a.c_2;

import java.util.ArrayList;

public class ExitAppAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    ArrayList<AppInfo> apps=new ArrayList<AppInfo>();
    int screenWidth;

    static class ExitAppViewHolder{

        ImageView logoView;
        TextView nameView;
        TextView installText;

    }

    public ExitAppAdapter(Activity a, ArrayList<AppInfo> arrayList) {
        activity = a;
        apps=arrayList;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return apps.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        screenWidth=activity.getResources().getDisplayMetrics().widthPixels;

        ExitAppViewHolder holder;

        if(convertView==null){

            convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_exit, parent, false);

            holder=new ExitAppViewHolder();

            holder.logoView=(ImageView)convertView.findViewById(R.id.imglogo);
            holder.nameView=(TextView)convertView.findViewById(R.id.txtname);
            holder.installText=(TextView)convertView.findViewById(R.id.txtInstall);
            // The blink animation is attached only when a row is first inflated. Recycled rows
            // keep the label they already have.
            holder.installText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));

            // Keeping the holder in the tag lets later reuse of this view skip the findViewById
            // lookups.
            convertView.setTag(holder);
        }else {
            holder=(ExitAppViewHolder) convertView.getTag();
        }


        // Binding runs on both the new and the recycled path, so a reused row always shows the
        // data for its current position.
        holder.nameView.setText(apps.get(position).getName());
        // The chained c_2 calls receive the icon URL, an options object with the launcher icon
        // resource, and the logo view.
        c_2.a(activity)
                .f()
                .a(apps.get(position).getIconUrl())
                .a(new com.b.a.g.e().e().a(R.mipmap.ic_launcher)).a(holder.logoView);
        // System.gc() only asks the runtime to collect, and the request is made once for every row
        // bound.
        System.gc();

        return convertView;
    }


}
