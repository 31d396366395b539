/*
 * Displays one stream item with its comments and a comment box, and acts as the View that
 * StreamItemDetailPresenter drives. onCreate lays out the screen, injects dependencies, wires the
 * list adapter's callbacks to the presenter and only then registers itself with the presenter. Bus
 * subscriptions for user image and name clicks are added to the presenter's subscriptions in
 * onResume and cleared in onPause. The item's id, JSON and type come from intent extras, and the
 * overridden finish hands closing to the presenter while finishWithResult really ends the
 * activity.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import velrato.android.common.data.RxBus
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.changeTheme
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.toBrandColor
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.UserClickAction
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityStreamItemDetailBinding
import javax.inject.Inject

class StreamItemDetailActivity : BaseActivity(), StreamItemDetailPresenter.View {

    @Inject
    lateinit var presenter: StreamItemDetailPresenter
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController
    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    lateinit var adapter: StreamItemDetailAdapter
    /**
     * Lazy without synchronization, since the binding is only touched on the main thread; it is
     * first inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStreamItemDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection must run before keyboardHelper and the presenter are used below, or the
        // lateinit fields throw UninitializedPropertyAccessException.
        Injector.component(this).inject(this)

        keyboardHelper.attach(this)

        setSupportActionBar(binding.toolbar)
        // The non-null assertion holds because setSupportActionBar was called on the line before.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        displayBackArrow(binding.toolbar)
        binding.toolbar.changeTheme()
        binding.list.toBrandColor(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.swipeRefresh.setOnRefreshListener(StreamItemDetailMenuHandler(this))

        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        val itemSpacing = resources.getDimension(R.dimen.community_comment_item_spacing).toInt()
        binding.list.addItemDecoration(VerticalSpaceItemDecoration(itemSpacing, false))
        // Like, unlike, reply and delete go through presenter methods, while block and unblock
        // call blockUserInteractor directly with the comment author's userId.
        adapter = StreamItemDetailAdapter(object : StreamItemDetailAdapter.Listener {
            override fun onCommentLiked(item: StreamItemDetailCommentItem) {
                presenter.onCommentLiked(item)
            }

            override fun onCommentUnliked(item: StreamItemDetailCommentItem) {
                presenter.onCommentUnliked(item)
            }

            override fun onBlockUser(item: StreamItemDetailCommentItem) {
                presenter.blockUserInteractor.blockUser(item.userId)
            }

            override fun onUnblockUser(item: StreamItemDetailCommentItem) {
                presenter.blockUserInteractor.unblockUser(item.userId)
            }

            override fun onReplyClicked(item: StreamItemDetailCommentItem) {
                presenter.onReplyToCommentClicked(item)
            }

            override fun onDeleteClicked(item: StreamItemDetailCommentItem) {
                presenter.onDeleteCommentClicked(item)
            }

        })
        binding.list.adapter = adapter

        binding.sendCommentButton.setOnClickListener(ItemActionClickListener(this, 3))

        // Registering the view last ensures that anything the presenter calls back, such as
        // showItems, finds the adapter already assigned.
        presenter.setView(this)
    }

    override fun onPause() {
        super.onPause()
        // Clearing here pairs with the subscriptions added in onResume, so bus clicks never reach
        // the presenter while the screen is paused and are not subscribed twice after resuming.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The bus must be injected, although its observables are static
        presenter.streamItemDetailBus
        // Both subscriptions use UserClickAction and differ only by its second argument, one for
        // image clicks and one for name clicks.
        presenter.subscriptions.add(RxBus.subscribe(StreamItemDetailBus.sUserImageClickedObservable, UserClickAction(presenter, 0)))
        presenter.streamItemDetailBus
        presenter.subscriptions.add(RxBus.subscribe(StreamItemDetailBus.sUserNameClickedObservable, UserClickAction(presenter, 1)))
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.STREAM_ITEM_DETAIL)
        // When blocking state has changed, for example through the adapter's block callbacks,
        // commenting is re-enabled and the content reloaded.
        if (presenter.blockUserInteractor.hasChanges()) {
            presenter.canComment = true
            presenter.reloadContent()
        }
    }

    /**
     * Returns 0 when the extra is missing.
     */
    override fun getEntityId(): Int = intent.getIntExtra("extra_entity_id", 0)

    override fun getStreamItem(): StreamItem? {
        // A missing or empty extra gives null, because TextUtils.isEmpty accepts null; any other
        // string is parsed by Gson, which throws on malformed JSON.
        val jsonString = intent.getStringExtra("extra_entity_json")
        if (!TextUtils.isEmpty(jsonString)) {
            return Gson().fromJson(jsonString, StreamItem::class.java)
        }

        return null
    }

    override fun showNetworkError() {
        Toast.makeText(this, R.string.error_action_requires_network, Toast.LENGTH_SHORT).show()
    }

    /**
     * This calls super.finish because this class's own finish only forwards to the presenter and
     * would not close the screen.
     */
    override fun finishWithResult() {
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun showItems(listItems: MutableList<ListItem>) {
        adapter.setItems(listItems)
    }

    override fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun getStreamItemType(): StreamItem.Type {
        // If the extra is absent, the null result fails the cast to the non-null type and throws.
        return intent.getSerializableExtra("extra_entity_type") as StreamItem.Type
    }

    override fun showSendCommentContainer() {
        binding.sendCommentContainer.visible()
    }

    override fun hideSendCommentContainer() {
        binding.sendCommentContainer.gone()
    }

    /**
     * Back navigation and other finish calls go to the presenter, and only finishWithResult
     * actually closes the activity.
     */
    override fun finish() {
        presenter.finish()
    }

    override fun showCommentError() {
        Toast.makeText(this, getString(R.string.social_error_cant_comment), Toast.LENGTH_SHORT).show()
    }

    override fun getCommentText(): String {
        return binding.sendCommentText.text.toString()
    }

    override fun clearCommentText() {
        binding.sendCommentText.setText("")
    }

    override fun disableSendButton() {
        // Clicks are blocked with isClickable rather than isEnabled, and the translucent accent
        // tint signals the disabled state.
        with(binding.sendCommentButton) {
            isClickable = false
            setColorFilter(ColorConverter.withAlpha(accentColor.getColor(), 75), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun enableSendButton() {
        with(binding.sendCommentButton) {
            isClickable = true
            setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun scrollToBottom() {
        // Scrolls to the last adapter position, where a new comment appears.
        binding.list.scrollToPosition(adapter.itemCount - 1)
    }

    override fun hideKeyboard() {
        softKeyboardController.hide(binding.sendCommentText.windowToken)
    }

    override fun startReply(text: String) {
        // The caret is placed after the prefilled text and the field is focused, so the user can
        // keep typing the reply.
        binding.sendCommentText.apply { setText(text); setSelection(text.length); requestFocus() }
    }

}
