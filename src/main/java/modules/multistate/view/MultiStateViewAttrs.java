/*
 * Holds the styleable array for MultiStateView and the index of each attribute within it.
 */
package modules.multistate.view;

import com.melmezo.nasehatulama.R;

public final class MultiStateViewAttrs {

    public static final int MultiStateView_msv_animateViewChanges = 0;
    public static final int MultiStateView_msv_emptyView = 1;
    public static final int MultiStateView_msv_errorView = 2;
    public static final int MultiStateView_msv_loadingView = 3;
    public static final int MultiStateView_msv_viewState = 4;
    /**
     * The order must match the index constants above; for example, index 4 reads msv_viewState.
     */
    public static final int[] MultiStateView = {
            R.attr.msv_animateViewChanges,
            R.attr.msv_emptyView,
            R.attr.msv_errorView,
            R.attr.msv_loadingView,
            R.attr.msv_viewState
    };
}
