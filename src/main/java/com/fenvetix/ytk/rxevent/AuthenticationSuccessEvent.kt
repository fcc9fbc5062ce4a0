package com.fenvetix.ytk.rxevent

/**
 * Event posted after real-name verification succeeds.
 */
class AuthenticationSuccessEvent
