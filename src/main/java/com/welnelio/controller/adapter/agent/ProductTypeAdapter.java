/*
 * Lists product types, each row with a type name and a quantity field, and reports every quantity
 * edit with its row index to AddDingDanTypeIntf. setData replaces the rows, and each bind swaps
 * the holder's TextWatcher so a reused field reports only for the row it currently shows. Typed
 * text is parsed, values above 500 are refused with a toast, and empty text is reported as 0.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.XinghaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型Adapter
 */
public class ProductTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<XinghaoBean.DataDTO> productList = new ArrayList<>();
    private AddDingDanTypeIntf addDingDanTypeIntf;

    public ProductTypeAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setData(List<XinghaoBean.DataDTO> list) {
        if (list != null) {
            productList.clear();
            productList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setAddDingDanTypeIntf(AddDingDanTypeIntf addDingDanTypeIntf) {
        this.addDingDanTypeIntf = addDingDanTypeIntf;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_type.setText(productList.get(position).getDictionaryItemName());
            // The old watcher must be detached first. Otherwise a reused EditText would keep
            // watchers from earlier binds and report each edit for old positions as well.
            if (viewHolder.watcher != null) {
                viewHolder.edit_count.removeTextChangedListener(viewHolder.watcher);
            }
            viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that is not a number, or that overflows int, such as "99999999999",
                    // becomes Integer.MAX_VALUE and lands in the over-500 branch. So "600" gives a
                    // toast and no callback, "500" is reported as 500, and clearing the field
                    // reports 0.
                    if (!TextUtils.isEmpty(s)) {
                        int value;
                        try {
                            value = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            value = Integer.MAX_VALUE;
                        }
                        if (value > 500) {
                            Toast.makeText(context, "请输入500以下数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The listener is not null-checked here, so setAddDingDanTypeIntf must be
                        // called before the user types.
                        addDingDanTypeIntf.editComplete(value, position);
                    } else {
                        addDingDanTypeIntf.editComplete(0, position);
                    }
                }
            };
            viewHolder.edit_count.addTextChangedListener(viewHolder.watcher);

        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private EditText edit_count;
        /**
         * Keeps the watcher currently attached to edit_count so the next bind can remove it.
         */
        private TextWatcher watcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            edit_count = itemView.findViewById(R.id.edit_count);
        }
    }

    public interface AddDingDanTypeIntf {
        void editComplete(int edit_count, int position);
    }
}
