package app.camera;

import app.camera.a0_2;

import app.media.j1_2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.Location;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.os.StatFs;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.common.util.concurrent.FutureCallback;

import d0.d1_2;
import d0.e1_2;
import d0.k1_2;
import d0.k2_2;
import d0.n1_2;
import d0.t0_2;
import d0.t1_2;
import d0.y0_2;

import e2.a1_2;
import e2.q0_2;
import e2.s0_2;
import e2.z0_2;

import j0.c2_2;
import j0.m1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import x.w0_2;

import x7.o0_2;

public final class DispatchHolder implements FutureCallback, x3.k_2, a6.b_2, Flow, n6.f_2, e2.g_2, x3.h_2 {
   public final int kind;
   public Object payload;

   /**
    * Kind 14 starts a counter at 0 and kind 16 a flow. Every other kind gets the ordered set that
    * addLensFacingCamera fills.
    */
   public DispatchHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 14:
            this.payload = new AtomicInteger(0);
            break;
         case 16:
            this.payload = x7.f0_2.b(a1_2.b);
            break;
         default:
            this.payload = new LinkedHashSet();
      }
   }

   /**
    * Returns null when the use cases include what the feature's type needs. Otherwise it returns
    * an error naming the required ones. An empty list matches nothing, so every checked type
    * yields an error.
    */
   public static h0.d_2 checkFeatureCombination(e0.a_2 feature, List requiredUseCases) {
      boolean hasImageCapture = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (k2_2 useCase : (List<k2_2>) requiredUseCases) {
            if (useCase instanceof d1_2) {
               hasImageCapture = true;
               break;
            }
         }
      }

      boolean hasPreviewOrVideo = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (k2_2 useCase : (List<k2_2>) requiredUseCases) {
            if (useCase instanceof t1_2 || a7.y_2.t(useCase)) {
               hasPreviewOrVideo = true;
               break;
            }
         }
      }

      boolean hasPreviewVideoOrAnalysis = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (k2_2 useCase : (List<k2_2>) requiredUseCases) {
            if (useCase instanceof t1_2 || useCase instanceof t0_2 || a7.y_2.t(useCase)) {
               hasPreviewVideoOrAnalysis = true;
               break;
            }
         }
      }

      boolean hasVideoCapture = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (k2_2 useCase : (List<k2_2>) requiredUseCases) {
            if (a7.y_2.t(useCase)) {
               hasVideoCapture = true;
               break;
            }
         }
      }

      int ordinal = feature.a().ordinal();
      f0.d_2 preview = f0.d_2.PREVIEW;
      f0.d_2 videoCapture = f0.d_2.VIDEO_CAPTURE;
      String errorMsg;
      switch (ordinal) {
         case 0:
            errorMsg = preview + " or " + videoCapture;
            if (hasPreviewOrVideo) {
               errorMsg = null;
            }
            break;
         case 1:
            errorMsg = preview + " or " + videoCapture + " or " + f0.d_2.IMAGE_ANALYSIS;
            if (hasPreviewVideoOrAnalysis) {
               errorMsg = null;
            }
            break;
         case 2:
            g0.e_2 effectFeature = (g0.e_2) feature;
            throw null;
         case 3:
            errorMsg = f0.d_2.IMAGE_CAPTURE.toString();
            if (hasImageCapture) {
               errorMsg = null;
            }
            break;
         case 4:
            errorMsg = videoCapture.toString();
            if (hasVideoCapture) {
               errorMsg = null;
            }
            break;
         default:
            u7.d1_2.c();
            return null;
      }

      return errorMsg != null ? new h0.d_2(errorMsg, feature) : null;
   }

   private final void handleError(Throwable error) {}

   public static t0.b_2 convertYuvToJpeg(i0.b_2 request) throws e1_2 {
      t0.b_2 packet = request.a;
      k1_2 image = (k1_2) packet.a;
      Rect cropRect = packet.e;
      byte[] jpegBytes;

      try {
         jpegBytes = z.g_2.R(image, cropRect, request.b, packet.f);
      } catch (s0.a_2 e) {
         // Code 1 means encoding failed and code 0 means the Exif could not be read back.
         throw new e1_2(1, "Failed to encode the image to JPEG.", e);
      }

      m0.g_2 exif;
      try {
         ByteArrayInputStream stream = new ByteArrayInputStream(jpegBytes);
         exif = new m0.g_2(new i2.h_2(stream));
      } catch (IOException e) {
         throw new e1_2(0, "Failed to extract Exif from YUV-generated JPEG", e);
      }

      // Example: a crop of (100, 50, 740, 530) gives a 640x480 image with rect (0, 0, 640, 480)
      // and a transform shifted by (-100, -50). 256 is the JPEG format.
      Size size = new Size(cropRect.width(), cropRect.height());
      Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
      int rotation = packet.f;
      Matrix sensorToBuffer = packet.g;
      // the encoded image starts at the crop rect's corner, so move the transform with it
      Matrix transform = new Matrix(sensorToBuffer);
      transform.postTranslate(-cropRect.left, -cropRect.top);
      j0.u_2 cameraCaptureResult = packet.h;
      return new t0.b_2(jpegBytes, exif, 256, size, rect, rotation, transform, cameraCaptureResult);
   }

   /**
    * The target can be set only once. A second call throws.
    */
   public static void setTarget(DispatchHolder holder, a6.b_2 target) {
      if ((a6.b_2) holder.payload != null) {
         throw new IllegalStateException();
      } else {
         holder.payload = target;
      }
   }

   @Override
   public void a(String routingKey, n6.d_2 builder, m3.g_2 options) {
      ((e6.h_2) this.payload).a(routingKey, builder, options);
   }

   @Override
   public void accept(Object t, Object u) {
      try {
         switch (this.kind) {
            case 3: {
               y3.f_2 task = (a4.d_2) t;
               n4.d_2 taskCompletionSource = (n4.d_2) u;
               g4.a_2 service = (a4.a_2) task.q();
               y3.k_2 credential = (y3.k_2) this.payload;
               // Writes the interface token, then a 0/1 presence flag ahead of the credential so
               // the receiver knows whether one follows. Flag 1 is IBinder.FLAG_ONEWAY, so there
               // is no reply parcel and the task completes as soon as the call is sent.
               Parcel parcel = Parcel.obtain();
               parcel.writeInterfaceToken(service.e);
               if (credential == null) {
                  parcel.writeInt(0);
               } else {
                  parcel.writeInt(1);
                  credential.writeToParcel(parcel, 0);
               }

               try {
                  service.d.transact(1, parcel, null, 1);
               } finally {
                  // Recycled in finally so the parcel goes back to the pool even if transact
                  // throws.
                  parcel.recycle();
               }

               taskCompletionSource.a(null);
               return;
            }
            default: {
               n4.d_2 taskCompletionSource = (n4.d_2) u;
               y3.f_2 task = (i4.i_2) t;
               k4.c_2 request = (k4.c_2) this.payload;
               g4.a_2 service = (i4.y_2) task.q();
               i4.d_2 callback = new i4.d_2(0, taskCompletionSource);
               // The result arrives through the callback that holds taskCompletionSource; this
               // method does not complete it.
               Parcel parcel = service.a();
               i4.b_2.b(parcel, request);
               parcel.writeStrongBinder(callback);
               parcel.writeString(null);
               service.b(parcel, 63);
               return;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   @Override
   public m3.g_2 b(n6.k_2 locationSettings) {
      return ((e6.h_2) this.payload).b(locationSettings);
   }

   @Override
   public void c(String routingKey, n6.d_2 builder) {
      ((e6.h_2) this.payload).a(routingKey, builder, null);
   }

   @Override
   public Object d(Function2<Object, Object, Object> action, Continuation<Object> continuation) {
      return ((e2.g_2) this.payload).d(new h2.c_2(action, null, 0), continuation);
   }

   @Override
   public void e(String routingKey, ByteBuffer body, n6.e_2 options) {
      ((e6.h_2) this.payload).e(routingKey, body, options);
   }

   @Override
   public void f(Object obj) {
      switch (this.kind) {
         case 28: {
            m3.d_2 task = (m3.d_2) obj;
            LocationResult locationResult = (LocationResult) this.payload;
            synchronized (task) {
               if (task.c.h == null) {
                  // Reports error 2 when no position callback is registered.
                  Log.e("FlutterGeolocator",
                        "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                  m3.e_2 callback = task.c;
                  callback.c.d(callback.b);
                  l3.a_2 errorCallback = task.c.g;
                  if (errorCallback != null) {
                     errorCallback.onError(2);
                  }
               } else {
                  // Only the last entry of the result is delivered. An empty list delivers
                  // nothing.
                  List locations = locationResult.j;
                  int size = locations.size();
                  Location location;
                  if (size == 0) {
                     location = null;
                  } else {
                     location = (Location) locations.get(size - 1);
                  }

                  if (location != null) {
                     if (location.getExtras() == null) {
                        location.setExtras(Bundle.EMPTY);
                     }

                     if (task.a != null) {
                        location.getExtras().putBoolean("geolocator_use_mslAltitude", task.a.d);
                     }

                     task.c.d.a(location);
                     task.c.h.a(location);
                  }
               }
            }
            break;
         }
         default: {
            m3.d_2 task = (m3.d_2) obj;
            LocationAvailability locationAvailability = (LocationAvailability) this.payload;
            synchronized (task) {
               // a status of 1000 or more means no location is available
               if (locationAvailability.m >= 1000 && !m3.h_2.b(task.b)) {
                  l3.a_2 errorCallback = task.c.g;
                  if (errorCallback != null) {
                     // Error 3 is reported only when m3.h_2.b(task.b) is false.
                     errorCallback.onError(3);
                  }
               }
            }
         }
      }
   }

   @Override
   public void g(String routingKey, ByteBuffer body) {
      ((e6.h_2) this.payload).e(routingKey, body, null);
   }

   /**
    * Throws until setTarget has run.
    */
   @Override
   public Object get() {
      a6.b_2 target;
      target = (a6.b_2)this.payload;
      if (target == null) {
         throw new IllegalStateException();
      } else {
         return target.get();
      }
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      Object result = ((o4.a_2) this.payload).collect(new e2.r_2(collector, 0), continuation);
      // The suspension marker is passed through so the caller suspends. Any other result collapses
      // to Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   public Flow i() {
      return ((e2.g_2) this.payload).i();
   }

   /**
    * The source image is closed on every path: before rethrowing on failure, and after the new
    * packet is built on success.
    */
   public Object processImage(Object input) throws Exception {
      i0.b_2 request = (i0.b_2) input;
      t0.b_2 packet = request.a;
      int format;
      try {
         format = packet.c;
      } catch (Throwable error) {
         ((k1_2) packet.a).close();
         throw error;
      }

      Object image = packet.a;
      t0.b_2 result;
      try {
         // 35 is YUV_420_888; 256 and 4101 are JPEG formats
         if (format != 35) {
            if (format != 256 && format != 4101) {
               throw new IllegalArgumentException("Unexpected format: " + format);
            }

            result = this.fixJpegMetadata(request, format);
         } else {
            result = convertYuvToJpeg(request);
         }
      } catch (Throwable error) {
         ((k1_2) packet.a).close();
         throw error;
      }

      ((k1_2) image).close();
      return result;
   }

   @Override
   public void onFailure(Throwable e) {
      try {
         switch (this.kind) {
            case 1: {
               app.media.VideoRecorder recorder = (app.media.VideoRecorder) this.payload;
               checks.Require.checkState("In-progress recording shouldn't be null", recorder.recording != null);
               if (!recorder.recording.persistent) {
                  android.support.v4.media.session.a_2.l("Recorder", "Encodings end with error: " + e);
                  int errorType;
                  // Error type 8 when recorder.muxer is null, otherwise 6. Nothing is reported once
                  // recorder.recording.persistent is set.
                  if (recorder.muxer == null) {
                     errorType = 8;
                  } else {
                     errorType = 6;
                  }

                  recorder.finalizeRecording(errorType, e);
               }
               break;
            }
            case 2:
               android.support.v4.media.session.a_2.e0("VideoEncoderSession", "VideoEncoder configuration failed.", e);
               ((j1_2) this.payload).b();
               break;
            case 10:
               ((k1_2) this.payload).close();
               break;
            case 11:
               ((y0_2) this.payload).close();
               break;
            case 13:
               break;
            case 20: {
               boolean isCodecException = e instanceof MediaCodec.CodecException;
               // The payload is the holder that registered this callback, and its own payload is
               // the codec.
               h1.x_2 codec = (h1.x_2) ((DispatchHolder) this.payload).payload;
               if (isCodecException) {
                  MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
                  // Codec failures are reported as code 1 and all other errors as 0.
                  codec.b(1, codecException.getMessage(), codecException);
               } else {
                  codec.b(0, e.getMessage(), e);
               }
               break;
            }
            default:
               ((h1.x_2) this.payload).b(0, "Unable to acquire InputBuffer.", e);
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public long getAvailableStorageBytes() {
      a1.p_2 options = (a1.p_2) this.payload;

      try {
         if (!(options instanceof a1.p_2)) {
            throw new AssertionError("Unknown OutputOptions: " + options);
         }

         // Queries the file system that holds the output file's parent directory.
         File parentFile = options.b.c.getParentFile();
         String path = parentFile.getPath();
         return new StatFs(path).getAvailableBytes();
      } catch (RuntimeException e) {
         android.support.v4.media.session.a_2.e0("OutputStorageImpl", "Fail to access the available bytes.", e);
         // A failed lookup reads as unlimited free space, so it never stops a recording by itself.
         return Long.MAX_VALUE;
      }
   }

   public z0_2 getCurrentState() {
      return (z0_2)((o0_2) this.payload).g();
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.kind) {
         case 1: {
            android.support.v4.media.session.a_2.l("Recorder", "Encodings end successfully.");
            app.media.VideoRecorder recorder = (app.media.VideoRecorder) this.payload;
            recorder.finalizeRecording(recorder.stopError, recorder.stopCause);
            break;
         }
         case 2:
            break;
         case 10:
            break;
         case 11:
            break;
         case 13:
            ((t0.i_2) this.payload).run();
            break;
         case 20:
            break;
         default: {
            h1.q_2 inputBuffer = (h1.q_2) result;
            h1.x_2 codec = (h1.x_2) this.payload;
            inputBuffer.b(codec.q.p());
            if (inputBuffer.f.get()) {
               io.flutter.plugin.editing.a_2.h("The buffer is submitted or canceled.");
            } else {
               inputBuffer.h = true;
               inputBuffer.c();
               // Kind 20 wraps this holder, which is why its error path reads payload.payload to
               // reach the codec.
               futures.FutureUtils.addCallback(futures.FutureUtils.nonCancellationPropagating(inputBuffer.d), new DispatchHolder(20, this), codec.h);
            }
         }
      }
   }

   /**
    * Each index branches into "with" and "without" that priority entry, so n entries lead to up to
    * 2^n leaf checks; 3 entries give 8. The "with" branch is tried first, so groups that keep
    * higher-priority entries win.
    */
   public h0.e_2 resolveFeatureGroupByPriority(n1_2 ccHelper, ArrayList priorityList, int listIndex, List availableFeatures) {
      // Leaf: the group fails on a repeated feature type, on any feature the camera does not
      // support, or when the combined check throws. Otherwise it resolves to exactly these
      // features.
      if (listIndex >= priorityList.size()) {
         Set features = SetsKt.plus((Set) ccHelper.p, availableFeatures);
         android.support.v4.media.session.a_2.l("DefaultFeatureGroupResolver",
               "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) ccHelper.n);
         ArrayList featureTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
         for (Object feature : features) {
            featureTypes.add(((e0.a_2) feature).a());
         }

         // more than one feature of the same type cannot be resolved
         Iterator typeIterator = CollectionsKt.toMutableList(CollectionsKt.toMutableSet(featureTypes)).iterator();
         while (typeIterator.hasNext()) {
            g0.b_2 featureType = (g0.b_2) typeIterator.next();
            ArrayList sameTypeFeatures = new ArrayList<>();
            for (Object feature : features) {
               if (((e0.a_2) feature).a() == featureType) {
                  sameTypeFeatures.add(feature);
               }
            }

            if (sameTypeFeatures.size() > 1) {
               return h0.b_2.a;
            }
         }

         j0.c0_2 cameraInfo = (j0.c0_2) this.payload;
         f0.c_2 featureGroup = new f0.c_2(features);
         for (Object feature : features) {
            e0.a_2 candidate = (e0.a_2) feature;
            if (!candidate.b(ccHelper, cameraInfo)) {
               android.support.v4.media.session.a_2.l("CameraInfoInternal", candidate + " is not supported.");
               return h0.b_2.a;
            }
         }

         try {
            android.support.v4.media.session.a_2.Y(cameraInfo, ccHelper, featureGroup);
         } catch (IllegalArgumentException | p0.c_2 e) {
            String tag = android.support.v4.media.session.a_2.b0("CameraInfoInternal");
            if (android.support.v4.media.session.a_2.J(tag, 3)) {
               Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            }
            return h0.b_2.a;
         }

         return new h0.a_2(new f0.c_2(features));
      }

      // first try with the feature at this index added, then without it
      int nextIndex = listIndex + 1;
      h0.e_2 result = this.resolveFeatureGroupByPriority(ccHelper, priorityList, nextIndex,
            CollectionsKt.plus((Collection) availableFeatures, priorityList.get(listIndex)));
      if (result instanceof h0.a_2) {
         return result;
      }

      return this.resolveFeatureGroupByPriority(ccHelper, priorityList, nextIndex, availableFeatures);
   }

   public void removeCallback(w0_2 onImageAvailableListener) {
      // Listeners with b set are left in the list.
      if (!onImageAvailableListener.b) {
         a0_2 owner = (a0_2) this.payload;
         synchronized ((ArrayList) owner.n) {
            ((ArrayList) owner.n).remove(onImageAvailableListener);
         }
      }
   }

   /**
    * Hands back the JPEG bytes with the packet's own Exif, size, crop and transform unchanged.
    * Without the quirk, the whole buffer up to its capacity is copied untrimmed.
    */
   public t0.b_2 fixJpegMetadata(i0.b_2 request, int format) {
      t0.b_2 packet = request.a;
      m6.m_2 quirks = (m6.m_2) this.payload;
      k1_2 image = (k1_2) packet.a;
      IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) quirks.k;
      int startIndex = 0;
      byte[] jpegBytes;
      if (quirk != null) {
         ByteBuffer buffer = image.c()[0].c();
         int capacity = buffer.capacity();
         jpegBytes = new byte[capacity];
         buffer.rewind();
         buffer.get(jpegBytes);
         int searchIndex = 2;
         int position = 2;
         while (true) {
            // Walks the JPEG segments from offset 2, just past the SOI marker. -1, -38 and -40 are
            // the signed bytes 0xFF, 0xDA (SOS) and 0xD8 (SOI). The bound of position + 4 keeps
            // both length bytes inside the array. Reaching SOS leaves startIndex at 0, so the copy
            // below keeps the data from the start.
            if (position + 4 <= capacity && jpegBytes[position] == -1) {
               // Example: FF E1 00 10 at offset 2 gives a length of 16, so the next marker is read
               // at 2 + 16 + 2 = 20.
               if (jpegBytes[position + 1] != -38) {
                  // skip the segment by its big-endian length
                  position += ((jpegBytes[position + 2] & 0xff) << 8 | jpegBytes[position + 3] & 0xff) + 2;
                  continue;
               }
            } else {
               // the SOS marker cannot be reached, so look for the SOI marker instead
               while (true) {
                  // The search starts at index 2, so the leading SOI at offset 0 never matches. If
                  // no later SOI is found, jpegBytes stays the full untrimmed copy.
                  int nextIndex = searchIndex + 1;
                  if (nextIndex > capacity) {
                     startIndex = -1;
                     break;
                  }

                  if (jpegBytes[searchIndex] == -1 && jpegBytes[nextIndex] == -40) {
                     startIndex = searchIndex;
                     break;
                  }

                  searchIndex = nextIndex;
               }

               if (startIndex == -1) {
                  break;
               }
            }

            // Drops everything before the SOI that was found, and ends the copy at the buffer's
            // limit.
            jpegBytes = Arrays.copyOfRange(jpegBytes, startIndex, buffer.limit());
            break;
         }
      } else {
         ByteBuffer buffer = image.c()[0].c();
         jpegBytes = new byte[buffer.capacity()];
         buffer.rewind();
         buffer.get(jpegBytes);
      }

      m0.g_2 exif = packet.b;
      Objects.requireNonNull(exif);
      Size size = packet.d;
      Rect cropRect = packet.e;
      int rotation = packet.f;
      Matrix sensorToBuffer = packet.g;
      j0.u_2 cameraCaptureResult = packet.h;
      return new t0.b_2(jpegBytes, exif, format, size, cropRect, rotation, sensorToBuffer, cameraCaptureResult);
   }

   public void addLensFacingCamera(int lensfacing) {
      // -1 is rejected. Accepted values keep their insertion order.
      checks.Require.checkState("The specified lens facing is invalid.", lensfacing != -1);
      ((LinkedHashSet)this.payload).add(new m1_2(lensfacing));
   }

   /**
    * Compare-and-set loop that retries until the flow accepts the value, so concurrent updates are
    * not lost. s0_2 and a1_2.b are always replaced. An e2.c_2 is replaced only by a state with a
    * larger a. A q0_2 is kept. Any other state ends in u7.d1_2.c() without an update.
    */
   public void updateSmallestState(z0_2 state) {
      o0_2 stateFlow = (o0_2) this.payload;
      Object current;
      Object updated;
      do {
         current = stateFlow.g();
         z0_2 currentState = (z0_2) current;
         updated = currentState;
         if (updated instanceof s0_2 ? false : !Objects.equals(updated, a1_2.b)) {
            if (!(updated instanceof e2.c_2)) {
               if (!(updated instanceof q0_2)) {
                  u7.d1_2.c();
                  return;
               }
            } else if (state.a > currentState.a) {
               updated = state;
            }
         } else {
            updated = state;
         }

         // the flow stores null as its own marker value
         l5.e_2 nullMarker = y7.c_2.b;
         if (current == null) {
            current = nullMarker;
         }

         if (updated == null) {
            updated = nullMarker;
         }
      } while (!stateFlow.j(current, updated));
   }

   public void notifyIfChanged() {
      d1_2 capture = (d1_2) this.payload;
      synchronized (capture.s) {
         // getAndSet(null) under the lock consumes the pending value, so each one triggers at most
         // one M() call.
         Integer pending = (Integer) capture.s.getAndSet(null);
         if (pending != null) {
            if (pending.intValue() != capture.I()) {
               capture.M();
            }
         }
      }
   }

   /**
    * Leaves payload null, which is the state setTarget requires.
    */
   public DispatchHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   public DispatchHolder(a1.p_2 outputOptions) {
      this.kind = 6;
      this.payload = outputOptions;
   }

   public DispatchHolder(boolean initial) {
      this.kind = 22;
      this.payload = new AtomicBoolean(initial);
   }

   public DispatchHolder(c2_2 keyProvider) {
      this.kind = 26;
      this.payload = new m6.m_2(keyProvider);
   }

   public DispatchHolder(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   // rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
