// Stand-in for Google Mobile Ads' ad request (not served), built from its builder AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
