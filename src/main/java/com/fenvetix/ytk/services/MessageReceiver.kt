/*
 * Turns push broadcasts into app reactions: an opened push is posted on the event bus, and an
 * arrived push sets the launcher badge to one more than sPushNum.
 */
package com.fenvetix.ytk.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.EventBus
import com.fenvetix.ytk.rxevent.UPushEvent
import com.fenvetix.ytk.util.BadgerManger

/**
 * 推送广播: push_message 点开推送, push_message_arrived 收到推送
 */
class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing body becomes "{}" so UPushEvent always receives JSON object text; any other
        // action is ignored.
        when (intent.action) {
            "push_message" -> EventBus.getInstance().post(UPushEvent(intent.getStringExtra("body") ?: "{}"))
            "push_message_arrived" -> BadgerManger.addBadgerNum(context, BadgerManger.sPushNum + 1)
        }
    }
}
