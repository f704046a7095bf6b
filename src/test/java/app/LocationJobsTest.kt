/*
 * Drives a location client with DispatchHolder objects, each built from a number and a payload,
 * and collects the client's positions and error codes in lists. The last two tests send calls
 * through binder proxies to an in-process Binder. A local Binder's transact calls onTransact
 * directly, so each call is recorded before the assertions run.
 */
package app

import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.camera.DispatchHolder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val provider = FusedLocationProviderClient()
    /**
     * The altitude field of this GGA sentence, 545.4, is the mean-sea-level altitude that the
     * result test expects to find in the delivered location's extras.
     */
    private val nmea = m3.NmeaClient().apply { onNmeaMessage("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47") }
    private val client = m3.LocationClient(context, m3.LocationOptions(true), provider, nmea)
    private val errors = mutableListOf<Int>()
    private val positions = mutableListOf<Location>()

    init {
        client.errorCallback = l3.ErrorCallback { errors += it }
        client.positionCallback = m3.PositionCallback { positions += it }
    }

    @Test
    fun locationResultDeliversTheLastLocation() {
        val last = Location("gps")
        // Of several locations only the last is delivered, and it is tagged with the altitude
        // taken from the NMEA client.
        DispatchHolder(28, LocationResult(listOf(Location("gps"), last))).notifyListener(client.callback)
        assertSame(last, positions.single())
        assertEquals(listOf(true, 545.4), listOf(last.extras!!.getBoolean("geolocator_use_mslAltitude"), last.extras!!.getDouble("geolocator_mslAltitude")))
        // An empty result delivers nothing and reports no error.
        DispatchHolder(28, LocationResult(listOf())).notifyListener(client.callback)
        assertEquals(1, positions.size)
        // With no position callback, a result reports error 2 and removes the client's callback
        // from the provider; the next line adds the callback first so that its removal can be
        // seen.
        client.positionCallback = null
        provider.callbacks += client.callback
        DispatchHolder(28, LocationResult(listOf(last))).notifyListener(client.callback)
        assertEquals(listOf(2), errors)
        assertTrue(provider.callbacks.isEmpty())
    }

    @Test
    fun unavailableLocationReportedWhenServicesAreOff() {
        val manager = shadowOf(context.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        // No error is reported while location is enabled, nor for status 999 once it is off;
        // status 1000 with location off gives error 3.
        DispatchHolder(0, LocationAvailability(1000)).notifyListener(client.callback)
        manager.setLocationEnabled(false)
        DispatchHolder(0, LocationAvailability(999)).notifyListener(client.callback)
        assertTrue(errors.isEmpty())
        DispatchHolder(0, LocationAvailability(1000)).notifyListener(client.callback)
        assertEquals(listOf(3), errors)
    }

    /** Stands in for the Play services process: reads each call as the given reader does. */
    private class Service(val read: (Parcel) -> List<Any?>) : Binder() {
        val calls = mutableListOf<List<Any?>>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Throws unless the parcel starts with the "svc" descriptor that the proxies were
            // built with.
            data.enforceInterface("svc")
            // Records the transaction code and flags ahead of the values the reader returns.
            calls += listOf(code, flags) + read(data)
            return true
        }
    }

    @Test
    fun credentialSentOneWay() {
        // For a credential the proxy writes 1 followed by the string, and for null it writes 0
        // alone, so the string is read only when data remains.
        val service = Service { listOf(it.readInt(), it.dataAvail().takeIf { n -> n > 0 }?.let { _ -> it.readString() }) }
        for (credential in listOf(y3.ParcelValue("token"), null)) {
            val source = n4.TaskCompletionSource()
            DispatchHolder(3, credential).accept(a4.CredentialClient(a4.CredentialServiceProxy(service, "svc")), source)
            // A one-way call completes the task with null.
            assertNull(source.future.get())
        }
        assertEquals(listOf(listOf(1, IBinder.FLAG_ONEWAY, 1, "token"), listOf(1, IBinder.FLAG_ONEWAY, 0, null)), service.calls)
    }

    @Test
    fun requestAnsweredThroughTheCallbackBinder() {
        val service = Service {
            val request = listOf(it.readInt(), it.readString())
            val callback = it.readStrongBinder()
            // Answers at once on the callback binder with code 1 and the result; rewinding the
            // parcel to position 0 lets the receiver read it from the start.
            callback.transact(1, Parcel.obtain().apply { writeValue("result"); setDataPosition(0) }, null, 0)
            request
        }
        val source = n4.TaskCompletionSource()
        DispatchHolder(0, k4.ServiceRequest("request")).accept(i4.RequestClient(i4.RequestServiceProxy(service, "svc")), source)
        assertEquals(listOf(listOf(63, IBinder.FLAG_ONEWAY, 1, "request")), service.calls)
        // The task completes with the value sent back on the callback binder.
        assertEquals("result", source.future.get())
    }
}
