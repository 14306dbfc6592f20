/* Stand-in for the ad SDK's loaded-ad result type (not served here); only its name is used. */
package ads.mediation.base;

public class AdResult {}
