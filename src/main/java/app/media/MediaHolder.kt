/*
 * Keeps four untyped slots (primary, secondary, tertiary, extra) whose meaning depends on which
 * constructor filled them. Each method casts those slots to the types it expects, so a method only
 * works on an instance built by the matching constructor. A wrong pairing fails at the first cast.
 * The roles include a frame sink that routes encoded audio to a recorder, replies for camera
 * capture errors, a registry of key and parameter parsers, and accessibility span building. They
 * also include AES-CTR-HMAC parameter and key building, sending on a message channel and setting
 * its handler, one-time store initialization behind an async lock, and a surface processor node
 * that derives output edges from an input edge and links them.
 */
package app.media

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan

import aead.AeadKey
import aead.AeadParameters
import aead.Variant

import bytes.ByteSequence

import callbacks.Action

import camera.CancelTask
import camera.CaptureException
import camera.EnumOrdinals
import camera.InputInfo

import checks.Require

import concurrent.Completer

import deferred.CompletableResult

import encoder.BufferedData
import encoder.EncodedData
import encoder.FrameSink
import encoder.OutputConfig

import executors.CameraExecutors

import futures.FutureUtils

import io.flutter.embedding.engine.FlutterJNI

import keys.KeyMaterial

import loader.LibraryInstaller
import loader.LibraryNaming

import mac.HmacSetting
import mac.MacParameters

import maps.SmallMap

import messaging.MessageCodec
import messaging.MessageHandler
import messaging.Messenger
import messaging.Reply
import messaging.ReplyAdapter

import output.OutputSpec

import plugin.CaptureCallbacks
import plugin.CaptureListener
import plugin.CaptureResultHandler
import plugin.Failures
import plugin.ReplyTask

import processing.DeferredSurface
import processing.Edge
import processing.OutputLinker
import processing.ProcessorInput
import processing.ProcessorWrapper

import registry.KeyParser
import registry.KeySerialization
import registry.ParametersParser
import registry.ParametersSerialization
import registry.ParserIndex
import registry.RegistrySnapshot

import store.InitLockBlock
import store.State
import store.StoreImpl

import support.EncodeFailure
import support.FrameworkSpec
import support.RequestSpec

import surface.CameraConfig
import surface.CameraSource
import surface.ProvideTask

import sync.AsyncLock

import tasks.HandlerQueue

import threads.Threads

import transforms.Transforms

import java.io.File
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.AbstractMap
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class MediaHolder : FrameSink {
    /**
     * Fourth slot, read by different methods as the URL annotation, the recorder, the
     * parameter-parser map, the ID requirement, the node name, the debug hook, the handler queue
     * or the store.
     */
    @JvmField
    var extra: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Span-building form: buffer is the text, spans the attribute list, and the two annotations
     * apply to the whole text; hasAnnotations is not stored.
     */
    constructor(buffer: Any?, spans: Any?, urlAnnotations: Any?, languageAnnotation: Any?, hasAnnotations: Boolean) {
        this.primary = buffer
        this.secondary = spans
        this.extra = urlAnnotations
        this.tertiary = languageAnnotation
    }

    /**
     * Positional form: first goes to extra and the rest fill primary, secondary and tertiary in
     * order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.extra = first
        this.primary = second
        this.secondary = third
        this.tertiary = fourth
    }

    constructor(device: CameraConfig, request: RequestSpec, framework: FrameworkSpec, startSourceFramework: Action) {
        this.primary = device
        this.secondary = request
        this.tertiary = framework
        this.extra = startSourceFramework
    }

    /**
     * Surface processor node form: tertiary stays null until transformInputs fills it with the
     * output map.
     */
    constructor(cameraSource: CameraSource, processor: ProcessorWrapper, name: String) {
        this.secondary = cameraSource
        this.primary = processor
        this.extra = name
    }

    /**
     * Copies each snapshot map, so later registrations change only this instance's maps and never
     * the snapshot's.
     */
    constructor(snapshot: RegistrySnapshot) {
        this.primary = HashMap(snapshot.keySerializers)
        this.secondary = HashMap(snapshot.keyParsers)
        this.tertiary = HashMap(snapshot.parameterSerializers)
        this.extra = HashMap(snapshot.parameterParsers)
    }

    /**
     * Any quality other than 10 gives four empty registry maps; exactly 10 gives a set plus naming
     * and installer helpers and leaves extra null.
     */
    constructor(quality: Int) {
        if (quality != 10) {
            this.primary = HashMap<Any, Any>()
            this.secondary = HashMap<Any, Any>()
            this.tertiary = HashMap<Any, Any>()
            this.extra = HashMap<Any, Any>()
            return
        }
        this.primary = HashSet<Any>()
        this.secondary = LibraryNaming()
        this.tertiary = LibraryInstaller()
    }

    constructor() {
    }

    @Throws(Exception::class)
    override fun onAudioData(data: EncodedData) {
        val recordingSession = this.tertiary as RecordingSession
        val recorder = this.extra as VideoRecorder
        // State 3 takes the final branch, which closes the data and raises an assertion error.
        if (recorder.audioState != 3) {
            // With no muxer yet, audio is dropped while stopping or buffered otherwise; the muxer
            // is started only if a first video frame has already arrived, else the audio waits in
            // the buffer.
            if (recorder.muxer == null) {
                if (recorder.stopping) {
                    android.support.v4.media.session.CameraHelpers.debug("Recorder", "Drop audio data since recording is stopping.")
                } else {
                    recorder.pendingAudio.add(BufferedData(data))
                    if (recorder.firstVideoData != null) {
                        android.support.v4.media.session.CameraHelpers.debug("Recorder", "Received audio data. Starting muxer...")
                        recorder.startMuxer(recordingSession)
                    } else {
                        android.support.v4.media.session.CameraHelpers.debug("Recorder", "Cached audio data while we wait for video keyframe before starting muxer.")
                    }
                }
                // The incoming data is closed in every no-muxer case, after it has been wrapped
                // into the pending buffer when buffering applied.
                data.close()
            } else {
                // With a muxer, the data is closed whether or not the write throws; a failure
                // while closing is attached as suppressed, so the write error is the one that
                // propagates.
                try {
                    recorder.writeAudioData(data, recordingSession)
                } catch (err: Throwable) {
                    try {
                        data.close()
                    } catch (closeErr: Throwable) {
                        err.addSuppressed(closeErr)
                    }
                    throw err
                }
                data.close()
            }
        } else {
            data.close()
            io.flutter.plugin.editing.Checks.throwAssertionError("Audio is not enabled but audio encoded data is being produced.")
        }
    }

    fun onCaptureError(exception: CaptureException) {
        val completer = this.tertiary as CaptureResultHandler
        val errorCode = exception.errorCode
        // Codes 1 to 4 get specific messages; any other code, including 0 and negatives, gets the
        // generic one.
        val errorMessage = when (errorCode) {
            1 -> "An error occurred while attempting to save the captured image to a file."
            2 -> "The camera framework failed to fulfill the image capture request."
            3 -> "Image capture failed due to the camera being closed."
            4 -> "The ImageCapture use case was bound to an invalid camera by the Flutter camera plugin. If you see this error, please file an issue if you cannot find one that already exists: https://github.com/flutter/flutter/issues/."
            else -> "An unknown error has occurred while attempting to take a picture. Check the logs for more details."
        }
        // The reply is posted to the handler's executor before the listener is told, so it is
        // already queued even if error reporting throws.
        completer.proxy.executor.post(ReplyTask(2, completer, errorMessage))
        CaptureCallbacks.reportError(exception, this.secondary as CaptureListener)
    }

    /**
     * Forwards the output config to the consumer only while the recorder has no audio output
     * config; otherwise the call does nothing.
     */
    override fun onEncodedFrame(config: OutputConfig) {
        val recorder = this.extra as VideoRecorder
        if (recorder.audioOutputConfig == null) {
            val callback = this.secondary as OutputConfigConsumer
            callback.accept(config)
        }
    }

    /**
     * Keys by serialization class plus the parser's object identifier. Registering again is a
     * no-op when the two parsers are equal in both directions. A non-equal parser is reported
     * through Failures.failWith and never replaces the first.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: KeyParser) {
        val classKey = ParserIndex(KeySerialization::class.java, parser.objectIdentifier)
        var handlers = this.secondary as HashMap<Any, Any>
        if (handlers.containsKey(classKey)) {
            val existing = handlers[classKey] as KeyParser
            if (existing != parser || parser != existing) {
                Failures.failWith(classKey, "Attempt to register non-equal parser for already existing object of type: ")
            }
        } else {
            handlers[classKey] = parser
        }
    }

    /**
     * Same rule as registerParser, but for parameter parsers, which are kept in the extra map
     * under the ParametersSerialization class.
     */
    @Throws(GeneralSecurityException::class)
    fun registerSerializer(parser: ParametersParser) {
        val classKey = ParserIndex(ParametersSerialization::class.java, parser.objectIdentifier)
        var handlers = this.extra as HashMap<Any, Any>
        if (handlers.containsKey(classKey)) {
            val existing = handlers[classKey] as ParametersParser
            if (existing != parser || parser != existing) {
                Failures.failWith(classKey, "Attempt to register non-equal parser for already existing object of type: ")
            }
        } else {
            handlers[classKey] = parser
        }
    }

    fun buildSpannedText(): SpannableString? {
        // Without text there is nothing to annotate, so null is returned even when annotations are
        // set.
        val text = (this.primary as String?) ?: return null
        val spannableString = SpannableString(text)
        val spans = this.secondary as List<io.flutter.view.StringAttribute>?
        if (spans != null) {
            val iterator = spans.iterator()
            while (iterator.hasNext()) {
                val attribute = iterator.next()
                // Ordinal 0 gives a verbatim TTS span and ordinal 1 a locale span from the
                // attribute's tag; other types are skipped by continue, so setSpan only receives
                // spans built here.
                val span = when (EnumOrdinals.ordinalOf(attribute.type)) {
                    0 -> {
                        TtsSpan.Builder<TtsSpan.Builder<*>>(TtsSpan.TYPE_VERBATIM).build()
                    }
                    1 -> {
                        LocaleSpan(Locale.forLanguageTag((attribute as io.flutter.view.LocaleStringAttribute).locale))
                    }
                    else -> continue
                }
                // Uses the attribute's own range with flags 0; for example, start 2 and end 5 on
                // "hello" covers "llo".
                spannableString.setSpan(span, attribute.start, attribute.end, 0)
            }
        }
        
        // A non-empty URL spans the whole text, for example 0 to 5 for a five-character text; null
        // or empty skips it.
        val url = this.extra as String?
        if (url != null && url.isNotEmpty()) {
            spannableString.setSpan(URLSpan(url), 0, text.length, 0)
        }
        
        // The language span is applied after the per-attribute spans and covers the full range, so
        // it overlaps any locale span from the list.
        val language = this.tertiary as String?
        if (language != null && language.isNotEmpty()) {
            val locale = Locale.forLanguageTag(language)
            val span = LocaleSpan(locale)
            spannableString.setSpan(span, 0, text.length, 0)
        }
        
        return spannableString
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacParams(): MacParameters? {
        // Key size, tag size, hash type and variant are checked for presence in that order; the
        // first missing one is reported through Failures.fail and null is returned.
        val keySize = this.primary as Int?
        if (keySize != null) {
            val tagSize = this.secondary as Int?
            if (tagSize != null) {
                val hmacType = this.tertiary as HmacSetting?
                if (hmacType != null) {
                    val variant = this.extra as HmacSetting?
                    if (variant != null) {
                        // Key size must be at least 16 bytes and tag size at least 10 bytes before
                        // the per-hash upper bound is checked.
                        if (keySize < 16) {
                            throw InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize))
                        }
                        val tagSizeInBytes = this.secondary as Int
                        val hashType = this.tertiary as HmacSetting
                        if (tagSizeInBytes < 10) {
                            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeInBytes))
                        }
                        // The upper tag bound per hash is SHA1 20, SHA224 28, SHA256 32, SHA384 48
                        // and SHA512 64; for example, SHA256 with tag 32 passes and 33 throws.
                        if (hashType == HmacSetting.SHA1) {
                            if (tagSizeInBytes > 20) {
                                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSizeInBytes))
                            }
                        } else if (hashType == HmacSetting.SHA224) {
                            if (tagSizeInBytes > 28) {
                                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSizeInBytes))
                            }
                        } else if (hashType == HmacSetting.SHA256) {
                            if (tagSizeInBytes > 32) {
                                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSizeInBytes))
                            }
                        } else if (hashType == HmacSetting.SHA384) {
                            if (tagSizeInBytes > 48) {
                                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSizeInBytes))
                            }
                        } else {
                            // Any other hash type is reported through Failures.fail and null is
                            // returned instead of an exception.
                            if (hashType != HmacSetting.SHA512) {
                                Failures.fail("unknown hash type; must be SHA256, SHA384 or SHA512")
                                return null
                            }
                            if (tagSizeInBytes > 64) {
                                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSizeInBytes))
                            }
                        }
                        // Argument order is key size, tag size, variant, then hash type.
                        return MacParameters(keySize, tagSizeInBytes, variant, hashType)
                    }
                    Failures.fail("variant is not set")
                    return null
                }
                Failures.fail("hash type is not set")
                return null
            }
            Failures.fail("tag size is not set")
            return null
        }
        Failures.fail("key size is not set")
        return null
    }

    fun buildKey(): AeadKey? {
        val params = this.primary as AeadParameters?
        if (params == null) {
            Failures.fail("Cannot build without parameters")
            return null
        }
        val aesKeyBytes = this.secondary as KeyMaterial?
        val hmacKeyBytes = this.tertiary as KeyMaterial?
        if (aesKeyBytes == null || hmacKeyBytes == null) {
            Failures.fail("Cannot build without key material")
            return null
        }
        // Each key material's byte length must equal the size the parameters declare; for example,
        // an AES size of 16 rejects 32 bytes of material.
        if (params.aesKeySize != (aesKeyBytes.value as ByteSequence).data.size) {
            Failures.fail("AES key size mismatch")
            return null
        }
        if (params.hmacKeySize != (hmacKeyBytes.value as ByteSequence).data.size) {
            Failures.fail("HMAC key size mismatch")
            return null
        }
        // An ID requirement in extra must be present exactly when the variant is not NO_PREFIX;
        // this check and the next cover both directions.
        if (params.variant != Variant.NO_PREFIX && this.extra == null) {
            Failures.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (params.variant == Variant.NO_PREFIX && this.extra != null) {
            Failures.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        // The prefix is empty for NO_PREFIX and otherwise five bytes: a marker byte, then the ID
        // as a big-endian int. For example, ID 258 gives 00 00 00 01 02 with ZERO_PREFIX and 01 00
        // 00 01 02 with ONE_PREFIX.
        val prefix = if (params.variant == Variant.NO_PREFIX) {
            ByteSequence.copyOf(ByteArray(0))
        } else if (params.variant == Variant.ZERO_PREFIX) {
            val buffer = ByteBuffer.allocate(5)
            buffer.put(0.toByte())
            buffer.putInt(this.extra as Int)
            ByteSequence.copyOf(buffer.array())
        } else if (params.variant == Variant.ONE_PREFIX) {
            val buffer = ByteBuffer.allocate(5)
            buffer.put(1.toByte())
            buffer.putInt(this.extra as Int)
            ByteSequence.copyOf(buffer.array())
        } else {
            // Any other variant is reported through throwIllegalState, and null is returned.
            io.flutter.plugin.editing.Checks.throwIllegalState((this.primary as AeadParameters).variant, "Unknown AesCtrHmacAeadParameters.Variant: ")
            return null
        }
        // The ID is passed as stored, so it is null for NO_PREFIX keys.
        return AeadKey(params, aesKeyBytes, hmacKeyBytes, prefix, this.extra as Int?)
    }

    override fun close() {
        (this.primary as Completer).set(null)
    }

    fun linkOutputEdge(inputNode: Edge, outputEntry: Map.Entry<*, *>) {
        val outputNode = outputEntry.value as Edge
        android.support.v4.media.session.CameraHelpers.debug("SurfaceProcessorNode", "     -> outputEdge = $outputNode")
        val resolution = inputNode.streamSpec.resolution
        val outputConfig = outputEntry.key as OutputSpec
        // The camera source goes into InputInfo only when the input edge carries a camera
        // transform; otherwise null is passed.
        val inputInfo = InputInfo(resolution, outputConfig.cropRect, if (inputNode.hasCameraTransform) this.secondary as CameraSource else null, outputConfig.rotationDegrees, outputConfig.mirroring)
        val format = outputConfig.format
        // Requires the main thread. The linked flag is set before any async work, so a second link
        // of the same output edge fails the state check at once.
        Threads.checkMainThread()
        outputNode.checkNotClosed()
        Require.checkState("Consumer can only be linked once.", !outputNode.consumerLinked)
        outputNode.consumerLinked = true
        val settableSurface: DeferredSurface = outputNode.settableSurface
        // Waits for the output edge's surface, then links it through OutputLinker; the transform
        // and the result callback both run on the main thread executor.
        FutureUtils.addCallback(
            FutureUtils.transformAsync(settableSurface.getSurface(), OutputLinker(outputNode, settableSurface, format, inputInfo, null), CameraExecutors.mainThread()),
            Action(this, outputNode, 9, false),
            CameraExecutors.mainThread()
        )
    }

    /**
     * The processor is released first, then ReleaseTask runs on the main thread with this node.
     */
    fun dispose() {
        (this.primary as ProcessorWrapper).release()
        Threads.runOnMain(ReleaseTask(20, this))
    }

    fun logFormatted(logFormat: String, vararg args: Any?) {
        // Formatting uses Locale.US, so numbers do not vary with the device locale. It happens
        // even when nothing is logged; the text reaches the native log only if a hook is set in
        // extra.
        val dbgString = String.format(Locale.US, logFormat, *args)
        if (this.extra as DebugHook? != null) {
            FlutterJNI.log(dbgString)
        }
    }

    /**
     * The message is encoded with the codec and sent on the channel named in secondary; a null
     * reply sends without a reply callback.
     */
    fun sendMessage(message: Any?, reply: Reply?) {
        (this.primary as Messenger).send(this.secondary as String, (this.tertiary as MessageCodec).encode(message), if (reply == null) null else ReplyAdapter(0, this, reply))
    }

    override fun setListener(listener: EncodeFailure?) {
        (this.extra as VideoRecorder).encodeFailure = listener
    }

    fun setMessageHandler(handler: MessageHandler?) {
        // A null handler is passed to the messenger as null. When a queue is set in extra, the
        // overload taking the queue is used.
        val handlerFn = if (handler == null) null else HandlerAdapter(28, this, handler)
        val messageChannel = this.secondary as String
        val queue = this.extra as HandlerQueue?
        val binaryMessenger = this.primary as Messenger
        if (queue != null) {
            binaryMessenger.setMessageHandler(messageChannel, handlerFn, queue)
        } else {
            binaryMessenger.setMessageHandler(messageChannel, handlerFn)
        }
    }

    fun getNativeLibraryFile(context: Context): File {
        // Resolves to a file inside the private directory that Context.getDir provides for "lib",
        // named by System.mapLibraryName, for example libflutter.so on Android.
        return File(context.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName("flutter"))
    }

    suspend fun collectFlow(): Any? {
        // Fast path without locking once the result is complete. The check is repeated under the
        // lock, so concurrent callers run the step at most once.
        if ((this.secondary as CompletableResult).isCompleted()) {
            return Unit
        }
        val lock = this.primary as AsyncLock
        lock.lock()
        try {
            if (!(this.secondary as CompletableResult).isCompleted()) {
                // If the step throws, the result stays incomplete and the finally block still
                // unlocks, so a later call tries again.
                runCoroutineStep()
                (this.secondary as CompletableResult).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
        return Unit
    }

    suspend fun runCoroutineStep() {
        val store = this.extra as StoreImpl
        val elements = this.tertiary as List<*>?
        val result = if (elements == null || elements.isEmpty()) {
            StoreImpl.readData(store, false)
        } else {
            store.coordinator().lock(InitLockBlock(store, this, null))
        }
        // Either path must yield a State, which is pushed to the cache.
        store.cache.updateSmallestState(result as State)
    }

    fun transformInputs(inputEdge: ProcessorInput): SmallMap {
        val effect = this.primary as ProcessorWrapper
        Threads.checkMainThread()
        val logTag = "[" + this.extra as String + "] "
        val effectName = effect.toString()
        val sourceEdge = inputEdge.inputEdge
        val outputConfigs = inputEdge.outputConfigs
        android.support.v4.media.session.CameraHelpers.debug("SurfaceProcessorNode", "${logTag}SurfaceProcessorNode Transform (Processor=$effectName\n   inputEdge = $sourceEdge")
        // First pass only logs each output config; the edges are built in the second pass.
        val iteratorConfigs = outputConfigs.iterator()
        while (iteratorConfigs.hasNext()) {
            val cfg = iteratorConfigs.next() as OutputSpec
            android.support.v4.media.session.CameraHelpers.debug("SurfaceProcessorNode", "   outputConfig = $cfg")
        }
        // Each call replaces the output map, so edges from an earlier call are no longer reachable
        // through this holder.
        this.tertiary = SmallMap(0)
        val iteratorConfigs2 = outputConfigs.iterator()
        while (iteratorConfigs2.hasNext()) {
            val cfg = iteratorConfigs2.next() as OutputSpec
            val map = this.tertiary as AbstractMap<OutputSpec, Edge>
            val fullRect = cfg.cropRect
            val rotationDegrees = cfg.rotationDegrees
            val mirroring = cfg.mirroring
            // The output transform is the input's sensor-to-buffer transform followed by a mapping
            // from the crop rect to the output size, with rotation and mirroring applied.
            val outputTransform = Matrix(sourceEdge.sensorToBufferTransform)
            val originalFullRect = RectF(fullRect)
            val size = cfg.size
            val rect = Transforms.sizeToRectF(size)
            val rotationMatrix = Transforms.rectToRect(originalFullRect, rect, rotationDegrees, mirroring)
            outputTransform.postConcat(rotationMatrix)
            // The crop size, rotated through rotateSize by the output's degrees, must match the
            // output size, or checkArgument fails.
            val sizesMatch = Transforms.sizesMatch(Transforms.rotateSize(rotationDegrees, Transforms.rectSize(fullRect)), size)
            Require.checkArgument(sizesMatch)

            // The output crop covers the whole output buffer. Rotation is stored relative to the
            // input, so input 90 and output 90 give 0. Mirroring is set only when input and output
            // mirroring differ.
            val cropRect = Rect(0, 0, size.width, size.height)
            val streamSpecBuilder = sourceEdge.streamSpec.toBuilder()
            streamSpecBuilder.resolution = size
            val outputNode = Edge(cfg.targets, cfg.format, streamSpecBuilder.build(), outputTransform, false, cropRect, sourceEdge.rotationDegrees - rotationDegrees, -1, sourceEdge.mirroring != mirroring)
            map[cfg] = outputNode
        }

        // If the processor is already released, the request is cancelled at once; otherwise it is
        // submitted with a CancelTask on the same request.
        val surfaceRequest = sourceEdge.createSurfaceRequest(this.secondary as CameraSource, true)
        if (effect.released.get()) {
            surfaceRequest.cancel()
        } else {
            effect.submit(ProvideTask(20, effect, surfaceRequest), CancelTask(surfaceRequest, 1))
        }
        // Output edges are linked only after all of them are in the map and the surface request is
        // handled; each also gets an invalidation listener holding this node, the source edge and
        // its entry.
        val entrySet = (this.tertiary as SmallMap).entries
        val iterator = entrySet.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            linkOutputEdge(sourceEdge, entry)
            (entry.value as Edge).addOnInvalidatedListener(EdgeInvalidatedListener(this, sourceEdge, entry, 15))
        }
        // An EdgeCloser over the same map is added to the input edge's close listeners, and that
        // same map is what this method returns.
        val edgeCloser = EdgeCloser(5, this.tertiary as SmallMap)
        sourceEdge.closeListeners.add(edgeCloser)
        return this.tertiary as SmallMap
    }
}
