/*
 * Sets up Google Mobile Ads views with a unit id and a size, then starts loading an ad.
 * createRectangleAd returns the view for the caller to place. attachBannerAd sizes a container to
 * banner height and adds the view to it.
 */
package com.talrerio.drawing.together.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdViewHelper {

    public static View createRectangleAd(AdView adView, String unitId) {
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(unitId);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static void attachBannerAd(AdView adView, ViewGroup container, String unitId) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The container is set to the banner's pixel height for this context before the ad loads,
        // so the layout keeps room for it. The container must already have layout params.
        params.height = AdSize.BANNER.getHeightInPixels(container.getContext());
        container.setLayoutParams(params);
        adView.setAdUnitId(unitId);
        adView.setAdSize(AdSize.BANNER);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
