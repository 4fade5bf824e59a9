// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: with no
// network, a load reports the ad loaded through the main looper, and showing it reports it
// closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd
{
	private final Handler handler;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Never fails here and ignores the missing ad unit ID; the SDK throws IllegalStateException if
	 * loadAd comes before setAdUnitId.
	 */
	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			public void run() {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		System.out.println("InterstitialAd shown for " + adUnitId);
		loaded = false;
		handler.post(new Runnable() {
			public void run() {
				adListener.onAdClosed();
			}
		});
	}
}
