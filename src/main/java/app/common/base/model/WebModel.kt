package app.common.base.model

import androidx.databinding.BaseObservable

/**
 * View model of the web and scan pages; it holds no bound properties.
 */
class WebModel : BaseObservable()
