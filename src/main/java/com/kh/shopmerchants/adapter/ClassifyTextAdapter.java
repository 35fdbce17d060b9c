package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;

import java.util.List;

/**
 * A column of one-line texts (item_classify_text) in which one row is selected: the category
 * columns and the freight dialogs' lists. Each subclass gives a row's text and hands a tapped row
 * to its own listener.
 */
public abstract class ClassifyTextAdapter<T> extends RecyclerView.Adapter<ClassifyTextAdapter.MyHolder> {

    private List<T> companyBeans;
    public Context mContext;
    private int selectedPosition;
    /** Whether the rows sit on grey and the selected one on white. */
    private final boolean shaded;

    protected ClassifyTextAdapter(Context mContext, int selectedPosition, boolean shaded) {
        this.mContext = mContext;
        this.selectedPosition = selectedPosition;
        this.shaded = shaded;
    }

    public void setCompanyBeans(List<T> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The text the row of dataBean shows. */
    protected abstract String text(T dataBean);

    /** A tap on the row of dataBean. */
    protected abstract void onClick(View view, T dataBean, int position);

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_text, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final T dataBean = companyBeans.get(position);
        holder.itemClassifyName.setText(text(dataBean));
        // The selected row shows red text; the caller moves the selection and redraws.
        holder.itemClassifyName.setTextColor(mContext.getResources().getColor(position == selectedPosition ? R.color.colorPrimary : R.color.color333333));
        if (shaded) {
            holder.itemClassifyName.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.colorf2f2f2);
        }
        holder.itemClassifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyTextAdapter.this.onClick(v, dataBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classify_name)
        TextView itemClassifyName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
