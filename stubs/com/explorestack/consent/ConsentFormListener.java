// Stand-in for Appodeal's consent SDK (com.explorestack.consent), which is not served here (and has no
// consent server to ask): what the consent form reports.
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormError(ConsentManagerException exception);

    void onConsentFormOpened();

    void onConsentFormClosed(Consent consent);
}
