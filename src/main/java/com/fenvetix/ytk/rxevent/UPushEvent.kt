/*
 * Wraps a single mutable String body as an event object.
 */
package com.fenvetix.ytk.rxevent

class UPushEvent(var body: String)
