/*
 * Holds typed references to the views of the fragment_terminal_fee_setting layout and a slot for a
 * TerminalFeeSettingModel, so fragment code can reach each view through a field. The static
 * inflate methods create an instance by inflating that layout, and the bind methods attach to a
 * view already inflated from it; both paths go through ViewDataBinding, which builds the concrete
 * subclass that fills every view field in this constructor. The model is set through the abstract
 * setter, which the subclass implements, and is read back through getTerminalFeeSettingModel.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.TerminalFeeSettingModel;
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zss.cardview.CardView;

/**
 * Callers hold this abstract type, but inflate and bind return a concrete subclass. Every view
 * field is final and is assigned once in the constructor, so a reference stays the same for the
 * life of the binding.
 */
public abstract class FragmentTerminalFeeSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView esimAmountLayout;

  @NonNull
  public final CardView esimTimeLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivSn;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llEsimAmount;

  @NonNull
  public final LinearLayout llEsimTime;

  @NonNull
  public final LinearLayout llRewardMode;

  /**
   * The selector fields come in four groups, Activity, EsimAmount, EsimTime and Reward. Each group
   * has an outer and an inner LinearLayout, a TextView, a plain View and a RecyclerView that share
   * the same suffix, so a change to one group usually has a parallel in the other three.
   */
  @NonNull
  public final LinearLayout llSelectorActivity;

  @NonNull
  public final LinearLayout llSelectorActivityInner;

  @NonNull
  public final LinearLayout llSelectorEsimAmount;

  @NonNull
  public final LinearLayout llSelectorEsimAmountInner;

  @NonNull
  public final LinearLayout llSelectorEsimTime;

  @NonNull
  public final LinearLayout llSelectorEsimTimeInner;

  @NonNull
  public final LinearLayout llSelectorReward;

  @NonNull
  public final LinearLayout llSelectorRewardInner;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as the LoadMoreRecyclerView from the base customview package, while the four rvSelector
   * lists below are plain RecyclerViews, so only this list exposes that subtype's methods without
   * a cast.
   */
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvSelectorActivity;

  @NonNull
  public final RecyclerView rvSelectorEsimAmount;

  @NonNull
  public final RecyclerView rvSelectorEsimTime;

  @NonNull
  public final RecyclerView rvSelectorReward;

  @NonNull
  public final CardView slLayout;

  @NonNull
  public final Switch swFee;

  /**
   * The refresh container is a SmartRefreshLayout, and header above is a separate MaterialHeader
   * field, so each can be reached directly.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvEsimAmount;

  @NonNull
  public final TextView tvEsimTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSelectorActivity;

  @NonNull
  public final TextView tvSelectorEsimAmount;

  @NonNull
  public final TextView tvSelectorEsimTime;

  @NonNull
  public final TextView tvSelectorReward;

  @NonNull
  public final TextView tvSn;

  /**
   * vDown and the three fields after it are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View vDown;

  @NonNull
  public final View vDownEsimAmount;

  @NonNull
  public final View vDownEsimTime;

  @NonNull
  public final View vDownReward;

  /**
   * Holds the last model passed to the setter and stays null until then. It is public, so code can
   * read it directly as well as through getTerminalFeeSettingModel.
   */
  public TerminalFeeSettingModel mTerminalFeeSettingModel;

  /**
   * Only subclasses call this, passing views they have already looked up from the inflated layout.
   * Arguments are matched by position, so two views of the same type in swapped places would still
   * compile but bind the wrong view to a field. _localFieldCount is passed up to size the tracking
   * of observed variables.
   */
  public FragmentTerminalFeeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView esimAmountLayout, CardView esimTimeLayout,
      MaterialHeader header, ImageView ivSn, LinearLayout llActivity, LinearLayout llEsimAmount,
      LinearLayout llEsimTime, LinearLayout llRewardMode, LinearLayout llSelectorActivity,
      LinearLayout llSelectorActivityInner, LinearLayout llSelectorEsimAmount,
      LinearLayout llSelectorEsimAmountInner, LinearLayout llSelectorEsimTime,
      LinearLayout llSelectorEsimTimeInner, LinearLayout llSelectorReward,
      LinearLayout llSelectorRewardInner, LinearLayout llSwitch, LinearLayout llTop,
      LoadMoreRecyclerView recyclerView, CardView rewardCard, RelativeLayout rlContainer,
      RelativeLayout rlOk, RelativeLayout rlRoot, RecyclerView rvSelectorActivity,
      RecyclerView rvSelectorEsimAmount, RecyclerView rvSelectorEsimTime,
      RecyclerView rvSelectorReward, CardView slLayout, Switch swFee,
      SmartRefreshLayout swipeLayout, TextView tvEsimAmount, TextView tvEsimTime, TextView tvOk,
      TextView tvSelectorActivity, TextView tvSelectorEsimAmount, TextView tvSelectorEsimTime,
      TextView tvSelectorReward, TextView tvSn, View vDown, View vDownEsimAmount,
      View vDownEsimTime, View vDownReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.esimAmountLayout = esimAmountLayout;
    this.esimTimeLayout = esimTimeLayout;
    this.header = header;
    this.ivSn = ivSn;
    this.llActivity = llActivity;
    this.llEsimAmount = llEsimAmount;
    this.llEsimTime = llEsimTime;
    this.llRewardMode = llRewardMode;
    this.llSelectorActivity = llSelectorActivity;
    this.llSelectorActivityInner = llSelectorActivityInner;
    this.llSelectorEsimAmount = llSelectorEsimAmount;
    this.llSelectorEsimAmountInner = llSelectorEsimAmountInner;
    this.llSelectorEsimTime = llSelectorEsimTime;
    this.llSelectorEsimTimeInner = llSelectorEsimTimeInner;
    this.llSelectorReward = llSelectorReward;
    this.llSelectorRewardInner = llSelectorRewardInner;
    this.llSwitch = llSwitch;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rewardCard = rewardCard;
    this.rlContainer = rlContainer;
    this.rlOk = rlOk;
    this.rlRoot = rlRoot;
    this.rvSelectorActivity = rvSelectorActivity;
    this.rvSelectorEsimAmount = rvSelectorEsimAmount;
    this.rvSelectorEsimTime = rvSelectorEsimTime;
    this.rvSelectorReward = rvSelectorReward;
    this.slLayout = slLayout;
    this.swFee = swFee;
    this.swipeLayout = swipeLayout;
    this.tvEsimAmount = tvEsimAmount;
    this.tvEsimTime = tvEsimTime;
    this.tvOk = tvOk;
    this.tvSelectorActivity = tvSelectorActivity;
    this.tvSelectorEsimAmount = tvSelectorEsimAmount;
    this.tvSelectorEsimTime = tvSelectorEsimTime;
    this.tvSelectorReward = tvSelectorReward;
    this.tvSn = tvSn;
    this.vDown = vDown;
    this.vDownEsimAmount = vDownEsimAmount;
    this.vDownEsimTime = vDownEsimTime;
    this.vDownReward = vDownReward;
  }

  /**
   * The subclass implements this. Passing null is allowed and leaves the getter returning null.
   */
  public abstract void setTerminalFeeSettingModel(
      @Nullable TerminalFeeSettingModel terminalFeeSettingModel);

  @Nullable
  public TerminalFeeSettingModel getTerminalFeeSettingModel() {
    return mTerminalFeeSettingModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root gets no layout params
   * from a container. Uses the default binding component.
   */
  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets a caller supply its own binding component. It still passes a
   * null root and false for attachToRoot to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTerminalFeeSettingBinding>inflateInternal(inflater, R.layout.fragment_terminal_fee_setting, null, false, bindingComponent);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout params. Either way the call reaches inflateInternal with the fee setting
   * layout id.
   */
  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTerminalFeeSettingBinding>inflateInternal(inflater, R.layout.fragment_terminal_fee_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one. The result of
   * ViewDataBinding.bind for the fee setting layout id is cast to this type.
   */
  @NonNull
  public static FragmentTerminalFeeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTerminalFeeSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTerminalFeeSettingBinding)bind(bindingComponent, view, R.layout.fragment_terminal_fee_setting);
  }
}
