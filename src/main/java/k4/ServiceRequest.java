/*
 * A ParcelValue built from a string, sent as a service request.
 */
package k4;

/** A request sent to the service. */
public class ServiceRequest extends y3.ParcelValue {
   public ServiceRequest(String value) {
      super(value);
   }
}
