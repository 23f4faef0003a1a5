// Stand-in for the ads library's start-up, which is not rebuilt here: it reports ready at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status here lists no adapters.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
