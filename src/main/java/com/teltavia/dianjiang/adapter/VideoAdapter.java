package com.teltavia.dianjiang.adapter;

import android.widget.VideoView;

/**
 * 视频列表：记录正在播放的视频，离开视频页时暂停它
 */
public class VideoAdapter {

    //正在播放的视频
    public static VideoView playingVideoView;

    public static void setVideoPause() {
        if (playingVideoView != null && playingVideoView.isPlaying()) {
            playingVideoView.pause();
        }
    }
}
