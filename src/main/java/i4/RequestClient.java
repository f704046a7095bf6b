/*
 * Hands a RequestServiceProxy to the ServiceClient superclass.
 */
package i4;

/** The client of the request service. */
public final class RequestClient extends y3.ServiceClient {
   public RequestClient(RequestServiceProxy service) {
      super(service);
   }
}
