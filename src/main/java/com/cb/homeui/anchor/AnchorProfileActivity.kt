/*
 * Shows an anchor's profile page: a header bar, an info card, a list of subscription bundles and
 * an album grid filtered by tabs. initData asks AnchorHomePresenter for the profile and observes
 * its LiveData, and each profile update refills the header, the card, the bundles and the album.
 * The binding fields are lateinit, so initViewBinding must run before initView or initData touch
 * them. anchorId is filled by ARouter.inject in initView, so the profile request sees the real id
 * only if initView has already run. Scrolling switches the title bar between a translucent and an
 * opaque look, and isTransform records which look is showing. Purchase-related clicks call
 * setPaySource first, and EventBus codes 9006 and 9015 reload or close the page.
 */
package com.cb.homeui.anchor

import account.AccountManager
import timeutil.AgeFormatter
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import event.BusEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.advert.AdvertFactory
import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.home.AnchorHomePresenter
import com.cb.homeui.R
import com.cb.homeui.adapter.AnchorProfileAlbumAdapter
import com.cb.homeui.adapter.SubscriptBundleAdapter
import com.cb.homeui.databinding.AnchorHeaderLayoutBinding
import com.cb.homeui.databinding.AnchorInfoLayoutBinding
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.anchor.AnchorProfileAlbum
import com.net.httpworker.entity.anchor.SubscriptBundle
import app.route.DialogRouter
import app.route.loadImageUrl
import app.transfer.ColorUtils
import image.ImageLoader
import kotlin.jvm.JvmField
import match.MatchView
import app.picker.CallNoticeHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.websocket.handler.ResponseObserver

@Route(path = "/home/anchor/activity")
class AnchorProfileActivity : BaseActivity<AnchorHomePresenter, MatchView>() {

    /**
     * Scroll threshold of 400dp, converted to pixels. It is computed lazily, on its first use in
     * transformTitleBar.
     */
    private val scrollViewHeight by lazy { ColorUtils.dp2px(this, 400f) }
    /**
     * Both bindings wrap the same content view and cover the header and info parts of one layout.
     */
    private lateinit var headerBinding: AnchorHeaderLayoutBinding
    private lateinit var infoBinding: AnchorInfoLayoutBinding
    private lateinit var subscriptBundleAdapter: SubscriptBundleAdapter
    private lateinit var albumAdapter: AnchorProfileAlbumAdapter

    @JvmField
    @Autowired
    var anchorId: Int = 0

    @JvmField
    @Autowired
    var source: String? = null

    @JvmField
    @Autowired
    var isFromChatting = false

    /**
     * Lazily created and bound to this activity's lifecycle; only checkVip uses it.
     */
    private val userModel by lazy { UserModel(lifecycle) }

    /**
     * The anchor from the latest profile, or null before any profile arrives; in that case
     * setPaySource skips the anchor fields.
     */
    private var anchorBean: AnchorBean? = null

    /**
     * True while the title bar is opaque. It makes the two transform methods run only on a real
     * change of state, not on every scroll event.
     */
    private var isTransform = false

    /**
     * The last list passed to bindAlbum, stored even when that list is null; review mode returns
     * before this is set.
     */
    private var completeAlbumData: List<AnchorProfileAlbum>? = null

    override fun getLayoutResId(): Int = R.layout.activity_anchor_profile

    override fun initViewBinding(contentView: View?) {
        // The !! throws if the base class passes a null view.
        headerBinding = AnchorHeaderLayoutBinding.bind(contentView!!)
        infoBinding = AnchorInfoLayoutBinding.bind(contentView)
    }

    override fun initData() {
        presenter?.getUserProfile(anchorId)

        // A null profile is ignored; otherwise the whole page is rebound from it.
        presenter?.anchorData?.observe(this) {
            if (it == null) return@observe
            bindBaseData(it)

            // True only when albums are locked and at least one album entry exists. For example, a
            // locked but empty album gives false. bindAlbum gets the plain locked flag, not this
            // combined value.
            val lock =
                !it.isAlbums_unlock && !it.album.isNullOrEmpty()
            bindSubscriptBundle(lock, it.subscriptBundles)
            bindAlbum(!it.isAlbums_unlock, it.album)
        }
        presenter?.buySubscribeEvent?.observe(this) {
            // Only a true value shows the success notice; false does nothing.
            if (it) {
                CallNoticeHelper.getInstance()
                    .show(Toast.LENGTH_SHORT, getString(R.string.str_subscribe_success))
            }
        }

        presenter?.likeNumData?.observe(this) {
            // Replaces the follow count that bindBaseData set from the profile.
            headerBinding.followCountTv.text = "$it Follow"
        }
        presenter?.isLikedLiveData?.observe(this) {
            // The value 1 means liked. The sticky event 9016 is kept by EventBus, so subscribers
            // that register later still receive it.
            if (it != null && it == 1) {
                CallNoticeHelper.getInstance().shown(getString(R.string.str_like_her))
                EventBus.getDefault().postSticky(BusEvent(9016))
            }

            // Null or any value other than 1 deselects both like icons.
            headerBinding.navbarLikeImg.isSelected = (it != null && it == 1)
            infoBinding.likeImg.isSelected = (it != null && it == 1)
        }

        presenter?.callPriceData?.observe(this) {
            infoBinding.callPriceTv.text = "${it.call_price} coins/min"
            // INVISIBLE hides the price but keeps its space in the layout.
            infoBinding.callPriceTv.visibility = if (it.is_view) View.VISIBLE else View.INVISIBLE
        }

        presenter?.giftSendResult?.observe(this) {
            // After a gift is sent successfully, the chat with this anchor opens; false is
            // ignored.
            if (!it) return@observe
            ARouter.getInstance()
                .build("/im/chat/activity")
                .withString("peerId", anchorId.toString())
                .navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // onReceiveZEvent gets events only while this activity is registered with EventBus; this
        // base-class flag is set here.
        isNeedEventBus = true

        // The content draws under the status bar, and ImmersionBar offsets the navbar layout so it
        // stays below it.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .titleBar(headerBinding.navbarRootLayout)
            .init()

        // Fills the @Autowired fields from the launch intent.
        ARouter.getInstance().inject(this)

        val subscriptBundleLayoutManager = LinearLayoutManager(this)
        infoBinding.subscriptBundleRecycler.layoutManager = subscriptBundleLayoutManager
        subscriptBundleAdapter = SubscriptBundleAdapter(this)
        infoBinding.subscriptBundleRecycler.adapter = subscriptBundleAdapter

        // The album grid has three columns.
        val layoutManager = GridLayoutManager(this, 3)
        infoBinding.albumRecyclerView.layoutManager = layoutManager
        albumAdapter = AnchorProfileAlbumAdapter(this)
        infoBinding.albumRecyclerView.adapter = albumAdapter

        headerBinding.navbarBackBtn.setOnClickListener(this::onBackClick)
        headerBinding.navbarReportBtn.setOnClickListener(this::onReportClick)
        headerBinding.navbarGiftImg.setOnClickListener(this::onNavbarGiftClick)
        headerBinding.navbarLikeImg.setOnClickListener(this::onNavbarLikeClick)

        infoBinding.giftImg.setOnClickListener(this::onGiftImgClick)
        infoBinding.likeImg.setOnClickListener(this::onLikeImgClick)
        infoBinding.messageBtn.setOnClickListener(this::onMessageClick)
        infoBinding.callBtn.setOnClickListener(this::onCallClick)

        infoBinding.allAlbumTv.setOnClickListener(this::onAllAlbumTabClick)
        infoBinding.photoAlbumTv.setOnClickListener(this::onPhotoAlbumTabClick)
        infoBinding.videoAlbumTv.setOnClickListener(this::onVideoAlbumTabClick)

        // Every scroll change passes its scrollY to transformTitleBar.
        infoBinding.nestedScroll.setOnScrollChangeListener(this::onNestedScrollChange)

        subscriptBundleAdapter.setOnItemClickListener(this::onSubscriptBundleClick)
        albumAdapter.setOnItemClickListener(this::onAlbumItemClick)
    }

    override fun createPresenter(): AnchorHomePresenter? = initPresenter(AnchorHomePresenter::class.java)

    private fun bindBaseData(data: AnchorData) {
        // Stored so that later pay-source calls can add the anchor's id and type.
        this.anchorBean = data.anchor
        val host = data.anchor
        headerBinding.navbarNameTv.text = host.nickname
        headerBinding.activeTimeTv.text = data.online_time
        headerBinding.postCountTv.text = "${data.post_count} Posting"
        headerBinding.followCountTv.text = "${data.profile.like} Follow"

        // The first album entry is used as background, the avatar otherwise
        val album = data.album
        val bgUrl = if (album.isNullOrEmpty()) host.avatar else album[0].url
        ImageLoader.load(this, bgUrl, infoBinding.bgImg, R.drawable.bg_profile_default)

        val avatarUrl = host.avatar
        ImageLoader.load(this, avatarUrl, infoBinding.avatarImg, R.drawable.img_round_default_avatar)

        infoBinding.nameTv.text = host.nickname
        infoBinding.ageTv.text = AgeFormatter.getAge(host.birthday)
        // The gender icon is always female; no field of host decides it.
        infoBinding.genderImg.setImageResource(R.drawable.ic_female)
        // The level number becomes a drawable through getLevelImageRes.
        infoBinding.levelImg.setImageResource(getLevelImageRes(host.levels))
        infoBinding.countryImg.loadImageUrl(host.country_icon)

        infoBinding.idTv.text = "@${host.id}"
        infoBinding.timeTv.text = data.online_time
        infoBinding.distanceTv.text = data.distance
        val introduction = host.introduction
        // A null or empty introduction falls back to a default text.
        val des: String =
            if (introduction.isNullOrEmpty()) getString(R.string.str_girl_desc)
            else introduction
        infoBinding.signTv.text = des

        // checkLike 1 selects both like icons, the same rule as the isLikedLiveData observer.
        headerBinding.navbarLikeImg.isSelected = (data.checkLike == 1)
        infoBinding.likeImg.isSelected = (data.checkLike == 1)

        // In review mode the distance is hidden with INVISIBLE, so the layout keeps its space.
        if (AccountManager.getInstance().isReviewMode()) {
            infoBinding.distanceTv.visibility = View.INVISIBLE
        } else {
            infoBinding.distanceTv.visibility = View.VISIBLE
        }
    }

    private fun bindSubscriptBundle(lock: Boolean, data: List<SubscriptBundle>?) {
        // Review mode hides the whole bundle section, but the adapter is still cleared and
        // refilled. A null list leaves it empty.
        if (AccountManager.getInstance().isReviewMode()) {
            infoBinding.subscriptBundleLayout.visibility = View.GONE
        }
        subscriptBundleAdapter.clear()
        data?.let { subscriptBundleAdapter.addAll(it) }
    }

    private fun bindAlbum(lock: Boolean, data: List<AnchorProfileAlbum>?) {
        // In review mode the album area is hidden, and the method returns before the adapter or
        // completeAlbumData is updated, so both keep their earlier contents.
        if (AccountManager.getInstance().isReviewMode()) {
            infoBinding.albumTitleLayout.visibility = View.INVISIBLE
            infoBinding.albumRecyclerView.visibility = View.INVISIBLE
            return
        }
        // A null or empty list hides only the title row; the grid itself is still set VISIBLE.
        infoBinding.albumTitleLayout.visibility =
            if (data == null || data.isEmpty()) View.INVISIBLE else View.VISIBLE

        this.completeAlbumData = data
        infoBinding.albumRecyclerView.visibility = View.VISIBLE
        albumAdapter.clear()
        albumAdapter.setLockStatus(lock)
        albumAdapter.setDataSource(data)

        // Every entry counts toward All, and each entry whose is_photo is false counts as a video.
        // For example, 5 entries with 3 photos give All 5, Photo 3 and Video 2. A null list gives
        // 0 for all three.
        val allSize = data?.size ?: 0
        val photoSize = data?.count{ it.is_photo } ?: 0
        val videoSize = data?.count {!it.is_photo} ?: 0
        infoBinding.allAlbumTv.text = getString(R.string.all_data_value, allSize.toString())
        infoBinding.photoAlbumTv.text = getString(R.string.photo_data_value, photoSize.toString())
        infoBinding.videoAlbumTv.text = getString(R.string.video_data_value, videoSize.toString())

        // Each rebind resets the filter to the All tab.
        changeAlbumDataSource(0)
    }

    /**
     * Index 0 shows All, 1 shows photos and 2 shows videos. The selected tab gets the tint color,
     * bold text at 20sp and its indicator, and the others get 14sp plain text. With no data it
     * returns early, so the tabs keep their old style. Any other index is still passed to the
     * adapter but leaves the tab styles as they were.
     */
    private fun changeAlbumDataSource(index: Int) {
        if (albumAdapter.dataSourceSize() <= 0) return
        albumAdapter.changeDataSource(index)
        val tintColor = ContextCompat.getColor(this, R.color.color_anchor_profile_album_title)
        val colorUnSelect = ContextCompat.getColor(this, R.color.color_anchor_profile_album_title_unsel)
        when (index) {
            0 -> {
                infoBinding.allAlbumTv.setSelected(true)
                infoBinding.photoAlbumTv.setSelected(false)
                infoBinding.videoAlbumTv.setSelected(false)
                infoBinding.allAlbumTv.setTextColor(tintColor)
                infoBinding.photoAlbumTv.setTextColor(colorUnSelect)
                infoBinding.videoAlbumTv.setTextColor(colorUnSelect)
                infoBinding.allAlbumTv.setTypeface(Typeface.DEFAULT_BOLD)
                infoBinding.photoAlbumTv.setTypeface(Typeface.DEFAULT)
                infoBinding.videoAlbumTv.setTypeface(Typeface.DEFAULT)
                infoBinding.allAlbumTv.setTextSize(20f)
                infoBinding.photoAlbumTv.setTextSize(14f)
                infoBinding.videoAlbumTv.setTextSize(14f)
                infoBinding.ivAllIndicator.show()
                infoBinding.ivPhotoIndicator.hide()
                infoBinding.ivVideoIndicator.hide()
            }

            1 -> {
                infoBinding.allAlbumTv.setSelected(false)
                infoBinding.photoAlbumTv.setSelected(true)
                infoBinding.videoAlbumTv.setSelected(false)
                infoBinding.allAlbumTv.setTextColor(colorUnSelect)
                infoBinding.photoAlbumTv.setTextColor(tintColor)
                infoBinding.videoAlbumTv.setTextColor(colorUnSelect)
                infoBinding.allAlbumTv.setTypeface(Typeface.DEFAULT)
                infoBinding.photoAlbumTv.setTypeface(Typeface.DEFAULT_BOLD)
                infoBinding.videoAlbumTv.setTypeface(Typeface.DEFAULT)
                infoBinding.allAlbumTv.setTextSize(14f)
                infoBinding.photoAlbumTv.setTextSize(20f)
                infoBinding.videoAlbumTv.setTextSize(14f)
                infoBinding.ivAllIndicator.hide()
                infoBinding.ivPhotoIndicator.show()
                infoBinding.ivVideoIndicator.hide()
            }

            2 -> {
                infoBinding.allAlbumTv.setSelected(false)
                infoBinding.photoAlbumTv.setSelected(false)
                infoBinding.videoAlbumTv.setSelected(true)
                infoBinding.allAlbumTv.setTextColor(colorUnSelect)
                infoBinding.photoAlbumTv.setTextColor(colorUnSelect)
                infoBinding.videoAlbumTv.setTextColor(tintColor)
                infoBinding.allAlbumTv.setTypeface(Typeface.DEFAULT)
                infoBinding.photoAlbumTv.setTypeface(Typeface.DEFAULT)
                infoBinding.videoAlbumTv.setTypeface(Typeface.DEFAULT_BOLD)
                infoBinding.allAlbumTv.setTextSize(14f)
                infoBinding.photoAlbumTv.setTextSize(14f)
                infoBinding.videoAlbumTv.setTextSize(20f)
                infoBinding.ivAllIndicator.hide()
                infoBinding.ivPhotoIndicator.hide()
                infoBinding.ivVideoIndicator.show()
            }
        }
    }

    /**
     * Sends a VIP check with argument 2. Both callbacks are empty, so nothing on this page reacts
     * to the response.
     */
    private fun checkVip(){
        userModel.checkVip(2, object: ResponseObserver<Any?>(null){
            override fun onSuccess(rstResponse: BaseResponse<Any?>?) {}

            override fun onError(e: Throwable?) {}
        })
    }

    /**
     * Limits the level to 0..10: null or a value of 0 or less gives 0, 1 to 9 map to themselves,
     * and 10 or more give 10. For example, 7 gives ic_level_7 and 15 gives ic_level_10.
     * getIdentifier returns 0 for a missing name rather than throwing, so the fallback applies
     * only when it throws.
     */
    private fun getLevelImageRes(levels: Int?): Int {
        var imgIndex = 0
        if (levels != null) {
            when {
                levels >= 10 -> imgIndex = 10
                levels > 0 -> imgIndex = levels
            }
        }
        return try {
            resources.getIdentifier("ic_level_$imgIndex", "drawable", packageName)
        } catch (t: Exception) {
            t.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    private fun setPaySource(orderSource: String, anchorBean: AnchorBean?) {
        // Reads the shared pay-event value, changes its fields, then writes it back. With a null
        // anchorBean the anchor fields keep whatever getPayEventValue returned.
        val paySource = getPayEventValue()
        paySource.order_source = orderSource
        anchorBean?.let {
            paySource.anchor_id = it.id.toString()
            paySource.anchor_type = "${it.sub_item}"
        }
        setPayEventValue(paySource)
    }

    private fun showGiftDialog() {
        // A send passes the count and gift to the presenter for this anchor. A successful result
        // then opens the chat through the giftSendResult observer. Recharge closes the gift dialog
        // first and opens the coin dialog with source 11.
        GiftServiceProvider.showGiftDialog(this, object : IGiftServiceCallback {
            override fun onSendGiftBean(count: Int, bean: GiftsBean?) {
                presenter?.sendGiftMessageToServer(anchorId.toString(), count, bean)
                GiftServiceProvider.dismissGiftDialog()
            }

            override fun goReCharge() {
                GiftServiceProvider.dismissGiftDialog()
                StoreServiceProvider.showCoinChargeDialog(
                    this@AnchorProfileActivity,
                    11,
                    null
                )
            }
        })
    }

    private fun transformTitleBar(scrollY: Int) {
        // For example, at a density of 3 the threshold is 1200px, so a scrollY of 1200 or more
        // gives the opaque bar.
        if (scrollY >= scrollViewHeight) {
            transformTitleBarColor()
        } else {
            transformTitleBarTranslate()
        }
    }

    /**
     * Opaque look: a solid background, dark text and icons, and the active time, gift and like
     * controls move into the bar while the header info block is hidden.
     */
    private fun transformTitleBarColor() {
        if (isTransform) return
        isTransform = true

        headerBinding.navbarRootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.second_bg_color));
        headerBinding.navbarNameTv.setTextColor(ContextCompat.getColor(this, R.color.app_main_text_color));
        headerBinding.navbarBackBtn.setImageResource(R.drawable.btn_navbar_back);
        headerBinding.navbarReportBtn.setImageResource(R.drawable.btn_navbar_report_black);

        headerBinding.activeTimeTv.visibility = View.VISIBLE
        headerBinding.navbarGiftImg.visibility = View.VISIBLE
        headerBinding.navbarLikeImg.visibility = View.VISIBLE

        headerBinding.headInfoLayout.visibility = View.INVISIBLE
    }

    /**
     * Translucent look: the solid color is replaced by a rebuilt gradient from black50 to
     * translucent, with white icons and the header info block back in view.
     */
    private fun transformTitleBarTranslate() {
        if (!isTransform) return
        isTransform = false

        val navbarBackground = headerBinding.navbarRootLayout.getShapeDrawableBuilder()
        navbarBackground.setColors(intArrayOf(getResources().getColor(R.color.black50), this.resources.getColor(R.color.translate)))
        navbarBackground.setAngle(270)
        navbarBackground.build()
        headerBinding.navbarNameTv.setTextColor(ContextCompat.getColor(this, R.color.color_anchor_profile_title_text));
        headerBinding.navbarBackBtn.setImageResource(R.drawable.ic_navbar_back_white);
        headerBinding.navbarReportBtn.setImageResource(R.drawable.ic_navbar_report_white);

        headerBinding.headInfoLayout.visibility = View.VISIBLE

        headerBinding.activeTimeTv.visibility = View.INVISIBLE
        headerBinding.navbarGiftImg.visibility = View.INVISIBLE
        headerBinding.navbarLikeImg.visibility = View.INVISIBLE
    }

    /**
     * Called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(event: BusEvent?) {
        if (event == null) return
        when (event.code) {
            9006 -> {
                // Throws if args is null, and the cast fails if the first argument is not an Int.
                // A matching uid reloads this profile.
                val uid = event.args!![0] as Int?
                if (uid != null && anchorId == uid) presenter?.getUserProfile(anchorId)
            }

            9015 -> {
                // Closes the page when the event marks this anchor as blocked; the anchor id is
                // compared as a string.
                val block = event.args!![0] as Block
                if (block.block && block.uid == anchorId.toString()) finish()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged each time the page resumes, including on return from other screens.
        AnalyticsTracker.trackEvent("anchor_profile_page", linkedMapOf<String, Any?>("anchor_id" to anchorId.toString()))
    }

    override fun onPause() {
        super.onPause()
        // Sends the time on the page, taken from getStayDuration in the base class, along with the
        // anchor id.
        val duration = getStayDuration()
        AnalyticsTracker.trackEvent("left_anchor_profile_page", linkedMapOf<String, Any?>("stay_duration" to duration, "anchor_id" to anchorId.toString()))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The ad report runs after super, and the back button also arrives here through
        // onBackClick.
        AdvertFactory.reportAdCall("profile", "close_anchor_profile_page")
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onAllAlbumTabClick(v: View) {
        changeAlbumDataSource(0)
    }

    private fun onPhotoAlbumTabClick(v: View) {
        changeAlbumDataSource(1)
    }

    private fun onVideoAlbumTabClick(v: View) {
        changeAlbumDataSource(2)
    }

    private fun onAlbumItemClick(position: Int, bean: AnchorProfileAlbum) {
        // Reports the anchor only once per user, remembered in the stored id list
        val accountManager = AccountManager.getInstance()
        // The stored key is the anchor id, '-' and the current user id, with each entry ending in
        // '#'. For example, anchor 12 and user 345 append "12-345#", and after that reportScript is
        // not called again for this pair; a whole entry must match.
        if (!("#" + accountManager.prefs.getString("videoed_anchor_ids", "")).contains("#$anchorId-${AccountManager.getInstance().userId()}#")) {
            accountManager.prefs.putString(
                "videoed_anchor_ids",
                accountManager.prefs.getString("videoed_anchor_ids", "") + ("$anchorId-${AccountManager.getInstance().userId()}" + '#')
            )
            presenter?.reportScript(anchorId)
        }
        // The adapter's lock flag is the value set in bindAlbum. When unlocked, the preview opens
        // at the clicked position with the media URL. When locked, it runs the VIP check and
        // records the picture-unlock pay source.
        if (!albumAdapter.lockStatus) {
            val intent = Intent(this, ImgPreviewActivity::class.java)
            intent.putExtra("anchorId", anchorId)
            intent.putExtra("media_url", bean.url)
            intent.putExtra("albumIndex", position)
            startActivity(intent)
        } else {
            checkVip()
            setPaySource("im_unlock_picture", anchorBean)
        }
    }

    private fun onReportClick(v: View) {
        AccountServiceProvider.showPreReportDia(this, 1, anchorId.toString())
    }

    private fun onMessageClick(v: View) {
        ARouter.getInstance()
            .build("/im/chat/activity")
            .withString("peerId", anchorId.toString())
            .navigation()

        // Here anchor_id is sent as an Int, while the other events in this class send it as a
        // string.
        AnalyticsTracker.trackEvent("click_msg", linkedMapOf<String, Any?>(
            "source_page" to "anchor_profile_page",
            "anchor_id" to anchorId
        ))
    }

    private fun onCallClick(v: View) {
        // The pay source is written before the call starts.
        setPaySource("anchor_profile_call", anchorBean)
        CallingServiceProvider.call("anchor_profile_page", anchorId.toString())
    }

    private fun onNestedScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the vertical offset is used.
        transformTitleBar(scrollY);
    }

    private fun onNavbarGiftClick(v: View) {
        showGiftDialog()
    }

    private fun onNavbarLikeClick(v: View) {
        presenter?.like(anchorId)
    }

    private fun onSubscriptBundleClick(position: Int, data: SubscriptBundle) {
        // Opens dialog route 8601 with source 8 and the anchor id; the clicked bundle and its
        // position are not passed on.
        val bundle = Bundle()
        bundle.putInt("source", 8)
        bundle.putInt("anchorId", anchorId)
        DialogRouter.showDialog("8601", bundle)

        setPaySource("anchor_profile_sub", anchorBean)
    }

    private fun onLikeImgClick(v: View) {
        presenter?.like(anchorId)
    }

    private fun onGiftImgClick(v: View) {
        showGiftDialog()
    }

    /**
     * Static entry points that take the activity as an argument and perform the same actions as
     * the matching instance click handlers.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: AnchorProfileActivity, view: View?) = activity.onBackPressed()

        @JvmStatic
        fun onReportClick(activity: AnchorProfileActivity, view: View?) =
            AccountServiceProvider.showPreReportDia(activity, 1, activity.anchorId.toString())

        @JvmStatic
        fun onPhotoAlbumTabClick(activity: AnchorProfileActivity, view: View?) = activity.changeAlbumDataSource(1)

        /**
         * Unlike the other static entry points, these two take a non-null View, so Kotlin throws
         * if a caller passes null.
         */
        @JvmStatic
        fun onNavbarGiftClick(activity: AnchorProfileActivity, view: View) = activity.onNavbarGiftClick(view)

        @JvmStatic
        fun onCallClick(activity: AnchorProfileActivity, view: View) = activity.onCallClick(view)
    }
}
