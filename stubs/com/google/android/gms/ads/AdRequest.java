/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no network and no real ads.
 */
package com.google.android.gms.ads;

/** A request carries nothing here: the stand-in serves every request the same way. */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
