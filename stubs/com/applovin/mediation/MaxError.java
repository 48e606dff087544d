// Stand-in for the AppLovin MAX ad SDK: an ad error.
package com.applovin.mediation;

public interface MaxError {
}
