/*
 * Hands a CredentialServiceProxy to the ServiceClient superclass and adds nothing else.
 */
package a4;

/** The client of the credential service. */
public final class CredentialClient extends y3.ServiceClient {
   public CredentialClient(CredentialServiceProxy service) {
      super(service);
   }
}
