/*
 * Lists apps, showing each one's name and an icon from its URL, and opens the app's link when its
 * card is tapped. The RecyclerView callbacks hand off to createViewHolder and bindApp, which read
 * the apps list passed to the constructor. The same list is indexed again when a click happens. If
 * no activity can handle the link, a toast is shown instead of the exception propagating.
 */
package bravetor.audiovideomixer.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.parser.AppInfo;

import com.b.a.c_2;

import java.util.ArrayList;

public class AppStoreAdapter extends RecyclerView.a_2 {

    Context context;
    LayoutInflater inflater;
    View view;
    ArrayList<AppInfo> apps=new ArrayList<AppInfo>();

    public AppStoreAdapter(Context c, ArrayList<AppInfo> a) {
        context=c;
        apps=a;
        // The inflater is built once here and reused each time createViewHolder makes a row.
        inflater=LayoutInflater.from(context);
    }


    @Override
    public int a() {
        return apps.size();
    }


    @Override
    public RecyclerView.x a(ViewGroup parent, int viewType) {

        return createViewHolder(parent, viewType);
    }


    @Override
    public void a(RecyclerView.x holder, int position) {

        bindApp((AppViewHolder) holder, position);

    }

    public void bindApp(final AppViewHolder holder, final int position){

        holder.nameView.setText(apps.get(position).getName());
        // The chained c_2 calls receive the icon URL, an options object built with the launcher
        // icon resource, and the holder's logo view.
        c_2.b(context)
                .f()
                .a(apps.get(position).getIconUrl())
                .a(new com.b.a.g.e().e().a(R.mipmap.ic_launcher)).a(holder.logoView);
    }

    public AppViewHolder createViewHolder(ViewGroup parent, int viewType) {

        // The view field is overwritten on each call, so it only ever holds the most recently
        // inflated row.
        view = inflater.inflate(R.layout.list_appstore_main, parent, false);
        return new AppViewHolder(view);
    }

    class AppViewHolder extends RecyclerView.x {

        TextView nameView;
        ImageView logoView;
        CardView cardView;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameView=(TextView) itemView.findViewById(R.id.txtName);
            nameView.setSelected(true);
            logoView=(ImageView) itemView.findViewById(R.id.imgLogo);
            cardView=(CardView)itemView.findViewById(R.id.card_view);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is parsed and sent as an ACTION_VIEW intent. The row is looked up
                    // through e() at click time, because this listener is attached once when the
                    // holder is built. If no installed app can handle the intent,
                    // ActivityNotFoundException is caught and a toast is shown.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(apps.get(e()).getLink())));
                    }
                    catch (ActivityNotFoundException e1) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
