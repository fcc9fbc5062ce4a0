/*
 * Robolectric tests for the message centre: they open it from the home screen's message icon, read
 * the system and personal tabs, open a detail page, delete by long press and handle a pushed
 * message. Every check compares the screen against the "messages" array in the shared store that
 * answers the app's requests. The helper queries read that store fresh on each call, so counts
 * follow whatever the app has just marked read or deleted. Store records the tests change are set
 * up or put back by the tests themselves.
 */
package com.fenvetix.ytk.home

import app.util.EventBus
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.TestSupport.waitUntil
import com.fenvetix.ytk.home.HomeScreens.confirm
import com.fenvetix.ytk.home.HomeScreens.row
import com.fenvetix.ytk.home.HomeScreens.rows
import com.fenvetix.ytk.home.HomeScreens.store
import com.fenvetix.ytk.home.HomeScreens.top
import com.fenvetix.ytk.rxevent.UPushEvent
import com.fenvetix.ytk.ui.MessageFragment
import com.fenvetix.ytk.ui.MessagePersonalFragment
import com.fenvetix.ytk.ui.MessageSysFragment
import com.fenvetix.ytk.ui.MessageWebFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store.bool
import stubserver.Store.str

@RunWith(RobolectricTestRunner::class)
class MessageTest {

    @After
    fun end() = TestSupport.end()

    /**
     * All records of agent A1001 with the given type. They are re-read on every call, so a size
     * taken after a deletion already reflects it.
     */
    private fun messages(type: String) = store.find("messages") { str(it, "agentNo") == "A1001" && str(it, "type") == type }

    /**
     * Looks the id up across all agents. It returns null once the record is gone, and both the
     * delete check and the restore step depend on that.
     */
    private fun message(id: String): JsonObject? = store.first("messages") { str(it, "id") == id }

    /**
     * Unread count for A1001 across both tabs. Opening one unread message should lower it by
     * exactly one.
     */
    private fun unread() = store.find("messages") { str(it, "agentNo") == "A1001" && !bool(it, "read") }.size

    @Test
    fun messagesAreListedByTabReadOnTapAndDeletedOnLongPress() {
        val (main, home) = HomeScreens.home()
        home.mBinding.ivMsg.performClick()
        val center = top<MessageFragment>(main)
        // The tabs are added to the child fragment manager later. Without this wait, the `first`
        // calls below would throw NoSuchElementException.
        waitUntil("tabs") { center.childFragmentManager.fragments.any { it is MessagePersonalFragment } }
        val system = center.childFragmentManager.fragments.first { it is MessageSysFragment } as MessageSysFragment
        val personal = center.childFragmentManager.fragments.first { it is MessagePersonalFragment } as MessagePersonalFragment
        // A tab counts as loaded when its row count equals the store's count for that type.
        waitUntil("system messages") { rows(system.mBinding.recyclerView).size == messages("SYSTEM").size }
        waitUntil("personal messages") { rows(personal.mBinding.recyclerView).size == messages("PERSON").size }

        // An unread message is chosen so that opening it changes the unread count. `first` throws
        // if every system message is already read.
        val target = messages("SYSTEM").first { !bool(it, "read") }
        val unreadBefore = unread()
        row(system.mBinding.recyclerView, str(target, "title")).performClick()
        val detail = top<MessageWebFragment>(main)
        assertEquals(str(target, "title"), detail.mBinding.tvTitleWeb.text.toString())
        // Polls until the app's read request has set the flag on the target record.
        waitUntil("marked read") { bool(target, "read") }
        assertEquals(unreadBefore - 1, unread())
        // Returns to the tab list so the personal tab's rows can be long-pressed next.
        main.onBackPressed()

        // The count is taken before deleting, so the expected row count is `count - 1`: with 3
        // personal messages the list must end with 2 rows.
        val victim = messages("PERSON").last()
        val count = messages("PERSON").size
        try {
            row(personal.mBinding.recyclerView, str(victim, "title")).performLongClick()
            confirm()
            waitUntil("deleted") { rows(personal.mBinding.recyclerView).size == count - 1 }
            assertEquals(null, message(str(victim, "id")))
        } finally {
            // Runs whether or not the assertions passed, and puts the victim back only if it is
            // really gone. It locks the store just as the setup of the push test does.
            synchronized(store) { if (message(str(victim, "id")) == null) store.array("messages").add(victim) }
        }
    }

    @Test
    fun aPushedMessageIsFetchedByIdAndMarkedRead() {
        val target = messages("PERSON").first()
        // Forces the flag to false, whatever an earlier test left, so the app's marking it read
        // can be observed.
        synchronized(store) { target.addProperty("read", false) }
        val (main, _) = HomeScreens.home()
        // A push payload with action message_detail, the target's id and type PERSON, posted on
        // the EventBus.
        EventBus.getInstance().post(UPushEvent("""{"action":"message_detail","id":"${str(target, "id")}","type":"PERSON"}"""))
        val detail = top<MessageWebFragment>(main)
        // The title appears only after the detail has been fetched by id, which is why the check
        // waits instead of reading it at once.
        waitUntil("detail fetched") { detail.mBinding.tvTitleWeb.text.toString() == str(target, "title") }
        assertEquals(str(target, "createTime"), detail.mBinding.tvTime.text.toString())
        waitUntil("marked read") { bool(target, "read") }
        assertTrue(bool(target, "read"))
    }
}
