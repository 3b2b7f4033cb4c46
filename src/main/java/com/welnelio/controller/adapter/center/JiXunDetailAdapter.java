/*
 * Shows a list of request and answer items, where the item type decides how the answer string is
 * displayed. setData copies the given items into the adapter's own list and redraws.
 * onBindViewHolder shows the request on top and then presents the answer as an image loaded with
 * Glide for type "5", as a video played in place for type "4", and as text for any other type.
 * Each holder's video player is released at the start of every bind and again when the row is
 * recycled, so a row never keeps playing the previous item's video.
 */
package com.welnelio.controller.adapter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.center.JiXunDetailItemBean;

import java.util.ArrayList;
import java.util.List;

public class JiXunDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; setData copies into it, so later changes to the caller's list are not
     * seen until setData is called again.
     */
    private List<JiXunDetailItemBean> recordsDTOS=new ArrayList<>();
    private Context context;

    public JiXunDetailAdapter(RecyclerView mRecyclerView) {
        this.context=mRecyclerView.getContext();
    }

    public void setData(List<JiXunDetailItemBean> records) {
        // A null list leaves the current items on screen; an empty list clears them.
        if(records!=null){
            recordsDTOS.clear();
            recordsDTOS.addAll(records);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.jixun_detail_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Released on every bind, not only for video rows, because a reused holder may still
            // hold a player started for another item.
            viewHolder.videoView.release();
            viewHolder.tv_top.setText(recordsDTOS.get(position).getRequest());
            if ("5".equals(recordsDTOS.get(position).getType())) {
                viewHolder.iv_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_text_answer.setVisibility(View.GONE);
                viewHolder.videoView.setVisibility(View.GONE);
                viewHolder.tv_text_answer.setText(recordsDTOS.get(position).getAnswer());
                // The answer string is handed to Glide as the image source for this row.
                Glide.with(context).load(recordsDTOS.get(position).getAnswer()).into(viewHolder.iv_answer);
            } else if ("4".equals(recordsDTOS.get(position).getType())) {
                viewHolder.videoView.setVisibility(View.VISIBLE);
                viewHolder.iv_answer.setVisibility(View.GONE);
                viewHolder.tv_text_answer.setVisibility(View.GONE);
                viewHolder.videoView.setUrl(recordsDTOS.get(position).getAnswer());
                // A new controller and player factory are built on each bind, so every video row
                // gets fresh player setup rather than reusing the last item's.
                StandardVideoController controller = new StandardVideoController(context);
                // Adds the library's default control overlay with a fixed title string.
                controller.addDefaultControlComponent("标题", false);
                viewHolder.videoView.setVideoController(controller); //设置控制器
                viewHolder.videoView.setPlayerFactory(IjkPlayerFactory.create());

                // Playback starts as soon as the row is bound, so each visible video row begins
                // playing without a tap.
                viewHolder.videoView.start();
            }else {
                viewHolder.iv_answer.setVisibility(View.GONE);
                viewHolder.tv_text_answer.setVisibility(View.VISIBLE);
                viewHolder.videoView.setVisibility(View.GONE);
                viewHolder.tv_text_answer.setText(recordsDTOS.get(position).getAnswer());
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops and frees the player when a row leaves the screen, so off-screen videos do not
        // keep playing.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).videoView.release();
        }
    }

    @Override
    public int getItemCount() {
        return recordsDTOS.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_top;
        private TextView tv_text_answer;
        private ConstraintLayout layout_frame;
        /**
         * Looked up by the id player in the item layout, not by its field name.
         */
        private VideoView videoView;
        private ImageView iv_answer;


        public ViewHolder( View itemView) {
            super(itemView);
            tv_top = (TextView) itemView.findViewById(R.id.tv_top);
            tv_text_answer = (TextView) itemView.findViewById(R.id.tv_text_answer);
            iv_answer = (ImageView) itemView.findViewById(R.id.iv_answer);
            layout_frame = (ConstraintLayout) itemView.findViewById(R.id.layout_frame);
            videoView = (VideoView) itemView.findViewById(R.id.player);
        }
    }

}
