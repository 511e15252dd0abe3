// Stand-in for the AdMixer SDK, which no registry serves: it never serves an ad. Only the
// members that the app calls are here.
package com.admixer.ads;

import android.content.Context;

import java.util.ArrayList;

public final class AdMixer {
    private AdMixer() {
    }

    /** Adapter classes are not loaded: the stand-in has no networks to mediate. */
    public static void registerAdapter(String adapterName, String className) {
    }

    public static void init(Context context, String mediaKey, ArrayList<String> adUnits) {
    }

    public static void setTagForChildDirectedTreatment(int tag) {
    }
}
