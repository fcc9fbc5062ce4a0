/*
 * Declares the typed handle for the home layout. It holds forty-six final view fields, among them
 * an app bar, two banners, several cash views, a pull-to-refresh container, a marquee, a recycler
 * list, and many images, rows and texts, along with a HomeModel variable. The constructor only
 * stores each view passed to it. The static inflate and bind methods forward to overloads with an
 * explicit binding component, and those overloads inflate or bind R.layout.fragment_home and cast
 * the result to this type.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.HomeModel;
import com.velrorio.base.customview.CashView;
import com.velrorio.base.customview.xmarqueeview.XMarqueeView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only in the constructor, so a binding keeps the same view
     * objects for its whole life.
     */
    public final AppBarLayout appBarLayout;
    /**
     * banner and bannerLottie are two separate views of the same Banner type, told apart only by
     * field name.
     */
    public final Banner banner;
    public final Banner bannerLottie;
    public final CoordinatorLayout cdLayout;
    /**
     * The seven CashView fields share one type; code must pick a field by name, not by type.
     */
    public final CashView cvFr;
    public final CashView cvIncome;
    public final CashView cvMerchant;
    public final CashView cvReturn;
    public final CashView cvShop;
    public final CashView cvTrans;
    public final CashView cvTransCount;
    public final MaterialHeader header;
    public final ImageView ivCreate;
    public final ImageView ivCreateNew;
    public final ImageView ivCreateNewTop;
    public final ImageView ivCredit;
    public final ImageView ivLeft;
    public final ImageView ivMsg;
    public final ImageView ivRightBottom;
    public final ImageView ivRightTop;
    public final ImageView ivService;
    public final LinearLayout llCheckout;
    public final LinearLayout llContainer;
    public final LinearLayout llCreate;
    public final LinearLayout llCreateNew;
    public final LinearLayout llCreateNewTop;
    public final LinearLayout llHeader;
    public final LinearLayout llHeaderReally;
    public final LinearLayout llHomeNotice;
    public final LinearLayout llThird;
    public final LinearLayout llThirdOld;
    public final NestedScrollView nsView;
    public final RecyclerView recyclerTop;
    public final SmartRefreshLayout swipeLayout;
    public final XMarqueeView tsNotice;
    public final TextView tvActivity;
    public final TextView tvCreate;
    public final TextView tvCreateNew;
    public final TextView tvCreateNewTop;
    public final TextView tvIncomeDetail;
    public final TextView tvName;
    public final TextView tvTransDetail;
    public final TextView tvWithdraw;
    public final TextView tvWithdrawNew;
    public final TextView tvWithdrawNewTop;
    public final View vDivider;
    /**
     * This field is public and not final; getHomeModel returns whatever was last stored, by the
     * setter or by direct assignment.
     */
    public HomeModel mHomeModel;

    /**
     * Each argument is stored into the field at the same position. Many neighbours share a type:
     * seven CashView, nine ImageView, ten LinearLayout and ten TextView parameters. Passing two
     * views of the same type in swapped order still compiles but binds the wrong view to each
     * field, so callers must follow this exact order.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Banner banner, Banner bannerLottie, CoordinatorLayout cdLayout
        , CashView cvFr, CashView cvIncome, CashView cvMerchant, CashView cvReturn
        , CashView cvShop, CashView cvTrans, CashView cvTransCount, MaterialHeader header
        , ImageView ivCreate, ImageView ivCreateNew, ImageView ivCreateNewTop, ImageView ivCredit
        , ImageView ivLeft, ImageView ivMsg, ImageView ivRightBottom, ImageView ivRightTop
        , ImageView ivService, LinearLayout llCheckout, LinearLayout llContainer, LinearLayout llCreate
        , LinearLayout llCreateNew, LinearLayout llCreateNewTop, LinearLayout llHeader, LinearLayout llHeaderReally
        , LinearLayout llHomeNotice, LinearLayout llThird, LinearLayout llThirdOld, NestedScrollView nsView
        , RecyclerView recyclerTop, SmartRefreshLayout swipeLayout, XMarqueeView tsNotice, TextView tvActivity
        , TextView tvCreate, TextView tvCreateNew, TextView tvCreateNewTop, TextView tvIncomeDetail
        , TextView tvName, TextView tvTransDetail, TextView tvWithdraw, TextView tvWithdrawNew
        , TextView tvWithdrawNewTop, View vDivider) {
        // The local field count is handed to the base class before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.bannerLottie = bannerLottie;
        this.cdLayout = cdLayout;
        this.cvFr = cvFr;
        this.cvIncome = cvIncome;
        this.cvMerchant = cvMerchant;
        this.cvReturn = cvReturn;
        this.cvShop = cvShop;
        this.cvTrans = cvTrans;
        this.cvTransCount = cvTransCount;
        this.header = header;
        this.ivCreate = ivCreate;
        this.ivCreateNew = ivCreateNew;
        this.ivCreateNewTop = ivCreateNewTop;
        this.ivCredit = ivCredit;
        this.ivLeft = ivLeft;
        this.ivMsg = ivMsg;
        this.ivRightBottom = ivRightBottom;
        this.ivRightTop = ivRightTop;
        this.ivService = ivService;
        this.llCheckout = llCheckout;
        this.llContainer = llContainer;
        this.llCreate = llCreate;
        this.llCreateNew = llCreateNew;
        this.llCreateNewTop = llCreateNewTop;
        this.llHeader = llHeader;
        this.llHeaderReally = llHeaderReally;
        this.llHomeNotice = llHomeNotice;
        this.llThird = llThird;
        this.llThirdOld = llThirdOld;
        this.nsView = nsView;
        this.recyclerTop = recyclerTop;
        this.swipeLayout = swipeLayout;
        this.tsNotice = tsNotice;
        this.tvActivity = tvActivity;
        this.tvCreate = tvCreate;
        this.tvCreateNew = tvCreateNew;
        this.tvCreateNewTop = tvCreateNewTop;
        this.tvIncomeDetail = tvIncomeDetail;
        this.tvName = tvName;
        this.tvTransDetail = tvTransDetail;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawNew = tvWithdrawNew;
        this.tvWithdrawNewTop = tvWithdrawNewTop;
        this.vDivider = vDivider;
    }



    /**
     * Each concrete subclass decides how this setter stores the model and whether it triggers a
     * rebind.
     */
    public abstract void setHomeModel(HomeModel HomeModel);
    public HomeModel getHomeModel() {
        return mHomeModel;
    }
    /**
     * Fills in DataBindingUtil's default component and forwards to the four-argument overload,
     * which does the inflating.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // Forwards with a null parent and no attaching, so the caller must add the returned root
        // view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_home under root when given. The cast relies on inflateInternal
        // returning the binding class made for that layout.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, layout parameters that the root tag would take from a parent are not
        // applied.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentHomeBinding bind(View view, Object bindingComponent) {
        // Binds a view tree already inflated from fragment_home instead of inflating a new one.
        // The cast relies on that layout's binding being this type.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
