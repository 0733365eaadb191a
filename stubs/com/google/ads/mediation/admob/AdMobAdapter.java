// Stand-in for the AdMob mediation adapter (the ad service is not rebuilt here): only its class
// names the network extras of an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
