package com.tornerex.bazhou.application;

/**
 * App-wide settings.
 */
public class Constances {

    /** Logs HTTP bodies when set. */
    public static boolean IS_TESTING = false;

    /**
     * The one address of the backend (news, mall, log, captcha, pages and pictures). The hosts named in the code
     * all stand for this deployment; the start and the tests point it at the server on this machine.
     */
    public static String HOST = System.getProperty("bazhou.host", "http://localhost:8083/");
}
