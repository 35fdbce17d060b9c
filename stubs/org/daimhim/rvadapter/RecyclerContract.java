// Stands in for org.daimhim.rvadapter's RecyclerContract: how a list adapter is given its rows.
package org.daimhim.rvadapter;

public class RecyclerContract {
    public interface SimpleContract<L, T> {
        /** Replaces the rows. */
        void onRefresh(L list);

        /** Appends rows. */
        void onLoad(L list);

        T getItem(int position);
    }
}
