/*
 * Checks what the repositories leave in the Room database and what the session store keeps. Most
 * tests log in first, so calls carry a token. The herd test stops the server between two reads, so
 * the second read can only come from stored rows. The event test counts rows before and after a
 * send. The session test touches only the store.
 */
package com.elteren.aim

import app.data.event.EventType
import app.data.session.environment.Environment
import com.elteren.aim.data.repository.data.EventWeightModel
import i.d.a.j.e.codes.MeasureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Room database (AimDatabase_Impl and the DAO impls) as the repositories use it, and the session store. */
class DataLayerTest : AppTest() {

    @Test
    fun herdWithItsAnimalsIsStoredAndReadBackWithoutTheServer() = runBlocking {
        logIn()
        val herds = repositories.herdRepository()
        // The pair's second value reports whether the read came from the database.
        val fetched = herds.getAnimals("101")
        assertFalse("first read comes from the server", fetched.second)
        // With the server stopped, the next read can only come from rows written by the first one.
        server.stop()
        val cached = herds.getAnimals("101")
        assertTrue("second read comes from the database", cached.second)
        assertEquals(setOf("1001", "1002", "1003"), cached.first.first.map { it.id }.toSet())
        assertEquals("Ternak Sejahtera", herds.getHerdById("101").first.name)
    }

    @Test
    fun pendingEventIsStoredCountedReadAndDeletedWhenSent() = runBlocking {
        logIn()
        val events = repositories.eventRepository()
        val userDao = component.aimDatabase.userDao()
        val model = EventWeightModel("1001", MeasureType.Weight, "250")
        events.saveEventLocally("Weight", "2026-12-14", model, EventType.Weight)
        // countEvents is a blocking DAO call, so it runs on Dispatchers.IO. Under Robolectric the
        // test thread is the main thread, and the database is built without
        // allowMainThreadQueries.
        assertEquals(1, withContext(Dispatchers.IO) { userDao.countEvents() })
        // single() also asserts that exactly one event was stored.
        val stored = events.dao.getAllEvents().single()
        assertEquals("Weight", stored.label)
        assertEquals("2026-12-14", stored.date)
        // The row keeps the EventType's code, not its name.
        assertEquals(EventType.Weight.code, stored.type)

        // send goes by the uid Room set on insert; the !! fails the test if none was set.
        events.send(stored.uid!!, model, EventType.Weight)

        assertEquals("250", server.posts("event/weight").single()["weight"])
        // A count back at zero shows that a successful send deletes the row.
        assertEquals(0, withContext(Dispatchers.IO) { userDao.countEvents() })
    }

    @Test
    fun userRowIsWrittenOnLoginAndRemovedOnLogout() = runBlocking {
        val userDao = component.aimDatabase.userDao()
        logIn()
        assertEquals("officer@example.org", userDao.getLastUser()!!.email)
        repositories.userRepository().logout()
        assertNull(userDao.getLastUser())
        logIn()
        // The second login writes the user row again, so removal on logout does not block a later
        // login.
        assertEquals("1", userDao.getLastUserId())
    }

    @Test
    fun sessionStoreKeepsUrlTokenLanguageAndCredentials() {
        val session = component.session
        session.setBaseUrl("https://training.service.example/id/v1/")
        assertEquals(Environment.Training, session.environment)
        // The loopback server URL counts as live, and the training URL does not.
        session.setBaseUrl(server.baseUrl())
        assertEquals(Environment.Live, session.environment)
        assertEquals(server.baseUrl(), session.baseUrl)

        session.saveToken("t1")
        session.setLoggedIn()
        session.saveCredentials("officer@example.org", "CLIENT-001")
        session.setLanguage("EN")
        // clear drops the token and login flag but keeps the language, stored lower-cased, and the
        // credentials. Only clearCredentials empties those, to "".
        session.clear()
        assertEquals("", session.token)
        assertFalse(session.isLoggedIn)
        assertEquals("en", session.language)
        assertEquals("officer@example.org" to "CLIENT-001", session.credentials)
        session.clearCredentials()
        assertEquals("" to "", session.credentials)
    }
}
