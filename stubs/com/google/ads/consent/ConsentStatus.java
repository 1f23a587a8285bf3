// Stand-in for the ad consent SDK (not served): the user's choice.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
