/*
 * Declares the app-level routing contract on top of IRouter: a context, login redirection with or
 * without a reason, API client access, URL building, version, channel, client credentials and
 * endpoint strings, and navigation to the home, merchant query and terminal query screens.
 */
package com.fenvetix.wtb.router

import android.content.Context
import androidx.fragment.app.Fragment

interface IAppRouter : IRouter {
    val context: Context

    fun goLogin()

    fun goLogin(reason: String)

    fun getApiClient(refreshManager: Boolean): Any?

    fun parseUrl(url: String, params: Map<String, String>): String

    fun getApiClient(): Any?

    fun getVersionName(): String

    fun getChannel(): String

    fun getClientID(): String

    fun getClientSecret(): String

    fun getApi(): String

    fun getAuth2Api(): String

    fun getWebApi(): String

    fun getRegisterApi(): String

    fun popToHome(fragment: Fragment)

    fun popToMerchantQuery(fragment: Fragment)

    fun goToTerminalQuery(fragment: Fragment)
}
