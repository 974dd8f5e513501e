/*
 * Stand-in for the support library's RecyclerView, under the shrunk names that the adapters use
 * (a_2 for RecyclerView.Adapter, x for RecyclerView.ViewHolder): a vertical LinearLayout that
 * shows a row for every item of its adapter, laid out again when the adapter's data changes.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    a_2 adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        showRows();
    }

    void showRows() {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            // View type is always 0 and every row gets a fresh holder; the real one recycles
            // holders.
            x holder = adapter.a(this, 0);
            holder.position = i;
            adapter.a(holder, i);
            addView(holder.itemView);
        }
    }

    public static abstract class a_2 {

        RecyclerView recyclerView;

        public abstract int a();

        public abstract x a(ViewGroup parent, int viewType);

        public abstract void a(x holder, int position);

        public final void c() {
            if (recyclerView != null) {
                recyclerView.showRows();
            }
        }
    }

    public static abstract class x {

        public final View itemView;
        int position = -1;

        public x(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }
}
