// Stand-in for Google Mobile Ads: an ad listener with no callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
}
