// Stand-in for Google Mobile Ads' ad error (not served).
package com.google.android.gms.ads;

public class AdError {
}
