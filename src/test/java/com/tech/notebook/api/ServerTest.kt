/*
 * Drives the app's view models and its OSS upload end to end against the server that
 * TestServer.start brings up before each test. Robolectric runs with native graphics, so the
 * bitmap below is really drawn and PNG-encoded. One test signs in with a WeChat code, creates and
 * lists a book, uploads a bitmap and reads it back through the URL the upload reports. The other
 * test stores a token the server does not know, then checks that the book list comes back
 * empty-handed and the user is signed out. Both tests set UserCache.currentUser before they build
 * a BooksViewModel.
 */
package com.tech.notebook.api

import android.graphics.Bitmap
import android.graphics.Color
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.main.frament.BooksViewModel
import com.tech.notebook.feature.main.me.UserViewModel
import com.tech.notebook.feature.oss.OssUtil
import com.tech.notebook.model.UserLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.net.URL

/** The app's view models and its OSS upload against the stand-in server that the host settings point at. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    @Test
    fun signsInKeepsABookAndUploadsABitmapThatItsUrlServes() {
        // first() takes the single value the login flow emits; a usable login must carry a
        // non-empty access token.
        val login = runBlocking { UserViewModel().wxLogin("server-test-books").first() }
        assertTrue(!login?.accessToken.isNullOrEmpty())
        // The book calls below run after this login is stored, so they belong to this signed-in
        // user.
        UserCache.currentUser = login

        val books = BooksViewModel()
        val made = runBlocking { books.getCreateBooks("旅行手账", false, "").first() }!!
        val listed = runBlocking { books.getBooksList().first() }!!
        // The new book must appear in the list under the same id and title that the create call
        // returned.
        assertTrue(listed.any { it.id == made.id && it.title == "旅行手账" })

        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        // The upload reports through a callback rather than a return value; answer stays null
        // until it fires, and waitUntil polls for that.
        var answer: Pair<Boolean, String?>? = null
        runBlocking { OssUtil.syncData(bitmap, "users/server-test/notes", "cover.png") { ok, msg -> answer = ok to msg } }
        TestKit.waitUntil("the upload") { answer != null }
        // The message is the failure text when ok is false and the uploaded file's URL when ok is
        // true, so it is also the assertion's message.
        assertTrue(answer!!.second, answer!!.first)
        // The served bytes must equal this bitmap's own PNG encoding at quality 100, byte for
        // byte.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        assertArrayEquals(png, URL(answer!!.second).readBytes())
    }

    @Test
    fun anUnknownTokenSignsTheUserOutWithTheAppsOwnMessage() {
        UserCache.currentUser = UserLogin(accessToken = "no-such-token", expiredAt = false, vipDays = 0)

        val books = BooksViewModel()
        // With the token refused, the flow yields null instead of a book list.
        assertNull(runBlocking { books.getBooksList().first() })
        // Runs the tasks queued on the main looper, so that anything the refusal posts there has
        // run before the message and login state are read.
        ShadowLooper.idleMainLooper()
        assertEquals(MyApp.mContext.getString(R.string.token_outdate), books.message.value)
        assertFalse(UserCache.isLogin())
    }
}
