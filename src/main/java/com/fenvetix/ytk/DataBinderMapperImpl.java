/*
 * Maps each of this module's fragment layouts to the binding class that wraps it, so the data
 * binding library can turn an inflated view into a typed binding. A layout resource id is first
 * turned into a dense number from 1 to 79 through a static SparseIntArray. A switch on that number
 * then checks the root view's tag and constructs the matching binding. A static HashMap answers
 * the reverse question, from tag string to resource id, and a static SparseArray turns numeric
 * binding variable ids into names. These tables, the constants and the switch are filled
 * separately and must stay in step.
 */
package com.fenvetix.ytk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.databinding.FragmentAboutUsBindingImpl;
import com.fenvetix.ytk.databinding.FragmentAccountBindingImpl;
import com.fenvetix.ytk.databinding.FragmentAgreementWebBindingImpl;
import com.fenvetix.ytk.databinding.FragmentAllianceDefaultBindingImpl;
import com.fenvetix.ytk.databinding.FragmentAllienceCostBindingImpl;
import com.fenvetix.ytk.databinding.FragmentBankBindingImpl;
import com.fenvetix.ytk.databinding.FragmentBankBranchBindingImpl;
import com.fenvetix.ytk.databinding.FragmentBankModifyBindingImpl;
import com.fenvetix.ytk.databinding.FragmentChooseBindingImpl;
import com.fenvetix.ytk.databinding.FragmentCompaniesBindingImpl;
import com.fenvetix.ytk.databinding.FragmentDsHomeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentDsMainBindingImpl;
import com.fenvetix.ytk.databinding.FragmentDsPersonalBindingImpl;
import com.fenvetix.ytk.databinding.FragmentDsPersonalInfoBindingImpl;
import com.fenvetix.ytk.databinding.FragmentFeeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentFeedbackBindingImpl;
import com.fenvetix.ytk.databinding.FragmentForgotBindingImpl;
import com.fenvetix.ytk.databinding.FragmentHomeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentHomeMenuSubBindingImpl;
import com.fenvetix.ytk.databinding.FragmentIdBindingImpl;
import com.fenvetix.ytk.databinding.FragmentIncomeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentIncomeDetailBindingImpl;
import com.fenvetix.ytk.databinding.FragmentIncomeMonthBindingImpl;
import com.fenvetix.ytk.databinding.FragmentIncomeWaitingBindingImpl;
import com.fenvetix.ytk.databinding.FragmentLoginBindingImpl;
import com.fenvetix.ytk.databinding.FragmentLogoffDetailsBindingImpl;
import com.fenvetix.ytk.databinding.FragmentLogoffSafeCheckBindingImpl;
import com.fenvetix.ytk.databinding.FragmentLogoffSuccessBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMainBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMerchantBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMerchantManageBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMerchantTransDetailBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMessageBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMessageTabBindingImpl;
import com.fenvetix.ytk.databinding.FragmentMessageWebBindingImpl;
import com.fenvetix.ytk.databinding.FragmentPermissionBindingImpl;
import com.fenvetix.ytk.databinding.FragmentPermissopnDetailsBindingImpl;
import com.fenvetix.ytk.databinding.FragmentPersonalBindingImpl;
import com.fenvetix.ytk.databinding.FragmentPersonalInfoBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyCostBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyCostInnerBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyCostOuterBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyExpandBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyExpandInnerBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyExpandOuterBindingImpl;
import com.fenvetix.ytk.databinding.FragmentProxyManageBindingImpl;
import com.fenvetix.ytk.databinding.FragmentPwdBindingImpl;
import com.fenvetix.ytk.databinding.FragmentResetPwdBindingImpl;
import com.fenvetix.ytk.databinding.FragmentRewardAreaBindingImpl;
import com.fenvetix.ytk.databinding.FragmentRewardModeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentRewardQueryBindingImpl;
import com.fenvetix.ytk.databinding.FragmentRewardSelectorBindingImpl;
import com.fenvetix.ytk.databinding.FragmentSafeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTabProxyBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTabUnionBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalDetailBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalEsimSettingBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalFeeAreaBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalFeeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalFeeQueryBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalFeeSelectorBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalFeeSettingBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalQueryBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalStatisticsBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalSubProxyBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferAreaBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferQueryBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferSelectorBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferbackAreaBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferbackBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTerminalTransferbackSelectorBindingImpl;
import com.fenvetix.ytk.databinding.FragmentTransferToBindingImpl;
import com.fenvetix.ytk.databinding.FragmentUnionManageBindingImpl;
import com.fenvetix.ytk.databinding.FragmentUploadBankBindingImpl;
import com.fenvetix.ytk.databinding.FragmentWelcomeBindingImpl;
import com.fenvetix.ytk.databinding.FragmentWithdrawBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime asks this mapper for bindings by layout id and by tag. Every table it
 * reads is static and filled once at class initialization, so instances hold no state of their own
 * and any number of them give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder reads a result of 0 as "not one of this module's layouts", so no
   * layout may be given 0.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTAGREEMENTWEB = 3;

  private static final int LAYOUT_FRAGMENTALLIANCEDEFAULT = 4;

  private static final int LAYOUT_FRAGMENTALLIENCECOST = 5;

  private static final int LAYOUT_FRAGMENTBANK = 6;

  private static final int LAYOUT_FRAGMENTBANKBRANCH = 7;

  private static final int LAYOUT_FRAGMENTBANKMODIFY = 8;

  private static final int LAYOUT_FRAGMENTCHOOSE = 9;

  private static final int LAYOUT_FRAGMENTCOMPANIES = 10;

  private static final int LAYOUT_FRAGMENTDSHOME = 11;

  private static final int LAYOUT_FRAGMENTDSMAIN = 12;

  private static final int LAYOUT_FRAGMENTDSPERSONAL = 13;

  private static final int LAYOUT_FRAGMENTDSPERSONALINFO = 14;

  private static final int LAYOUT_FRAGMENTFEE = 15;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 16;

  private static final int LAYOUT_FRAGMENTFORGOT = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTHOMEMENUSUB = 19;

  private static final int LAYOUT_FRAGMENTID = 20;

  private static final int LAYOUT_FRAGMENTINCOME = 21;

  private static final int LAYOUT_FRAGMENTINCOMEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTINCOMEMONTH = 23;

  private static final int LAYOUT_FRAGMENTINCOMEWAITING = 24;

  /**
   * Worked example used below: R.layout.fragment_login is stored against 25 in the lookup table,
   * and 25 selects the case that builds FragmentLoginBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTLOGOFFDETAILS = 26;

  private static final int LAYOUT_FRAGMENTLOGOFFSAFECHECK = 27;

  private static final int LAYOUT_FRAGMENTLOGOFFSUCCESS = 28;

  private static final int LAYOUT_FRAGMENTMAIN = 29;

  private static final int LAYOUT_FRAGMENTMERCHANT = 30;

  private static final int LAYOUT_FRAGMENTMERCHANTMANAGE = 31;

  private static final int LAYOUT_FRAGMENTMERCHANTTRANSDETAIL = 32;

  private static final int LAYOUT_FRAGMENTMESSAGE = 33;

  private static final int LAYOUT_FRAGMENTMESSAGETAB = 34;

  private static final int LAYOUT_FRAGMENTMESSAGEWEB = 35;

  private static final int LAYOUT_FRAGMENTPERMISSION = 36;

  private static final int LAYOUT_FRAGMENTPERMISSOPNDETAILS = 37;

  private static final int LAYOUT_FRAGMENTPERSONAL = 38;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 39;

  private static final int LAYOUT_FRAGMENTPROXY = 40;

  private static final int LAYOUT_FRAGMENTPROXYCOST = 41;

  private static final int LAYOUT_FRAGMENTPROXYCOSTINNER = 42;

  private static final int LAYOUT_FRAGMENTPROXYCOSTOUTER = 43;

  private static final int LAYOUT_FRAGMENTPROXYEXPAND = 44;

  private static final int LAYOUT_FRAGMENTPROXYEXPANDINNER = 45;

  private static final int LAYOUT_FRAGMENTPROXYEXPANDOUTER = 46;

  private static final int LAYOUT_FRAGMENTPROXYMANAGE = 47;

  private static final int LAYOUT_FRAGMENTPWD = 48;

  private static final int LAYOUT_FRAGMENTRESETPWD = 49;

  private static final int LAYOUT_FRAGMENTREWARDAREA = 50;

  private static final int LAYOUT_FRAGMENTREWARDMODE = 51;

  private static final int LAYOUT_FRAGMENTREWARDQUERY = 52;

  private static final int LAYOUT_FRAGMENTREWARDSELECTOR = 53;

  private static final int LAYOUT_FRAGMENTSAFE = 54;

  private static final int LAYOUT_FRAGMENTTABPROXY = 55;

  private static final int LAYOUT_FRAGMENTTABUNION = 56;

  private static final int LAYOUT_FRAGMENTTERMINAL = 57;

  private static final int LAYOUT_FRAGMENTTERMINALDETAIL = 58;

  private static final int LAYOUT_FRAGMENTTERMINALESIMSETTING = 59;

  private static final int LAYOUT_FRAGMENTTERMINALFEE = 60;

  private static final int LAYOUT_FRAGMENTTERMINALFEEAREA = 61;

  private static final int LAYOUT_FRAGMENTTERMINALFEEQUERY = 62;

  private static final int LAYOUT_FRAGMENTTERMINALFEESELECTOR = 63;

  private static final int LAYOUT_FRAGMENTTERMINALFEESETTING = 64;

  private static final int LAYOUT_FRAGMENTTERMINALQUERY = 65;

  private static final int LAYOUT_FRAGMENTTERMINALSTATISTICS = 66;

  private static final int LAYOUT_FRAGMENTTERMINALSUBPROXY = 67;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFER = 68;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERAREA = 69;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERQUERY = 70;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERSELECTOR = 71;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERBACK = 72;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERBACKAREA = 73;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERBACKSELECTOR = 74;

  private static final int LAYOUT_FRAGMENTTRANSFERTO = 75;

  private static final int LAYOUT_FRAGMENTUNIONMANAGE = 76;

  private static final int LAYOUT_FRAGMENTUPLOADBANK = 77;

  private static final int LAYOUT_FRAGMENTWELCOME = 78;

  /**
   * The highest number, 79, equals the count of layouts handled here. The lookup table, the switch
   * and InnerLayoutIdLookup each hold exactly 79 entries, one per constant. Adding a layout needs
   * a new constant here, a put in the static block, a case in getDataBinder, a tag entry in
   * InnerLayoutIdLookup and the import of its binding class.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAW = 79;

  /**
   * Keyed by the R.layout resource id and valued by the constants above. The initial capacity of
   * 79 matches the number of puts below, so the table does not have to grow while the static block
   * runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // The static block runs once, when the class is first initialized, before any getDataBinder
    // call can read the table. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these puts does not affect lookups. A second put for the same
    // resource id would overwrite the first, leaving only the later constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_web, LAYOUT_FRAGMENTAGREEMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alliance_default, LAYOUT_FRAGMENTALLIANCEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allience_cost, LAYOUT_FRAGMENTALLIENCECOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank, LAYOUT_FRAGMENTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_branch, LAYOUT_FRAGMENTBANKBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_modify, LAYOUT_FRAGMENTBANKMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose, LAYOUT_FRAGMENTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies, LAYOUT_FRAGMENTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_home, LAYOUT_FRAGMENTDSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_main, LAYOUT_FRAGMENTDSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_personal, LAYOUT_FRAGMENTDSPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_personal_info, LAYOUT_FRAGMENTDSPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fee, LAYOUT_FRAGMENTFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot, LAYOUT_FRAGMENTFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_menu_sub, LAYOUT_FRAGMENTHOMEMENUSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id, LAYOUT_FRAGMENTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_detail, LAYOUT_FRAGMENTINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_month, LAYOUT_FRAGMENTINCOMEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_waiting, LAYOUT_FRAGMENTINCOMEWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_details, LAYOUT_FRAGMENTLOGOFFDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_safe_check, LAYOUT_FRAGMENTLOGOFFSAFECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_success, LAYOUT_FRAGMENTLOGOFFSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant, LAYOUT_FRAGMENTMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_manage, LAYOUT_FRAGMENTMERCHANTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_trans_detail, LAYOUT_FRAGMENTMERCHANTTRANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_tab, LAYOUT_FRAGMENTMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_web, LAYOUT_FRAGMENTMESSAGEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissopn_details, LAYOUT_FRAGMENTPERMISSOPNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy, LAYOUT_FRAGMENTPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_cost, LAYOUT_FRAGMENTPROXYCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_cost_inner, LAYOUT_FRAGMENTPROXYCOSTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_cost_outer, LAYOUT_FRAGMENTPROXYCOSTOUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_expand, LAYOUT_FRAGMENTPROXYEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_expand_inner, LAYOUT_FRAGMENTPROXYEXPANDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_expand_outer, LAYOUT_FRAGMENTPROXYEXPANDOUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_manage, LAYOUT_FRAGMENTPROXYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd, LAYOUT_FRAGMENTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pwd, LAYOUT_FRAGMENTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_area, LAYOUT_FRAGMENTREWARDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_mode, LAYOUT_FRAGMENTREWARDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_query, LAYOUT_FRAGMENTREWARDQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_selector, LAYOUT_FRAGMENTREWARDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safe, LAYOUT_FRAGMENTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_proxy, LAYOUT_FRAGMENTTABPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_union, LAYOUT_FRAGMENTTABUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal, LAYOUT_FRAGMENTTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_detail, LAYOUT_FRAGMENTTERMINALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_esim_setting, LAYOUT_FRAGMENTTERMINALESIMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee, LAYOUT_FRAGMENTTERMINALFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_area, LAYOUT_FRAGMENTTERMINALFEEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_query, LAYOUT_FRAGMENTTERMINALFEEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_selector, LAYOUT_FRAGMENTTERMINALFEESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_setting, LAYOUT_FRAGMENTTERMINALFEESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_query, LAYOUT_FRAGMENTTERMINALQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_statistics, LAYOUT_FRAGMENTTERMINALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_sub_proxy, LAYOUT_FRAGMENTTERMINALSUBPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer, LAYOUT_FRAGMENTTERMINALTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer_area, LAYOUT_FRAGMENTTERMINALTRANSFERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer_query, LAYOUT_FRAGMENTTERMINALTRANSFERQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer_selector, LAYOUT_FRAGMENTTERMINALTRANSFERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transferback, LAYOUT_FRAGMENTTERMINALTRANSFERBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transferback_area, LAYOUT_FRAGMENTTERMINALTRANSFERBACKAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transferback_selector, LAYOUT_FRAGMENTTERMINALTRANSFERBACKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_to, LAYOUT_FRAGMENTTRANSFERTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_union_manage, LAYOUT_FRAGMENTUNIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_bank, LAYOUT_FRAGMENTUPLOADBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    // Last of the 79 pairs. After this block the methods of this class only read the table and
    // never write to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
  }

  /**
   * Builds the binding for a single root view, with four possible outcomes. A known layout whose
   * tag matches returns a new binding. A known layout with a null tag raises RuntimeException, and
   * one with a mismatched tag raises IllegalArgumentException. An unknown layout id returns null
   * without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // get returns 0 for a resource id that is not in the table, for example a layout this class
    // does not list. So localizedLayoutId is either 0 or one of 1 to 79.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the layouts listed in the table go further; for any other id the method skips straight
    // to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and compared in the case below; the binding constructor
      // is handed the same view.
      final Object tag = view.getTag();
      // The null check comes before the switch, so a known layout without a tag fails here with a
      // RuntimeException rather than with the per-layout IllegalArgumentException message. An
      // unknown layout with a null tag never reaches this check and returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 79 constants has its own case, and the table holds no other values. So once
      // localizedLayoutId is positive, the switch returns a binding or throws, and control never
      // leaves it for the final return.
      switch(localizedLayoutId) {
        // Every case follows the same pattern. It compares the tag to one literal with
        // "literal".equals(tag), which is false for a tag of any non-String type and does not
        // throw. Then it either constructs the binding or throws with the received tag in the
        // message.
        case  LAYOUT_FRAGMENTABOUTUS: {
          // The tag must match the whole string exactly: the "layout/" prefix, the layout name and
          // the "_0" suffix. A tag such as "layout/fragment_about_us_1" or "fragment_about_us_0"
          // fails and falls through to the throw.
          if ("layout/fragment_about_us_0".equals(tag)) {
            // The new binding receives both the component passed in and the root view. Nothing is
            // cached, so each call builds a fresh instance.
            return new FragmentAboutUsBindingImpl(bindingComponent, view);
          }
          // Reached when the layout id is known but the tag holds a different value. String
          // concatenation turns the tag into text through its toString, so a non-String tag also
          // appears in the message.
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENTWEB: {
          if ("layout/fragment_agreement_web_0".equals(tag)) {
            return new FragmentAgreementWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLIANCEDEFAULT: {
          if ("layout/fragment_alliance_default_0".equals(tag)) {
            return new FragmentAllianceDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alliance_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLIENCECOST: {
          if ("layout/fragment_allience_cost_0".equals(tag)) {
            return new FragmentAllienceCostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allience_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANK: {
          if ("layout/fragment_bank_0".equals(tag)) {
            return new FragmentBankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKBRANCH: {
          if ("layout/fragment_bank_branch_0".equals(tag)) {
            return new FragmentBankBranchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKMODIFY: {
          if ("layout/fragment_bank_modify_0".equals(tag)) {
            return new FragmentBankModifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSE: {
          if ("layout/fragment_choose_0".equals(tag)) {
            return new FragmentChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANIES: {
          if ("layout/fragment_companies_0".equals(tag)) {
            return new FragmentCompaniesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSHOME: {
          if ("layout/fragment_ds_home_0".equals(tag)) {
            return new FragmentDsHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSMAIN: {
          if ("layout/fragment_ds_main_0".equals(tag)) {
            return new FragmentDsMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSPERSONAL: {
          if ("layout/fragment_ds_personal_0".equals(tag)) {
            return new FragmentDsPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSPERSONALINFO: {
          if ("layout/fragment_ds_personal_info_0".equals(tag)) {
            return new FragmentDsPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEE: {
          if ("layout/fragment_fee_0".equals(tag)) {
            return new FragmentFeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOT: {
          if ("layout/fragment_forgot_0".equals(tag)) {
            return new FragmentForgotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot is invalid. Received: " + tag);
        }
        // Example of a mismatch: a call with R.layout.fragment_home maps to 18. If the root view
        // is tagged "layout/fragment_home_menu_sub_0", the equals below fails and the exception
        // names fragment_home, even though this mapper also knows the tag's own layout.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENUSUB: {
          if ("layout/fragment_home_menu_sub_0".equals(tag)) {
            return new FragmentHomeMenuSubBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTID: {
          if ("layout/fragment_id_0".equals(tag)) {
            return new FragmentIdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOME: {
          if ("layout/fragment_income_0".equals(tag)) {
            return new FragmentIncomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEDETAIL: {
          if ("layout/fragment_income_detail_0".equals(tag)) {
            return new FragmentIncomeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEMONTH: {
          if ("layout/fragment_income_month_0".equals(tag)) {
            return new FragmentIncomeMonthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEWAITING: {
          if ("layout/fragment_income_waiting_0".equals(tag)) {
            return new FragmentIncomeWaitingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_waiting is invalid. Received: " + tag);
        }
        // Trace for the login layout: the lookup gives 25 and the tag passes the null check. The
        // tag equals "layout/fragment_login_0", so a new FragmentLoginBindingImpl is returned. Any
        // other non-null tag on that view ends in the IllegalArgumentException after the if.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFFDETAILS: {
          if ("layout/fragment_logoff_details_0".equals(tag)) {
            return new FragmentLogoffDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFFSAFECHECK: {
          if ("layout/fragment_logoff_safe_check_0".equals(tag)) {
            return new FragmentLogoffSafeCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff_safe_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFFSUCCESS: {
          if ("layout/fragment_logoff_success_0".equals(tag)) {
            return new FragmentLogoffSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANT: {
          if ("layout/fragment_merchant_0".equals(tag)) {
            return new FragmentMerchantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTMANAGE: {
          if ("layout/fragment_merchant_manage_0".equals(tag)) {
            return new FragmentMerchantManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTTRANSDETAIL: {
          if ("layout/fragment_merchant_trans_detail_0".equals(tag)) {
            return new FragmentMerchantTransDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_trans_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGETAB: {
          if ("layout/fragment_message_tab_0".equals(tag)) {
            return new FragmentMessageTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEWEB: {
          if ("layout/fragment_message_web_0".equals(tag)) {
            return new FragmentMessageWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        // The literal, the constant and the InnerLayoutIdLookup key all use the layout name
        // exactly as it is spelled. Renaming the layout resource means changing all three,
        // together with the import and the binding class.
        case  LAYOUT_FRAGMENTPERMISSOPNDETAILS: {
          if ("layout/fragment_permissopn_details_0".equals(tag)) {
            return new FragmentPermissopnDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissopn_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new FragmentPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXY: {
          if ("layout/fragment_proxy_0".equals(tag)) {
            return new FragmentProxyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYCOST: {
          if ("layout/fragment_proxy_cost_0".equals(tag)) {
            return new FragmentProxyCostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYCOSTINNER: {
          if ("layout/fragment_proxy_cost_inner_0".equals(tag)) {
            return new FragmentProxyCostInnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_cost_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYCOSTOUTER: {
          if ("layout/fragment_proxy_cost_outer_0".equals(tag)) {
            return new FragmentProxyCostOuterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_cost_outer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYEXPAND: {
          if ("layout/fragment_proxy_expand_0".equals(tag)) {
            return new FragmentProxyExpandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYEXPANDINNER: {
          if ("layout/fragment_proxy_expand_inner_0".equals(tag)) {
            return new FragmentProxyExpandInnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_expand_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYEXPANDOUTER: {
          if ("layout/fragment_proxy_expand_outer_0".equals(tag)) {
            return new FragmentProxyExpandOuterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_expand_outer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYMANAGE: {
          if ("layout/fragment_proxy_manage_0".equals(tag)) {
            return new FragmentProxyManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWD: {
          if ("layout/fragment_pwd_0".equals(tag)) {
            return new FragmentPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPWD: {
          if ("layout/fragment_reset_pwd_0".equals(tag)) {
            return new FragmentResetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDAREA: {
          if ("layout/fragment_reward_area_0".equals(tag)) {
            return new FragmentRewardAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDMODE: {
          if ("layout/fragment_reward_mode_0".equals(tag)) {
            return new FragmentRewardModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDQUERY: {
          if ("layout/fragment_reward_query_0".equals(tag)) {
            return new FragmentRewardQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDSELECTOR: {
          if ("layout/fragment_reward_selector_0".equals(tag)) {
            return new FragmentRewardSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFE: {
          if ("layout/fragment_safe_0".equals(tag)) {
            return new FragmentSafeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPROXY: {
          if ("layout/fragment_tab_proxy_0".equals(tag)) {
            return new FragmentTabProxyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABUNION: {
          if ("layout/fragment_tab_union_0".equals(tag)) {
            return new FragmentTabUnionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_union is invalid. Received: " + tag);
        }
        // Cases are matched by the constant's value, so their order in the switch does not change
        // behaviour. Java rejects duplicate case labels at compile time, so each constant can
        // appear only once.
        case  LAYOUT_FRAGMENTTERMINAL: {
          if ("layout/fragment_terminal_0".equals(tag)) {
            return new FragmentTerminalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALDETAIL: {
          if ("layout/fragment_terminal_detail_0".equals(tag)) {
            return new FragmentTerminalDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALESIMSETTING: {
          if ("layout/fragment_terminal_esim_setting_0".equals(tag)) {
            return new FragmentTerminalEsimSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_esim_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEE: {
          if ("layout/fragment_terminal_fee_0".equals(tag)) {
            return new FragmentTerminalFeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEEAREA: {
          if ("layout/fragment_terminal_fee_area_0".equals(tag)) {
            return new FragmentTerminalFeeAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEEQUERY: {
          if ("layout/fragment_terminal_fee_query_0".equals(tag)) {
            return new FragmentTerminalFeeQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEESELECTOR: {
          if ("layout/fragment_terminal_fee_selector_0".equals(tag)) {
            return new FragmentTerminalFeeSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEESETTING: {
          if ("layout/fragment_terminal_fee_setting_0".equals(tag)) {
            return new FragmentTerminalFeeSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALQUERY: {
          if ("layout/fragment_terminal_query_0".equals(tag)) {
            return new FragmentTerminalQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALSTATISTICS: {
          if ("layout/fragment_terminal_statistics_0".equals(tag)) {
            return new FragmentTerminalStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALSUBPROXY: {
          if ("layout/fragment_terminal_sub_proxy_0".equals(tag)) {
            return new FragmentTerminalSubProxyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_sub_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFER: {
          if ("layout/fragment_terminal_transfer_0".equals(tag)) {
            return new FragmentTerminalTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERAREA: {
          if ("layout/fragment_terminal_transfer_area_0".equals(tag)) {
            return new FragmentTerminalTransferAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERQUERY: {
          if ("layout/fragment_terminal_transfer_query_0".equals(tag)) {
            return new FragmentTerminalTransferQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERSELECTOR: {
          if ("layout/fragment_terminal_transfer_selector_0".equals(tag)) {
            return new FragmentTerminalTransferSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer_selector is invalid. Received: " + tag);
        }
        // The literal spells "transferback" as one lowercase word, the same as the lookup key and
        // the resource name. Only the literal takes part in the comparison; the binding class name
        // does not.
        case  LAYOUT_FRAGMENTTERMINALTRANSFERBACK: {
          if ("layout/fragment_terminal_transferback_0".equals(tag)) {
            return new FragmentTerminalTransferbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transferback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERBACKAREA: {
          if ("layout/fragment_terminal_transferback_area_0".equals(tag)) {
            return new FragmentTerminalTransferbackAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transferback_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERBACKSELECTOR: {
          if ("layout/fragment_terminal_transferback_selector_0".equals(tag)) {
            return new FragmentTerminalTransferbackSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transferback_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERTO: {
          if ("layout/fragment_transfer_to_0".equals(tag)) {
            return new FragmentTransferToBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIONMANAGE: {
          if ("layout/fragment_union_manage_0".equals(tag)) {
            return new FragmentUnionManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_union_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADBANK: {
          if ("layout/fragment_upload_bank_0".equals(tag)) {
            return new FragmentUploadBankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // Last case, value 79; after it the switch ends with no default branch.
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // id either returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and checks the first view's tag
   * when the layout is known. On every path that does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check keeps views[0] below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException; both null and empty input give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for ids not in the table, 1 to 79
    // otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; tags on the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag raises RuntimeException. An untagged first
        // view with an unknown layout returns null instead, because this block is skipped.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts with any non-null tag; the tag's value is
    // not compared in this method.
    return null;
  }

  /**
   * The reverse of the switch above. A tag string such as "layout/fragment_withdraw_0" returns
   * R.layout.fragment_withdraw, and strings not in InnerLayoutIdLookup return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null input returns 0 at once, the same answer an unknown string gets further down.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so its 79 entries
    // are filled before this get runs. The match is an exact, case-sensitive string comparison.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes a found Integer to int and turns a missing key into 0. Unboxing a null
    // tmpVal directly would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into the variable's name; for example, 18 gives
   * "loginModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 62 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is passed back as it is, null included; callers get no default string.
    return tmpVal;
  }

  /**
   * Lists the other mappers that hold bindings for layouts outside this table. The list holds
   * one entry, the base module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new mapper instance and a new list rather than returning a shared one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The other module's mapper is named by its fully qualified class name. This class has the
    // same simple name, DataBinderMapperImpl, so Java would not allow it to be imported.
    result.add(new com.velrorio.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from numeric binding variable ids to their names, read by convertBrIdToString.
   * The ids run from 0 to 62 without gaps. After "_all", the names are sorted in character-code
   * order, so uppercase letters come before lowercase ones, as "mInvoiceBeanTPad" before "main"
   * shows.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 63 equals the number of puts, ids 0 through 62, so the array does not grow while
     * the static block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Id 0 is paired with "_all" rather than a model or bean name; convertBrIdToString(0)
      // returns that string.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountModel");
      sKeys.put(2, "allianceDefaultModel");
      sKeys.put(3, "allienceCostModel");
      sKeys.put(4, "bankCardInfoBean");
      sKeys.put(5, "bankModel");
      sKeys.put(6, "bankModifyModel");
      sKeys.put(7, "common");
      sKeys.put(8, "commonModel");
      sKeys.put(9, "dsHomeModel");
      sKeys.put(10, "forgotModel");
      sKeys.put(11, "homeAgentBaseBean");
      sKeys.put(12, "homeModel");
      sKeys.put(13, "idModel");
      sKeys.put(14, "incomeModel");
      sKeys.put(15, "incomeMonthModel");
      sKeys.put(16, "incomeWaitingModel");
      sKeys.put(17, "invoice");
      sKeys.put(18, "loginModel");
      sKeys.put(19, "mInvoiceBeanCard");
      sKeys.put(20, "mInvoiceBeanTPad");
      sKeys.put(21, "main");
      sKeys.put(22, "merchantManageModel");
      sKeys.put(23, "merchantModel");
      sKeys.put(24, "partnerBaseModel");
      sKeys.put(25, "personalDetailBean");
      sKeys.put(26, "personalInfoModel");
      sKeys.put(27, "personalModel");
      sKeys.put(28, "posBillUpdateBean");
      sKeys.put(29, "posTotalTotalBean");
      sKeys.put(30, "proxyCostModel");
      sKeys.put(31, "proxyExpandModel");
      sKeys.put(32, "proxyManageModel");
      sKeys.put(33, "proxyModel");
      sKeys.put(34, "proxyTabModel");
      sKeys.put(35, "rewardAreaModel");
      sKeys.put(36, "rewardModeModel");
      sKeys.put(37, "rewardQueryModel");
      sKeys.put(38, "rewardSelectorModel");
      sKeys.put(39, "terminalFeeAreaModel");
      sKeys.put(40, "terminalFeeModel");
      sKeys.put(41, "terminalFeeSelectorModel");
      sKeys.put(42, "terminalFeeSettingModel");
      sKeys.put(43, "terminalModel");
      sKeys.put(44, "terminalQueryModel");
      sKeys.put(45, "terminalStatisticsModel");
      sKeys.put(46, "terminalSubProxyModel");
      sKeys.put(47, "terminalTransferAreaModel");
      sKeys.put(48, "terminalTransferBackModel");
      sKeys.put(49, "terminalTransferModel");
      sKeys.put(50, "terminalTransferQueryModel");
      sKeys.put(51, "terminalTransferSelectorModel");
      sKeys.put(52, "terminalTransferbackAreaModel");
      sKeys.put(53, "terminalTransferbackSelectorModel");
      sKeys.put(54, "totalElements");
      sKeys.put(55, "transferToModel");
      sKeys.put(56, "unionDetailBean");
      sKeys.put(57, "unionManageModel");
      sKeys.put(58, "unionTabModel");
      sKeys.put(59, "userInfo");
      sKeys.put(60, "userInfoBean");
      sKeys.put(61, "webModel");
      // SparseArray.put replaces the value for a key it already holds. Two puts with the same id
      // would leave only the later name.
      sKeys.put(62, "withdrawModel");
    }

    /**
     * The private constructor stops code outside the class from creating an instance; the class
     * exists only to carry the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static table from root-view tag strings to R.layout ids, read by getLayoutId. Its keys are the
   * same literals that the switch in getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap asked for capacity 79 rounds up to a 128-bucket table. With the default load
     * factor of 0.75 its resize threshold is 96, so the 79 puts below finish without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key has the form "layout/<name>_0", and each value is the resource id of the layout
      // with that name. So getLayoutId("layout/fragment_about_us_0") returns
      // R.layout.fragment_about_us, which getDataBinder then maps back to 1.
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_agreement_web_0", R.layout.fragment_agreement_web);
      sKeys.put("layout/fragment_alliance_default_0", R.layout.fragment_alliance_default);
      sKeys.put("layout/fragment_allience_cost_0", R.layout.fragment_allience_cost);
      sKeys.put("layout/fragment_bank_0", R.layout.fragment_bank);
      sKeys.put("layout/fragment_bank_branch_0", R.layout.fragment_bank_branch);
      sKeys.put("layout/fragment_bank_modify_0", R.layout.fragment_bank_modify);
      sKeys.put("layout/fragment_choose_0", R.layout.fragment_choose);
      sKeys.put("layout/fragment_companies_0", R.layout.fragment_companies);
      sKeys.put("layout/fragment_ds_home_0", R.layout.fragment_ds_home);
      sKeys.put("layout/fragment_ds_main_0", R.layout.fragment_ds_main);
      sKeys.put("layout/fragment_ds_personal_0", R.layout.fragment_ds_personal);
      sKeys.put("layout/fragment_ds_personal_info_0", R.layout.fragment_ds_personal_info);
      sKeys.put("layout/fragment_fee_0", R.layout.fragment_fee);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_forgot_0", R.layout.fragment_forgot);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_menu_sub_0", R.layout.fragment_home_menu_sub);
      sKeys.put("layout/fragment_id_0", R.layout.fragment_id);
      sKeys.put("layout/fragment_income_0", R.layout.fragment_income);
      sKeys.put("layout/fragment_income_detail_0", R.layout.fragment_income_detail);
      sKeys.put("layout/fragment_income_month_0", R.layout.fragment_income_month);
      sKeys.put("layout/fragment_income_waiting_0", R.layout.fragment_income_waiting);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_logoff_details_0", R.layout.fragment_logoff_details);
      sKeys.put("layout/fragment_logoff_safe_check_0", R.layout.fragment_logoff_safe_check);
      sKeys.put("layout/fragment_logoff_success_0", R.layout.fragment_logoff_success);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_merchant_0", R.layout.fragment_merchant);
      sKeys.put("layout/fragment_merchant_manage_0", R.layout.fragment_merchant_manage);
      sKeys.put("layout/fragment_merchant_trans_detail_0", R.layout.fragment_merchant_trans_detail);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_tab_0", R.layout.fragment_message_tab);
      sKeys.put("layout/fragment_message_web_0", R.layout.fragment_message_web);
      sKeys.put("layout/fragment_permission_0", R.layout.fragment_permission);
      sKeys.put("layout/fragment_permissopn_details_0", R.layout.fragment_permissopn_details);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_personal_info_0", R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_proxy_0", R.layout.fragment_proxy);
      sKeys.put("layout/fragment_proxy_cost_0", R.layout.fragment_proxy_cost);
      sKeys.put("layout/fragment_proxy_cost_inner_0", R.layout.fragment_proxy_cost_inner);
      sKeys.put("layout/fragment_proxy_cost_outer_0", R.layout.fragment_proxy_cost_outer);
      sKeys.put("layout/fragment_proxy_expand_0", R.layout.fragment_proxy_expand);
      sKeys.put("layout/fragment_proxy_expand_inner_0", R.layout.fragment_proxy_expand_inner);
      sKeys.put("layout/fragment_proxy_expand_outer_0", R.layout.fragment_proxy_expand_outer);
      sKeys.put("layout/fragment_proxy_manage_0", R.layout.fragment_proxy_manage);
      sKeys.put("layout/fragment_pwd_0", R.layout.fragment_pwd);
      sKeys.put("layout/fragment_reset_pwd_0", R.layout.fragment_reset_pwd);
      sKeys.put("layout/fragment_reward_area_0", R.layout.fragment_reward_area);
      sKeys.put("layout/fragment_reward_mode_0", R.layout.fragment_reward_mode);
      sKeys.put("layout/fragment_reward_query_0", R.layout.fragment_reward_query);
      sKeys.put("layout/fragment_reward_selector_0", R.layout.fragment_reward_selector);
      sKeys.put("layout/fragment_safe_0", R.layout.fragment_safe);
      sKeys.put("layout/fragment_tab_proxy_0", R.layout.fragment_tab_proxy);
      sKeys.put("layout/fragment_tab_union_0", R.layout.fragment_tab_union);
      sKeys.put("layout/fragment_terminal_0", R.layout.fragment_terminal);
      sKeys.put("layout/fragment_terminal_detail_0", R.layout.fragment_terminal_detail);
      sKeys.put("layout/fragment_terminal_esim_setting_0", R.layout.fragment_terminal_esim_setting);
      sKeys.put("layout/fragment_terminal_fee_0", R.layout.fragment_terminal_fee);
      sKeys.put("layout/fragment_terminal_fee_area_0", R.layout.fragment_terminal_fee_area);
      sKeys.put("layout/fragment_terminal_fee_query_0", R.layout.fragment_terminal_fee_query);
      sKeys.put("layout/fragment_terminal_fee_selector_0", R.layout.fragment_terminal_fee_selector);
      sKeys.put("layout/fragment_terminal_fee_setting_0", R.layout.fragment_terminal_fee_setting);
      sKeys.put("layout/fragment_terminal_query_0", R.layout.fragment_terminal_query);
      sKeys.put("layout/fragment_terminal_statistics_0", R.layout.fragment_terminal_statistics);
      sKeys.put("layout/fragment_terminal_sub_proxy_0", R.layout.fragment_terminal_sub_proxy);
      sKeys.put("layout/fragment_terminal_transfer_0", R.layout.fragment_terminal_transfer);
      sKeys.put("layout/fragment_terminal_transfer_area_0", R.layout.fragment_terminal_transfer_area);
      sKeys.put("layout/fragment_terminal_transfer_query_0", R.layout.fragment_terminal_transfer_query);
      sKeys.put("layout/fragment_terminal_transfer_selector_0", R.layout.fragment_terminal_transfer_selector);
      sKeys.put("layout/fragment_terminal_transferback_0", R.layout.fragment_terminal_transferback);
      sKeys.put("layout/fragment_terminal_transferback_area_0", R.layout.fragment_terminal_transferback_area);
      sKeys.put("layout/fragment_terminal_transferback_selector_0", R.layout.fragment_terminal_transferback_selector);
      sKeys.put("layout/fragment_transfer_to_0", R.layout.fragment_transfer_to);
      sKeys.put("layout/fragment_union_manage_0", R.layout.fragment_union_manage);
      sKeys.put("layout/fragment_upload_bank_0", R.layout.fragment_upload_bank);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      // Last of the 79 entries. A layout listed in INTERNAL_LAYOUT_ID_LOOKUP but left out here
      // would still bind by id, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
    }

    /**
     * The private constructor stops code outside the class from creating an instance; only the
     * static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
