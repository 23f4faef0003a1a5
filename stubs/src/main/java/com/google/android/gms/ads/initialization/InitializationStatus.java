// Stand-in for the ads library's start-up status, which is not rebuilt here.
package com.google.android.gms.ads.initialization;

/**
 * It has no methods, unlike the real interface, which reports adapter states.
 */
public interface InitializationStatus {
}
