/*
 * Minimal router contract where each router exposes an integer navigation graph identifier.
 */
package com.fenvetix.wtb.router

interface IRouter {
    val navGraph: Int
}
