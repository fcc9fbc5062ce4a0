package api.converter

import retrofit2.Response

/**
 * 接口回调: 成功时交给body,失败时只交出提示文字
 */
abstract class ApiCallback<T, M : Response<T>> : ResponseSubscriber<T, M>(false) {

    final override fun onSuccess(response: M) {
        onSuccess(response.body()!!)
    }

    final override fun onFailure(code: Int, msg: String?) {
        onFailure(msg)
    }

    abstract fun onSuccess(model: T)

    abstract fun onFailure(msg: String?)

    override fun onFinish() {
    }

    /**
     * Asked to repeat the request; true when the callback has re-run it itself.
     */
    open fun onRepeat(apiCallbackWithOutBaseBean: ApiCallback<T, M>): Boolean = false
}
