/*
 * Lists cities, each row holding a nested RecyclerView of that city's clinics, driven by
 * FenpeiClinicItemAdapter. Tapping a clinic flips its marker in the nested list. The callback then
 * writes the result back as that clinic's bind value in this adapter's data, so getList returns
 * the current choices for the caller to read.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.FenpeiZhensuoBean;

import java.util.ArrayList;
import java.util.List;

public class FenpeiClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * City groups, each carrying its clinic list; refilled by setData.
     */
    private List<FenpeiZhensuoBean.DataDTO> mList = new ArrayList<>();

    private Context context;

    public FenpeiClinicAdapter(RecyclerView r){
    context = r.getContext();
}

    public void setData(List<FenpeiZhensuoBean.DataDTO> list){
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that the selection callback updates, not a copy.
     */
    public List<FenpeiZhensuoBean.DataDTO> getList(){
        return mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fenpei_clinic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.tv_cityname.setText(mList.get(position).getCityName());
           // A new inner adapter is built on every bind, so it never keeps a previous city's
           // clinics or callback.
           FenpeiClinicItemAdapter fenpeiClinicItemAdapter = new FenpeiClinicItemAdapter(viewHolder.list_item);


            fenpeiClinicItemAdapter.setItemClickStatus(new FenpeiClinicItemAdapter.ItemClickStatus() {
                @Override
                public void selectStatus(boolean isSelect, int pos) {

                    // Selected maps to bind "2" and deselected maps to "0". For example,
                    // deselecting the clinic at inner index 1 of city row 0 sets that clinic's
                    // bind to "0".
                    String status = "0";
                    if (isSelect){
                        status = "2";
                    }
                    // position is the outer city index captured at bind time, and pos is the
                    // clinic index inside that city.
                    mList.get(position).getList().get(pos).setBind(status);
                }
            });


            viewHolder.list_item.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.list_item.setAdapter(fenpeiClinicItemAdapter);

            // Data is loaded last, so the inner adapter renders with its callback and layout
            // manager already attached.
            fenpeiClinicItemAdapter.setData(mList.get(position).getList());

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder  {

        private TextView tv_cityname;
        private RecyclerView list_item;

        public ViewHolder(View view){
            super(view);
            tv_cityname = view.findViewById(R.id.tv_cityname);
            list_item = view.findViewById(R.id.list_item);
        }
    }

}
