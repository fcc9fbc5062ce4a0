/*
 * Declares backend endpoints for Retrofit, which generates the implementation and turns each
 * method into one HTTP request. Its relative path is resolved against the base URL of the Retrofit
 * that created it, unless a @Url argument supplies the target. Every method returns an RxJava 1
 * Observable of Response, so that Retrofit needs an RxJava 1 call adapter. A non-2xx reply is
 * emitted as a Response with a null body instead of an error, and only I/O or conversion failures
 * reach onError. Parameter maps become query strings on GETs and url-encoded form fields on
 * @FormUrlEncoded POSTs.
 */
package com.fenvetix.ytk.api

import com.fenvetix.ytk.resp.*
import com.google.gson.JsonObject
import com.velrorio.base.model.UserInfoBean
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*
import rx.Observable

/**
 * The backend's API. Paths are relative to the base URL of the ApiClient service that calls them:
 * retrofit() = API_SERVER_URL.path, retrofitUser() = tkApi + "htkuser/", retrofitTrans() =
 * tkApi + "htktrans/", retrofitTerminal() = tkApi + "htkterminal/", retrofitMerchant() =
 * tkApi + "htkmerchants/", retrofitAuth() = tkApi + "htkauth/", retrofitTKPush() = tkApi + "tkpush/".
 */
interface ApiService {

    /**
     * API_OAUTH_2 and API_OAUTH_2_LOGOUT are built from OAUTH_URL once, when the companion
     * initialises, so reassigning OAUTH_URL later doesn't change them; they must be reassigned
     * too.
     */
    companion object {
        var API_SERVER_URL: Environment = Environment.PRODUCT
        var OAUTH_URL: String = "https://api.prod.example/auth/"
        var API_OAUTH_2: String = OAUTH_URL + "oauth/token"
        var API_OAUTH_2_LOGOUT: String = OAUTH_URL + "logout/force/logout"
    }

    // ---- login, session, account (retrofit()) ----

    @GET("agent/userInfo")
    fun getUserInfo(): Observable<Response<UserInfoBean>>

    @POST("operator/sms/send")
    fun sendSms(@Body body: JsonObject): Observable<Response<OperatorSmsBean>>

    /**
     * Same JSON-body style and OperatorSmsBean reply as sendSms.
     */
    @POST("operator/password/reset")
    fun resetPassword(@Body body: JsonObject): Observable<Response<OperatorSmsBean>>

    @POST
    fun logout(@Url url: String): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("agent/password/update")
    fun updatePassword(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    /**
     * Form POST like updatePassword; a JsonObject reply keeps the body as a loose tree read by
     * field name.
     */
    @FormUrlEncoded
    @POST("agent/logoff")
    fun logoff(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    /**
     * Same PersonalDetailBean reply as getDSUserEditInfo; only the ds/ path prefix differs.
     */
    @GET("agent/editInfo")
    fun getUserEditInfo(): Observable<Response<PersonalDetailBean>>

    @GET("ds/agent/editInfo")
    fun getDSUserEditInfo(): Observable<Response<PersonalDetailBean>>

    /**
     * The object reply is parsed into HomeAgentBaseBean; a non-2xx reply leaves body() null.
     */
    @GET("agent/home/base")
    fun getHomeAgentBase(): Observable<Response<HomeAgentBaseBean>>

    /**
     * No parameters; the reply stays a JsonObject for the caller to inspect.
     */
    @GET("agent/protocol/check")
    fun protocolCheck(): Observable<Response<JsonObject>>

    /**
     * The caller passes the full URL, so the request can reach another host while still going
     * through this Retrofit's client and converter.
     */
    @GET
    fun signOnlineStatus(@Url url: String): Observable<Response<SignStatusBean>>

    /**
     * A JSON array reply parses into a List; an empty array gives an empty list.
     */
    @GET("menu/my")
    fun menuMy(): Observable<Response<List<MenuBean>>>

    /**
     * Form values go out as text, by default their toString(), e.g. an Int 3 as 3.
     */
    @FormUrlEncoded
    @POST("feedback")
    fun sendFeedback(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @GET("advertising/list")
    fun advertisingInfoList(): Observable<Response<List<AdvertisBean>>>

    @Streaming
    @GET
    fun downLoadZip(@Url url: String): Observable<Response<ResponseBody>>

    @GET("home/menu")
    fun homeMenu(): Observable<Response<List<FunctionBean>>>

    /** Home activities by position: "1" the banner, "2" the pop-up ad. */
    @GET("home/activities")
    fun homeActivities(): Observable<Response<java.util.TreeMap<String, MutableList<HomeActivityBean>>>>

    @GET("ds/app/menu")
    fun dsAppMenu(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<DSAppMenuBean>>>

    @GET("ds/standingBook/total")
    fun standingBookTotal(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<StandingBookTotalBean>>

    // ---- messages ----

    @GET("notice/unread")
    fun getNoticeInfoUnRead(): Observable<Response<NoticeInfoUnReadBean>>

    /**
     * Query values follow the map's iteration order; null keys or values make Retrofit throw
     * IllegalArgumentException.
     */
    @GET("notice/my")
    fun getNoticeInfoMy(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<NoticeInfoMyBean>>

    /**
     * Form POST; noticeInfoDelete and postRead differ only by path, and both return a JsonObject
     * reply.
     */
    @FormUrlEncoded
    @POST("notice/delete")
    fun noticeInfoDelete(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("notice/read")
    fun postRead(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    // ---- bank card, OCR, real name ----

    @GET("agent/bankCard")
    fun getBankCardInfo(): Observable<Response<BankCardInfoBean>>

    /**
     * Form POST whose reply parses into AddBankBean instead of a bare JsonObject.
     */
    @FormUrlEncoded
    @POST("agent/bankCard/add")
    fun addBankCard(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AddBankBean>>

    @FormUrlEncoded
    @POST("agent/bankCard/threeElement")
    fun getThreeElement(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ThreeEleMentBean>>

    /**
     * The reply is a MutableList, so callers may edit the parsed branches in place.
     */
    @GET("bank/branch")
    fun getBranchBank(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<MutableList<BankBranchInfoBean>>>

    /**
     * ocrSubmit posts form fields and ocrResult reads by query; both parse into OcrBean.
     */
    @FormUrlEncoded
    @POST("ocr/submit")
    fun ocrSubmit(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<OcrBean>>

    @GET("ocr/result")
    fun ocrResult(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<OcrBean>>

    // ---- wallet, income, withdraw ----

    @GET("agentAccount/info")
    fun getAgentAccount(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AccountBean>>

    /**
     * Both filter endpoints return CSBean lists, the same element type many dictionary calls below
     * use.
     */
    @GET("agentAccount/filters")
    fun getAgentAccountFilters(): Observable<Response<List<CSBean>>>

    @GET("agentAccount/detail/filters")
    fun getAccountDetailFilters(): Observable<Response<List<CSBean>>>

    /**
     * getUserAccount, getAgentAccountMonthList and getAgentAccountDebitList share
     * AccountIncomeBean and differ only by path.
     */
    @GET("agentAccount/list")
    fun getUserAccount(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AccountIncomeBean>>

    @GET("agentAccount/month/list")
    fun getAgentAccountMonthList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AccountIncomeBean>>

    @GET("agentAccount/debit/list")
    fun getAgentAccountDebitList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AccountIncomeBean>>

    /**
     * The reply parses into a list of KVBean entries.
     */
    @GET("agentAccount/income/detail")
    fun getIncomeDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<KVBean>>>

    @GET("withdraw/bankCard")
    fun getWithdrawBankCardInfo(): Observable<Response<WithdrawCardInfoBean>>

    @GET("withdraw/quota")
    fun quota(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<QuotaBean>>

    @GET("withdraw/protocol/check")
    fun protocolSignCheck(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    /**
     * GET on withdraw/fee with a query map; withDraw below is a form POST on the bare withdraw
     * path.
     */
    @GET("withdraw/fee")
    fun withDraw1(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<WithdrawFeeBean>>

    /**
     * Retrofit requires a base URL ending in '/', so withdraw is appended after the base path
     * rather than replacing its last segment.
     */
    @FormUrlEncoded
    @POST("withdraw")
    fun withDraw(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    // ---- partner (proxy), invoices, alliance ----

    @GET
    fun getInvoiceInfo(@Url url: String): Observable<Response<InvoiceBean>>

    /**
     * Full URL from the caller; the element type is nullable, so a JSON null inside the array
     * comes through as null.
     */
    @GET
    fun invoiceCategory(@Url url: String): Observable<Response<ArrayList<JsonObject?>>>

    @GET("alliance/union")
    fun getUnion(): Observable<Response<JsonObject>>

    @GET("alliance/union/detail")
    fun getUnionDetail(): Observable<Response<UnionDetailBean>>

    @GET("alliance/list")
    fun getAlliance(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AllianceBean>>

    @GET("alliance/type")
    fun getAllianceType(): Observable<Response<List<CSBean>>>

    @GET("alliance/rate")
    fun allianceRate(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<CostAllianceBean?>>>

    /**
     * Sends a JSON body, unlike the form posts around it.
     */
    @POST("alliance/rate/modify")
    fun allianceModify(@Body body: JsonObject): Observable<Response<JsonObject>>

    /**
     * alliance/default is read here and written by putAgencyAllianceDefault through a form POST on
     * the same path.
     */
    @GET("alliance/default")
    fun getAgencyAllianceDefault(): Observable<Response<MutableList<AllianceDefaultBean?>>>

    @FormUrlEncoded
    @POST("alliance/default")
    fun putAgencyAllianceDefault(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @GET("partner/base")
    fun getPartnerBaseInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PartnerBaseInfoBean>>

    /**
     * Parameterless GET with a JsonObject reply, like isCardProfit.
     */
    @GET("partner/extension/card")
    fun isExtensionCard(): Observable<Response<JsonObject>>

    @GET("partner/share/qrcode")
    fun getPartnerShareQRCode(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ShareBean>>

    @GET("expand/role")
    fun expandRole(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ExpandRoleBean>>

    @GET("expand/pos/template")
    fun expandPosTemplate(): Observable<Response<List<TemplateInfo>>>

    @GET("expand/cost/{templateId}")
    fun getCost2(@Path("templateId") templateId: String): Observable<Response<ArrayList<CostBean>>>

    @FormUrlEncoded
    @POST("expand/cost/{templateId}")
    fun setCost2(@Path("templateId") templateId: String,
                 @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @GET("expand/card/profit")
    fun isCardProfit(): Observable<Response<JsonObject>>

    /**
     * agentNo is URL-encoded into the last path segment; the reply is a CostBean list, as in
     * getCost2.
     */
    @GET("expand/card/commission/{agentNo}")
    fun cardCommission(@Path("agentNo") agentNo: String): Observable<Response<ArrayList<CostBean>>>

    /**
     * With a Unit body type, nothing is kept from the reply body; the Response still carries the
     * code and headers.
     */
    @FormUrlEncoded
    @POST("expand/card/cost")
    fun putCardCost(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Unit>>

    @GET("agent/sub/detail")
    fun getAgentDataDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AgentDataDetaiBean>>

    @GET("agent/sub/detail/status")
    fun getAgentDataDetailStatus(): Observable<Response<List<CSBean>>>

    @GET("agent/sub/roleTypes")
    fun proxyRoleTypes(): Observable<Response<List<CSBean>>>

    /**
     * Query-map GET parsed into TransferUserActivityBean.
     */
    @GET("agent/sub/page")
    fun getAgentInfoSubPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<TransferUserActivityBean>>

    @GET("agent/sub/base")
    fun getAgentBaseSub(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<AgentBaseSubBean>>

    /**
     * Same TemplateInfo list as expandPosTemplate, here for the agent in the path.
     */
    @GET("agent/sub/template/{agentNo}")
    fun posTemplate(@Path("agentNo") agentNo: String): Observable<Response<List<TemplateInfo>>>

    @GET("agent/sub/cost")
    fun getAgentCostSub(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ArrayList<CostBean>>>

    /**
     * Two path segments filled in order; setAgentCostSub2 writes to the same agentNo/template
     * path.
     */
    @GET("agent/sub/cost/{agentNo}/{template}")
    fun getAgentCostSub2(@Path("agentNo") agentNo: String,
                         @Path("template") template: String): Observable<Response<ArrayList<CostBean>>>

    /**
     * Form POST on the same path that getAgentCostSub reads with a query map.
     */
    @FormUrlEncoded
    @POST("agent/sub/cost")
    fun setAgentCostSub(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("agent/sub/cost/{agentNo}/{template}")
    fun setAgentCostSub2(@Path("agentNo") agentNo: String, @Path("template") template: String,
                         @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Unit>>

    @GET("agent/sub/posCount")
    fun posCount(@Query("agentNo") agentNo: String, @Query("posType") posType: String,
                 @Query("template") template: String): Observable<Response<JsonObject>>

    // ---- companies, merchants ----

    @GET("customer/company/list")
    fun customerCompanyList(): Observable<Response<List<CompanyBean>>>

    @FormUrlEncoded
    @POST("customer/company/insert")
    fun customerCompanyInsert(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    /**
     * Only a path id, so Retrofit posts an empty body.
     */
    @POST("customer/company/delete/{id}")
    fun customerCompanyDel(@Path("id") id: String): Observable<Response<JsonObject>>

    @GET("customer/page")
    fun getCustomer(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<CustomerBean>>

    @GET("customer/status")
    fun getCustomerStatus(): Observable<Response<List<CSBean>>>

    @FormUrlEncoded
    @POST("customer/delete")
    fun getDeleteCustomer(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("customer/reconsider")
    fun reconsiderSubmit(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @GET("customer/submer")
    fun submer(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<SubmerBean>>>

    /**
     * Day and month queries return differently shaped lists: TradingDayBean here,
     * MonthCommissionBean below.
     */
    @GET("customer/trans/day")
    fun getMonthDdtailDataDay(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<TradingDayBean>>>

    @GET("customer/trans/month")
    fun getMonthDetailData(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<MonthCommissionBean>>>

    // ---- dictionaries ----

    @GET("dictionary")
    fun getDictionary(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Observable<Response<List<DictionaryBean>>>

    /**
     * The overload is chosen by argument count; unlike the path-less one, it parses into CSBean,
     * and dict is URL-encoded into the path.
     */
    @GET("dictionary/{dict}")
    fun getDictionary(@Path("dict") dict: String,
                      @QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Observable<Response<List<CSBean>>>

    /**
     * activity/{dict} sits under dictionary/ like the overload above, with a required query map.
     */
    @GET("dictionary/activity/{dict}")
    fun getActivityDictionary(@Path("dict") dict: String,
                              @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<CSBean>>>

    @GET("dictionary/activityFlag")
    fun getActivityFlagDictionary(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>?): Observable<Response<List<CSBean>>>

    @GET("dictionary/activityFlags")
    fun getActivityFlagsDictionary(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<CSBean>>>

    @GET("dictionary/posStatus")
    fun getPosDictionaryStatus(): Observable<Response<List<CSBean>>>

    /**
     * The reply is a JSON object whose keys each map to a CSBean list; getEsimsDictionary adds a
     * query map.
     */
    @GET("dictionary/esim")
    fun getEsimDictionary(): Observable<Response<Map<String, List<CSBean>>>>

    @GET("dictionary/esims")
    fun getEsimsDictionary(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Map<String, List<CSBean>>>>

    // ---- terminals ----

    @GET("pos/data")
    fun getPosData(): Observable<Response<PosBillUpdateBean>>

    /**
     * Same PosBillUpdateBean reply as getPosData, with query filters.
     */
    @GET("pos/data/total/v2")
    fun getPosDataTotalAll2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosBillUpdateBean>>

    @GET("pos/query")
    fun getPosQueryCX(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosQueryBean>>

    @GET("pos/detail/v2")
    fun getPosInfoDetail2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<CSBean>>>

    /**
     * JSON body; with body type Any, the converter picks the runtime type of the parsed reply.
     */
    @POST("pos/unbind")
    fun unBind(@Body body: JsonObject): Observable<Response<Any>>

    @GET("pos/transfer/list")
    fun productPos(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ProductPosBean>>

    /**
     * The check GET and the form POST on pos/transfer/choice share PosTransferBean; the interval
     * and callback pairs below follow the same layout.
     */
    @GET("pos/transfer/choice/check")
    fun getPosTransferChoice(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    @FormUrlEncoded
    @POST("pos/transfer/choice")
    fun getPostPosTransferchoice(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    @GET("pos/transfer/interval/check")
    fun posTransferValidatePosSn(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    @FormUrlEncoded
    @POST("pos/transfer/interval")
    fun posTransferInterval(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    /**
     * Query-map GET on pos/transfer/log, parsed into TransferLogBean rather than PosTransferBean.
     */
    @GET("pos/transfer/log")
    fun getTransferLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<TransferLogBean>>

    @GET("pos/callback/list")
    fun getPosCallbackAll(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ProductPosBean>>

    @GET("pos/callback/choice/check")
    fun posCallbackChoice(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    @FormUrlEncoded
    @POST("pos/callback/choice")
    fun postPosCallbackChoice(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    @GET("pos/callback/interval/check")
    fun posCallbackInterval(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    @FormUrlEncoded
    @POST("pos/callback/interval")
    fun postPosCallbackInterval(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTransferBean>>

    /**
     * No-parameter total; getPosTotalSubTotal returns the same PosTotalTotalBean with a query map.
     */
    @GET("pos/total")
    fun getPosTotalTotal(): Observable<Response<PosTotalTotalBean>>

    @GET("pos/total/sub/list")
    fun getPosTotalSubList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTotalSubListBean>>

    @GET("pos/total/sub")
    fun getPosTotalSubTotal(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTotalTotalBean>>

    @GET("pos/total/sub/month")
    fun getPosTotalSubTotalMonth(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosTotalSubTotalMonthBean>>

    /**
     * v2 and v3 differ only by path, and both parse into FeePosBean.
     */
    @GET("pos/fee/product/v2")
    fun dbproductPos2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<FeePosBean>>

    @GET("pos/fee/product/v3")
    fun dbproductPos3(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<FeePosBean>>

    /**
     * choose/v2 and interval/v2 share PosFeeRateChooseBean.
     */
    @GET("pos/fee/choose/v2")
    fun getPosFeeRateChoose2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosFeeRateChooseBean>>

    @GET("pos/fee/interval/v2")
    fun getPosFeeRateInterval2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<PosFeeRateChooseBean>>

    @GET("pos/fee/changeLog")
    fun feeChangeLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<FeeLogBean>>

    @GET("pos/activity/info")
    fun activityInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<CSBean>>>

    @GET("pos/activity/fee/v2")
    fun getPosActivityFee2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<PosActivityFeeBean>>>

    /**
     * Form POSTs: choice and interval each have v2 and v3 paths, all with JsonObject replies.
     */
    @FormUrlEncoded
    @POST("pos/fee/choice/v2")
    fun putPosActivityChoice2(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("pos/fee/choice/v3")
    fun putPosActivityChoice3(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("pos/fee/interval/v2")
    fun putPosActivityInterval2(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("pos/fee/interval/v3")
    fun putPosActivityInterval3(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    // ---- reward mode ----

    @GET("reward/total")
    fun rewardTotal(): Observable<Response<JsonObject>>

    /**
     * rewardTotal, rewardFilter and changeCount take no parameters and keep their replies as
     * JsonObject.
     */
    @GET("reward/filter")
    fun rewardFilter(): Observable<Response<JsonObject>>

    @GET("reward/pos")
    fun rewardPos(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<RewardPosBean>>

    @GET("reward/changeCount")
    fun changeCount(): Observable<Response<JsonObject>>

    /**
     * JSON body, as is rewardRangeSubmit; most other writes here use form fields.
     */
    @POST("reward/choose/submit")
    fun chooseSubmit(@Body body: JsonObject): Observable<Response<JsonObject>>

    /**
     * start and end are appended in that order as encoded query values, e.g. ?start=a&end=b.
     */
    @GET("reward/range")
    fun rewardRange(@Query("start") start: String, @Query("end") end: String): Observable<Response<JsonObject>>

    @POST("reward/range/submit")
    fun rewardRangeSubmit(@Body body: JsonObject): Observable<Response<JsonObject>>

    /**
     * The reply is a list of RewardTranferLogBean, filtered by the query map.
     */
    @GET("reward/changeLog")
    fun rewardChangeLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<RewardTranferLogBean>>>

    // ---- retrofitUser() / recreateUser(): tkApi + "htkuser/" ----

    @GET("agent/accountType")
    fun getAccountType(): Observable<Response<JsonObject>>

    @GET("agent/sign/status")
    fun getAgentSignStatusInfo(): Observable<Response<AgentSignStatusBean>>

    @GET("agent/child/list")
    fun getChildList(): Observable<Response<ArrayList<AccountChildBean>>>

    /**
     * POST with only the path agentNo; the reply parses into SwitchAccBean.
     */
    @POST("agent/switch/{agentNo}")
    fun switchAcc(@Path("agentNo") agentNo: String): Observable<Response<SwitchAccBean>>

    /**
     * This GET and authThird's form POST use the same agent/third/auth path.
     */
    @GET("agent/third/auth")
    fun thirdAuth(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<ThirdAuthBean>>

    @FormUrlEncoded
    @POST("agent/third/auth")
    fun authThird(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Any>>

    @GET("agent/card/sign/status/V2")
    fun statusV2(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<CardSignStatusBean>>

    @FormUrlEncoded
    @POST("function/switch")
    fun functionSwitch(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    /**
     * Boolean body type: the reply body is a bare true or false.
     */
    @GET("function/show")
    fun functionShow(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<Boolean>>

    /**
     * Another GET in the function/ group, returning a JsonObject rather than the Boolean of
     * functionShow.
     */
    @GET("function/esim/switch")
    fun esimSwitch(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @FormUrlEncoded
    @POST("agent/remark")
    fun updRemark(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<JsonObject>>

    @GET("notice/detail/{id}")
    fun noticeDetail(@Path("id") id: String): Observable<Response<NoticeDetailBean>>

    // ---- retrofitTrans(), retrofitTerminal(), retrofitMerchant(), retrofitAuth(), retrofitTKPush() ----

    @GET("trans/info")
    fun transInfo(): Observable<Response<TransInfoBean>>

    @GET("menu/show")
    fun getTerminalMenuShow(): Observable<Response<PosCrossAllianceBean>>

    /**
     * customer/list is a different path from getCustomer's customer/page, with its own
     * CustomerRealBean reply.
     */
    @GET("customer/list")
    fun customerList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<CustomerRealBean>>

    @GET("unionpay/merInfo")
    fun getUnionPayMerInfo(): Observable<Response<UnionPayMerInfoBean>>

    /**
     * loginAccount fills the path, and the map adds query parameters after it.
     */
    @GET("partner/{loginAccount}")
    fun userPartner(@Path("loginAccount") loginAccount: String,
                    @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<Response<List<PartnerBean>>>

    /**
     * A null deviceToken drops the query parameter instead of sending an empty one.
     */
    @POST("device/unbind/{appCode}")
    fun pushUnBind(@Path("appCode") appCode: String, @Query("deviceToken") deviceToken: String?): Observable<Response<JsonObject>>
}
