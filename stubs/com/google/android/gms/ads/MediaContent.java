// Stand-in for Google Mobile Ads: the media of a blank ad, which holds nothing.
package com.google.android.gms.ads;

public class MediaContent {
}
