/*
 * Exercises a signed-in user's chat history through the view model taken from the DI container,
 * against the stub server. signedIn must run before anything else because it fills the lateinit
 * server and vm. ask starts a new chat, submits a question and waits until loading is idle before
 * returning the chat's id. Suspend calls go through wait, which runs them on an IO thread while
 * the test thread keeps the main looper turning, and until polls conditions with a 20-second
 * limit. These helpers are internal so that ChatShareTest can reuse them.
 */
package com.quavivan.chat.ui.viewmodel

import app.auth2.AuthLifecycle
import auth.OTPRequestInfo
import auth.SuccessResult
import com.quavivan.chat.awaitOnMainLooper
import com.quavivan.chat.startProgram
import conversation.LoadingState
import di.diDirect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The chat history of a signed-in user through the view models the app's DI container
 * hands out, against the stub server: list and pages, open a past chat, rename, delete, star (chat
 * search: ChatHistoryDrawerTest).
 */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {
    internal lateinit var server: StubServer
    internal lateinit var vm: CHRPViewModel

    /** Runs [block] off the main thread while the main looper keeps running, as the app's main thread would. */
    internal fun <T> wait(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // isCompleted is also true after a failure; getCompleted then rethrows that failure in the
        // test.
        until { job.isCompleted }
        return job.getCompleted()
    }

    /**
     * The tests pass [what] as a description of the state they are waiting on; it defaults to an
     * empty string.
     */
    internal fun until(what: () -> String = { "" }, condition: () -> Boolean) = awaitOnMainLooper(20_000, what, condition)

    /** Starts the program and signs in with the one-time code the server sent. */
    internal fun signedIn() {
        server = startProgram()
        val auth = diDirect.instance<AuthLifecycle>()
        // nanoTime gives a distinct address on each call.
        val email = "history-${System.nanoTime()}@example.com"
        val info = wait { (auth.sendOtp(email) as SuccessResult<OTPRequestInfo>).result }
        // getValue throws if the server holds no code for this address.
        wait { auth.verifyOtp(info, server.pendingCodes.getValue(email)) }
        vm = diDirect.instance<CHRPViewModel>()
    }

    /** Asks [question] in a new chat and returns the chat's id. */
    internal fun ask(question: String): String {
        vm.reset(true)
        wait { vm.submit(question).await() }
        // Reading the id only after loading is idle ensures the answer has finished arriving.
        until { vm.chat.chat.loadingState.value == LoadingState.Idle }
        return vm.chat.chat.chatState.value.id
    }

    @Test
    fun historyListsTheUsersChatsNewestFirstPageByPage() {
        signedIn()
        ask("Why is the sky blue")
        ask("How do tides work")
        ask("What is a prime number")

        // A null cursor asks for the first page. With three chats and a page size of 2, that page
        // holds the two newest; passing the last one's id then yields the remaining oldest chat.
        val first = wait { vm.getThreads(null, 2, false) }
        assertEquals(listOf("What is a prime number", "How do tides work"), first.map { it.title })
        val next = wait { vm.getThreads(first.last().id, 2, false) }
        assertEquals(listOf("Why is the sky blue"), next.map { it.title })
    }

    @Test
    fun openingAPastChatShowsItsQuestionAndAnswer() {
        signedIn()
        ask("Why is the sky blue")
        ask("How do tides work")
        // single fails unless exactly one chat carries this title.
        val past = wait { vm.getThreads(null, 10, false) }.single { it.title == "Why is the sky blue" }

        wait { vm.loadChat(past).await() }

        val chat = vm.chat.chat
        // Two turns mean the loaded chat holds its question and its answer.
        until({ "turns=${chat.turns.value.map { it.textContent }} state=${vm.state.value} " }) { chat.turns.value.size == 2 }
        assertEquals(past.chatId, chat.chatState.value.id)
        assertEquals(
            listOf("Why is the sky blue", StubServer.answerTo("Why is the sky blue")),
            chat.turns.value.map { it.textContent },
        )
    }

    @Test
    fun renamingTheOpenChatRenamesItInTheHistory() {
        signedIn()
        val chatId = ask("Why is the sky blue")

        // renameChat does not wait for the server, so the next line polls the server's copy.
        vm.renameChat("Colours of the sky")

        until { server.threads.getValue(chatId).title == "Colours of the sky" }
        assertEquals(listOf("Colours of the sky"), wait { vm.getThreads(null, 10, false) }.map { it.title })
    }

    @Test
    fun deletingTheOpenChatRemovesItAndStartsANewChat() {
        signedIn()
        ask("Why is the sky blue")
        val chatId = ask("How do tides work")

        vm.deleteChat()

        // Both sides must change: the server drops the chat, and the view model moves to a
        // different chat id.
        until({ "server=${server.threads.containsKey(chatId)} state=${vm.state.value.id} chat=$chatId ctl=${vm.chat.chat.chatState.value.id}" }) { !server.threads.containsKey(chatId) && vm.state.value.id != chatId }
        assertEquals(listOf("Why is the sky blue"), wait { vm.getThreads(null, 10, false) }.map { it.title })
    }

    @Test
    fun starringTheOpenChatListsItAmongTheStarredChats() {
        signedIn()
        ask("Why is the sky blue")
        val chatId = ask("How do tides work")

        vm.updateStarred(true)

        until { server.threads.getValue(chatId).starred }
        val starred = wait { vm.getThreads(null, 10, true) }
        // Two chats exist but only the starred one is listed.
        assertEquals(listOf(chatId), starred.map { it.chatId })
        assertTrue(starred.single().isStarred)
    }
}
