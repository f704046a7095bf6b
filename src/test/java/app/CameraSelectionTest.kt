/*
 * Robolectric tests of DispatchHolder: use cases a feature needs, feature groups resolved by
 * priority, ordered lens-facing filters, payloads picked by constructor argument, file-output free
 * storage and a one-time target.
 */
package app

import app.camera.DispatchHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class CameraSelectionTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun checkFeatureCombinationNamesTheMissingUseCases() {
        val video = d0.UseCase(f0.UseCaseType.VIDEO_CAPTURE)
        // Each value lists a use case that alone leaves the feature unmet, a second that completes
        // it, and the expected message naming the missing types.
        val cases = mapOf(
            g0.FeatureType.DYNAMIC_RANGE to listOf(d0.ImageAnalysis(), video, "PREVIEW or VIDEO_CAPTURE"),
            g0.FeatureType.FPS_RANGE to listOf(d0.ImageCapture(0), d0.ImageAnalysis(), "PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS"),
            g0.FeatureType.IMAGE_FORMAT to listOf(d0.Preview(), d0.ImageCapture(0), "IMAGE_CAPTURE"),
            g0.FeatureType.RECORDING_QUALITY to listOf(d0.Preview(), video, "VIDEO_CAPTURE"),
        )
        for ((type, case) in cases) {
            val feature = e0.Feature(type)
            // Both the first use case alone and an empty list yield that message; the pair
            // together yields null.
            assertEquals(case[2], DispatchHolder.checkFeatureCombination(feature, listOf(case[0])).message)
            assertEquals(case[2], DispatchHolder.checkFeatureCombination(feature, listOf<Any>()).message)
            assertNull(DispatchHolder.checkFeatureCombination(feature, listOf(case[0], case[1])))
        }
    }

    /**
     * Builds a holder over a camera with the given supported and uncombinable features, resolves a
     * preview-only session in the given preference order and returns the chosen features.
     */
    private fun resolve(supported: Set<Any>, uncombinable: List<Set<Any>>, vararg preferred: e0.Feature) =
        (DispatchHolder(0, j0.CameraInfo(supported, uncombinable)).resolveFeatureGroupByPriority(d0.SessionConfig(setOf<Any>(), listOf(d0.Preview())), arrayListOf(*preferred), 0, listOf<Any>()) as h0.ResolvedFeatureGroup).group.features

    @Test
    fun resolveFeatureGroupByPriority() {
        val hdr = e0.Feature(g0.FeatureType.DYNAMIC_RANGE)
        val fps = e0.Feature(g0.FeatureType.FPS_RANGE)
        val jpeg = e0.Feature(g0.FeatureType.IMAGE_FORMAT)
        // The unsupported fps is skipped but the later jpeg is still taken, so resolution goes on
        // past a miss.
        assertEquals(setOf(hdr, jpeg), resolve(setOf(hdr, jpeg), listOf(), hdr, fps, jpeg))
        val otherHdr = e0.Feature(g0.FeatureType.DYNAMIC_RANGE)
        assertEquals(setOf(hdr), resolve(setOf(hdr, otherHdr), listOf(), hdr, otherHdr))
        // Marking hdr and jpeg uncombinable keeps the earlier hdr and drops jpeg.
        assertEquals(setOf(hdr), resolve(setOf(hdr, jpeg), listOf(setOf(hdr, jpeg)), hdr, fps, jpeg))
        assertEquals(setOf<Any>(), resolve(setOf(), listOf(), hdr, fps))
    }

    @Test
    fun addLensFacingCameraKeepsTheOrder() {
        val holder = DispatchHolder(0)
        holder.addLensFacingCamera(1)
        holder.addLensFacingCamera(0)
        assertEquals(listOf(1, 0), (holder.payload as Set<*>).map { (it as j0.LensFacingFilter).lensFacing })
        assertThrows(IllegalStateException::class.java) { holder.addLensFacingCamera(-1) }
        // The Int 14 still yields an AtomicInteger at 0, while true yields an AtomicBoolean
        // holding true.
        assertEquals(listOf(0, true, 6, 26), listOf((DispatchHolder(14).payload as AtomicInteger).get(), (DispatchHolder(true).payload as AtomicBoolean).get(), DispatchHolder(a1.FileOutputOptions(null)).kind, DispatchHolder(j0.Quirks(listOf<Any>())).kind))
    }

    @Test
    fun getAvailableStorageBytes() {
        // Registers 100 total, 20 free and 10 available blocks; the expected bytes use the
        // available count, not the free one.
        ShadowStatFs.registerStats(folder.root, 100, 20, 10)
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, DispatchHolder(a1.FileOutputOptions(a1.FileOutput(File(folder.root, "out.mp4")))).availableStorageBytes)
        assertEquals(Long.MAX_VALUE, DispatchHolder(a1.FileOutputOptions(a1.FileOutput(File("out.mp4")))).availableStorageBytes)
    }

    @Test
    fun setTargetOnce() {
        val holder = DispatchHolder(0, false)
        // Reading before setTarget throws; after one set, a second setTarget throws and the first
        // instance stays.
        assertThrows(IllegalStateException::class.java) { holder.get() }
        DispatchHolder.setTarget(holder) { "value" }
        assertEquals("value", holder.get())
        assertThrows(IllegalStateException::class.java) { DispatchHolder.setTarget(holder) { "other" } }
        assertSame("value", holder.get())
    }
}
