// Stand-in for the MoPub SDK's logger: only its log levels.
package com.mopub.common.logging;

public final class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel {
        DEBUG
    }
}
