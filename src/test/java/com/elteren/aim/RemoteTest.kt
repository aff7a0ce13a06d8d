/*
 * Drives the repositories over HTTP against the server that AppTest starts. One test walks login,
 * relogin, reads and a post through the normal path. The other shows how a refused post, expired
 * tokens and a stopped server reach the caller as the app's exception types.
 */
package com.elteren.aim

import app.data.error.ErrorMessageException
import app.data.error.NoConnectionException
import app.data.error.PlainErrorException
import com.elteren.aim.data.repository.data.EventOestrusModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The repositories over the Retrofit client that AppComponent builds, against the stand-in server. */
class RemoteTest : AppTest() {

    /**
     * Returns what the block throws. If the block completes, the AssertionError is rethrown by the
     * first catch instead of being returned, so a call that succeeds fails the test.
     */
    private fun <T> failure(block: suspend () -> T): Throwable =
        try { runBlocking { block() }; throw AssertionError("no failure") } catch (e: AssertionError) { throw e } catch (t: Throwable) { t }

    @Test
    fun logInThenReadAndPostAsTheRepositoriesDo() = runBlocking {
        val users = repositories.userRepository()
        val user = users.login("officer@example.org", "secret1")
        assertEquals("CLIENT-001", user.clientCode)
        users.logout()
        val again = users.reLogin("officer@example.org", "CLIENT-001")
        // Relogin must hand out a new token. It is saved so later calls carry it, not the one
        // issued before logout.
        assertTrue(again.token != user.token)
        component.session.saveToken(again.token)

        val herds = repositories.herdRepository()
        assertTrue(herds.getHerds(1, "").first.any { it.id == "102" })
        assertEquals(listOf("103"), herds.searchHerd("Lestari", 1).map { it.id })
        herds.getAnimals("102")
        val animals = repositories.animalRepository()
        assertEquals("NC1004", animals.getAnimal("1004").first.nationalCode)

        repositories.eventRepository().postOestrus(EventOestrusModel("1001"))
        val history = animals.getAnimalHistory("1001").flatMap { it.events }
        // The post must show up in a later read of the animal's history.
        assertTrue(history.toString(), history.any { it.eventType.contains("Oestrus", ignoreCase = true) })
    }

    @Test
    fun serverAndNetworkFailuresReachTheCallerAsTheAppsErrors() {
        logIn()
        // The server refuses this post, and the repository turns the refusal into
        // PlainErrorException with a message.
        val refused = failure { repositories.eventRepository().postOestrus(EventOestrusModel("1002")) }
        assertTrue(refused is PlainErrorException && refused.message!!.isNotEmpty())

        server.expireTokens()
        // After expiry the saved token gets HTTP 401, which arrives as ErrorMessageException.
        assertTrue(failure { repositories.animalRepository().getAnimalHistory("1001") } is ErrorMessageException)

        server.stop()
        // With the server stopped, the call fails with NoConnectionException.
        assertTrue(failure { repositories.herdRepository().searchHerd("Nothing", 1) } is NoConnectionException)
    }
}
