// Stand-in for the Consent SDK's ad provider entry (the ad service is not rebuilt here); the
// stand-in lists none.
package com.google.ads.consent;

public class AdProvider {
    private String name;
    private String privacyPolicyUrlString;

    public String getName() {
        return name;
    }

    public String getPrivacyPolicyUrlString() {
        return privacyPolicyUrlString;
    }
}
