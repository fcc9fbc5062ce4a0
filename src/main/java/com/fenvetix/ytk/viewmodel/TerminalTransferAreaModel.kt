/*
 * Empty data-binding observable; it declares no properties and keeps the default no-argument
 * constructor.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable

class TerminalTransferAreaModel : BaseObservable()
