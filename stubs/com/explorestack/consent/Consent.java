// Stand-in for Appodeal's consent SDK (com.explorestack.consent), which is not served here (and has no
// consent server to ask): a consent and its status.
package com.explorestack.consent;

public class Consent {
    public enum Status { PERSONALIZED, PARTLY_PERSONALIZED, NON_PERSONALIZED, UNKNOWN }

    public enum ShouldShow { TRUE, FALSE, UNKNOWN }

    private final Status status;

    Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
