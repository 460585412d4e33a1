// Stand-in for the Usabilla SDK's presenter base of its form pages (the Usabilla SDK is not served
// here). V is the view the presenter drives.
package mvp

interface Presenter<V>
