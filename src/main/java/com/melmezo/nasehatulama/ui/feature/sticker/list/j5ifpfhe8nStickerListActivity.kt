/*
 * Shows sticker packs in a vertical list and opens the detail screen for the pack that is tapped.
 * The view model's LiveData drives the screen. Every status goes to the MultiStateView, and a
 * successful result replaces the contents of the packs list the adapter was built around before
 * the adapter is refreshed. Loading starts in onInitData, while the toolbar and RecyclerView are
 * built in onSetupListeners. The adapter is lateinit and the observer uses it, so
 * setupRecyclerView must have run before a SUCCESS result is delivered.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import modules.stickers.app.ViewIds
import app.resource.Status
import com.kennyc.view.MultiStateView
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.BaseViewModelActivity
import com.melmezo.nasehatulama.model.StickerPack
import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity
import com.melmezo.nasehatulama.ui.widget.adapter.StickerPackAdapter

/**
 * Displays a list of sticker packs.
 */
class j5ifpfhe8nStickerListActivity : BaseViewModelActivity<StickerListViewModel>() {
    private lateinit var packLayoutManager: LinearLayoutManager
    private lateinit var adapter: StickerPackAdapter
    /**
     * The adapter receives this same list when it is built, and the observer changes it in place
     * instead of replacing it.
     */
    private val packs = ArrayList<StickerPack>()

    override fun getModelClass(): Class<StickerListViewModel> = StickerListViewModel::class.java

    override fun onPostCreate() {
        super.onPostCreate()

        viewModel.result.observe(this, Observer {
            val status = it.status
            // The state view is looked up on every emission, and setStateView receives each
            // status, including loading and error, while only SUCCESS changes the list.
            val stateView: MultiStateView = findViewById(ViewIds.j5ifpfhe8n_stateview)
            setStateView(status, stateView)

            when (status) {
                Status.SUCCESS -> {
                    val newPacks = it.data
                    // A SUCCESS with null data leaves the list as it was.
                    newPacks?.let { list ->
                        packs.clear()
                        packs.addAll(list)
                        adapter.setPacks(packs)
                        // The whole list was replaced, so the adapter does a full refresh.
                        adapter.notifyDataSetChanged()
                    }
                }
                else -> {}
            }
        })
    }

    override fun onSetupViews() {
        super.onSetupViews()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // Passes this activity as the Context that getStickerPacks uses on the io scheduler.
        viewModel.loadStickerPacks(this)
    }

    override fun onSetupListeners() {
        super.onSetupListeners()

        setupToolbar()
        setupRecyclerView()
    }

    override fun getLayoutId(): Int = R.layout.activity_list_sticker_j5ifpfhe8n

    private fun setupRecyclerView() {
        // A tap starts the detail activity with the pack under the detail screen's pack key and
        // the show-up-button flag set to true.
        adapter = StickerPackAdapter(this.packs, object : StickerPackAdapter.OnStickerPackClickListener {
            override fun onStickerPackClick(stickerPack: StickerPack) {
                val intent = Intent(this@j5ifpfhe8nStickerListActivity, j5ifpfhe8nStickerDetailActivity::class.java)
                intent.putExtra(j5ifpfhe8nStickerDetailActivity.getShowUpButtonKey(), true)
                intent.putExtra(j5ifpfhe8nStickerDetailActivity.getStickerPackKey(), stickerPack)
                startActivity(intent)
            }
        })

        packLayoutManager = LinearLayoutManager(this)
        packLayoutManager.orientation = RecyclerView.VERTICAL

        val packRecyclerView: RecyclerView = findViewById(ViewIds.j5ifpfhe8n_rv_data)
        packRecyclerView.adapter = adapter
        packRecyclerView.layoutManager = packLayoutManager
        packRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // This listener fires on every global layout pass of the view tree, not only once.
        packRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            updatePreviewSize()
        }
    }

    private fun setupToolbar() {
        // The toolbar is nullable and is passed to setSupportActionBar as found, and the up button
        // and title are set only when supportActionBar is non-null.
        val toolbar: Toolbar? = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.app_name)
        }
    }

    private fun updatePreviewSize() {
        val maxImageSize = resources.getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size)
        val firstVisibleStickerPackPosition = packLayoutManager.findFirstVisibleItemPosition()
    }
}
