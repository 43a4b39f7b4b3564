package com.jalvorio.neckdesigns;

import android.view.View;

/**
 * Click listener for the rows of the recyclerview
 */
public interface ItemClickListener {
    /**
     * pos is the adapter position including the header, so the first title arrives as 1.
     */
    void onItemClick(View view, int pos);
}
