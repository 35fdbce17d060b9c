// Stands in for org.daimhim.rvadapter's RecyclerViewClick: the view holder base of its adapters.
package org.daimhim.rvadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewClick {
    public static class ClickViewHolder extends RecyclerView.ViewHolder {
        public ClickViewHolder(View itemView) {
            super(itemView);
        }
    }
}
