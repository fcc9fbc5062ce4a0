/*
 * Base for data-bound fragments. onCreateView inflates the subclass layout, builds the view model
 * by reflection from the second type argument when none is set yet, binds it under getVariableId()
 * and pads the root by the status bar height. After the enter animation doAfterAnim runs, and each
 * time the fragment becomes visible the status bar colour and icon shade are applied again from
 * the overridable hooks. Rx work added through addSubscription shares one CompositeSubscription
 * that onDestroy cancels. Helpers cover toolbar setup, hiding the keyboard and two MaterialDialog
 * confirm dialogs.
 */
package com.velrorio.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util.DisplayUtil
import app.util.SpanUtil
import com.afollestad.materialdialogs.MaterialDialog
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<B : ViewDataBinding?, VM : BaseObservable?> : AbstractFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws, so check isBindingInit first.
     */
    lateinit var mBinding: B & Any
    /**
     * Can be set before the view exists; onCreateView builds one only while this is still null, so
     * the same model survives a recreated view.
     */
    var mViewModel: VM? = null
    var mRootView: View? = null

    /**
     * Requests added through addSubscription are cancelled together in onDestroy.
     */
    private val mCompositeSubscription = CompositeSubscription()

    /**
     * False until onCreateView has run for this instance.
     */
    val isBindingInit: Boolean
        get() = this::mBinding.isInitialized

    abstract fun getLayoutId(): Int

    /**
     * The BR id of the binding variable that receives mViewModel.
     */
    abstract fun getVariableId(): Int

    /**
     * Runs once the view is created and the enter animation has ended.
     */
    abstract fun doAfterAnim()

    /**
     * A colour resource for the status bar while this fragment is shown.
     */
    open fun statusBarColor(): Int = R.color.white

    /**
     * True pads the root view by the status bar height, since the window draws under the bar.
     */
    open fun needSetStatusHeight(): Boolean = true

    /**
     * True shows dark status bar icons.
     */
    open fun isBarStatusDark(): Boolean = true

    open fun canBack(): Boolean = true

    /**
     * A colour resource for the tint of the page's back/close icon.
     */
    open fun backColor(): Int = R.color.black_3

    open fun getWebPath(): String = ""

    /**
     * Does nothing by default; subclasses that register this fragment as a click listener override
     * it.
     */
    override fun onClick(v: View?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // B is erased, so this cast checks only ViewDataBinding; a layout of another binding type
        // fails later, where the subclass uses mBinding.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as (B & Any)
        if (mViewModel == null) {
            mViewModel = createViewModel()
        }
        // When the layout declares no variable with this id, nothing is bound.
        mBinding.setVariable(getVariableId(), mViewModel)
        mRootView = mBinding.root
        // Adds to the padding already there; a top padding of 8 px with a 72 px bar gives 80 px.
        // Each call inflates a fresh view, so the padding does not build up.
        if (needSetStatusHeight()) {
            mRootView!!.setPadding(
                mRootView!!.paddingLeft, mRootView!!.paddingTop + statusBarHeight(),
                mRootView!!.paddingRight, mRootView!!.paddingBottom
            )
        }
        return mRootView
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        doAfterAnim()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBar()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM? {
        var type: Class<*>? = javaClass
        // Climbs to the direct subclass of BaseFragment, because only its generic superclass holds
        // the concrete type arguments. For PageFragment : BaseFragment<PageBinding, PageModel> the
        // loop stops at PageFragment.
        while (type != null && type.superclass != BaseFragment::class.java) {
            type = type.superclass
        }
        val superType = type?.genericSuperclass as? ParameterizedType ?: return null
        // Index 1 is VM; if a type variable or a parameterized type stands there, it is not a
        // Class and no model is built.
        val vmClass = superType.actualTypeArguments[1] as? Class<*> ?: return null
        // Interfaces carry the abstract modifier too, so both get null instead of failing in
        // newInstance.
        if (Modifier.isAbstract(vmClass.modifiers)) {
            return null
        }
        // constructors lists only public ones, so the model needs a public no-argument
        // constructor.
        val constructor = vmClass.constructors.firstOrNull { it.parameterTypes.isEmpty() } ?: return null
        // An exception from the model's constructor comes out of onCreateView wrapped in
        // InvocationTargetException.
        return constructor.newInstance() as VM
    }

    private fun statusBarHeight(): Int {
        // Looks up the platform dimension by name; an id of 0 means it was not found, and then no
        // padding is added.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun setStatusBar() {
        val window = activity?.window ?: return
        // statusBarColor takes effect only with translucency cleared and bar backgrounds drawn by
        // the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor())
        // Layout-fullscreen lets content draw under the bar, which is why onCreateView pads the
        // root by its height.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (isBarStatusDark()) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Assignment replaces every earlier system UI flag on the decor view, not just the bar
        // flags.
        window.decorView.systemUiVisibility = flags
    }

    /**
     * Sets the title of the shared toolbar; its navigation button pops this fragment. A page opened
     * with "needTitle" false hides the toolbar.
     */
    fun initToolBar(title: String) {
        // Both lookups search this fragment's own layout; a layout without these ids is left as it
        // is.
        mRootView?.findViewById<TextView>(R.id.tv_title)?.text = title
        mRootView?.findViewById<Toolbar>(R.id.tool_bar)?.apply {
            // A missing argument bundle or key counts as true, so the toolbar stays visible unless
            // a caller passes false.
            if (arguments?.getBoolean("needTitle", true) == false) visibility = View.GONE
            setNavigationOnClickListener {
                hideKeyboard()
                pop()
            }
        }
    }

    fun hideKeyboard() {
        val act = activity ?: return
        // Uses the root view's token when nothing has focus; returns quietly when neither yields a
        // token.
        val token = (act.currentFocus ?: mRootView)?.windowToken ?: return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Work runs on the IO scheduler, and the subscriber is called on the main thread.
     */
    open fun <M> addSubscription(observable: Observable<M>, subscriber: Subscriber<M>) {
        // Subscribes at once; the returned Subscription is kept so onDestroy can cancel it. After
        // the composite is unsubscribed, any later add is unsubscribed immediately.
        mCompositeSubscription.add(
            observable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(subscriber)
        )
    }

    override fun onDestroy() {
        // Cancels every request still tracked before the fragment is torn down.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe()
        }
        super.onDestroy()
    }

    /**
     * 带左右按钮的弹窗
     */
    open fun showConfirmDialog(
        title: String,
        content: CharSequence,
        ok: String,
        cancel: String,
        positiveCallback: (MaterialDialog.() -> Unit),
        cancelCallback: (MaterialDialog.() -> Unit)?
    ) {
        // Both button labels are coloured through spans. cancelable(true) lets the back key or an
        // outside tap close the dialog without running either callback.
        MaterialDialog(requireContext()).title(null, title)
            .message(null, content).negativeButton(
                null, SpanUtil.getSpanString(
                    cancel, resources.getColor(R.color.gray_9)
                ), cancelCallback
            )
            .positiveButton(
                null, SpanUtil.getSpanString(
                    ok, resources.getColor(R.color.blue_3A75F3)
                ), positiveCallback
            )
            .cornerRadius(DisplayUtil.toDp(2), null)
            .cancelable(true)
            .show()
    }

    /**
     * 不带左右按钮的弹窗
     */
    open fun showConfirmDialog(
        title: String,
        content: CharSequence,
        ok: String,
        positiveCallback: (MaterialDialog.() -> Unit)?
    ) {
        // cancelable(false) blocks the back key and outside taps, so the single positive button is
        // the way out.
        MaterialDialog(requireContext())
            .title(null, title)
            .message(null, content).positiveButton(
                null, SpanUtil.getSpanString(
                    ok,
                    resources.getColor(R.color.blue_3A75F3)
                ), positiveCallback
            )
            .cornerRadius(DisplayUtil.toDp(2), null)
            .cancelable(false)
            .show()
    }
}
