// Stand-in for the monitoring SDK's Event that batch writers write; that SDK is not on the build's
// class path. No member of it is read here.
package event

class Event
