/*
 * Row holder that caches child views by id and passes taps to the adapter's listeners with the
 * holder's current adapter position. Row taps go to the item click listener, long presses to the
 * long-click listener, and views registered with addChildClick to the child-click listener.
 */
package com.evtevik.feichangyunke.ui.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private SparseArray<View> views;

    private BaseRecyclerAdapter.OnItemClickListener listener;
    private BaseRecyclerAdapter.OnItemLongClickListener longClickListener;
    private BaseRecyclerAdapter.OnItemChildClickListener childListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public BaseViewHolder(View itemView, BaseRecyclerAdapter.OnItemClickListener l) {
        super(itemView);
        setOnItemClickListener(l);
        views = new SparseArray<>();

    }

    public BaseViewHolder(View itemView, BaseRecyclerAdapter.OnItemChildClickListener l) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.childListener = l;
        views = new SparseArray<>();

    }

    /**
     * The first lookup for an id searches the row and stores the result. The cast is unchecked, so
     * a wrong target type fails where the caller assigns the result.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void addChildClick(View view) {
        view.setOnClickListener(this);
    }

    public void setOnItemLongClickListener(BaseRecyclerAdapter.OnItemLongClickListener l) {
        this.longClickListener = l;
        itemView.setOnLongClickListener(this);
    }

    public void setOnItemClickListener(final BaseRecyclerAdapter.OnItemClickListener l) {
        this.listener = l;
        // This replaces any click listener on the row, including the one set by the child-listener
        // constructor.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (l != null) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row has no current
                    // adapter position, such as during removal.
                    l.onItemClick(view, getAdapterPosition());
                }

            }
        });
    }


    public void setOnItemChildClickListener(BaseRecyclerAdapter.OnItemChildClickListener l) {
        this.childListener = l;
    }

    @Override
    public void onClick(View view) {
        if (childListener != null) {
            childListener.onItemChildClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(view, getAdapterPosition());
        }
        // Returning false leaves the long press unconsumed, so a normal click can still follow.
        return false;
    }
}
