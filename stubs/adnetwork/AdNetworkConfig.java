/* Stand-in for the ad SDK's network configuration type (not served here); only its name is used. */
package adnetwork;

public class AdNetworkConfig {}
