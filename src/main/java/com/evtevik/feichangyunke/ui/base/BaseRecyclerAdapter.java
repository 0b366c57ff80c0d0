/*
 * Base adapter for simple lists. Subclasses give a layout for each view type and bind the rows.
 * This class holds the list, inflates each row into a BaseViewHolder and gives that holder the
 * click, long-click and child-click listeners. The list starts null and is treated as empty. add
 * and getList create an ArrayList on demand, and every change method calls notifyDataSetChanged.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected OnItemClickListener listener;
    protected OnItemLongClickListener longClickListener;
    protected OnItemChildClickListener childClickListener;
    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> list;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, OnItemChildClickListener childClickListener) {
        this.context = context;
        this.childClickListener = childClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Inflating against parent without attaching keeps the row's layout params. Listeners are
     * copied into each holder when it is created, so a listener set later on the adapter reaches
     * only holders created after that.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(getLayout(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(root);
        holder.setOnItemLongClickListener(longClickListener);
        // Called even with a null listener, and it still replaces the row's click handler with one
        // that checks for null.
        holder.setOnItemClickListener(listener);
        holder.setOnItemChildClickListener(childClickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        childClickListener = l;
    }

    /**
     * Keeps the given list itself, so later changes by the caller show up after the next notify.
     */
    public void refreshData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void add(T t) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> t) {
        // With no list yet, the given list itself becomes the backing list, and later add or
        // remove calls change it.
        if (list == null) {
            list = t;
        } else {
            list.addAll(t);
        }
        notifyDataSetChanged();
    }

    public void remove(T t) {
        if (list != null) {
            list.remove(t);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        if (list != null) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns null when no list has been set; otherwise the position must lie within the list.
     */
    public T getBean(int position) {
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    public abstract int getLayout(int viewType);

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
