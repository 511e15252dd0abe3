// Stand-in for the MoPub SDK's configuration: takes the settings, which no ad ever uses.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            // The level is ignored here, while the real builder keeps it.
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
