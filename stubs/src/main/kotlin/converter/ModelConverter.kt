// Stand-in for the Usabilla SDK's JSON model converters (the Usabilla SDK is not served here): the
// app only keys them by model class, so they carry no members.
package converter

interface ModelConverter<T : Any>
