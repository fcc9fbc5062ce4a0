/*
 * Item model with image URL, link and name, each empty by default.
 */
package com.fenvetix.ytk.resp

import ui.adapter.ItemModel

class AdvertisBean : ItemModel() {

    var imageUrl: String = ""
    var link: String = ""
    var name: String = ""


}
