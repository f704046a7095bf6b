/*
 * One holder type serves many unrelated callers: an integer kind picks the behavior, and one
 * payload object holds whatever that behavior needs. The interface methods for messaging, data
 * store and flow forward straight to the payload. The callback methods (success, failure, remote
 * call, listener notification) switch on kind and cast the payload to the type that branch
 * expects. The image methods turn a capture packet into JPEG bytes, and the feature methods decide
 * which camera features can run together. A holder's kind and payload type must match, because
 * every cast fails at run time otherwise.
 */
package app.camera;

import app.camera.ImageReader;

import app.media.VideoEncoderSession;

import android.graphics.Matrix;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.location.Location;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.StatFs;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.common.util.concurrent.FutureCallback;

import d0.BufferImage;
import d0.ImageAnalysis;
import d0.ImageCapture;
import d0.ImageCaptureException;
import d0.ImageProxy;
import d0.Preview;
import d0.SessionConfig;
import d0.UseCase;

import e2.CacheState;
import e2.FinalState;
import e2.ReadFailedState;
import e2.UnreadState;

import j0.LensFacingFilter;
import j0.Quirks;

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

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import x.ImageListener;

import x7.StateFlow;

public final class DispatchHolder implements FutureCallback, x3.RemoteCall, Provider, Flow, n6.BinaryMessenger, e2.DataStore, x3.ListenerNotifier {
   /**
    * Fixed at construction. Each switch in this class reads it, so a holder built with one kind
    * only ever takes that kind's branches.
    */
   public final int kind;
   /**
    * Its type depends on kind: for example a recorder for kind 1, an image for 10, a runner for
    * 13, another holder for 20 and a location result for 28. setTarget is the only method that
    * assigns it after construction.
    */
   public Object payload;

   /**
    * Kind 14 gets a counter at zero and kind 16 gets a state flow that starts unread. Every other
    * kind gets an empty insertion-ordered set, which addLensFacingCamera fills.
    */
   public DispatchHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 14:
            this.payload = new AtomicInteger(0);
            break;
         case 16:
            this.payload = x7.StateFlows.create(UnreadState.INSTANCE);
            break;
         default:
            this.payload = new LinkedHashSet();
      }
   }

   /**
    * Computes four flags over the use cases, then picks the flag that this feature type needs. It
    * returns an error naming the missing use cases, or null when the need is met. With an empty
    * list every flag stays false, so each checked type yields an error. Example: a type with
    * ordinal 0 and only an ImageAnalysis in the list gives an error whose text joins PREVIEW and
    * VIDEO_CAPTURE with " or ".
    */
   public static h0.FeatureCombinationError checkFeatureCombination(e0.Feature feature, List requiredUseCases) {
      // Each scan stops at the first use case that matches, so list order does not matter.
      boolean hasImageCapture = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (UseCase useCase : (List<UseCase>) requiredUseCases) {
            if (useCase instanceof ImageCapture) {
               hasImageCapture = true;
               break;
            }
         }
      }

      boolean hasPreviewOrVideo = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (UseCase useCase : (List<UseCase>) requiredUseCases) {
            if (useCase instanceof Preview || a7.UseCases.isVideoCapture(useCase)) {
               hasPreviewOrVideo = true;
               break;
            }
         }
      }

      boolean hasPreviewVideoOrAnalysis = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (UseCase useCase : (List<UseCase>) requiredUseCases) {
            if (useCase instanceof Preview || useCase instanceof ImageAnalysis || a7.UseCases.isVideoCapture(useCase)) {
               hasPreviewVideoOrAnalysis = true;
               break;
            }
         }
      }

      boolean hasVideoCapture = false;
      if (requiredUseCases == null || !requiredUseCases.isEmpty()) {
         for (UseCase useCase : (List<UseCase>) requiredUseCases) {
            if (a7.UseCases.isVideoCapture(useCase)) {
               hasVideoCapture = true;
               break;
            }
         }
      }

      // The type's ordinal picks the branch, so the case numbers depend on the order of the type's
      // enum constants.
      int ordinal = feature.getType().ordinal();
      f0.UseCaseType preview = f0.UseCaseType.PREVIEW;
      f0.UseCaseType videoCapture = f0.UseCaseType.VIDEO_CAPTURE;
      String errorMsg;
      switch (ordinal) {
         case 0:
            errorMsg = preview + " or " + videoCapture;
            if (hasPreviewOrVideo) {
               errorMsg = null;
            }
            break;
         case 1:
            errorMsg = preview + " or " + videoCapture + " or " + f0.UseCaseType.IMAGE_ANALYSIS;
            if (hasPreviewVideoOrAnalysis) {
               errorMsg = null;
            }
            break;
         case 2:
            g0.StabilizationFeature effectFeature = (g0.StabilizationFeature) feature;
            throw null;
         case 3:
            // Only image capture satisfies this type, so the message names that one use case.
            errorMsg = f0.UseCaseType.IMAGE_CAPTURE.toString();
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
            u7.NoWhenBranch.reached();
            return null;
      }

      // The feature is wrapped with the message so the caller knows which feature failed and what
      // it lacked.
      return errorMsg != null ? new h0.FeatureCombinationError(errorMsg, feature) : null;
   }

   private final void handleError(Throwable error) {}

   /**
    * Encodes the YUV image inside the crop rect at the requested quality and rotation, then reads
    * Exif back from the new bytes. The result is a JPEG packet whose size and rect cover only the
    * crop.
    */
   public static t0.Packet convertYuvToJpeg(i0.JpegRequest request) throws ImageCaptureException {
      t0.Packet packet = request.packet;
      ImageProxy image = (ImageProxy) packet.data;
      Rect cropRect = packet.cropRect;
      byte[] jpegBytes;

      try {
         jpegBytes = z.JpegEncoder.yuvToJpeg(image, cropRect, request.jpegQuality, packet.rotationDegrees);
      } catch (s0.ImageEncodeException e) {
         // The encoder's exception is kept as the cause, under error code 1.
         throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", e);
      }

      m0.PacketExif exif;
      try {
         ByteArrayInputStream stream = new ByteArrayInputStream(jpegBytes);
         // The Exif is parsed from the freshly encoded bytes, so it describes the image actually
         // sent on.
         exif = new m0.PacketExif(new i2.StreamExif(stream));
      } catch (IOException e) {
         throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e);
      }

      // Example: a crop of (100, 50, 740, 530) gives a 640x480 image with rect (0, 0, 640, 480)
      // and a transform shifted by (-100, -50).
      Size size = new Size(cropRect.width(), cropRect.height());
      Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
      // the encoded image starts at the crop rect's corner, so move the transform with it
      Matrix transform = new Matrix(packet.sensorToBuffer);
      transform.postTranslate(-cropRect.left, -cropRect.top);
      // Rotation and capture result come from the source packet unchanged; only bytes, Exif,
      // format, size, rect and transform are new.
      return new t0.Packet(jpegBytes, exif, ImageFormat.JPEG, size, rect, packet.rotationDegrees, transform, packet.captureResult);
   }

   /**
    * A target can be set once. Any non-null payload, including one from a constructor, makes this
    * throw, so only holders built without a payload can take a target.
    */
   public static void setTarget(DispatchHolder holder, Provider target) {
      if (holder.payload != null) {
         throw new IllegalStateException();
      } else {
         holder.payload = target;
      }
   }

   /**
    * Forwards to the engine messenger held as payload, keeping the caller's task queue.
    */
   @Override
   public void setMessageHandler(String routingKey, n6.BinaryMessageHandler handler, m3.TaskQueue queue) {
      ((e6.EngineMessenger) this.payload).setMessageHandler(routingKey, handler, queue);
   }

   /**
    * Kind 3 sends a credential one-way and completes the task itself. Every other kind sends a
    * request and leaves the task to a binder callback. Any throwable, checked or not, is rethrown
    * unchanged.
    */
   @Override
   public void accept(Object t, Object u) {
      try {
         switch (this.kind) {
            case 3: {
               y3.ServiceClient client = (a4.CredentialClient) t;
               n4.TaskCompletionSource taskCompletionSource = (n4.TaskCompletionSource) u;
               g4.ServiceProxy service = (a4.CredentialServiceProxy) client.getService();
               y3.ParcelValue credential = (y3.ParcelValue) this.payload;
               // Writes the interface token, then a 0/1 presence flag ahead of the credential so
               // the receiver knows whether one follows. The call is one-way, so there
               // is no reply parcel and the task completes as soon as the call is sent.
               Parcel parcel = Parcel.obtain();
               // The interface token goes first, ahead of the data the remote side reads.
               parcel.writeInterfaceToken(service.descriptor);
               if (credential == null) {
                  parcel.writeInt(0);
               } else {
                  parcel.writeInt(1);
                  credential.writeToParcel(parcel, 0);
               }

               try {
                  // Transaction code 1 with no reply parcel. The finally block recycles the parcel
                  // even when transact throws.
                  service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
               } finally {
                  parcel.recycle();
               }

               // Reached only when transact returns normally. If it throws, the task stays
               // incomplete here and the error reaches the caller.
               taskCompletionSource.setResult(null);
               return;
            }
            default: {
               n4.TaskCompletionSource taskCompletionSource = (n4.TaskCompletionSource) u;
               y3.ServiceClient client = (i4.RequestClient) t;
               k4.ServiceRequest request = (k4.ServiceRequest) this.payload;
               g4.ServiceProxy service = (i4.RequestServiceProxy) client.getService();
               // The callback binder holds the task source, so the task completes when the remote
               // side calls back, not when this method returns.
               i4.ResultCallback callback = new i4.ResultCallback(0, taskCompletionSource);
               Parcel parcel = service.obtainAndWriteInterfaceToken();
               i4.ParcelWriter.writeOptional(parcel, request);
               parcel.writeStrongBinder(callback);
               // A null string is written after the callback binder, in the order the parcel is
               // laid out.
               parcel.writeString(null);
               // Sent one-way with transaction code 63; this method gets no result from the call
               // itself.
               service.transactOneway(parcel, 63);
               return;
            }
         }
      } catch (Throwable error) {
         // sneakyThrow never returns, and the throw statement only satisfies the compiler's
         // return-path check.
         throw sneakyThrow(error);
      }
   }

   @Override
   public m3.TaskQueue makeBackgroundTaskQueue(n6.TaskQueueOptions options) {
      return ((e6.EngineMessenger) this.payload).makeBackgroundTaskQueue(options);
   }

   /**
    * Same as the three-argument form with no task queue.
    */
   @Override
   public void setMessageHandler(String routingKey, n6.BinaryMessageHandler handler) {
      ((e6.EngineMessenger) this.payload).setMessageHandler(routingKey, handler, null);
   }

   @Override
   public Object updateData(Function2<Object, Object, Object> action, Continuation<Object> continuation) {
      // The action is wrapped in a delegating function before the payload store runs it.
      return ((e2.DataStore) this.payload).updateData(new h2.DelegatingFunction(action, null, 0), continuation);
   }

   /**
    * Forwards to the engine messenger, which takes the reply for this message.
    */
   @Override
   public void send(String routingKey, ByteBuffer body, n6.BinaryReply reply) {
      ((e6.EngineMessenger) this.payload).send(routingKey, body, reply);
   }

   @Override
   public void notifyListener(Object obj) {
      // Kind 28 delivers a location result. Every other kind treats the payload as a location
      // availability report.
      switch (this.kind) {
         case 28: {
            m3.LocationCallback callback = (m3.LocationCallback) obj;
            LocationResult locationResult = (LocationResult) this.payload;
            // Locking the callback serializes this with any other code that synchronizes on the
            // same callback object.
            synchronized (callback) {
               // With no position callback registered, location updates are stopped through the
               // client's own callback, and error code 2 goes to the error callback if one is set.
               if (callback.client.positionCallback == null) {
                  Log.e("FlutterGeolocator",
                        "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                  m3.LocationClient client = callback.client;
                  client.provider.removeLocationUpdates(client.callback);
                  l3.ErrorCallback errorCallback = callback.client.errorCallback;
                  if (errorCallback != null) {
                     errorCallback.onError(2);
                  }
               } else {
                  // Only the newest location, the last in the list, is delivered; an empty list
                  // leaves it null and nothing is sent.
                  List locations = locationResult.getLocations();
                  int size = locations.size();
                  Location location;
                  if (size == 0) {
                     location = null;
                  } else {
                     location = (Location) locations.get(size - 1);
                  }

                  if (location != null) {
                     if (location.getExtras() == null) {
                        // The extras bundle must exist before putBoolean below can write into it.
                        location.setExtras(Bundle.EMPTY);
                     }

                     // The altitude flag is recorded only when options were given; otherwise the
                     // extras keep whatever they had.
                     if (callback.options != null) {
                        location.getExtras().putBoolean("geolocator_use_mslAltitude", callback.options.useMslAltitude);
                     }

                     // The altitude is added before delivery so the position callback sees the
                     // updated location.
                     callback.client.nmeaClient.addMslAltitude(location);
                     callback.client.positionCallback.onPositionChanged(location);
                  }
               }
            }
            break;
         }
         default: {
            m3.LocationCallback callback = (m3.LocationCallback) obj;
            LocationAvailability locationAvailability = (LocationAvailability) this.payload;
            synchronized (callback) {
               // a status of 1000 or more means no location is available
               if (locationAvailability.status >= 1000 && !m3.LocationServices.isLocationEnabled(callback.context)) {
                  l3.ErrorCallback errorCallback = callback.client.errorCallback;
                  if (errorCallback != null) {
                     // Error 3 is reported only when m3.LocationServices.isLocationEnabled(callback.context) is false.
                     errorCallback.onError(3);
                  }
               }
            }
         }
      }
   }

   /**
    * Same as the three-argument send, with no reply.
    */
   @Override
   public void send(String routingKey, ByteBuffer body) {
      ((e6.EngineMessenger) this.payload).send(routingKey, body, null);
   }

   /**
    * Throws until setTarget has run. After that each call asks the target again, and nothing is
    * cached here.
    */
   @Override
   public Object get() {
      Provider target = (Provider) this.payload;
      if (target == null) {
         throw new IllegalStateException();
      } else {
         return target.get();
      }
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      // The downstream collector is wrapped so the payload flow's values pass through a data-value
      // collector first.
      Object result = ((o4.BaseFlow) this.payload).collect(new e2.DataValueCollector(collector, 0), continuation);
      // The suspension marker is passed through so the caller suspends. Any other result collapses
      // to Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   public Flow getData() {
      // Forwards to the payload store's data flow.
      return ((e2.DataStore) this.payload).getData();
   }

   /**
    * YUV images are encoded to JPEG, and JPEG or JPEG_R images go through the metadata fix. Any
    * other format throws. The source image is closed once on every path: in the catch blocks on
    * failure, or after the result is built on success.
    */
   public Object processImage(Object input) throws Exception {
      i0.JpegRequest request = (i0.JpegRequest) input;
      t0.Packet packet = request.packet;
      int format;
      try {
         format = packet.format;
      } catch (Throwable error) {
         ((ImageProxy) packet.data).close();
         throw error;
      }

      Object image = packet.data;
      t0.Packet result;
      try {
         // For example, an unexpected format throws IllegalArgumentException, which the catch
         // below sees, closing the image before rethrowing.
         if (format != ImageFormat.YUV_420_888) {
            if (format != ImageFormat.JPEG && format != ImageFormat.JPEG_R) {
               throw new IllegalArgumentException("Unexpected format: " + format);
            }

            // The format is passed through so the output packet keeps JPEG or JPEG_R.
            result = this.fixJpegMetadata(request, format);
         } else {
            result = convertYuvToJpeg(request);
         }
      } catch (Throwable error) {
         ((ImageProxy) packet.data).close();
         throw error;
      }

      ((ImageProxy) image).close();
      return result;
   }

   /**
    * Each kind cleans up or reports in its own way. Kind 13 ignores failures, and its action runs
    * only on success.
    */
   @Override
   public void onFailure(Throwable e) {
      try {
         switch (this.kind) {
            case 1: {
               app.media.VideoRecorder recorder = (app.media.VideoRecorder) this.payload;
               // Fails with the given message if no recording is in progress.
               checks.Require.checkState("In-progress recording shouldn't be null", recorder.recording != null);
               if (!recorder.recording.persistent) {
                  android.support.v4.media.session.CameraHelpers.debug("Recorder", "Encodings end with error: " + e);
                  int errorType;
                  // Error type 8 when recorder.muxer is null, otherwise 6. Nothing is reported once
                  // recorder.recording.persistent is set.
                  if (recorder.muxer == null) {
                     errorType = 8;
                  } else {
                     errorType = 6;
                  }

                  // Ends the recording with the chosen error type and this failure as its cause.
                  recorder.finalizeRecording(errorType, e);
               }
               break;
            }
            case 2:
               // The session is terminated at once after configuration fails.
               android.support.v4.media.session.CameraHelpers.warn("VideoEncoderSession", "VideoEncoder configuration failed.", e);
               ((VideoEncoderSession) this.payload).terminateNow();
               break;
            case 10:
               ((ImageProxy) this.payload).close();
               break;
            case 11:
               ((BufferImage) this.payload).close();
               break;
            case 13:
               break;
            // The payload here is the holder that registered this one in onSuccess, and its own
            // payload is the encoder. Codec exceptions are reported with code 1 and all others
            // with code 0.
            case 20: {
               boolean isCodecException = e instanceof MediaCodec.CodecException;
               h1.Encoder codec = (h1.Encoder) ((DispatchHolder) this.payload).payload;
               if (isCodecException) {
                  MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
                  codec.reportError(1, codecException.getMessage(), codecException);
               } else {
                  codec.reportError(0, e.getMessage(), e);
               }
               break;
            }
            default:
               ((h1.Encoder) this.payload).reportError(0, "Unable to acquire InputBuffer.", e);
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   /**
    * Asks the file system holding the output file's parent directory for its free bytes. A file
    * with no parent, or a path the file system cannot stat, raises a RuntimeException, which is
    * logged and turned into Long.MAX_VALUE.
    */
   public long getAvailableStorageBytes() {
      a1.FileOutputOptions options = (a1.FileOutputOptions) this.payload;

      try {
         // A null payload also fails this check, and the AssertionError escapes because the catch
         // below takes only RuntimeException.
         if (!(options instanceof a1.FileOutputOptions)) {
            throw new AssertionError("Unknown OutputOptions: " + options);
         }

         File parentFile = options.fileOutput.file.getParentFile();
         String path = parentFile.getPath();
         return new StatFs(path).getAvailableBytes();
      } catch (RuntimeException e) {
         android.support.v4.media.session.CameraHelpers.warn("OutputStorageImpl", "Fail to access the available bytes.", e);
         return Long.MAX_VALUE;
      }
   }

   /**
    * A snapshot of the state flow made by the kind-16 constructor; it can change as soon as it is
    * read.
    */
   public CacheState getCurrentState() {
      return (CacheState)((StateFlow) this.payload).getValue();
   }

   /**
    * Kind 1 finalizes the recording with the stop error and cause stored on the recorder. Kind 13
    * runs its action, and the other named kinds do nothing. The default treats the result as an
    * acquired input buffer.
    */
   @Override
   public void onSuccess(Object result) {
      switch (this.kind) {
         case 1: {
            android.support.v4.media.session.CameraHelpers.debug("Recorder", "Encodings end successfully.");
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
            ((t0.ActionRunner) this.payload).run();
            break;
         case 20:
            break;
         default: {
            h1.InputBuffer inputBuffer = (h1.InputBuffer) result;
            h1.Encoder codec = (h1.Encoder) this.payload;
            // The timestamp comes from the encoder's clock and is set before the termination
            // check, so it is stamped even when the check then throws.
            inputBuffer.setPresentationTimeUs(codec.clock.nowUs());
            if (inputBuffer.terminated.get()) {
               io.flutter.plugin.editing.Checks.throwIllegalState("The buffer is submitted or canceled.");
            } else {
               // The buffer is marked as end of stream before it is submitted, so the encoder gets
               // it as the last input.
               inputBuffer.endOfStream = true;
               inputBuffer.submit();
               // The wrapper keeps a cancel from reaching the buffer's own termination future. A
               // kind-20 holder wrapping this one then reports termination failures on the
               // encoder's executor.
               futures.FutureUtils.addCallback(futures.FutureUtils.nonCancellationPropagating(inputBuffer.terminationFuture), new DispatchHolder(20, this), codec.executor);
            }
         }
      }
   }

   /**
    * Searches every subset of the priority list by include and exclude recursion, preferring
    * earlier entries. For the list A, B it tries {A,B}, then {A}, then {B}, then none, each joined
    * with the required features. It returns the first group that passes and can check up to two to
    * the power n groups.
    */
   public h0.FeatureGroupResolution resolveFeatureGroupByPriority(SessionConfig sessionConfig, ArrayList priorityList, int listIndex, List availableFeatures) {
      if (listIndex >= priorityList.size()) {
         // A set union, so a feature that is both required and chosen counts once.
         Set features = SetsKt.plus(sessionConfig.requiredFeatures, availableFeatures);
         android.support.v4.media.session.CameraHelpers.debug("DefaultFeatureGroupResolver",
               "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + sessionConfig.useCases);
         ArrayList featureTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
         for (Object feature : features) {
            featureTypes.add(((e0.Feature) feature).getType());
         }

         // more than one feature of the same type cannot be resolved
         Iterator typeIterator = CollectionsKt.toMutableList(CollectionsKt.toMutableSet(featureTypes)).iterator();
         while (typeIterator.hasNext()) {
            g0.FeatureType featureType = (g0.FeatureType) typeIterator.next();
            ArrayList sameTypeFeatures = new ArrayList<>();
            for (Object feature : features) {
               if (((e0.Feature) feature).getType() == featureType) {
                  sameTypeFeatures.add(feature);
               }
            }

            if (sameTypeFeatures.size() > 1) {
               return h0.UnsupportedFeatureGroup.INSTANCE;
            }
         }

         j0.CameraInfo cameraInfo = (j0.CameraInfo) this.payload;
         f0.FeatureGroup featureGroup = new f0.FeatureGroup(features);
         for (Object feature : features) {
            e0.Feature candidate = (e0.Feature) feature;
            // Every feature must pass on its own before the group as a whole is checked.
            if (!candidate.isSupported(sessionConfig, cameraInfo)) {
               android.support.v4.media.session.CameraHelpers.debug("CameraInfoInternal", candidate + " is not supported.");
               return h0.UnsupportedFeatureGroup.INSTANCE;
            }
         }

         try {
            android.support.v4.media.session.CameraHelpers.checkFeatureGroupSupported(cameraInfo, sessionConfig, featureGroup);
         } catch (IllegalArgumentException | p0.CameraInfoUnavailableException e) {
            String tag = android.support.v4.media.session.CameraHelpers.truncateTag("CameraInfoInternal");
            if (android.support.v4.media.session.CameraHelpers.isLogLevelEnabled(tag, Log.DEBUG)) {
               Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            }
            return h0.UnsupportedFeatureGroup.INSTANCE;
         }

         return new h0.ResolvedFeatureGroup(new f0.FeatureGroup(features));
      }

      // first try with the feature at this index added, then without it
      int nextIndex = listIndex + 1;
      // plus builds a new list, so availableFeatures is unchanged for the exclude branch below.
      h0.FeatureGroupResolution result = this.resolveFeatureGroupByPriority(sessionConfig, priorityList, nextIndex,
            CollectionsKt.plus((Collection) availableFeatures, priorityList.get(listIndex)));
      if (result instanceof h0.ResolvedFeatureGroup) {
         return result;
      }

      // Reached only when including this feature failed, so the exclude branch is tried next.
      return this.resolveFeatureGroupByPriority(sessionConfig, priorityList, nextIndex, availableFeatures);
   }

   public void removeCallback(ImageListener onImageAvailableListener) {
      // Listeners with retained set are left in the list.
      if (!onImageAvailableListener.retained) {
         ImageReader owner = (ImageReader) this.payload;
         // Locks on the owner's listener list, so the removal cannot interleave with other code
         // that synchronizes on that list.
         synchronized (owner.listeners) {
            owner.listeners.remove(onImageAvailableListener);
         }
      }
   }

   /**
    * Without the quirk, the whole buffer is copied unchanged. With it, the scan steps over marker
    * segments from offset 2 until it meets the SOS marker, and if found, the copy is cut at the
    * buffer limit. If the SOS cannot be reached, bytes before the first SOI marker are dropped,
    * and with no SOI the full copy stays.
    */
   public t0.Packet fixJpegMetadata(i0.JpegRequest request, int format) {
      t0.Packet packet = request.packet;
      m6.JpegQuirks quirks = (m6.JpegQuirks) this.payload;
      ImageProxy image = (ImageProxy) packet.data;
      IncorrectJpegMetadataQuirk quirk = quirks.incorrectJpegMetadataQuirk;
      int startIndex = 0;
      byte[] jpegBytes;
      if (quirk != null) {
         ByteBuffer buffer = image.getPlanes()[0].getBuffer();
         int capacity = buffer.capacity();
         jpegBytes = new byte[capacity];
         // Rewinding makes the copy start at offset 0 whatever position earlier reads left behind.
         buffer.rewind();
         buffer.get(jpegBytes);
         int searchIndex = 2;
         int position = 2;
         while (true) {
            if (position + 4 <= capacity && jpegBytes[position] == -1) {
               if (jpegBytes[position + 1] != -38) {
                  // skip the segment by its big-endian length
                  position += ((jpegBytes[position + 2] & 0xff) << 8 | jpegBytes[position + 3] & 0xff) + 2;
                  continue;
               }
            } else {
               // the SOS marker cannot be reached, so look for the SOI marker instead
               while (true) {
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

            // When the SOS was found startIndex is still 0, so only the tail past the limit is
            // cut; an SOI found at 10 with limit 5000 keeps 4990 bytes.
            jpegBytes = Arrays.copyOfRange(jpegBytes, startIndex, buffer.limit());
            break;
         }
      } else {
         ByteBuffer buffer = image.getPlanes()[0].getBuffer();
         jpegBytes = new byte[buffer.capacity()];
         buffer.rewind();
         buffer.get(jpegBytes);
      }

      m0.PacketExif exif = packet.exif;
      // A packet with no Exif fails here with a NullPointerException.
      Objects.requireNonNull(exif);
      // Only the bytes and format change, so size, crop, rotation and transform still describe the
      // same image.
      return new t0.Packet(jpegBytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees, packet.sensorToBuffer, packet.captureResult);
   }

   /**
    * Lens facing -1 is rejected. Filters are added to the set made by the default constructor
    * branch, in insertion order.
    */
   public void addLensFacingCamera(int lensfacing) {
      checks.Require.checkState("The specified lens facing is invalid.", lensfacing != -1);
      ((LinkedHashSet)this.payload).add(new LensFacingFilter(lensfacing));
   }

   /**
    * Compare-and-set loop that retries until the flow accepts the value, so concurrent updates are
    * not lost. ReadFailedState and UnreadState.INSTANCE are always replaced. An e2.DataState is replaced only by a state with a
    * larger version. A FinalState is kept. Any other state ends in u7.NoWhenBranch.reached() without an update.
    */
   public void updateSmallestState(CacheState state) {
      StateFlow stateFlow = (StateFlow) this.payload;
      Object current;
      Object updated;
      do {
         current = stateFlow.getValue();
         CacheState currentState = (CacheState) current;
         updated = currentState;
         if (updated instanceof ReadFailedState ? false : !Objects.equals(updated, UnreadState.INSTANCE)) {
            if (!(updated instanceof e2.DataState)) {
               if (!(updated instanceof FinalState)) {
                  u7.NoWhenBranch.reached();
                  return;
               }
            } else if (state.version > currentState.version) {
               updated = state;
            }
         } else {
            updated = state;
         }

         // the flow stores null as its own marker value
         l5.Symbol nullMarker = y7.NullSurrogate.NULL;
         // This mapping runs on every pass, so a failed compareAndSet re-reads the value and
         // decides again.
         if (current == null) {
            current = nullMarker;
         }

         if (updated == null) {
            updated = nullMarker;
         }
      } while (!stateFlow.compareAndSet(current, updated));
   }

   public void notifyIfChanged() {
      ImageCapture capture = (ImageCapture) this.payload;
      synchronized (capture.lockedFlashMode) {
         // getAndSet(null) under the lock consumes the pending value, so each one triggers at most
         // one applyFlashMode() call.
         Integer pending = capture.lockedFlashMode.getAndSet(null);
         if (pending != null) {
            // A pending mode equal to the current flash mode is dropped without calling
            // applyFlashMode.
            if (pending.intValue() != capture.getFlashMode()) {
               capture.applyFlashMode();
            }
         }
      }
   }

   /**
    * Payload stays null, which is the state setTarget requires.
    */
   public DispatchHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Kind 6 holds the output options that getAvailableStorageBytes reads.
    */
   public DispatchHolder(a1.FileOutputOptions outputOptions) {
      this.kind = 6;
      this.payload = outputOptions;
   }

   /**
    * Kind 22 holds a flag seeded with the given value.
    */
   public DispatchHolder(boolean initial) {
      this.kind = 22;
      this.payload = new AtomicBoolean(initial);
   }

   /**
    * Kind 26 holds the JPEG quirks that fixJpegMetadata reads when processImage runs.
    */
   public DispatchHolder(Quirks quirks) {
      this.kind = 26;
      this.payload = new m6.JpegQuirks(quirks);
   }

   /**
    * Used for kinds whose payload is built elsewhere, such as the kind-20 holder that wraps
    * another holder.
    */
   public DispatchHolder(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   // rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At call sites T is inferred as RuntimeException, so callers need no throws clause even
      // when the throwable is checked.
      throw (T) thrown;
   }
}
