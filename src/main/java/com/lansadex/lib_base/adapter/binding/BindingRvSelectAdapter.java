/*
 * Single-choice RecyclerView adapter over a list of T whose rows come from subclasses:
 * getItemBinding builds a row and onBind fills it. A nonzero headView layout adds one header row
 * at adapter position 0, so offset() is 1 and the data index is the adapter position minus 1.
 * Tapping a data row selects it through setSelectItem, then reports the item to both click
 * listeners. Selection is kept as an adapter position, not as a data index.
 */
package com.lansadex.lib_base.adapter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 单选的 ViewBinding 列表适配器，可带一个头部(headView 布局)。点击条目即选中它。
 * 位置都是适配器中的位置：有头部时头部占 0，数据从 1 开始。
 */
public abstract class BindingRvSelectAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseBindingHolder> {
    public interface HeaderBinder { void bind(View header); }

    public interface HeaderClickListener { void onClick(); }

    public interface OnClickListener2<T> { void onClick(T item, int position); }

    private static final int HEADER = 1;
    private final List<T> data = new ArrayList<>();
    private int headView;
    private int headerSpanSize = 1;
    /**
     * -1 means nothing is selected; isSelected treats any negative position as not selected.
     */
    private int selected = -1;
    private HeaderBinder headerBinder;
    private HeaderClickListener headerClick;
    private Function1<? super T, Unit> click;
    private OnClickListener2<T> click2;

    public abstract ViewBinding getItemBinding(@NonNull ViewGroup parent);

    public abstract void onBind(@NonNull BaseBindingHolder holder, T item);

    public List<T> getData() { return data; }

    public List<T> getNewData() { return data; }

    /**
     * The list is copied into data, so later changes to the caller's list are not seen; null
     * leaves the adapter empty.
     */
    public void setNewData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public int getHeadView() { return headView; }

    public void setHeadView(@LayoutRes int layout) {
        headView = layout;
        notifyDataSetChanged();
    }

    /** 网格布局时头部占的列数 */
    public void setHeaderSpanSize(int span) { headerSpanSize = span; }

    public void bindHeader(HeaderBinder binder) { headerBinder = binder; }

    public void setHeaderClickListener(HeaderClickListener listener) { headerClick = listener; }

    public void setOnClickListener(Function1<? super T, Unit> listener) { click = listener; }

    public void setOnClickListener2(OnClickListener2<T> listener) { click2 = listener; }

    public boolean isSelected(int position) { return position >= 0 && position == selected; }

    /**
     * Only the old and new rows are redrawn: going from 2 to 5 notifies rows 2 and 5, while
     * clearing from 5 notifies only row 5.
     */
    public void setSelectItem(int position) {
        int old = selected;
        selected = position;
        if (old >= 0) notifyItemChanged(old);
        if (position >= 0) notifyItemChanged(position);
    }

    public void clearSelections() { setSelectItem(-1); }

    private int offset() { return headView != 0 ? 1 : 0; }

    @Override
    public int getItemCount() { return data.size() + offset(); }

    @Override
    public int getItemViewType(int position) { return position < offset() ? HEADER : 0; }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. headerSpanSize is read on each lookup, so a later change takes effect at the
        // next layout.
        if (rv.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) { return position < offset() ? headerSpanSize : 1; }
            });
        }
    }

    @NonNull
    @Override
    public BaseBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != HEADER) return new BaseBindingHolder(getItemBinding(parent));
        View header = LayoutInflater.from(parent.getContext()).inflate(headView, parent, false);
        // The header has no binding class, so a lambda ViewBinding whose root is the inflated view
        // lets it share BaseBindingHolder.
        return new BaseBindingHolder(() -> header);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingHolder holder, int position) {
        if (position < offset()) {
            holder.itemView.setOnClickListener(v -> { if (headerClick != null) headerClick.onClick(); });
            if (headerBinder != null) headerBinder.bind(holder.itemView);
            return;
        }
        T item = data.get(position - offset());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped. With a header, the third data item
            // gives 3, which is both stored as selected and passed to click2.
            int p = holder.getBindingAdapterPosition();
            setSelectItem(p);
            if (click != null) click.invoke(item);
            if (click2 != null) click2.onClick(item, p);
        });
        onBind(holder, item);
    }
}
