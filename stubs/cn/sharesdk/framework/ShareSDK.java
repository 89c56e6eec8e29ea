// Stand-in for ShareSDK (third-party sign-in service; not served by any registry here), written from its
// caller (LoginActivity): one Platform per platform name. There is no real sign-in: every authorisation
// or user lookup ends in onCancel, unless a test first calls completeNextAuthorization (the next one
// completes with that user) or failNextAuthorization (the next one reports that error).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static PlatformDb nextUser;
    private static Throwable nextError;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name, PLATFORMS.size() + 1);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** Test hook: the next authorisation or user lookup completes, signed in as this user. */
    public static synchronized void completeNextAuthorization(PlatformDb user) {
        nextUser = user;
        nextError = null;
    }

    /** Test hook: the next authorisation or user lookup fails with this error. */
    public static synchronized void failNextAuthorization(Throwable error) {
        nextError = error;
        nextUser = null;
    }

    /** The outcome set for the next authorisation (a PlatformDb, a Throwable, or null for cancel); clears it. */
    static synchronized Object takeNextOutcome() {
        Object outcome = nextUser != null ? nextUser : nextError;
        nextUser = null;
        nextError = null;
        return outcome;
    }
}
