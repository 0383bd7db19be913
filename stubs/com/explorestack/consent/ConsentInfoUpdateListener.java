// Stand-in for Appodeal's consent SDK (com.explorestack.consent), which is not served here (and has no
// consent server to ask): what a consent info update reports.
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(Consent consent);

    void onFailedToUpdateConsentInfo(ConsentManagerException exception);
}
