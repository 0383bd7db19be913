// Stand-in for com.kennyc.view.MultiStateView (not served here): a FrameLayout whose XML child is
// the content and whose loading, error and empty views are inflated from the layouts its msv_*
// attributes name; it shows only the view of its state. The others are INVISIBLE, not GONE, so they
// keep their layout (the sticker grid sizes its columns from its width while still loading).
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import modules.multistate.view.MultiStateViewAttrs;

public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private final View[] views = new View[ViewState.values().length];
    private ViewState viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, MultiStateViewAttrs.MultiStateView);
        viewState = ViewState.values()[a.getInt(MultiStateViewAttrs.MultiStateView_msv_viewState, 0)];
        addStateView(a.getResourceId(MultiStateViewAttrs.MultiStateView_msv_loadingView, 0), ViewState.LOADING);
        addStateView(a.getResourceId(MultiStateViewAttrs.MultiStateView_msv_errorView, 0), ViewState.ERROR);
        addStateView(a.getResourceId(MultiStateViewAttrs.MultiStateView_msv_emptyView, 0), ViewState.EMPTY);
        a.recycle();
    }

    private void addStateView(int layout, ViewState state) {
        if (layout == 0) return;
        views[state.ordinal()] = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(views[state.ordinal()]);
    }

    // Any child that is not a state view is the content.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != views[1] && child != views[2] && child != views[3]) views[0] = child;
        super.addView(child, index, params);
        setViewState(viewState);
    }

    public ViewState getViewState() {
        return viewState;
    }

    /**
     * Unlike the library, a state change is never animated and no state listener is told of it.
     */
    public void setViewState(ViewState state) {
        viewState = state;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) views[i].setVisibility(i == state.ordinal() ? VISIBLE : INVISIBLE);
        }
    }

    public View getView(ViewState state) {
        return views[state.ordinal()];
    }
}
