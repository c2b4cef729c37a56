// Stand-in for Google Mobile Ads' load error (not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
