/*
 * Fills an exit-screen list of apps using a second row layout, each row with a name, an icon from
 * its URL and a blinking install label. Rows are reused through a holder kept in the view tag, and
 * child lookups happen only when convertView is null. Each bind also draws a random value and
 * formats it to one decimal. getItem and getItemId return the position.
 */
package bravetor.audiovideomixer.adapter;

import android.app.Activity;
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
import java.util.Random;

public class ExitAppRandomAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<AppInfo> apps=new ArrayList<AppInfo>();

    static class ExitAppRandomViewHolder{

        ImageView logoView;
        TextView nameView;
        TextView installText;

    }

    public ExitAppRandomAdapter(Activity a, ArrayList<AppInfo> arrayList) {
        activity = a;
        apps = arrayList;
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

        ExitAppRandomViewHolder holder;

        // A new row is inflated only when none is offered for reuse. Otherwise the holder saved in
        // the tag supplies the child views.
        if(convertView==null){

            convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_exit2, parent, false);

            holder=new ExitAppRandomViewHolder();

            holder.logoView=(ImageView)convertView.findViewById(R.id.imglogo);
            holder.nameView=(TextView)convertView.findViewById(R.id.txtname);
            holder.installText=(TextView)convertView.findViewById(R.id.txtInstall);
            holder.installText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));

            convertView.setTag(holder);
        }else {
            holder=(ExitAppRandomViewHolder) convertView.getTag();
        }

        holder.nameView.setText(apps.get(position).getName());
        // This is the same c_2 chain as the other exit adapters but without the f() step. It
        // passes the icon URL, options with the launcher icon resource, and the logo view.
        c_2.a(activity)
                .a(apps.get(position).getIconUrl())
                .a(new com.b.a.g.e().e().a(R.mipmap.ic_launcher)).a(holder.logoView);

        // nextDouble gives a value in [0, 1). Scaling it by 0.6 and adding 4.3 gives [4.3, 4.9),
        // so a draw of 0.5 becomes 4.6.
        Double randomValue = (new Random().nextDouble() * (4.9 - 4.3)) + 4.3;

        // "%.1f" rounds half up to one decimal and uses the default locale. A value of 4.87
        // becomes "4.9", and a locale with a comma separator gives "4,6". Neither string matches a
        // case below.
        String randomTwoDigitNumber = String.format("%.1f", randomValue);

        // random rating bucket; no case has any effect
        switch (randomTwoDigitNumber) {
            case "4.3":
                break;
            case "4.4":
                break;
            case "4.5":
                break;
            case "4.6":
                break;
            case "4.7":
                break;
            case "4.8":
                break;
            default:
                break;
        }


        // A collection request the runtime may ignore, made for every row bound.
        System.gc();
        return convertView;
    }


}
