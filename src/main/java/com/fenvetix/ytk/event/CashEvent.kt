/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.fenvetix.ytk.event

class CashEvent
