// Stand-in for Appodeal's consent SDK (com.explorestack.consent), which is not served here (and has no
// consent server to ask): a failure and its reason, a().
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {
    public ConsentManagerException(String reason) {
        super(reason);
    }

    public String a() {
        return getMessage();
    }
}
