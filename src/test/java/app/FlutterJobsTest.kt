/*
 * Robolectric tests of MediaHolder and DispatchHolder with io.flutter types: spans built from
 * string attributes, a channel sending through a DispatchHolder messenger with and without a
 * background task queue, logging gated on a debug hook, and the native library path.
 */
package app

import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import app.camera.DispatchHolder
import app.media.DebugHook
import app.media.MediaHolder
import io.flutter.view.LocaleStringAttribute
import io.flutter.view.StringAttribute
import io.flutter.view.StringAttributeType
import messaging.MessageCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.ByteBuffer
import java.util.IllegalFormatException
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlutterJobsTest {
    /**
     * Default-charset string bytes; decode reads the whole backing array, so buffers must be
     * array-backed from offset 0.
     */
    private val codec = object : MessageCodec {
        override fun encode(message: Any?) = (message as String?)?.let { ByteBuffer.wrap(it.toByteArray()) }

        override fun decode(message: ByteBuffer?) = message?.let { String(it.array()) }
    }

    @Test
    fun buildSpannedText() {
        val attributes = listOf(StringAttribute(0, 5, StringAttributeType.SPELLOUT), LocaleStringAttribute(6, 11, "fr"))
        // Spell-out should become a verbatim TtsSpan on 0 to 5, fr a LocaleSpan on 6 to 11, and
        // the de locale span covers all the text next to a single URLSpan.
        val text = MediaHolder("hello world", attributes, "https://example.com", "de", true).buildSpannedText()!!
        val tts = text.getSpans(0, 11, TtsSpan::class.java).single()
        assertEquals(listOf(TtsSpan.TYPE_VERBATIM, 0, 5), listOf(tts.type, text.getSpanStart(tts), text.getSpanEnd(tts)))
        val locales = text.getSpans(0, 11, LocaleSpan::class.java).map { listOf(it.locale, text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(setOf(listOf(Locale.FRENCH, 6, 11), listOf(Locale.GERMAN, 0, 11)), locales.toSet())
        assertEquals("https://example.com", text.getSpans(0, 11, URLSpan::class.java).single().url)
        // Empty URL and locale add no spans, and a null text gives null rather than empty text.
        val plain = MediaHolder("hi", null, "", "", true).buildSpannedText()!!
        assertEquals(0, plain.getSpans(0, 2, Any::class.java).size)
        assertNull(MediaHolder(null, null, null, null, false).buildSpannedText())
    }

    /**
     * Waits at most 5 seconds for the reply, so a lost reply fails with a timeout instead of
     * hanging.
     */
    private fun send(channel: MediaHolder, message: String): Any? {
        val answer = CompletableFuture<Any?>()
        channel.sendMessage(message) { answer.complete(it) }
        return answer.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun channelOverTheMessenger() {
        val engine = e6.EngineMessenger()
        val messenger = DispatchHolder(0, engine)
        val channel = MediaHolder(null, messenger, "chan", codec)
        channel.setMessageHandler { message, reply -> reply.reply((message as String).uppercase()) }
        assertEquals("PING", send(channel, "ping"))
        channel.sendMessage("ping", null)
        channel.setMessageHandler(null)
        // With the handler cleared a send still gets a reply, and it is null.
        assertNull(send(channel, "ping"))
        val queued = MediaHolder(messenger.makeBackgroundTaskQueue(n6.TaskQueueOptions()), messenger, "chan", codec)
        queued.setMessageHandler { message, reply -> reply.reply("$message!") }
        assertEquals("ping!", send(queued, "ping"))
        val received = mutableListOf<String>()
        messenger.setMessageHandler("raw") { message, _ -> received += String(message.array()) }
        messenger.send("raw", ByteBuffer.wrap("x".toByteArray()))
        // The raw message is expected to have reached the handler by the time send returns.
        assertEquals(listOf("x"), received)
    }

    @Test
    fun logFormatted() {
        // No hook means nothing under the flutter tag; with DebugHook the formatted 1.50 is
        // logged.
        MediaHolder(null, null, null, null).logFormatted("%.2f", 1.5)
        assertTrue(ShadowLog.getLogsForTag("flutter").isEmpty())
        val hooked = MediaHolder(DebugHook(), null, null, null)
        hooked.logFormatted("%.2f", 1.5)
        assertEquals(listOf("1.50"), ShadowLog.getLogsForTag("flutter").map { it.msg })
        // A pattern that mismatches its argument throws IllegalFormatException whether or not a
        // hook is set.
        for (holder in listOf(hooked, MediaHolder())) {
            assertThrows(IllegalFormatException::class.java) { holder.logFormatted("%d", "x") }
        }
    }

    @Test
    fun getNativeLibraryFile() {
        val context = RuntimeEnvironment.getApplication()
        // Expected location is libflutter.so in the app's lib directory from Context.getDir with
        // mode 0.
        assertEquals(File(context.getDir("lib", 0), "libflutter.so"), MediaHolder().getNativeLibraryFile(context))
    }
}
