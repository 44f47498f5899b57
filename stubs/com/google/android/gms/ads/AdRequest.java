// Stand-in for the ad request of Google's ads SDK, which no registry here serves: it carries
// nothing, as the stand-in AdView sends no request.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
