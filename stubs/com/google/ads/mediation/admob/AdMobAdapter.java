// Stand-in for the ads SDK's AdMob adapter (not served): only the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
