// Stand-in for the Gridsum video-tracker SDK's VideoInfo (analytics; not served by any registry here),
// written from its callers: the description of a video that the player reports to the tracker. The
// stand-in tracker sends nothing, so this only holds the values.
package com.gridsum.videotracker.entity;

public class VideoInfo {
    public String VideoID;
    public String Cdn;
    public String VideoOriginalName;
    public String VideoName;
    public String VideoUrl;
    public String extendProperty1;
    private String videoWebChannel;

    public VideoInfo(String videoID) {
        this.VideoID = videoID;
    }

    public void setVideoWebChannel(String videoWebChannel) {
        this.videoWebChannel = videoWebChannel;
    }
}
