/*
 * Holds the service proxy given at construction and returns that same instance on every call.
 */
package y3;

/** A client of a Play services API: its service. */
public class ServiceClient {
   private final g4.ServiceProxy service;

   public ServiceClient(g4.ServiceProxy service) {
      this.service = service;
   }

   public g4.ServiceProxy getService() {
      return this.service;
   }
}
