/*
 * Adapts news items into rows that play their video inline when tapped. A static reference to the
 * last started VideoView is shared by all instances. Starting a video first pauses the previous
 * one, and setVideoPause lets other screens stop playback.
 */
package com.teltavia.dianjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass;

import java.util.ArrayList;

/**
 * 视频列表：点击一行播放它的视频（url），记录正在播放的视频，离开视频页时暂停它
 */
public class VideoAdapter extends BaseAdapter {

    //正在播放的视频
    public static VideoView playingVideoView;

    private LayoutInflater inflater;
    /**
     * Holds the caller's list object, so items the caller changes appear after
     * notifyDataSetChanged.
     */
    private ArrayList<NewListItemDataClass.NewListInfo> list;

    public VideoAdapter(Context context, ArrayList<NewListItemDataClass.NewListInfo> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Pauses only a video that is currently playing. Otherwise it has no effect, including before
     * any video has started.
     */
    public static void setVideoPause() {
        if (playingVideoView != null && playingVideoView.isPlaying()) {
            playingVideoView.pause();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are, and both child views are looked up again on
            // every bind.
            convertView = inflater.inflate(R.layout.item_video, null);
        }
        final VideoView videoView = (VideoView) convertView.findViewById(R.id.item_video_view);
        ((TextView) convertView.findViewById(R.id.item_video_title)).setText(list.get(position).title);
        // The listener is replaced on every bind, so a recycled row plays the item at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous video is paused before the new one starts, even when it is the same
                // view.
                setVideoPause();
                videoView.setVideoPath(list.get(position).url);
                videoView.start();
                playingVideoView = videoView;
            }
        });
        return convertView;
    }
}
