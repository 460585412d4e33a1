// Stand-in for the monitoring SDK's data-centre region (the SDK is not served here): only the value
// the app uses.
package tracking;

public enum Region {
    US3
}
