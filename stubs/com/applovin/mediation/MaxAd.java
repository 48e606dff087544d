// Stand-in for the AppLovin MAX ad SDK: an ad, of which none is ever served.
package com.applovin.mediation;

public interface MaxAd {
}
