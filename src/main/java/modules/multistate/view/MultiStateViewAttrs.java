package modules.multistate.view;

/**
 * Each index constant is a position in the MultiStateView array. The array entries must stay in
 * the order 0 to 4 that the constants name.
 */
public final class MultiStateViewAttrs {

    public static final int MultiStateView_msv_animateViewChanges = 0;
    public static final int MultiStateView_msv_emptyView = 1;
    public static final int MultiStateView_msv_errorView = 2;
    public static final int MultiStateView_msv_loadingView = 3;
    public static final int MultiStateView_msv_viewState = 4;
    public static final int[] MultiStateView = {
            2130903534,
            2130903535,
            2130903536,
            2130903537,
            2130903538
    };
}
