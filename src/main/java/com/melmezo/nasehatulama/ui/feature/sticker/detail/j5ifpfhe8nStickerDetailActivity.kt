/*
 * Shows one sticker pack received as a parcelable intent extra. The header views are filled from
 * the pack, and a whitelist check starts whose Resource status drives the MultiStateView. The
 * stickers appear in a grid whose column count follows the list width. The add button first calls
 * showAd and then passes the pack's identifier and name to StickerShareHelper.addToWhatsApp.
 * setupRecyclerView reads stickerPack with a non-null assertion, so onInitData must have stored
 * the pack before onSetupListeners runs.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.detail

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.kennyc.view.MultiStateView
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.AdsActivity
import com.melmezo.nasehatulama.base.sticker.StickerImageUtils
import com.melmezo.nasehatulama.base.sticker.StickerShareHelper
import com.melmezo.nasehatulama.model.AdsType
import com.melmezo.nasehatulama.model.StickerPack
import com.melmezo.nasehatulama.ui.widget.adapter.StickerPreviewAdapter

class j5ifpfhe8nStickerDetailActivity : AdsActivity<StickerDetailViewModel>() {

    /**
     * Stays null when the intent carries no pack under EXTRA_STICKER_PACK.
     */
    private var stickerPack: StickerPack? = null
    /**
     * Holds the column count currently applied. It starts at 1 to match the one-column
     * GridLayoutManager, so a layout that yields one column changes nothing.
     */
    private var spanCount: Int = 1
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var stickerPreviewAdapter: StickerPreviewAdapter
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val bannerad_container by lazy { findViewById<LinearLayout>(R.id.bannerad_container) }
    private val j5ifpfhe8n_pack_name by lazy { findViewById<TextView>(R.id.j5ifpfhe8n_pack_name) }
    private val j5ifpfhe8n_author by lazy { findViewById<TextView>(R.id.j5ifpfhe8n_author) }
    private val j5ifpfhe8n_tray_image by lazy { findViewById<SimpleDraweeView>(R.id.j5ifpfhe8n_tray_image) }
    private val pack_size by lazy { findViewById<TextView>(R.id.pack_size) }
    private val stateview by lazy { findViewById<MultiStateView>(R.id.stateview) }
    private val j5ifpfhe8n_add_to_whatsapp_button by lazy { findViewById<Button>(R.id.j5ifpfhe8n_add_to_whatsapp_button) }
    private val j5ifpfhe8n_sticker_rv by lazy { findViewById<RecyclerView>(R.id.j5ifpfhe8n_sticker_rv) }
    private val divider by lazy { findViewById<View>(R.id.divider) }

    override fun getModelClass() = StickerDetailViewModel::class.java

    override fun getLayoutId() = R.layout.activity_detail_sticker_j5ifpfhe8n

    override fun getAdPlacements(): AdsType? = AdsType(
        true,
        bannerad_container, true
    )

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // If the extra is missing, the apply block below is skipped, so no header is filled and no
        // whitelist check starts.
        stickerPack = intent.getParcelableExtra(EXTRA_STICKER_PACK)
        stickerPack?.apply {
            // The context passed here is this activity, and the view model forwards it to
            // WhitelistChecker.
            viewModel.checkWhitelist(this@j5ifpfhe8nStickerDetailActivity, this.identifier)
            this@j5ifpfhe8nStickerDetailActivity.j5ifpfhe8n_pack_name.text = this.name
            this@j5ifpfhe8nStickerDetailActivity.j5ifpfhe8n_author.text = this.author
            this@j5ifpfhe8nStickerDetailActivity.j5ifpfhe8n_tray_image.setImageURI(
                StickerImageUtils.trayImageUri(
                    this.identifier,
                    this.trayImageFile
                )
            )
            // Turns the pack's byte count into a short human-readable size string for the current
            // locale.
            this@j5ifpfhe8nStickerDetailActivity.pack_size.text = Formatter.formatShortFileSize(this@j5ifpfhe8nStickerDetailActivity, this.size)
        }
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // Only the Resource status is used, mapped onto stateview. The first value is loading,
        // followed by success or error once the delayed check finishes.
        viewModel.whitelistState.observe(this, Observer {
            setStateView(it.status, stateview)
        })
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // If no pack was loaded, the identifier and name passed along are both null.
        j5ifpfhe8n_add_to_whatsapp_button.setOnClickListener {
            showAd()
            StickerShareHelper.addToWhatsApp(this, stickerPack?.identifier, stickerPack?.name)
        }
    }

    override fun shouldShowAds() = false
    override fun onSetupListeners() {
        super.onSetupListeners()
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val imageSize = resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size)
        val imagePadding =
            resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding)
        stickerPreviewAdapter = StickerPreviewAdapter(
            layoutInflater,
            R.drawable.sticker_error,
            imageSize,
            imagePadding,
            stickerPack!!
        )
        // The grid starts with one column and is widened once the list has been laid out and its
        // width is known.
        gridLayoutManager = GridLayoutManager(this, 1)
        j5ifpfhe8n_sticker_rv.apply {
            adapter = stickerPreviewAdapter
            layoutManager = gridLayoutManager
        }
        j5ifpfhe8n_sticker_rv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // This runs after every layout pass. For example, a 1080 px wide list with 216 px
            // images gives 1080 / 216 = 5 columns, and integer division drops any remainder.
            override fun onGlobalLayout() {
                // One column for each sticker image that fits into the list width
                setSpanCount(j5ifpfhe8n_sticker_rv.width / j5ifpfhe8n_sticker_rv.context.resources.getDimensionPixelSize(
                    R.dimen.sticker_pack_details_image_size
                ))
            }
        })
        j5ifpfhe8n_sticker_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The divider is shown only while the list is scrolled away from the top
            private fun updateDivider(recyclerView: RecyclerView) {
                // The offset is 0 only when the list sits at its very top.
                val scrolled =
                    recyclerView.computeVerticalScrollOffset() > 0
                // findViewById returns a platform type, so the view is checked before use.
                if (divider != null) {
                    divider.visibility =
                        if (scrolled) View.VISIBLE else View.INVISIBLE
                }
            }

            // Both callbacks share the same check, so the divider also updates when scrolling
            // starts or stops without moving the list.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateDivider(recyclerView)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateDivider(recyclerView)
            }
        })

    }

    private fun setSpanCount(spanCount: Int) {
        // Skipping equal counts keeps repeated layout passes from resetting the grid. When the
        // count does change, the adapter is told so that items rebind at the new column width.
        if (this.spanCount != spanCount) {
            gridLayoutManager.setSpanCount(spanCount)
            this.spanCount = spanCount
            stickerPreviewAdapter.notifyDataSetChanged()
        }
    }

    private fun setupToolbar() {
        // The toolbar becomes the action bar, shows an up arrow and takes the app name as its
        // title instead of the pack name.
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.title = getString(R.string.app_name)
        }
    }

    companion object {
        private val TAG = j5ifpfhe8nStickerDetailActivity::class.java.simpleName
        private val EXTRA_STICKER_PACK = "sticker_pack"
        private val EXTRA_PACK_AUTHORITY = "sticker_pack_authority"
        private val EXTRA_PACK_NAME = "sticker_pack_name"
        private val EXTRA_PACK_ID = "sticker_pack_id"
        private val EXTRA_SHOW_UP_BUTTON = "show_up_button"

        /**
         * These getters expose the extra keys to code that builds or reads this screen's intents.
         * Within this class, only EXTRA_STICKER_PACK is read.
         */
        fun getShowUpButtonKey() = EXTRA_SHOW_UP_BUTTON

        fun getPackAuthorityKey() = EXTRA_PACK_AUTHORITY

        fun getStickerPackKey() = EXTRA_STICKER_PACK

        fun getPackIdKey() = EXTRA_PACK_ID

        fun getPackNameKey() = EXTRA_PACK_NAME
    }
}
