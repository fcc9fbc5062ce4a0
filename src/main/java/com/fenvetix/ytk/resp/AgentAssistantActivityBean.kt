/*
 * An activity's title, image URL and page URL, all defaulting to empty strings.
 */
package com.fenvetix.ytk.resp

class AgentAssistantActivityBean {
    var imgUrl: String = ""
    var htmlUrl: String = ""
    var activityTitle: String = ""
}
