/*
 * Fills an exit-screen list of apps with a third row layout, each row showing a name, an icon from
 * its URL and a blinking install label. getView works on a local copy of convertView. It inflates
 * and caches a holder in the tag only when there is nothing to reuse, then binds the current
 * position on every call. getItem and getItemId return the position rather than the AppInfo.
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

public class ExitAppVariantAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    ArrayList<AppInfo> apps=new ArrayList<AppInfo>();
    int screenWidth;

    private static class ExitAppVariantViewHolder{

        ImageView logoView;
        TextView nameView;
        TextView installText;


    }

    public ExitAppVariantAdapter(Activity a, ArrayList<AppInfo> arrayList) {
        activity = a;
        apps=arrayList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        // Working on a local reference means the same variable is returned whether the row was
        // just inflated or recycled.
        View view=convertView;
        ExitAppVariantViewHolder holder;

        if(view==null){

        view = LayoutInflater.from(activity).inflate(R.layout.list_appstore_exit1, parent, false);

        holder=new ExitAppVariantViewHolder();
        holder.logoView=(ImageView)view.findViewById(R.id.imglogo);
        holder.nameView=(TextView)view.findViewById(R.id.txtname);
        holder.installText=(TextView)view.findViewById(R.id.txtInstall);
        // The blink animation is attached only on first inflation, so recycled rows keep the
        // animation they were given then.
        holder.installText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));

        // Storing the holder in the tag lets a recycled row skip the view lookups on the next
        // call.
        view.setTag(holder);
    }else {
        holder=(ExitAppVariantViewHolder) view.getTag();
    }


        // This runs on both paths, so a reused row is refreshed with the name and icon for its new
        // position.
        holder.nameView.setText(apps.get(position).getName());
        // The c_2 chain receives the icon URL, options carrying the launcher icon resource, and
        // the logo view.
        c_2.a(activity)
                .f()
                .a(apps.get(position).getIconUrl())
                .a(new com.b.a.g.e().e().a(R.mipmap.ic_launcher)).a(holder.logoView);
        System.gc();

        return view;
    }


}
