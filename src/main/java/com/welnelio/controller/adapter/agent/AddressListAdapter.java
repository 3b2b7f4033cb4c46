/*
 * Shows address records in a RecyclerView, one card per record with name, phone, street detail, a
 * region line, a default marker and an optional label. setData copies the caller's records into
 * the adapter's own list and redraws every row, so later changes to the caller's list are not seen
 * until setData runs again. Taps on the card, its edit area and its delete area go by row position
 * to whichever callbacks are registered, and nothing happens while a callback is null. A long
 * press shows a cover layer, copy and delete both hide it again, and every bind resets it to
 * hidden.
 */
package com.welnelio.controller.adapter.agent;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.AddressListBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: setData clears and refills it, so the caller's list object is never
     * held directly.
     */
    private List<AddressListBean.DataDTO.RecordsDTO> addressList = new ArrayList();
    private ItemClickCallcak itemClickCallcak;
    private EditCallback editCallback;
    private DeleteCallcak deleteCallcak;

    /**
     * Only the RecyclerView's context is kept; it is used to inflate rows, reach the clipboard
     * service and show the toast.
     */
    public AddressListAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    public void setEditCallback(EditCallback editCallback) {
        this.editCallback = editCallback;
    }

    public void setOnitemClickListener(ItemClickCallcak itemClickCallcak) {
        this.itemClickCallcak = itemClickCallcak;
    }

    public void setOnDeleteListener(DeleteCallcak deleteCallcak) {
        this.deleteCallcak = deleteCallcak;
    }
    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     * notifyDataSetChanged redraws all rows because no finer change is tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<AddressListBean.DataDTO.RecordsDTO> data) {

        if (null != data) {
            addressList.clear();
            addressList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(addressList.get(position).getName());
            viewHolder.tv_tel.setText(addressList.get(position).getPhone());
            viewHolder.tv_address.setText(addressList.get(position).getAddressInfo());
            // The region line joins province, city and area names with no separator, so "A", "B"
            // and "C" give "ABC"; Java string concatenation prints a null part as "null".
            viewHolder.tv_address_1.setText(addressList.get(position).getProvinceName()+addressList.get(position).getCityName()+addressList.get(position).getAreaName());
            // position is captured when the row is bound, and that value is what the callback
            // receives.
            viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != editCallback) {
                        editCallback.edit(position);
                    }
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickCallcak) {
                        Log.e("DTQ6677","onClick");
                        itemClickCallcak.itemClick(position);
                    }
                }
            });

            viewHolder.layout_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no delete callback set, the tap does nothing and the cover stays as it
                    // is.
                    if (null != deleteCallcak) {
                        deleteCallcak.itemClick(position);
                        viewHolder.layout_cover.setVisibility(View.GONE);
                    }
                }
            });

            viewHolder.layout_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 将完整地址复制到剪贴板
                    ClipboardManager clipboard =
                            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                    // The copied text is the region line followed by the street detail, again with
                    // no separators, so "ABC" and "No. 5" give "ABCNo. 5".
                    clipboard.setText(addressList.get(position).getProvinceName()+addressList.get(position).getCityName()+addressList.get(position).getAreaName()+addressList.get(position).getAddressInfo());
                    // Confirms the copy with a short toast, then hides the cover the long press
                    // opened.
                    Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                    viewHolder.layout_cover.setVisibility(View.GONE);
                }
            });

            // The default marker shows only when the default status is exactly "1"; any other
            // value hides it with GONE.
            if (addressList.get(position).getDefaultStatus().equals("1")){
                viewHolder.tv_default.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_default.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike; an empty label uses INVISIBLE rather
            // than GONE, so its space stays in the layout.
            if (TextUtils.isEmpty(addressList.get(position).getLabel())){
                viewHolder.tv_lable.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.tv_lable.setText(addressList.get(position).getLabel());
                viewHolder.tv_lable.setVisibility(View.VISIBLE);
            }
            // Reset on every bind so that a recycled holder that was long-pressed does not show
            // its cover over another record.
            viewHolder.layout_cover.setVisibility(View.GONE);
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Log.e("DTQ6677","onLongClick");

                    viewHolder.layout_cover.setVisibility(View.VISIBLE);

                    // Returning true consumes the long press, so the card's click listener does
                    // not also fire.
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_address_1;
        private TextView tv_tel;
        private TextView tv_lable;
        private TextView tv_default;
        private TextView tv_address;
        private ConstraintLayout tv_edit;
        private ConstraintLayout layout_delete,layout_cover;
        private ConstraintLayout layout_copy;



        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_address_1 = view.findViewById(R.id.tv_address_1);
            tv_tel = view.findViewById(R.id.tv_tel);
            tv_lable = view.findViewById(R.id.tv_lable);
            tv_default = view.findViewById(R.id.tv_default);
            tv_address = view.findViewById(R.id.tv_address);
            tv_edit = view.findViewById(R.id.tv_edit);
            layout_delete = view.findViewById(R.id.layout_delete);
            layout_cover = view.findViewById(R.id.layout_cover);
            layout_copy = view.findViewById(R.id.layout_copy);

        }
    }


    /**
     * Callback for a tap on the whole card, given the bound position.
     */
    public interface ItemClickCallcak {
        void itemClick(int position);
    }
    /**
     * Callback for a tap on the edit area, given the bound position.
     */
    public interface  EditCallback{
        void edit(int position);
    }
    /**
     * Callback for a tap on the delete area; its single method is named itemClick, like the one in
     * ItemClickCallcak.
     */
    public interface DeleteCallcak{
        void itemClick(int position);
    }

}
