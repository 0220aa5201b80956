/*
 * Stand-in for the CounterPath SIP SDK COM interface of the same name, as a Java-to-COM bridge
 * exposes it. The SDK is a commercial Windows-only COM server that no public registry serves; only
 * the members the project calls are here. Without a COM server behind it, nothing ever hands out
 * an object of this type.
 */
package CounterPathSDK;

public interface IProvisioningResult {
}
