package support

/** Told when encoding fails. */
interface EncodeFailure

/** What a capture request asks of the camera. */
class RequestSpec

/** The camera framework's spec. */
class FrameworkSpec
