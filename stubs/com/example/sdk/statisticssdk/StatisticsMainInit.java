// Stand-in for the statistics SDK's StatisticsMainInit (analytics; not served by any registry here),
// written from its callers: start-up, login, page-visit, play and share reports. The stand-in sends
// nothing anywhere and keeps nothing.
package com.example.sdk.statisticssdk;

public class StatisticsMainInit {

    public static void SDKInit(String appId, String deviceId, String appVersion, String ip, String netType) {
    }

    public static void appStart(String channel, String address) {
    }

    public static void appLogin(String phoneNumber) {
    }

    public static void newsInfoVisit(String phoneNumber, String id, String name, String extra, String state) {
    }

    public static void livePlay(String phoneNumber, String programmeId, String programmeName, int seconds) {
    }

    public static void newsVideoPlay(String phoneNumber, String videoId, String videoName, int seconds, int state) {
    }

    public static void shareLog(String phoneNumber, String newsId, String title, int platformCode) {
    }
}
