/*
 * Lists menu entries in a RecyclerView below a single header at position 0, so the item count is
 * the number of titles plus one. getItemViewType marks the header as type 0 and every row as type
 * 1. createHolder inflates the matching layout, and MenuViewHolder looks up row views only for
 * type 1. bindRow fills each row from titles and icons at position minus one and hands every
 * click, the header's included, to the listener.
 */
package com.jalvorio.neckdesigns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NeckMenuAdapter extends RecyclerView.Adapter {

    private ItemClickListener listener;
    private int[] icons;
    /**
     * Read with the same index as icons, so icons needs at least as many entries as titles.
     */
    private String[] titles;


    NeckMenuAdapter(String[] titles, int[] icons, ItemClickListener clickListener) {
        this.titles = titles;
        this.icons = icons;
        listener = clickListener;
    }

    private boolean isHeader(int pos) {
        return pos == 0;
    }

    @Override
    public int getItemCount() {
        // For example, three titles give four items: the header at 0 and rows at 1 to 3.
        return titles.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeader(position)){
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds only MenuViewHolder instances for the two
        // types in use.
        bindRow((MenuViewHolder)holder, position);
    }

    /**
     * Header holders get no title or icon, but their clicks are handed on too. The click listener
     * receives the adapter position, not the title index, so listeners must subtract one themselves.
     */
    public void bindRow(MenuViewHolder holder, final int position) {
        if (holder.viewType == 1) {
            // position 0 is the header, so rows are shifted by one
            int pos = position-1;
            // For position 3, this reads titles[2] and icons[2].
            holder.rowText.setText(titles[pos]);
            holder.rowIcon.setImageResource(icons[pos]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    public MenuViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
            return new MenuViewHolder(view, viewType);
        } else if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            return new MenuViewHolder(view, viewType);
        }
        // Not reached with this adapter's own types, since getItemViewType returns only 0 or 1.
        return null;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rowLayout;
        TextView rowText;
        ImageView rowIcon;
        int viewType;

        public MenuViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                this.rowLayout = itemView.findViewById(R.id.rowLayout);
                this.rowText = itemView.findViewById(R.id.rowText);
                this.rowIcon = itemView.findViewById(R.id.rowIcon);
                this.viewType = 1;
            } else {
                // Header holders keep rowLayout, rowText and rowIcon null, which is why bindRow
                // checks viewType before touching them.
                this.viewType = 0;
            }
        }
    }
}
