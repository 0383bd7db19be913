// Stand-in for Appodeal's consent SDK (com.explorestack.consent), which is not served here (and has
// no consent server to ask): one manager per application, answering synchronously from the state it
// holds. By default no dialog is needed; the setters are what a test calls to make the dialog
// needed, choose the answer the form is closed with, or make the update or the form fail.
package com.explorestack.consent;

import android.content.Context;
import com.explorestack.consent.exception.ConsentManagerException;

public class ConsentManager {
    private static ConsentManager instance;

    private final Context app;
    private Consent.Status status = Consent.Status.UNKNOWN;
    private Consent.ShouldShow shouldShow = Consent.ShouldShow.FALSE;
    Consent.Status formAnswer = Consent.Status.NON_PERSONALIZED;
    String updateError, formError;

    private ConsentManager(Context app) {
        this.app = app;
    }

    public static ConsentManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new ConsentManager(app);
        return instance;
    }

    public Consent.Status getConsentStatus() {
        return status;
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return shouldShow;
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        if (updateError != null) listener.onFailedToUpdateConsentInfo(new ConsentManagerException(updateError));
        else listener.onConsentInfoUpdated(new Consent(status));
    }

    // The user's answer in the form: it becomes the consent status and no dialog is needed after.
    Consent answer() {
        status = formAnswer;
        shouldShow = Consent.ShouldShow.FALSE;
        return new Consent(status);
    }

    public void setShouldShow(Consent.ShouldShow shouldShow) {
        this.shouldShow = shouldShow;
    }

    public void setFormAnswer(Consent.Status formAnswer) {
        this.formAnswer = formAnswer;
    }

    public void setUpdateError(String reason) {
        updateError = reason;
    }

    public void setFormError(String reason) {
        formError = reason;
    }
}
