// Stand-in for the ads service's AdRequest (ads are not rebuilt here): a request that asks no
// server for anything; the stand-in ads answer it at once.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the agent; the real builder records it.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
