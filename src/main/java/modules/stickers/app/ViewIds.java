/*
 * Gathers R.id values under one class, so activities can refer to them through ViewIds.
 */
package modules.stickers.app;

import com.melmezo.nasehatulama.R;

/**
 * The view ids the activities look up.
 */
public final class ViewIds {

    /**
     * Each constant is the same value as its R.id entry and adds no mapping.
     */
    public static final int j5ifpfhe8n_stateview = R.id.j5ifpfhe8n_stateview;
    public static final int j5ifpfhe8n_rv_data = R.id.j5ifpfhe8n_rv_data;
    public static final int toolbar = R.id.toolbar;
    public static final int native_ad_layout = R.id.native_ad_layout;
    public static final int stateview = R.id.stateview;
    public static final int btn_privacy_policy = R.id.btn_privacy_policy;
    public static final int btn_goto_stickers = R.id.btn_goto_stickers;
}
