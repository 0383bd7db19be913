// Stand-in for Appodeal's consent SDK (com.explorestack.consent), which is not served here (and has
// no consent server to ask): the consent form. Loading fails with the manager's form error, if any;
// y() shows a loaded form once, and the user closes it at once with the manager's form answer.
package com.explorestack.consent;

import android.content.Context;
import com.explorestack.consent.exception.ConsentManagerException;

public class ConsentForm {
    private final ConsentManager manager;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.manager = ConsentManager.getInstance(context);
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        if (manager.formError != null) {
            listener.onConsentFormError(new ConsentManagerException(manager.formError));
            return;
        }
        loaded = true;
        listener.onConsentFormLoaded();
    }

    public void y() {
        if (!loaded) return;
        loaded = false;
        listener.onConsentFormOpened();
        listener.onConsentFormClosed(manager.answer());
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
